/*
 * Holds a serializable snapshot of one account: the owning entity's id, type, code and name, its
 * root merchant, merchant and company ids, its type and status, its balance and frozen balance,
 * currency, lock flag and update time. All state sits in private fields behind plain getters and
 * setters, with no derived values or checks.
 */
package com.calvatro.finance.model.dto.account;

import java.io.Serializable;
import java.util.Date;

public class AccountInfoDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;

    private Long entityId;

    private Integer entityType;

    private Integer accountType;

    private Long rootMerchantId;

    private Long merchantId;

    /**
     * Unlike every other instance field here, this is a primitive boolean. It defaults to false
     * rather than null, and its getter is named isLockAcct, which bean-property tools expose as
     * lockAcct.
     */
    private boolean lockAcct;

    private Long companyId;

    private String entityCode;

    private String entityName;

    /**
     * Balance and frozen balance are whole-number Longs with no unit conversion or range check
     * here. Neither setter relates them, so frozenBalance is not limited by balance.
     */
    private Long balance;

    private Long frozenBalance;

    private Integer acctStatus;

    /**
     * Currency is a boxed Integer code, unlike the String currencyCode held by the supplier
     * account DTOs.
     */
    private Integer currency;

    /**
     * Date is mutable and stored by reference, so changing the passed object later also changes
     * this field.
     */
    private Date updateTime;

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

    public Integer getEntityType() {
        return entityType;
    }

    public void setEntityType(Integer entityType) {
        this.entityType = entityType;
    }

    public Integer getAccountType() {
        return accountType;
    }

    public void setAccountType(Integer accountType) {
        this.accountType = accountType;
    }

    public Long getRootMerchantId() {
        return rootMerchantId;
    }

    public void setRootMerchantId(Long rootMerchantId) {
        this.rootMerchantId = rootMerchantId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public boolean isLockAcct() {
        return lockAcct;
    }

    public void setLockAcct(boolean lockAcct) {
        this.lockAcct = lockAcct;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getEntityCode() {
        return entityCode;
    }

    public void setEntityCode(String entityCode) {
        this.entityCode = entityCode;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public Long getBalance() {
        return balance;
    }

    public void setBalance(Long balance) {
        this.balance = balance;
    }

    public Long getFrozenBalance() {
        return frozenBalance;
    }

    public void setFrozenBalance(Long frozenBalance) {
        this.frozenBalance = frozenBalance;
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

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }
}
