/*
 * Carries an exchange-rate record on top of BaseVO: an out rate as a number and as text, an in
 * rate, an oldId and a list of ids.
 */
package com.calvatro.finance.model.vo.common.currency;

import com.calvatro.project.support.base.model.BaseVO;

import java.math.BigDecimal;
import java.util.List;

public class CurrencyExchangeRateVO extends BaseVO {

    private BigDecimal outExchangeRate;
    /**
     * Independent of outExchangeRate, so setting the number does not refresh this text.
     */
    private String outExchangeRateText;
    private Long oldId;
    private BigDecimal inExchangeRate;
    /**
     * The setter keeps the caller's list and the getter returns that same list, so changes made
     * through either reference show in both.
     */
    private List<Long> ids;

    public BigDecimal getOutExchangeRate() {
        return outExchangeRate;
    }

    public void setOutExchangeRate(BigDecimal outExchangeRate) {
        this.outExchangeRate = outExchangeRate;
    }

    public String getOutExchangeRateText() {
        return outExchangeRateText;
    }

    public void setOutExchangeRateText(String outExchangeRateText) {
        this.outExchangeRateText = outExchangeRateText;
    }

    public Long getOldId() {
        return oldId;
    }

    public void setOldId(Long oldId) {
        this.oldId = oldId;
    }

    public BigDecimal getInExchangeRate() {
        return inExchangeRate;
    }

    public void setInExchangeRate(BigDecimal inExchangeRate) {
        this.inExchangeRate = inExchangeRate;
    }

    public List<Long> getIds() {
        return ids;
    }

    public void setIds(List<Long> ids) {
        this.ids = ids;
    }
}
