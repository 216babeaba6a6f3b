/*
 * Receives four summed amounts that a statistics query over the channel check pool returns: the
 * original-order ERP and actual amounts, and the adjusted goods and freight amounts across
 * different periods. It only holds those totals and does no arithmetic of its own.
 */
package com.calvatro.finance.model.dto.channel;

import java.math.BigDecimal;

/**
 * <p>
 * 渠道检查池 金额相关统计sql返回对象
 * </p>
 */
public class ChannelCheckPoolSumAmountDTO {

    /**
     * 原单erp金额（含税） 之和
     */
    private BigDecimal currPeriodInDiffErpAmt;
    /**
     * 原单实际金额（含税） 之和
     */
    private BigDecimal currPeriodInDiffActualAmt;
    /**
     * 不同期间实际调整 商品含税 之和
     */
    private BigDecimal currActualAdjustActualImportAmt;
    /**
     * 不同期间实际调整 运费 含税 之和
     */
    private BigDecimal currActualAdjustActualFreightAmt;

    /**
     * A SQL SUM over no rows yields null rather than zero, so this getter can return null when the
     * query matched nothing.
     */
    public BigDecimal getCurrPeriodInDiffErpAmt() {
        return currPeriodInDiffErpAmt;
    }

    public void setCurrPeriodInDiffErpAmt(BigDecimal currPeriodInDiffErpAmt) {
        this.currPeriodInDiffErpAmt = currPeriodInDiffErpAmt;
    }

    public BigDecimal getCurrPeriodInDiffActualAmt() {
        return currPeriodInDiffActualAmt;
    }

    public void setCurrPeriodInDiffActualAmt(BigDecimal currPeriodInDiffActualAmt) {
        this.currPeriodInDiffActualAmt = currPeriodInDiffActualAmt;
    }

    public BigDecimal getCurrActualAdjustActualImportAmt() {
        return currActualAdjustActualImportAmt;
    }

    public void setCurrActualAdjustActualImportAmt(BigDecimal currActualAdjustActualImportAmt) {
        this.currActualAdjustActualImportAmt = currActualAdjustActualImportAmt;
    }

    /**
     * Kept apart from the goods adjustment sum, so a total adjustment needs both values added,
     * with each null treated first.
     */
    public BigDecimal getCurrActualAdjustActualFreightAmt() {
        return currActualAdjustActualFreightAmt;
    }

    public void setCurrActualAdjustActualFreightAmt(BigDecimal currActualAdjustActualFreightAmt) {
        this.currActualAdjustActualFreightAmt = currActualAdjustActualFreightAmt;
    }

}
