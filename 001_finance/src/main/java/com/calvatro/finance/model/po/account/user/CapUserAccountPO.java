/*
 * Holds one user account row as a mutable bean. Each private field has a public getter and setter
 * that read and write it directly, with no validation, defaults or derived values. Every field is
 * a wrapper or reference type, so a new instance has null in each until a caller sets it. Balance,
 * frozen and credit-line amounts are kept as separate BigDecimal values, and nothing in the class
 * relates them to one another.
 */
package com.calvatro.finance.model.po.account.user;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table cap_user_account; it declares its own audit columns (isDeleted/versionNo as its callers set them).
 */
public class CapUserAccountPO implements Serializable {

    /**
     * Fixed at 1L, so Java serialization still accepts earlier serialized forms after fields are
     * added or removed; fields missing from the stream come back as null.
     */
    private static final long serialVersionUID = 1L;

    private Long id;

    private Long companyId;

    /**
     * isDeleted is an Integer and versionNo a Long here, while ApSupplierFeeBillItemPO declares
     * them the other way round, so code copying these columns between the two classes has to
     * convert the types.
     */
    private Integer isDeleted;

    private Long versionNo;

    private Long createUserid;

    private String createUsername;

    private Date createTime;

    private Long updateUserid;

    private String updateUsername;

    private Date updateTime;

    private Long userId;

    private Integer accountType;

    /**
     * balanceAmount, frozenAmount and creditLinesAmount are independent: the setters accept any
     * value, including null or negative, and no method sums or compares them. BigDecimal.equals
     * treats 1.0 and 1.00 as different, so compareTo is the way to test amounts for equality.
     */
    private BigDecimal balanceAmount;

    private BigDecimal frozenAmount;

    private BigDecimal creditLinesAmount;

    private Long merchantId;

    private String currencyCode;

    private Integer status;

    /**
     * userName, userCode, merchantCode and merchantName sit beside userId and merchantId with
     * nothing keeping them in step, so changing an id leaves these name and code fields as they
     * were.
     */
    private String userName;

    private String userCode;

    private String merchantCode;

    private String merchantName;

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

    public Date getCreateTime() {
        return createTime;
    }

    /**
     * Stores the caller's Date instance itself and the getter returns it, so changing that Date
     * afterwards also changes this object's createTime; updateTime behaves the same way.
     */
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

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Integer getAccountType() {
        return accountType;
    }

    public void setAccountType(Integer accountType) {
        this.accountType = accountType;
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

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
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
}
