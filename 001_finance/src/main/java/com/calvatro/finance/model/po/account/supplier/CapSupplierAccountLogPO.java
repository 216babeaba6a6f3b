/*
 * Holds one cap_supplier_account_log row as a mutable bean. It records an account movement: the
 * account id and currency, operation and balance type codes, the moved and resulting amounts, the
 * time, source and batch references, and copies of the supplier and merchant identity. Each field
 * is set and read through its own accessor pair, and no method computes or checks anything, so the
 * row carries exactly what its writer supplied.
 */
package com.calvatro.finance.model.po.account.supplier;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table cap_supplier_account_log; the audit columns come from BasePO.
 */
public class CapSupplierAccountLogPO extends BasePO implements Serializable {

    /**
     * Fixed at 1L so that serialization does not compute a new id from the class shape after
     * compatible changes.
     */
    private static final long serialVersionUID = 1L;

    private String currencyCode;

    /**
     * accountId is a Long. The businessType, operationType and balanceType codes beside it are
     * boxed Integers that stay null until set and throw NullPointerException if unboxed while
     * null.
     */
    private Long accountId;

    private Integer businessType;

    private Integer operationType;

    private Integer balanceType;

    /**
     * No code here derives afterAmount from transAmount, so a row holds whatever pair its writer
     * set. Both are BigDecimal, so compare them with compareTo, because equals also compares
     * scale.
     */
    private BigDecimal transAmount;

    private BigDecimal afterAmount;

    /**
     * transTime is a mutable Date, and getTransTime returns the stored object itself. Calling
     * setTime on the result changes this row's value.
     */
    private Date transTime;

    private String sourceOrderCode;

    /**
     * sourceOrderType is an Integer code stored next to sourceOrderCode. The class does not check
     * that the two agree.
     */
    private Integer sourceOrderType;

    private String orderCode;

    private String tradeBatchNo;

    private String remark;

    private Integer paymentType;

    /**
     * The supplier code and name and the merchant id, code and name are stored as plain copies.
     * Nothing here reads them from supplier or merchant records, so they keep whatever values were
     * set when the row was filled.
     */
    private String supplierCode;

    private String supplierName;

    private Long merchantId;

    private String merchantCode;

    private String merchantName;

    private String paymentVoucher;

    /**
     * uniqueFlag is stored as given. The class does not compare it with other rows, so any
     * uniqueness has to come from outside this bean.
     */
    private String uniqueFlag;

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public Long getAccountId() {
        return accountId;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public Integer getBusinessType() {
        return businessType;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    public Integer getOperationType() {
        return operationType;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }

    public Integer getBalanceType() {
        return balanceType;
    }

    public void setBalanceType(Integer balanceType) {
        this.balanceType = balanceType;
    }

    public BigDecimal getTransAmount() {
        return transAmount;
    }

    public void setTransAmount(BigDecimal transAmount) {
        this.transAmount = transAmount;
    }

    public BigDecimal getAfterAmount() {
        return afterAmount;
    }

    public void setAfterAmount(BigDecimal afterAmount) {
        this.afterAmount = afterAmount;
    }

    public Date getTransTime() {
        return transTime;
    }

    public void setTransTime(Date transTime) {
        this.transTime = transTime;
    }

    public String getSourceOrderCode() {
        return sourceOrderCode;
    }

    public void setSourceOrderCode(String sourceOrderCode) {
        this.sourceOrderCode = sourceOrderCode;
    }

    public Integer getSourceOrderType() {
        return sourceOrderType;
    }

    public void setSourceOrderType(Integer sourceOrderType) {
        this.sourceOrderType = sourceOrderType;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getTradeBatchNo() {
        return tradeBatchNo;
    }

    public void setTradeBatchNo(String tradeBatchNo) {
        this.tradeBatchNo = tradeBatchNo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getPaymentVoucher() {
        return paymentVoucher;
    }

    public void setPaymentVoucher(String paymentVoucher) {
        this.paymentVoucher = paymentVoucher;
    }

    public String getUniqueFlag() {
        return uniqueFlag;
    }

    public void setUniqueFlag(String uniqueFlag) {
        this.uniqueFlag = uniqueFlag;
    }
}
