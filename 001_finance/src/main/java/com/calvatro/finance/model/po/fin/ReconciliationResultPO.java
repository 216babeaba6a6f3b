/*
 * Holds one reconciliation result for an order and task: receivables, net-receipts, payable and
 * paid-in amounts, a check-result code, the reconciliation date and an isArtificial flag. Each
 * value passes through its getter and setter without checks.
 */
package com.calvatro.finance.model.po.fin;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table reconciliation_result; the audit columns come from BasePO.
 */
public class ReconciliationResultPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The four amounts are stored independently. No difference between them is computed here, so
     * checkResults is never derived from them in this class.
     */
    private BigDecimal receivablesAmount;

    private BigDecimal netreceiptsAmount;

    private Integer checkResults;

    private BigDecimal payableAmount;

    private BigDecimal paidinAmount;

    private Date reconciliationDate;

    /**
     * An Integer rather than a boolean, so its accessor is getIsArtificial and the JavaBeans
     * property is named isArtificial. It can also be null.
     */
    private Integer isArtificial;

    private Long taskId;

    private String orderCode;

    public BigDecimal getReceivablesAmount() {
        return receivablesAmount;
    }

    public void setReceivablesAmount(BigDecimal receivablesAmount) {
        this.receivablesAmount = receivablesAmount;
    }

    public BigDecimal getNetreceiptsAmount() {
        return netreceiptsAmount;
    }

    public void setNetreceiptsAmount(BigDecimal netreceiptsAmount) {
        this.netreceiptsAmount = netreceiptsAmount;
    }

    public Integer getCheckResults() {
        return checkResults;
    }

    public void setCheckResults(Integer checkResults) {
        this.checkResults = checkResults;
    }

    public BigDecimal getPayableAmount() {
        return payableAmount;
    }

    public void setPayableAmount(BigDecimal payableAmount) {
        this.payableAmount = payableAmount;
    }

    public BigDecimal getPaidinAmount() {
        return paidinAmount;
    }

    public void setPaidinAmount(BigDecimal paidinAmount) {
        this.paidinAmount = paidinAmount;
    }

    public Date getReconciliationDate() {
        return reconciliationDate;
    }

    public void setReconciliationDate(Date reconciliationDate) {
        this.reconciliationDate = reconciliationDate;
    }

    public Integer getIsArtificial() {
        return isArtificial;
    }

    public void setIsArtificial(Integer isArtificial) {
        this.isArtificial = isArtificial;
    }

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }
}
