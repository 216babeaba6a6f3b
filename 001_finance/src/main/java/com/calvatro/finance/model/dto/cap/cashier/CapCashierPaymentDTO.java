/*
 * Serializable carrier for a cashier payment header. It holds a single paymentTime beside a
 * paymentTimeStart and paymentTimeEnd pair, and a single merchantId beside a merchantIds list.
 * Amounts per payment method hang off the header through a list of CapCashierPaymentDetailDTO, and
 * that class repeats the time pair and the id list. Every accessor is a plain field read or write,
 * with no validation, copying or derived value. The header paymentAmt and the detail amounts are
 * therefore kept consistent only by whoever fills them.
 */
package com.calvatro.finance.model.dto.cap.cashier;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class CapCashierPaymentDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Start and end bounds are stored as given. Nothing here compares them with each other or with
     * paymentTime.
     */
    private Date paymentTimeStart;

    private Date paymentTimeEnd;

    /**
     * Date is mutable, and the getter returns the stored object itself, so changing the returned
     * Date also changes the value held in this DTO.
     */
    private Date paymentTime;

    private Long id;

    private String paymentCode;

    private Long merchantId;

    private String merchantCode;

    private String merchantName;

    private Long storeId;

    private String storeCode;

    private String storeName;

    /**
     * The setter keeps the caller's list reference, and the getter hands the same list back.
     * Adding or removing details through either reference is visible to both, and a null list
     * stays null.
     */
    private List<CapCashierPaymentDetailDTO> capCashierPaymentDetailDTOs;

    /**
     * Kept apart from the detail list; no sum of the detail paymentAmt values is computed here.
     */
    private BigDecimal paymentAmt;

    private String cashierBatchNo;

    /**
     * Boxed Long: it is null until set, and unboxing an unset id to long throws
     * NullPointerException.
     */
    private Long cashierUserId;

    private String posTerminalNo;

    /**
     * BigDecimal is immutable, so unlike the Date fields, the returned amount cannot be altered in
     * place.
     */
    private BigDecimal pettyCashAmt;

    private Date receiptTime;

    private String cashierName;

    /**
     * Stored by reference like the detail list. An empty list and null are kept as distinct
     * values.
     */
    private List<Long> merchantIds;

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

    public Date getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(Date paymentTime) {
        this.paymentTime = paymentTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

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

    public List<CapCashierPaymentDetailDTO> getCapCashierPaymentDetailDTOs() {
        return capCashierPaymentDetailDTOs;
    }

    public void setCapCashierPaymentDetailDTOs(List<CapCashierPaymentDetailDTO> capCashierPaymentDetailDTOs) {
        this.capCashierPaymentDetailDTOs = capCashierPaymentDetailDTOs;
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

    public String getCashierName() {
        return cashierName;
    }

    public void setCashierName(String cashierName) {
        this.cashierName = cashierName;
    }

    public List<Long> getMerchantIds() {
        return merchantIds;
    }

    /**
     * No copy is taken, so later changes to the passed list also appear in this DTO.
     */
    public void setMerchantIds(List<Long> merchantIds) {
        this.merchantIds = merchantIds;
    }
}
