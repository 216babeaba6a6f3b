/*
 * Holds one cap_supplier_account row as a standalone mutable bean. Because it does not extend
 * BasePO, the id, companyId, deletion and version columns and the create and update audit columns
 * are declared here beside the account's supplier, merchant, currency, status and three BigDecimal
 * amounts. Each field is reached through one getter and one setter that store and return values
 * unchanged. No balance is computed from the others and no field is validated, so consistency
 * among the amounts and the copied names rests with the code that fills the bean.
 */
package com.calvatro.finance.model.po.account.supplier;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table cap_supplier_account; it declares its own audit columns (isDeleted/versionNo as its callers set them).
 */
public class CapSupplierAccountPO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The row key is declared here rather than inherited. It is null until setId assigns it.
     */
    private Long id;

    private Long companyId;

    /**
     * isDeleted is an Integer and versionNo a Long here, the reverse of
     * CapSupplierAccountAdjustPO. Moving these values between the two classes needs explicit
     * conversion.
     */
    private Integer isDeleted;

    private Long versionNo;

    private Long createUserid;

    private String createUsername;

    private Date createTime;

    private Long updateUserid;

    private String updateUsername;

    private Date updateTime;

    private String supplierCode;

    private Integer accountType;

    private Long merchantId;

    private String currencyCode;

    /**
     * balanceAmount, frozenAmount and creditLinesAmount are three independent BigDecimal fields.
     * No available amount is derived from them, and equals would treat 10.0 and 10.00 as
     * different, so compare values with compareTo.
     */
    private BigDecimal balanceAmount;

    private BigDecimal frozenAmount;

    private BigDecimal creditLinesAmount;

    /**
     * status is a boxed Integer, so it is null until set, and unboxing it while null throws
     * NullPointerException.
     */
    private Integer status;

    /**
     * merchantId, merchantCode and merchantName are stored side by side, as are supplierCode and
     * supplierName. None of them is looked up or checked against another here.
     */
    private String merchantCode;

    private String merchantName;

    private String supplierName;

    /**
     * Each accessor below returns or overwrites its field directly, with no copying or validation,
     * and null is accepted everywhere.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Integer getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Integer isDeleted) {
        this.isDeleted = isDeleted;
    }

    public Long getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(Long versionNo) {
        this.versionNo = versionNo;
    }

    public Long getCreateUserid() {
        return createUserid;
    }

    public void setCreateUserid(Long createUserid) {
        this.createUserid = createUserid;
    }

    public String getCreateUsername() {
        return createUsername;
    }

    public void setCreateUsername(String createUsername) {
        this.createUsername = createUsername;
    }

    /**
     * Returns the stored Date object itself, so changes made through setTime on the result also
     * change this row's createTime.
     */
    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Long getUpdateUserid() {
        return updateUserid;
    }

    public void setUpdateUserid(Long updateUserid) {
        this.updateUserid = updateUserid;
    }

    public String getUpdateUsername() {
        return updateUsername;
    }

    public void setUpdateUsername(String updateUsername) {
        this.updateUsername = updateUsername;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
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

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public BigDecimal getBalanceAmount() {
        return balanceAmount;
    }

    public void setBalanceAmount(BigDecimal balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public BigDecimal getFrozenAmount() {
        return frozenAmount;
    }

    public void setFrozenAmount(BigDecimal frozenAmount) {
        this.frozenAmount = frozenAmount;
    }

    public BigDecimal getCreditLinesAmount() {
        return creditLinesAmount;
    }

    public void setCreditLinesAmount(BigDecimal creditLinesAmount) {
        this.creditLinesAmount = creditLinesAmount;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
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

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }
}
