/*
 * Holds one cashier payment: its payment code, merchant and store each by id, code and name, the
 * paid amount, the cashier batch, user and name, a terminal number, a petty cash amount, and
 * receipt and payment times. Most of these field names also appear on the petty cash record, and
 * the payment code appears on the payment detail line in this document. No code here links the
 * classes or keeps them consistent.
 */
package com.calvatro.finance.model.po.cap.cashier;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table cap_cashier_payment; the audit columns come from BasePO.
 */
public class CapCashierPaymentPO extends BasePO implements Serializable {

    /**
     * Serialization version id; instances serialized under the current value stop deserializing if
     * it changes.
     */
    private static final long serialVersionUID = 1L;

    private String paymentCode;

    /**
     * Merchant and store are each kept three ways, as id, code and name, each set independently;
     * nothing here keeps the three in step.
     */
    private Long merchantId;

    private String merchantCode;

    private String merchantName;

    private Long storeId;

    private String storeCode;

    private String storeName;

    /**
     * paymentAmt and pettyCashAmt are separate exact amounts, and neither is computed from the
     * other or from detail lines, so for example 100.00 and 20.00 are stored as given.
     */
    private BigDecimal paymentAmt;

    /**
     * cashierBatchNo is a free string; cashierUserId and cashierName are set separately and may
     * disagree.
     */
    private String cashierBatchNo;

    private Long cashierUserId;

    private String cashierName;

    private String posTerminalNo;

    private BigDecimal pettyCashAmt;

    /**
     * receiptTime and paymentTime are stored by reference, and no ordering between them is
     * checked.
     */
    private Date receiptTime;

    private Date paymentTime;

    public String getPaymentCode() {
        return paymentCode;
    }

    public void setPaymentCode(String paymentCode) {
        this.paymentCode = paymentCode;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public BigDecimal getPaymentAmt() {
        return paymentAmt;
    }

    public void setPaymentAmt(BigDecimal paymentAmt) {
        this.paymentAmt = paymentAmt;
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

    public String getPosTerminalNo() {
        return posTerminalNo;
    }

    public void setPosTerminalNo(String posTerminalNo) {
        this.posTerminalNo = posTerminalNo;
    }

    public BigDecimal getPettyCashAmt() {
        return pettyCashAmt;
    }

    public void setPettyCashAmt(BigDecimal pettyCashAmt) {
        this.pettyCashAmt = pettyCashAmt;
    }

    public Date getReceiptTime() {
        return receiptTime;
    }

    public void setReceiptTime(Date receiptTime) {
        this.receiptTime = receiptTime;
    }

    public Date getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(Date paymentTime) {
        this.paymentTime = paymentTime;
    }
}
