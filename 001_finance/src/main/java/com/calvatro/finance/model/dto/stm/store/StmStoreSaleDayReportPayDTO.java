/*
 * Wraps a single nullable Long pay-amount total, with no arithmetic or validation.
 */
package com.calvatro.finance.model.dto.stm.store;

import java.io.Serializable;

public class StmStoreSaleDayReportPayDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long payAmountSummary;

    public Long getPayAmountSummary() {
        return payAmountSummary;
    }

    public void setPayAmountSummary(Long payAmountSummary) {
        this.payAmountSummary = payAmountSummary;
    }
}
