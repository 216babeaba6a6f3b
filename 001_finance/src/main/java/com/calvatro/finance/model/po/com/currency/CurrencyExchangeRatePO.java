/*
 * Holds one currency_exchange_rate row as mutable fields with get/set pairs and no logic, plus the
 * audit columns from BasePO. The row carries a source and target currency code and two separate
 * rate values.
 */
package com.calvatro.finance.model.po.com.currency;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table currency_exchange_rate; the audit columns come from BasePO.
 */
public class CurrencyExchangeRatePO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * inExchangeRate and outExchangeRate are stored independently and neither is computed from the
     * other. A value of 2 in one does not make the other 0.5.
     */
    private BigDecimal inExchangeRate;

    private BigDecimal outExchangeRate;

    private String sourceCurrencyCode;

    private String targetCurrencyCode;

    /**
     * valideDate is held by reference, so mutating the Date passed in or returned alters this
     * row's value.
     */
    private Date valideDate;

    /**
     * isHistory is a boxed Integer and oldId a boxed Long, and both are null until set.
     */
    private Integer isHistory;

    private Long oldId;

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

    public String getSourceCurrencyCode() {
        return sourceCurrencyCode;
    }

    public void setSourceCurrencyCode(String sourceCurrencyCode) {
        this.sourceCurrencyCode = sourceCurrencyCode;
    }

    public String getTargetCurrencyCode() {
        return targetCurrencyCode;
    }

    public void setTargetCurrencyCode(String targetCurrencyCode) {
        this.targetCurrencyCode = targetCurrencyCode;
    }

    public Date getValideDate() {
        return valideDate;
    }

    public void setValideDate(Date valideDate) {
        this.valideDate = valideDate;
    }

    public Integer getIsHistory() {
        return isHistory;
    }

    public void setIsHistory(Integer isHistory) {
        this.isHistory = isHistory;
    }

    public Long getOldId() {
        return oldId;
    }

    public void setOldId(Long oldId) {
        this.oldId = oldId;
    }
}
