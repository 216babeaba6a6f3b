/*
 * Carries a cash-out request as five mutable fields with plain getters and setters. No value is
 * checked: amount and poundage can be null, negative or of any scale, and type is a bare integer
 * code.
 */
package com.calvatro.finance.model.vo;

import java.io.Serializable;
import java.math.BigDecimal;

public class CashOutApplyVO implements Serializable {

    /**
     * amount and poundage are separate BigDecimal values. Nothing here adds, subtracts or compares
     * them.
     */
    private BigDecimal amount;
    private Integer type;
    private Long channelId;
    private String cardCode;
    private BigDecimal poundage;

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Long getChannelId() {
        return channelId;
    }

    public void setChannelId(Long channelId) {
        this.channelId = channelId;
    }

    public String getCardCode() {
        return cardCode;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    public BigDecimal getPoundage() {
        return poundage;
    }

    public void setPoundage(BigDecimal poundage) {
        this.poundage = poundage;
    }
}
