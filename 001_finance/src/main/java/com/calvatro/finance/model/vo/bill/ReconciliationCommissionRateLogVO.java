/*
 * Holds one rate change as an id with the value before and after it. It implements Serializable
 * and IEntity instead of extending BaseVO, and every field is a plain stored value.
 */
package com.calvatro.finance.model.vo.bill;

import com.calvatro.project.base.IEntity;

import java.io.Serializable;
import java.math.BigDecimal;

public class ReconciliationCommissionRateLogVO implements Serializable, IEntity {

    private Long id;
    /**
     * Both rates are kept exactly as given. Compare them with compareTo, because BigDecimal.equals
     * also compares scale and treats 0.5 and 0.50 as different.
     */
    private BigDecimal beforeRateValue;
    private BigDecimal afterRateValue;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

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
