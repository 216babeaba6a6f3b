/*
 * Carries the state of one user account as a mutable serializable bean: company, merchant and user
 * identifiers, id and accountId, type and status codes, the credit-check result, credit, balance
 * and withdrawal amounts, a user name and two limit-clause integers. Each accessor reads or writes
 * only its own field, so no amount is computed from another here. A caller that fills
 * balanceAmount, frozenAmount, withdrawingAmount, creditLinesAmount and availableCreditAmount has
 * to keep them consistent itself.
 */
package com.calvatro.finance.model.dto.account.user;

import java.io.Serializable;
import java.math.BigDecimal;

public class CapUserAccountDTO implements Serializable {
    /**
     * Fixed at 1L so serialized instances stay readable as long as both sides use the same value.
     */
    private static final long serialVersionUID = 1L;

    private Long companyId;

    private Long merchantId;

    private Long userId;

    private Integer accountType;

    private Integer status;

    /**
     * Code and message are separate strings; nothing here ties a given code to its message.
     */
    private String creditCheckResultCode;

    private String creditCheckMsg;

    /**
     * BigDecimal values cannot change once created, so the stored reference always shows the
     * amount that was set. BigDecimal equals also compares scale: 10.0 and 10.00 are not equal,
     * while compareTo returns 0.
     */
    private BigDecimal creditLinesAmount;

    private BigDecimal availableCreditAmount;

    /**
     * id and accountId are separate Long fields; setting one leaves the other untouched.
     */
    private Long id;

    private String currencyCode;

    private BigDecimal balanceAmount;

    private BigDecimal frozenAmount;

    private Long accountId;

    /**
     * Plain nullable Integers with no default and no bounds check, so null or negative values pass
     * through as given.
     */
    private Integer limitClauseStart;

    private Integer limitClauseCount;

    /**
     * Independent of balanceAmount and frozenAmount; setting it does not adjust either.
     */
    private BigDecimal withdrawingAmount;

    private String userName;

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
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

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getCreditCheckResultCode() {
        return creditCheckResultCode;
    }

    public void setCreditCheckResultCode(String creditCheckResultCode) {
        this.creditCheckResultCode = creditCheckResultCode;
    }

    public String getCreditCheckMsg() {
        return creditCheckMsg;
    }

    public void setCreditCheckMsg(String creditCheckMsg) {
        this.creditCheckMsg = creditCheckMsg;
    }

    public BigDecimal getCreditLinesAmount() {
        return creditLinesAmount;
    }

    public void setCreditLinesAmount(BigDecimal creditLinesAmount) {
        this.creditLinesAmount = creditLinesAmount;
    }

    public BigDecimal getAvailableCreditAmount() {
        return availableCreditAmount;
    }

    public void setAvailableCreditAmount(BigDecimal availableCreditAmount) {
        this.availableCreditAmount = availableCreditAmount;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public Long getAccountId() {
        return accountId;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public Integer getLimitClauseStart() {
        return limitClauseStart;
    }

    public void setLimitClauseStart(Integer limitClauseStart) {
        this.limitClauseStart = limitClauseStart;
    }

    public Integer getLimitClauseCount() {
        return limitClauseCount;
    }

    public void setLimitClauseCount(Integer limitClauseCount) {
        this.limitClauseCount = limitClauseCount;
    }

    public BigDecimal getWithdrawingAmount() {
        return withdrawingAmount;
    }

    public void setWithdrawingAmount(BigDecimal withdrawingAmount) {
        this.withdrawingAmount = withdrawingAmount;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
