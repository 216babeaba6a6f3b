/*
 * Pairs a pay amount with a transclass string over BaseVO, as plain get/set properties.
 */
package com.calvatro.finance.model.vo.stm.store;

import com.calvatro.project.support.base.model.BaseVO;

import java.math.BigDecimal;

public class FinPosDepositsVO extends BaseVO {

    /**
     * The amount is a BigDecimal, so a caller summing it keeps exact decimal values; it stays null
     * until set.
     */
    private BigDecimal payAmount;
    private String transclass;

    public BigDecimal getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(BigDecimal payAmount) {
        this.payAmount = payAmount;
    }

    public String getTransclass() {
        return transclass;
    }

    public void setTransclass(String transclass) {
        this.transclass = transclass;
    }
}
