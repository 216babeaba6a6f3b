/*
 * Stores a pair of rate values, one before and one after, as exact BigDecimals. Nothing checks
 * that they differ or share a scale.
 */
package com.calvatro.finance.model.po.bill;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Row of table reconciliation_commission_rate_log; the audit columns come from BasePO.
 */
public class ReconciliationCommissionRateLogPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * BigDecimal equals also compares scale, so 0.05 and 0.050 are unequal that way while
     * compareTo returns 0.
     */
    private BigDecimal beforeRateValue;

    private BigDecimal afterRateValue;

    public BigDecimal getBeforeRateValue() {
        return beforeRateValue;
    }

    public void setBeforeRateValue(BigDecimal beforeRateValue) {
        this.beforeRateValue = beforeRateValue;
    }

    public BigDecimal getAfterRateValue() {
        return afterRateValue;
    }

    public void setAfterRateValue(BigDecimal afterRateValue) {
        this.afterRateValue = afterRateValue;
    }
}
