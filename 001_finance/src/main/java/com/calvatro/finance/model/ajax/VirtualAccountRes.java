/*
 * Serializable response bean for one account's balances: an id, a user id, a currency code and two
 * BigDecimal balances, available and frozen.
 */
package com.calvatro.finance.model.ajax;

import java.io.Serializable;
import java.math.BigDecimal;

public class VirtualAccountRes implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Long ids are null when unset, so unboxing one into long throws NullPointerException.
     */
    private Long id;

    /**
     * The two balances are separate fields; nothing here adds them together or checks that either
     * is non-negative.
     */
    private BigDecimal availableBalance;

    private String currencyCode;

    private Long userId;

    private BigDecimal frozenBalance;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public BigDecimal getAvailableBalance() {
        return availableBalance;
    }

    public void setAvailableBalance(BigDecimal availableBalance) {
        this.availableBalance = availableBalance;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public BigDecimal getFrozenBalance() {
        return frozenBalance;
    }

    public void setFrozenBalance(BigDecimal frozenBalance) {
        this.frozenBalance = frozenBalance;
    }
}
