/*
 * Mutable serializable holder that pairs a person id and a merchant id with an Integer person type
 * and two BigDecimal amounts. Values pass through plain getters and setters, with no checks and no
 * derived values.
 */
package com.calvatro.finance.model.dto.cap.account;

import java.io.Serializable;
import java.math.BigDecimal;

public class CapPersonAccountDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Every field is a boxed or object type, so each one is null until its setter runs. Callers
     * must handle a null amount before doing arithmetic on it.
     */
    private BigDecimal balanceAmount;

    private Long merchantId;

    private Long personId;

    private Integer personType;

    private BigDecimal frozenAmount;

    public BigDecimal getBalanceAmount() {
        return balanceAmount;
    }

    public void setBalanceAmount(BigDecimal balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getPersonId() {
        return personId;
    }

    public void setPersonId(Long personId) {
        this.personId = personId;
    }

    public Integer getPersonType() {
        return personType;
    }

    public void setPersonType(Integer personType) {
        this.personType = personType;
    }

    public BigDecimal getFrozenAmount() {
        return frozenAmount;
    }

    public void setFrozenAmount(BigDecimal frozenAmount) {
        this.frozenAmount = frozenAmount;
    }
}
