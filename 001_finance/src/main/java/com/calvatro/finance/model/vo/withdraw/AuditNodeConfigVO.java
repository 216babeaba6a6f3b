/*
 * Describes one fee band of a withdrawal configuration: an amount range bounded by startAmount and
 * endAmount, with a fee percent and a fixed fee amount, all BigDecimal. It is a plain Serializable
 * holder. Nothing here checks that start lies below end, decides whether a bound is inclusive, or
 * keeps bands from overlapping.
 */
package com.calvatro.finance.model.vo.withdraw;

import java.io.Serializable;
import java.math.BigDecimal;

public class AuditNodeConfigVO implements Serializable {

    private BigDecimal startAmount;
    private BigDecimal endAmount;
    private BigDecimal feePercent;
    private BigDecimal feeAmount;

    public BigDecimal getStartAmount() {
        return startAmount;
    }

    public void setStartAmount(BigDecimal startAmount) {
        this.startAmount = startAmount;
    }

    public BigDecimal getEndAmount() {
        return endAmount;
    }

    public void setEndAmount(BigDecimal endAmount) {
        this.endAmount = endAmount;
    }

    public BigDecimal getFeePercent() {
        return feePercent;
    }

    public void setFeePercent(BigDecimal feePercent) {
        this.feePercent = feePercent;
    }

    public BigDecimal getFeeAmount() {
        return feeAmount;
    }

    public void setFeeAmount(BigDecimal feeAmount) {
        this.feeAmount = feeAmount;
    }
}
