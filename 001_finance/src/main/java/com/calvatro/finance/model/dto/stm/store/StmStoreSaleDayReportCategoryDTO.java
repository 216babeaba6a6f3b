/*
 * Holds three Long totals for one day-report category: payable summary, total tax and product
 * cost. The class never sums or cross-checks them.
 */
package com.calvatro.finance.model.dto.stm.store;

import java.io.Serializable;

public class StmStoreSaleDayReportCategoryDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Long holds whole values only, so 12.5 cannot be stored. Any unit scaling is outside this
     * class, and null means unset.
     */
    private Long payableSummary;

    private Long taxTotalAmount;

    private Long saleProductCost;

    public Long getPayableSummary() {
        return payableSummary;
    }

    public void setPayableSummary(Long payableSummary) {
        this.payableSummary = payableSummary;
    }

    public Long getTaxTotalAmount() {
        return taxTotalAmount;
    }

    public void setTaxTotalAmount(Long taxTotalAmount) {
        this.taxTotalAmount = taxTotalAmount;
    }

    public Long getSaleProductCost() {
        return saleProductCost;
    }

    public void setSaleProductCost(Long saleProductCost) {
        this.saleProductCost = saleProductCost;
    }
}
