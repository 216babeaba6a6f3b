package com.calvatro.finance.model.dto.stm.store;

import java.io.Serializable;
import java.math.BigDecimal;

public class StmStoreSaleDayReportCategoryDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String payableSummary;

    private BigDecimal taxTotalAmount;

    private BigDecimal saleProductCost;

    public String getPayableSummary() {
        return payableSummary;
    }

    public void setPayableSummary(String payableSummary) {
        this.payableSummary = payableSummary;
    }

    public BigDecimal getTaxTotalAmount() {
        return taxTotalAmount;
    }

    public void setTaxTotalAmount(BigDecimal taxTotalAmount) {
        this.taxTotalAmount = taxTotalAmount;
    }

    public BigDecimal getSaleProductCost() {
        return saleProductCost;
    }

    public void setSaleProductCost(BigDecimal saleProductCost) {
        this.saleProductCost = saleProductCost;
    }
}
