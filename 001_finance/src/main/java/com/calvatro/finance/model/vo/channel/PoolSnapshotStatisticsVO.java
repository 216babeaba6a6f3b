/*
 * Extends the paged result type with the same four summed totals as PoolSnapshotStatisticsSumVO,
 * so one response carries a page of rows of type C together with the totals. Nothing here derives
 * the totals from the page rows, so the caller must set each one, and any left unset stays null. C
 * is bounded to BaseVO, so only row types extending it can be paged this way.
 */
package com.calvatro.finance.model.vo.channel;

import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.support.base.model.BaseVO;

import java.math.BigDecimal;

public class PoolSnapshotStatisticsVO<C extends BaseVO> extends PageResult<C> {

    /**
     * 汇总ERP客户化金额
     */
    private BigDecimal erpTotalAmount;

    /**
     * 汇总实际结算金额
     */
    private BigDecimal actualTotalAmount;

    /**
     * 汇总签署合同的erp客户化金额
     */
    private BigDecimal ckAgreementErpTotalAmt;

    /**
     * 汇总签署合同的实际结算金额
     */
    private BigDecimal ckAgreementActualTotalAmt;

    public BigDecimal getErpTotalAmount() {
        return erpTotalAmount;
    }

    public void setErpTotalAmount(BigDecimal erpTotalAmount) {
        this.erpTotalAmount = erpTotalAmount;
    }

    public BigDecimal getActualTotalAmount() {
        return actualTotalAmount;
    }

    public void setActualTotalAmount(BigDecimal actualTotalAmount) {
        this.actualTotalAmount = actualTotalAmount;
    }

    public BigDecimal getCkAgreementErpTotalAmt() {
        return ckAgreementErpTotalAmt;
    }

    public void setCkAgreementErpTotalAmt(BigDecimal ckAgreementErpTotalAmt) {
        this.ckAgreementErpTotalAmt = ckAgreementErpTotalAmt;
    }

    public BigDecimal getCkAgreementActualTotalAmt() {
        return ckAgreementActualTotalAmt;
    }

    public void setCkAgreementActualTotalAmt(BigDecimal ckAgreementActualTotalAmt) {
        this.ckAgreementActualTotalAmt = ckAgreementActualTotalAmt;
    }
}
