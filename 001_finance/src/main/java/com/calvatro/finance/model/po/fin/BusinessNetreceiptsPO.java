/*
 * Holds one business net-receipts row: a channel code, an order code, the owning task id, a
 * net-receipts amount and a paid-in amount. It also has a reconciliation type and status, fifteen
 * generic amount slots, and a columnsDesc text. Every field is a wrapper type or a String, so each
 * starts null and can be stored as null. The getters and setters pass references through without
 * checks or arithmetic.
 */
package com.calvatro.finance.model.po.fin;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Row of table business_netreceipts; columns as in its sibling BusinessNetreceiptsVO; the audit columns come from BasePO.
 */
public class BusinessNetreceiptsPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String channelCode;

    /**
     * Declared Integer, while ManualCheckTaskDetailPO, OrderNetReceiptsPO, OrderReceivablePO and
     * ReconciliationResultPO declare taskId as Long. Integer.valueOf(5).equals(Long.valueOf(5)) is
     * false, so matching task ids across these rows needs an explicit conversion.
     */
    private Integer taskId;

    private String orderCode;

    /**
     * The net-receipts and paid-in amounts are stored side by side, and no difference between them
     * is computed here. Compare them with compareTo, because BigDecimal.equals treats 5.0 and 5.00
     * as unequal.
     */
    private BigDecimal netreceiptsAmount;

    private BigDecimal paidinAmount;

    private Integer reconciliationType;

    /**
     * amount1 to amount15 are unlabeled BigDecimal slots. This class does not check them against
     * columnsDesc or sum them into netreceiptsAmount, and any slot may be left null.
     */
    private BigDecimal amount1;

    private BigDecimal amount2;

    private BigDecimal amount3;

    private BigDecimal amount4;

    private BigDecimal amount5;

    private BigDecimal amount6;

    private BigDecimal amount7;

    private BigDecimal amount8;

    private BigDecimal amount9;

    private BigDecimal amount10;

    private BigDecimal amount11;

    private BigDecimal amount12;

    private BigDecimal amount13;

    private BigDecimal amount14;

    private BigDecimal amount15;

    private String columnsDesc;

    /**
     * An Integer status that is null until set. Unboxing it into an int on a row where it was
     * never filled throws NullPointerException.
     */
    private Integer reconciliationStatus;

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public Integer getTaskId() {
        return taskId;
    }

    public void setTaskId(Integer taskId) {
        this.taskId = taskId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public BigDecimal getNetreceiptsAmount() {
        return netreceiptsAmount;
    }

    public void setNetreceiptsAmount(BigDecimal netreceiptsAmount) {
        this.netreceiptsAmount = netreceiptsAmount;
    }

    public BigDecimal getPaidinAmount() {
        return paidinAmount;
    }

    public void setPaidinAmount(BigDecimal paidinAmount) {
        this.paidinAmount = paidinAmount;
    }

    public Integer getReconciliationType() {
        return reconciliationType;
    }

    public void setReconciliationType(Integer reconciliationType) {
        this.reconciliationType = reconciliationType;
    }

    public BigDecimal getAmount1() {
        return amount1;
    }

    public void setAmount1(BigDecimal amount1) {
        this.amount1 = amount1;
    }

    public BigDecimal getAmount2() {
        return amount2;
    }

    public void setAmount2(BigDecimal amount2) {
        this.amount2 = amount2;
    }

    public BigDecimal getAmount3() {
        return amount3;
    }

    public void setAmount3(BigDecimal amount3) {
        this.amount3 = amount3;
    }

    public BigDecimal getAmount4() {
        return amount4;
    }

    public void setAmount4(BigDecimal amount4) {
        this.amount4 = amount4;
    }

    public BigDecimal getAmount5() {
        return amount5;
    }

    public void setAmount5(BigDecimal amount5) {
        this.amount5 = amount5;
    }

    public BigDecimal getAmount6() {
        return amount6;
    }

    public void setAmount6(BigDecimal amount6) {
        this.amount6 = amount6;
    }

    public BigDecimal getAmount7() {
        return amount7;
    }

    public void setAmount7(BigDecimal amount7) {
        this.amount7 = amount7;
    }

    public BigDecimal getAmount8() {
        return amount8;
    }

    public void setAmount8(BigDecimal amount8) {
        this.amount8 = amount8;
    }

    public BigDecimal getAmount9() {
        return amount9;
    }

    public void setAmount9(BigDecimal amount9) {
        this.amount9 = amount9;
    }

    public BigDecimal getAmount10() {
        return amount10;
    }

    public void setAmount10(BigDecimal amount10) {
        this.amount10 = amount10;
    }

    public BigDecimal getAmount11() {
        return amount11;
    }

    public void setAmount11(BigDecimal amount11) {
        this.amount11 = amount11;
    }

    public BigDecimal getAmount12() {
        return amount12;
    }

    public void setAmount12(BigDecimal amount12) {
        this.amount12 = amount12;
    }

    public BigDecimal getAmount13() {
        return amount13;
    }

    public void setAmount13(BigDecimal amount13) {
        this.amount13 = amount13;
    }

    public BigDecimal getAmount14() {
        return amount14;
    }

    public void setAmount14(BigDecimal amount14) {
        this.amount14 = amount14;
    }

    public BigDecimal getAmount15() {
        return amount15;
    }

    public void setAmount15(BigDecimal amount15) {
        this.amount15 = amount15;
    }

    public String getColumnsDesc() {
        return columnsDesc;
    }

    public void setColumnsDesc(String columnsDesc) {
        this.columnsDesc = columnsDesc;
    }

    public Integer getReconciliationStatus() {
        return reconciliationStatus;
    }

    public void setReconciliationStatus(Integer reconciliationStatus) {
        this.reconciliationStatus = reconciliationStatus;
    }
}
