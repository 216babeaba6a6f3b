/*
 * Serializable output holder for three BigDecimal amounts. The class computes none of them, so
 * whatever the producer sets is returned unchanged.
 */
package com.calvatro.finance.model.dto.cap.account;

import java.io.Serializable;
import java.math.BigDecimal;

public class CapPersonAccountOutDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * No relation among the three amounts is enforced here. Each one is set on its own and may be
     * null.
     */
    private BigDecimal avaliableAmount;

    private BigDecimal balanceAmount;

    private BigDecimal frozenAmount;

    public BigDecimal getAvaliableAmount() {
        return avaliableAmount;
    }

    public void setAvaliableAmount(BigDecimal avaliableAmount) {
        this.avaliableAmount = avaliableAmount;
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
}
