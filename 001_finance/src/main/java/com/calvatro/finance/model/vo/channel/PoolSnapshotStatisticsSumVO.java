/*
 * Holds four summed money totals as BigDecimal fields that are only read and written through
 * getters and setters, with no arithmetic of its own: the ERP customized total, the actual
 * settlement total, and the same two limited to signed contracts. Any total the caller never sets
 * stays null.
 */
package com.calvatro.finance.model.vo.channel;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape, and adding or
 * renaming a field changes it.
 */
public class PoolSnapshotStatisticsSumVO implements Serializable {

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
