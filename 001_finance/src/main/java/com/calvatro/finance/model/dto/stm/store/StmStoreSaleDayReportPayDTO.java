package com.calvatro.finance.model.dto.stm.store;

import java.io.Serializable;
import java.math.BigDecimal;

public class StmStoreSaleDayReportPayDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private BigDecimal payAmountSummary;

    public BigDecimal getPayAmountSummary() {
        return payAmountSummary;
    }

    public void setPayAmountSummary(BigDecimal payAmountSummary) {
        this.payAmountSummary = payAmountSummary;
    }
}
