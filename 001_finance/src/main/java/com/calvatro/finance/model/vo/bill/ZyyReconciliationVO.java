/*
 * Pairs an order code with two amounts, receivablesAmount and netreceiptsAmount, as plain fields
 * stored on top of BaseVO.
 */
package com.calvatro.finance.model.vo.bill;

import com.calvatro.project.support.base.model.BaseVO;

import java.math.BigDecimal;

public class ZyyReconciliationVO extends BaseVO {

    private String orderCode;
    /**
     * The two amounts are independent. Nothing here derives one from the other or computes their
     * difference, so a caller that needs the gap must subtract them itself.
     */
    private BigDecimal receivablesAmount;
    private BigDecimal netreceiptsAmount;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public BigDecimal getReceivablesAmount() {
        return receivablesAmount;
    }

    public void setReceivablesAmount(BigDecimal receivablesAmount) {
        this.receivablesAmount = receivablesAmount;
    }

    public BigDecimal getNetreceiptsAmount() {
        return netreceiptsAmount;
    }

    public void setNetreceiptsAmount(BigDecimal netreceiptsAmount) {
        this.netreceiptsAmount = netreceiptsAmount;
    }
}
