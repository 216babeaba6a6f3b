/*
 * Holds one supplier account log entry: transaction time and amount, account, business,
 * source-order, balance and operation type codes, and the after-amount. It also holds order codes,
 * currency, remark, the supplier and merchant, and a merchant id list. Each of the five type
 * codes, the transaction time and the transaction amount has a String text twin stored separately.
 * With no logic in the class, a code or value and its text stay in step only when both are set.
 */
package com.calvatro.finance.model.dto.account.supplier;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class CapSupplierAccountLogDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * transTimeText is a String set on its own and is not formatted from transTime, so the two can
     * disagree.
     */
    private String transTimeText;

    /**
     * transTime is a mutable Date stored by reference, so later changes to the passed object show
     * through the getter.
     */
    private Date transTime;

    private String accountTypeText;

    /**
     * Each type code is a boxed Integer, so null means unset; no setter limits the value range.
     */
    private Integer accountType;

    private String businessTypeText;

    private Integer businessType;

    private String sourceOrderTypeText;

    private Integer sourceOrderType;

    private String balanceTypeText;

    /**
     * balanceType and operationType are two separate codes, and nothing here constrains which
     * combinations appear.
     */
    private Integer balanceType;

    private String operationTypeText;

    private Integer operationType;

    /**
     * transAmountText, like the other text fields, is not derived from its value, so a changed
     * transAmount leaves the old text in place.
     */
    private String transAmountText;

    /**
     * transAmount and afterAmount are BigDecimals with no link between them: afterAmount is not
     * computed from transAmount and has no text twin.
     */
    private BigDecimal transAmount;

    /**
     * merchantIds is stored and returned by reference. It can be set alongside the single
     * merchantId without either affecting the other.
     */
    private List<Long> merchantIds;

    // The log row's account, supplier and merchant (filters of the log page and export columns).
    private Long accountId;

    private Long merchantId;

    /**
     * merchantName and supplierName are held apart from the ids and codes, and nothing checks that
     * a name matches its id or code.
     */
    private String merchantName;

    private String supplierCode;

    private String supplierName;

    /**
     * currencyCode is a free String with no format check.
     */
    private String currencyCode;

    private BigDecimal afterAmount;

    /**
     * sourceOrderCode and orderCode are separate codes, and either may be null.
     */
    private String sourceOrderCode;

    private String orderCode;

    /**
     * remark is a free String; empty and null are both accepted as they are.
     */
    private String remark;

    public String getTransTimeText() {
        return transTimeText;
    }

    public void setTransTimeText(String transTimeText) {
        this.transTimeText = transTimeText;
    }

    public Date getTransTime() {
        return transTime;
    }

    public void setTransTime(Date transTime) {
        this.transTime = transTime;
    }

    public String getAccountTypeText() {
        return accountTypeText;
    }

    public void setAccountTypeText(String accountTypeText) {
        this.accountTypeText = accountTypeText;
    }

    public Integer getAccountType() {
        return accountType;
    }

    public void setAccountType(Integer accountType) {
        this.accountType = accountType;
    }

    public String getBusinessTypeText() {
        return businessTypeText;
    }

    public void setBusinessTypeText(String businessTypeText) {
        this.businessTypeText = businessTypeText;
    }

    public Integer getBusinessType() {
        return businessType;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    public String getSourceOrderTypeText() {
        return sourceOrderTypeText;
    }

    public void setSourceOrderTypeText(String sourceOrderTypeText) {
        this.sourceOrderTypeText = sourceOrderTypeText;
    }

    public Integer getSourceOrderType() {
        return sourceOrderType;
    }

    public void setSourceOrderType(Integer sourceOrderType) {
        this.sourceOrderType = sourceOrderType;
    }

    public String getBalanceTypeText() {
        return balanceTypeText;
    }

    public void setBalanceTypeText(String balanceTypeText) {
        this.balanceTypeText = balanceTypeText;
    }

    public Integer getBalanceType() {
        return balanceType;
    }

    public void setBalanceType(Integer balanceType) {
        this.balanceType = balanceType;
    }

    public String getOperationTypeText() {
        return operationTypeText;
    }

    public void setOperationTypeText(String operationTypeText) {
        this.operationTypeText = operationTypeText;
    }

    public Integer getOperationType() {
        return operationType;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }

    public String getTransAmountText() {
        return transAmountText;
    }

    public void setTransAmountText(String transAmountText) {
        this.transAmountText = transAmountText;
    }

    public BigDecimal getTransAmount() {
        return transAmount;
    }

    public void setTransAmount(BigDecimal transAmount) {
        this.transAmount = transAmount;
    }

    public List<Long> getMerchantIds() {
        return merchantIds;
    }

    public void setMerchantIds(List<Long> merchantIds) {
        this.merchantIds = merchantIds;
    }

    public Long getAccountId() {
        return accountId;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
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

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public BigDecimal getAfterAmount() {
        return afterAmount;
    }

    public void setAfterAmount(BigDecimal afterAmount) {
        this.afterAmount = afterAmount;
    }

    public String getSourceOrderCode() {
        return sourceOrderCode;
    }

    public void setSourceOrderCode(String sourceOrderCode) {
        this.sourceOrderCode = sourceOrderCode;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
