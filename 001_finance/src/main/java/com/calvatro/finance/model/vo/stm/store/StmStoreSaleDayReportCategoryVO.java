/*
 * Holds three BigDecimal totals of a sale day report category (payable summary, tax total and sale
 * product cost) over BaseVO, as plain get/set properties.
 */
package com.calvatro.finance.model.vo.stm.store;

import com.calvatro.project.support.base.model.BaseVO;

import java.math.BigDecimal;

public class StmStoreSaleDayReportCategoryVO extends BaseVO {

    /**
     * None of the three totals is computed or checked here; each stays null until set, so a reader
     * adding them needs a null check.
     */
    private BigDecimal payableSummary;
    private BigDecimal taxTotalAmount;
    private BigDecimal saleProductCost;

    public BigDecimal getPayableSummary() {
        return payableSummary;
    }

    public void setPayableSummary(BigDecimal payableSummary) {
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
