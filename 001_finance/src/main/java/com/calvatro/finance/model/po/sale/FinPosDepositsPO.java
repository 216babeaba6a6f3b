package com.calvatro.finance.model.po.sale;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table fin_pos_deposits; the audit columns come from BasePO.
 */
public class FinPosDepositsPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long payAmount;

    public Long getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(Long payAmount) {
        this.payAmount = payAmount;
    }
}
