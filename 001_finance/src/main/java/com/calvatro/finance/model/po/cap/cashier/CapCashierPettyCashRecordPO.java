/*
 * Holds one petty cash entry for a cashier: payment and receipt times, cashier batch, user id and
 * name, the amount, terminal number, store and merchant ids, and an integer payment status. All
 * values pass through getters and setters unchanged, and each may be null.
 */
package com.calvatro.finance.model.po.cap.cashier;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table cap_cashier_petty_cash_record; the audit columns come from BasePO.
 */
public class CapCashierPettyCashRecordPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Both Date fields keep the caller's object, so mutating it later alters this record; no order
     * between the two times is checked.
     */
    private Date paymentTime;

    private Date receiptTime;

    private String cashierBatchNo;

    private Long cashierUserId;

    private String cashierName;

    /**
     * Exact decimal amount; equals compares scale too, so 20.0 and 20.00 differ there though
     * compareTo returns 0.
     */
    private BigDecimal pettyCashAmt;

    private String posTerminalNo;

    /**
     * Only ids are kept for store and merchant here, with no codes or names.
     */
    private Long storeId;

    private Long merchantId;

    /**
     * paymentStatus is an integer code whose meaning is not defined in this class; any value, or
     * null, is accepted.
     */
    private Integer paymentStatus;

    public Date getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(Date paymentTime) {
        this.paymentTime = paymentTime;
    }

    public Date getReceiptTime() {
        return receiptTime;
    }

    public void setReceiptTime(Date receiptTime) {
        this.receiptTime = receiptTime;
    }

    public String getCashierBatchNo() {
        return cashierBatchNo;
    }

    public void setCashierBatchNo(String cashierBatchNo) {
        this.cashierBatchNo = cashierBatchNo;
    }

    public Long getCashierUserId() {
        return cashierUserId;
    }

    public void setCashierUserId(Long cashierUserId) {
        this.cashierUserId = cashierUserId;
    }

    public String getCashierName() {
        return cashierName;
    }

    public void setCashierName(String cashierName) {
        this.cashierName = cashierName;
    }

    public BigDecimal getPettyCashAmt() {
        return pettyCashAmt;
    }

    public void setPettyCashAmt(BigDecimal pettyCashAmt) {
        this.pettyCashAmt = pettyCashAmt;
    }

    public String getPosTerminalNo() {
        return posTerminalNo;
    }

    public void setPosTerminalNo(String posTerminalNo) {
        this.posTerminalNo = posTerminalNo;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Integer getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(Integer paymentStatus) {
        this.paymentStatus = paymentStatus;
    }
}
