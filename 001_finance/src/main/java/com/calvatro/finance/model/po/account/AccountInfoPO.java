/*
 * Represents one account_info row as a mutable bean. Balances, a status code, owner ids and type
 * codes, merchant ids and two limitClause values each sit in a private boxed field behind a getter
 * and setter. No method computes or cross-checks values, so balance and frozenBalance, for
 * instance, are set independently of each other.
 */
package com.calvatro.finance.model.po.account;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table account_info; the audit columns come from BasePO.
 */
public class AccountInfoPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * balance, frozenBalance and withdrawIngAmount are whole-number Longs, unlike the BigDecimal
     * amounts in the supplier and user account rows. Arithmetic on their unboxed values wraps
     * silently past Long.MAX_VALUE, and unboxing a null one throws NullPointerException.
     */
    private Long balance;

    private Long frozenBalance;

    private Integer acctStatus;

    /**
     * rootMerchantId and merchantId are separate Longs with no link between them here, so setting
     * one leaves the other unchanged.
     */
    private Long rootMerchantId;

    private Long entityId;

    /**
     * entityType and accountType are Integer codes; each stays null until set.
     */
    private Integer entityType;

    private Integer accountType;

    private Long merchantId;

    /**
     * limitClauseStart and limitClauseCount are plain Longs. The class gives them no bounds and no
     * relation to each other.
     */
    private Long limitClauseStart;

    private Long limitClauseCount;

    private Long withdrawIngAmount;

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

    public Long getRootMerchantId() {
        return rootMerchantId;
    }

    public void setRootMerchantId(Long rootMerchantId) {
        this.rootMerchantId = rootMerchantId;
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

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getLimitClauseStart() {
        return limitClauseStart;
    }

    public void setLimitClauseStart(Long limitClauseStart) {
        this.limitClauseStart = limitClauseStart;
    }

    public Long getLimitClauseCount() {
        return limitClauseCount;
    }

    public void setLimitClauseCount(Long limitClauseCount) {
        this.limitClauseCount = limitClauseCount;
    }

    public Long getWithdrawIngAmount() {
        return withdrawIngAmount;
    }

    public void setWithdrawIngAmount(Long withdrawIngAmount) {
        this.withdrawIngAmount = withdrawIngAmount;
    }
}
