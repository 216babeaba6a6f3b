/*
 * Holds a start and end amount, a fee percent and a fee amount, all BigDecimal and all nullable;
 * nothing here checks that start is below end or computes a fee from the others.
 */
package com.calvatro.finance.model.dto.withdraw;

import java.io.Serializable;
import java.math.BigDecimal;

public class WithdrawFeeDetailDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * A plain BigDecimal percent; this bean does not fix whether 5 or 0.05 stands for five
     * percent.
     */
    private BigDecimal feePercent;

    private BigDecimal startAmount;

    private BigDecimal endAmount;

    private BigDecimal feeAmount;

    public BigDecimal getFeePercent() {
        return feePercent;
    }

    public void setFeePercent(BigDecimal feePercent) {
        this.feePercent = feePercent;
    }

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

    public BigDecimal getFeeAmount() {
        return feeAmount;
    }

    public void setFeeAmount(BigDecimal feeAmount) {
        this.feeAmount = feeAmount;
    }
}
