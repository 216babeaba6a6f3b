/*
 * Holds the inputs for one operation on a supplier account as a mutable JavaBean. Every field is
 * private, starts as null or false, and is read and written only through its own getter and
 * setter. Nothing here validates a field, fills in a default or derives one field from another, so
 * any rule about which fields must be set lives in the code that reads the object. It implements
 * Serializable with a fixed serialVersionUID, so it can cross a serialization boundary as a plain
 * value holder.
 */
package com.calvatro.finance.model.dto.account.supplier;

import java.io.Serializable;
import java.math.BigDecimal;

public class CapSupplierAccountOprDTO implements Serializable {
    /**
     * Pinned to 1L; if the reading side has a different value, deserialization fails with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private Long accountId;

    private String currencyCode;

    /**
     * Boxed Integer, so null means not set; comparing two of these with == tests identity rather
     * than value outside the small cached range, so use equals.
     */
    private Integer businessType;

    /**
     * Stored as given, with no check on sign, scale or null, so a negative or missing amount
     * reaches the consumer unchanged.
     */
    private BigDecimal transAmount;

    private String sourceOrderCode;

    private Integer sourceOrderType;

    private String supplierCode;

    private String supplierName;

    private Integer paymentType;

    private String paymentVoucher;

    private String remark;

    private String orderCode;

    private Integer accountType;

    private Long merchantId;

    /**
     * Primitive boolean, so it defaults to false when never set and can never be null, unlike the
     * boxed Long and Integer fields.
     */
    private boolean autoCreateAcct;

    private String tradeBatchNo;

    private String uniqueFlag;

    /**
     * Also a primitive boolean defaulting to false. Its accessors
     * isAllowBlanceOut/setAllowBlanceOut make the bean property name allowBlanceOut for any
     * JavaBeans or reflection-based mapping.
     */
    private boolean allowBlanceOut;

    public Long getAccountId() {
        return accountId;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public Integer getBusinessType() {
        return businessType;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    public BigDecimal getTransAmount() {
        return transAmount;
    }

    public void setTransAmount(BigDecimal transAmount) {
        this.transAmount = transAmount;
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

    public Integer getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
    }

    public String getPaymentVoucher() {
        return paymentVoucher;
    }

    public void setPaymentVoucher(String paymentVoucher) {
        this.paymentVoucher = paymentVoucher;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Integer getAccountType() {
        return accountType;
    }

    public void setAccountType(Integer accountType) {
        this.accountType = accountType;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    /**
     * The is prefix is recognised as a bean getter here only because the field type is primitive
     * boolean.
     */
    public boolean isAutoCreateAcct() {
        return autoCreateAcct;
    }

    public void setAutoCreateAcct(boolean autoCreateAcct) {
        this.autoCreateAcct = autoCreateAcct;
    }

    public String getTradeBatchNo() {
        return tradeBatchNo;
    }

    public void setTradeBatchNo(String tradeBatchNo) {
        this.tradeBatchNo = tradeBatchNo;
    }

    public String getUniqueFlag() {
        return uniqueFlag;
    }

    public void setUniqueFlag(String uniqueFlag) {
        this.uniqueFlag = uniqueFlag;
    }

    public boolean isAllowBlanceOut() {
        return allowBlanceOut;
    }

    public void setAllowBlanceOut(boolean allowBlanceOut) {
        this.allowBlanceOut = allowBlanceOut;
    }
}
