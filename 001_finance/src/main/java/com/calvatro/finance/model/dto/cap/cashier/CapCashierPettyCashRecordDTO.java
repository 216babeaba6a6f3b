/*
 * Serializable record that ties a petty cash amount to a cashier, terminal, store and merchant,
 * with session and payment timestamps and an Integer status. Start and end pairs for payment time
 * and receipt time sit beside the single timestamps and are stored independently of them.
 * Accessors read and write fields directly, with no validation and no derived values.
 */
package com.calvatro.finance.model.dto.cap.cashier;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class CapCashierPettyCashRecordDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Each bound is stored as given. Neither pair is checked for order or against the matching
     * single timestamp.
     */
    private Date paymentTimeStart;

    private Date paymentTimeEnd;

    private Date receiptTimeStart;

    private Date receiptTimeEnd;

    /**
     * Boxed Long; unboxing an unset id to long throws NullPointerException.
     */
    private Long cashierUserId;

    /**
     * BigDecimal is immutable, so the returned amount cannot be changed in place; a null amount is
     * stored as is.
     */
    private BigDecimal pettyCashAmt;

    private String posTerminalNo;

    private Long storeId;

    private Long merchantId;

    /**
     * Every Date field is returned as the stored instance, so a caller that mutates a returned
     * Date changes this record.
     */
    private Date loginTime;

    private Date receiptTime;

    /**
     * Stored independently of loginTime; nothing here requires logout to come after login.
     */
    private Date logoutTime;

    private Date paymentTime;

    /**
     * Integer, not int: this class gives the values no meaning and accepts any Integer, including
     * null.
     */
    private Integer paymentStatus;

    private String cashierName;

    public Date getPaymentTimeStart() {
        return paymentTimeStart;
    }

    public void setPaymentTimeStart(Date paymentTimeStart) {
        this.paymentTimeStart = paymentTimeStart;
    }

    public Date getPaymentTimeEnd() {
        return paymentTimeEnd;
    }

    public void setPaymentTimeEnd(Date paymentTimeEnd) {
        this.paymentTimeEnd = paymentTimeEnd;
    }

    public Date getReceiptTimeStart() {
        return receiptTimeStart;
    }

    public void setReceiptTimeStart(Date receiptTimeStart) {
        this.receiptTimeStart = receiptTimeStart;
    }

    public Date getReceiptTimeEnd() {
        return receiptTimeEnd;
    }

    public void setReceiptTimeEnd(Date receiptTimeEnd) {
        this.receiptTimeEnd = receiptTimeEnd;
    }

    public Long getCashierUserId() {
        return cashierUserId;
    }

    public void setCashierUserId(Long cashierUserId) {
        this.cashierUserId = cashierUserId;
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

    public Date getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(Date loginTime) {
        this.loginTime = loginTime;
    }

    public Date getReceiptTime() {
        return receiptTime;
    }

    public void setReceiptTime(Date receiptTime) {
        this.receiptTime = receiptTime;
    }

    public Date getLogoutTime() {
        return logoutTime;
    }

    public void setLogoutTime(Date logoutTime) {
        this.logoutTime = logoutTime;
    }

    public Date getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(Date paymentTime) {
        this.paymentTime = paymentTime;
    }

    public Integer getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(Integer paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getCashierName() {
        return cashierName;
    }

    public void setCashierName(String cashierName) {
        this.cashierName = cashierName;
    }
}
