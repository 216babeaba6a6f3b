package com.calvatro.finance.model.vo.common.currency;

import com.calvatro.project.support.base.model.BaseVO;

import java.math.BigDecimal;

public class CurrencyExchangeRateVO extends BaseVO {

    private BigDecimal outExchangeRate;
    private BigDecimal outExchangeRateText;
    private Long oldId;
    private BigDecimal inExchangeRate;
    private String ids;

    public BigDecimal getOutExchangeRate() {
        return outExchangeRate;
    }

    public void setOutExchangeRate(BigDecimal outExchangeRate) {
        this.outExchangeRate = outExchangeRate;
    }

    public BigDecimal getOutExchangeRateText() {
        return outExchangeRateText;
    }

    public void setOutExchangeRateText(BigDecimal outExchangeRateText) {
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

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }
}
