/*
 * Holds one account's state: type, owning person and merchant ids, account number, balance and
 * frozen amounts, a currency code and a status code. The getters and setters pass values straight
 * through. The class enforces no relation between balance and frozen amount and no currency
 * format.
 */
package com.calvatro.finance.model.po.cap.account;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Row of table cap_person_account; the audit columns come from BasePO.
 */
public class CapPersonAccountPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer accountType;

    private Long personId;

    private Long merchantId;

    private String accountNo;

    /**
     * balanceAmount and frozenAmount are separate BigDecimals; any difference between them, for
     * example 500.00 minus 120.00 giving 380.00, is computed outside this class.
     */
    private BigDecimal balanceAmount;

    private BigDecimal frozenAmount;

    /**
     * currencyCode is a free string with no format check here.
     */
    private String currencyCode;

    /**
     * status and accountType are integer codes whose meanings are not defined in this class.
     */
    private Integer status;

    public Integer getAccountType() {
        return accountType;
    }

    public void setAccountType(Integer accountType) {
        this.accountType = accountType;
    }

    public Long getPersonId() {
        return personId;
    }

    public void setPersonId(Long personId) {
        this.personId = personId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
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
}
