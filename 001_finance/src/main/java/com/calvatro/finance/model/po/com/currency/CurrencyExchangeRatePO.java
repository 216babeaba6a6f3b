package com.calvatro.finance.model.po.com.currency;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Row of table currency_exchange_rate; the audit columns come from BasePO.
 */
public class CurrencyExchangeRatePO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    private BigDecimal inExchangeRate;

    private BigDecimal outExchangeRate;

    public BigDecimal getInExchangeRate() {
        return inExchangeRate;
    }

    public void setInExchangeRate(BigDecimal inExchangeRate) {
        this.inExchangeRate = inExchangeRate;
    }

    public BigDecimal getOutExchangeRate() {
        return outExchangeRate;
    }

    public void setOutExchangeRate(BigDecimal outExchangeRate) {
        this.outExchangeRate = outExchangeRate;
    }
}
