/*
 * Holds the single pay amount summary of a sale day report over BaseVO; it stays null until set.
 */
package com.calvatro.finance.model.vo.stm.store;

import com.calvatro.project.support.base.model.BaseVO;

import java.math.BigDecimal;

public class StmStoreSaleDayReportPayVO extends BaseVO {

    private BigDecimal payAmountSummary;

    public BigDecimal getPayAmountSummary() {
        return payAmountSummary;
    }

    public void setPayAmountSummary(BigDecimal payAmountSummary) {
        this.payAmountSummary = payAmountSummary;
    }
}
