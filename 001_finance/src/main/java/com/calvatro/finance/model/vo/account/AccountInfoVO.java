/*
 * Carries one account's balance figures together with the entity, merchant, company and user
 * identifiers it belongs to, plus a few query-style values such as entityIds and export. There are
 * no annotations and no base class, so each field is reached only through its getter and setter.
 * Nothing inside computes, validates or keeps fields consistent. The balance, frozen, withdraw and
 * fee amounts are independent values, and text fields such as acctStatusText sit beside codes the
 * class never derives them from. Every field starts null.
 */
package com.calvatro.finance.model.vo.account;

import java.math.BigDecimal;

public class AccountInfoVO {
    /**
     * Nothing ties this text to acctStatus below, so a caller that changes the status code must
     * also update the text.
     */
    private String acctStatusText;
    /**
     * These amounts are BigDecimal, so compare them with compareTo: under equals, 0 and 0.00
     * differ.
     */
    private BigDecimal balanceAmount;
    private BigDecimal frozenBalanceAmount;
    private BigDecimal withdrawAvailableAmount;
    private BigDecimal withdrawIngAmount;
    private BigDecimal withdrawDoneAmount;
    /**
     * sumBalanceAmount and totalBalanceAmount are two separate fields. Neither is computed from
     * the other amounts here, so each must be set on its own.
     */
    private BigDecimal sumBalanceAmount;
    private BigDecimal totalBalanceAmount;
    private BigDecimal paidFeeAmount;
    private Long id;
    private Long entityId;
    private String entityIdText;
    /**
     * entityIds and entityId are unrelated storage. Setting one leaves the other untouched, and
     * either may be null.
     */
    private Long[] entityIds;
    private Integer entityType;
    private String entityName;
    private String brandName;
    private Integer accountType;
    /**
     * md5sign is a plain string slot; this class neither computes nor checks it against the other
     * fields.
     */
    private String md5sign;
    private Integer acctStatus;
    private Integer currency;
    private Long companyId;
    private String systemTag;
    private String mobile;
    private String userLoginName;
    private Long userId;
    /**
     * A Boolean rather than boolean, so an unset export is null, not false.
     */
    private Boolean export;
    private Long merchantId;
    private Long rootMerchantId;

    /**
     * Because this returns null when export was never set, writing if (getExport()) throws
     * NullPointerException. Boolean.TRUE.equals(getExport()) treats null as false.
     */
    public Boolean getExport() {
        return export;
    }

    public void setExport(Boolean export) {
        this.export = export;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getRootMerchantId() {
        return rootMerchantId;
    }

    public void setRootMerchantId(Long rootMerchantId) {
        this.rootMerchantId = rootMerchantId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public BigDecimal getWithdrawDoneAmount() {
        return withdrawDoneAmount;
    }

    public void setWithdrawDoneAmount(BigDecimal withdrawDoneAmount) {
        this.withdrawDoneAmount = withdrawDoneAmount;
    }

    public BigDecimal getPaidFeeAmount() {
        return paidFeeAmount;
    }

    public void setPaidFeeAmount(BigDecimal paidFeeAmount) {
        this.paidFeeAmount = paidFeeAmount;
    }

    public String getEntityIdText() {
        return entityIdText;
    }

    public void setEntityIdText(String entityIdText) {
        this.entityIdText = entityIdText;
    }

    public String getAcctStatusText() {
        return acctStatusText;
    }

    public void setAcctStatusText(String acctStatusText) {
        this.acctStatusText = acctStatusText;
    }

    public BigDecimal getBalanceAmount() {
        return balanceAmount;
    }

    public void setBalanceAmount(BigDecimal balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public BigDecimal getFrozenBalanceAmount() {
        return frozenBalanceAmount;
    }

    public void setFrozenBalanceAmount(BigDecimal frozenBalanceAmount) {
        this.frozenBalanceAmount = frozenBalanceAmount;
    }

    public BigDecimal getWithdrawAvailableAmount() {
        return withdrawAvailableAmount;
    }

    public void setWithdrawAvailableAmount(BigDecimal withdrawAvailableAmount) {
        this.withdrawAvailableAmount = withdrawAvailableAmount;
    }

    public BigDecimal getWithdrawIngAmount() {
        return withdrawIngAmount;
    }

    public void setWithdrawIngAmount(BigDecimal withdrawIngAmount) {
        this.withdrawIngAmount = withdrawIngAmount;
    }

    public BigDecimal getSumBalanceAmount() {
        return sumBalanceAmount;
    }

    public void setSumBalanceAmount(BigDecimal sumBalanceAmount) {
        this.sumBalanceAmount = sumBalanceAmount;
    }

    public BigDecimal getTotalBalanceAmount() {
        return totalBalanceAmount;
    }

    public void setTotalBalanceAmount(BigDecimal totalBalanceAmount) {
        this.totalBalanceAmount = totalBalanceAmount;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getEntityId() {
        return entityId;
    }

    public void setEntityId(Long entityId) {
        this.entityId = entityId;
    }

    /**
     * Returns the stored array itself, not a copy, so writing into its elements changes this
     * object. setEntityIds likewise keeps the caller's array.
     */
    public Long[] getEntityIds() {
        return entityIds;
    }

    public void setEntityIds(Long[] entityIds) {
        this.entityIds = entityIds;
    }

    public Integer getEntityType() {
        return entityType;
    }

    public void setEntityType(Integer entityType) {
        this.entityType = entityType;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public Integer getAccountType() {
        return accountType;
    }

    public void setAccountType(Integer accountType) {
        this.accountType = accountType;
    }

    public String getMd5sign() {
        return md5sign;
    }

    public void setMd5sign(String md5sign) {
        this.md5sign = md5sign;
    }

    public Integer getAcctStatus() {
        return acctStatus;
    }

    public void setAcctStatus(Integer acctStatus) {
        this.acctStatus = acctStatus;
    }

    public Integer getCurrency() {
        return currency;
    }

    public void setCurrency(Integer currency) {
        this.currency = currency;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getSystemTag() {
        return systemTag;
    }

    public void setSystemTag(String systemTag) {
        this.systemTag = systemTag;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Login name and mobile are stored exactly as given, with no format or null check.
     */
    public String getUserLoginName() {
        return userLoginName;
    }

    public void setUserLoginName(String userLoginName) {
        this.userLoginName = userLoginName;
    }
}
