/*
 * Holds two BigDecimal totals, the group and store fee bill summaries, for one settlement id.
 * getDefaultSummaryCostBill supplies an instance whose totals start at zero.
 */
package com.calvatro.finance.model.vo.stm.supplier;

import java.math.BigDecimal;

@Deprecated
public class StmSupplierCostBillVO {

    /**
     * 结算单id
     */
    private Long settlementId;

    /**
     * 集团费用账单汇总
     */
    private BigDecimal collectSummary = null;

    /**
     * 门店费用账单汇总
     */
    private BigDecimal paySummary = null;


    public StmSupplierCostBillVO() {

    }

    /**
     * Leaves settlementId null, so callers assign it afterwards through setSettlementId.
     */
    public StmSupplierCostBillVO(BigDecimal collectSummary, BigDecimal paySummary) {
        this.collectSummary = collectSummary;
        this.paySummary = paySummary;
    }

    /**
     * Unlike the no-argument constructor, which leaves both totals null, this sets both to
     * BigDecimal.ZERO; settlementId is still null.
     */
    public static StmSupplierCostBillVO getDefaultSummaryCostBill() {
        return new StmSupplierCostBillVO(BigDecimal.ZERO, BigDecimal.ZERO);
    }

    public Long getSettlementId() {
        return settlementId;
    }

    public void setSettlementId(Long settlementId) {
        this.settlementId = settlementId;
    }

    public BigDecimal getCollectSummary() {
        return collectSummary;
    }

    public void setCollectSummary(BigDecimal collectSummary) {
        this.collectSummary = collectSummary;
    }

    public BigDecimal getPaySummary() {
        return paySummary;
    }

    public void setPaySummary(BigDecimal paySummary) {
        this.paySummary = paySummary;
    }
}
