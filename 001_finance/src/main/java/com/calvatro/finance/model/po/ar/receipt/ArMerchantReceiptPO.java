/*
 * Holds one receipt header as plain mutable state extending BasePO, with a getter and setter for
 * each field and no logic. Several Integer code fields (orderType, status, receiptMethod,
 * payeeAccountType, payerType) each have a String companion ending in Text. The companion is
 * marked @Transient and its code field is not. The class never fills a Text field from its code,
 * so the two are set separately and can disagree. Amounts are BigDecimal, and every field starts
 * null.
 */
package com.calvatro.finance.model.po.ar.receipt;

import com.calvatro.db.annotation.Transient;
import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Row of table ar_merchant_receipt; the audit columns come from BasePO.
 */
public class ArMerchantReceiptPO extends BasePO implements Serializable {

    /**
     * Fixed at 1L, so serialized forms stay readable after fields change.
     */
    private static final long serialVersionUID = 1L;

    /**
     * payeeId, payeeCode, payeeName and payeeType are set one by one; setting an id does not look
     * up or verify the code or name.
     */
    private Long payeeId;

    private String payeeCode;

    private String payeeName;

    private Integer payeeType;

    private String remark;

    private Integer status;

    private String receiptCode;

    private Long merchantId;

    private String merchantName;

    /**
     * Companion text for orderType; setting orderType leaves this field untouched, and a null here
     * says nothing about orderType.
     */
    @Transient
    private String orderTypeText;

    private Integer orderType;

    /**
     * Companion text for status; status 1 with statusText still null is a valid state for this
     * object, since neither setter touches the other field.
     */
    @Transient
    private String statusText;

    /**
     * Same name as the detail class's totalReceivableAmount; no code here sums detail rows into it
     * or compares it with receiptAmount.
     */
    private BigDecimal totalReceivableAmount;

    @Transient
    private String receiptMethodText;

    private Integer receiptMethod;

    @Transient
    private String payeeAccountTypeText;

    private Integer payeeAccountType;

    @Transient
    private String payerTypeText;

    private Integer payerType;

    private String currencyCode;

    /**
     * Independent of totalReceivableAmount: a receipt of 50.00 against a total of 80.00 is stored
     * as given, with no check and no remainder computed.
     */
    private BigDecimal receiptAmount;

    /**
     * Plain String with no format check, so any value is kept.
     */
    private String payeeAccountNo;

    /**
     * Stored separately from receiptCode; the class neither generates nor validates either.
     */
    private String receiptSerial;

    public Long getPayeeId() {
        return payeeId;
    }

    public void setPayeeId(Long payeeId) {
        this.payeeId = payeeId;
    }

    public String getPayeeCode() {
        return payeeCode;
    }

    public void setPayeeCode(String payeeCode) {
        this.payeeCode = payeeCode;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }

    public Integer getPayeeType() {
        return payeeType;
    }

    public void setPayeeType(Integer payeeType) {
        this.payeeType = payeeType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getReceiptCode() {
        return receiptCode;
    }

    public void setReceiptCode(String receiptCode) {
        this.receiptCode = receiptCode;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    /**
     * Returns only what setOrderTypeText stored; nothing derives it from getOrderType.
     */
    public String getOrderTypeText() {
        return orderTypeText;
    }

    public void setOrderTypeText(String orderTypeText) {
        this.orderTypeText = orderTypeText;
    }

    /**
     * Returns the Integer code as set; it may be null, so unboxing it to int without a check would
     * throw.
     */
    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public BigDecimal getTotalReceivableAmount() {
        return totalReceivableAmount;
    }

    public void setTotalReceivableAmount(BigDecimal totalReceivableAmount) {
        this.totalReceivableAmount = totalReceivableAmount;
    }

    public String getReceiptMethodText() {
        return receiptMethodText;
    }

    public void setReceiptMethodText(String receiptMethodText) {
        this.receiptMethodText = receiptMethodText;
    }

    public Integer getReceiptMethod() {
        return receiptMethod;
    }

    public void setReceiptMethod(Integer receiptMethod) {
        this.receiptMethod = receiptMethod;
    }

    public String getPayeeAccountTypeText() {
        return payeeAccountTypeText;
    }

    public void setPayeeAccountTypeText(String payeeAccountTypeText) {
        this.payeeAccountTypeText = payeeAccountTypeText;
    }

    public Integer getPayeeAccountType() {
        return payeeAccountType;
    }

    public void setPayeeAccountType(Integer payeeAccountType) {
        this.payeeAccountType = payeeAccountType;
    }

    public String getPayerTypeText() {
        return payerTypeText;
    }

    public void setPayerTypeText(String payerTypeText) {
        this.payerTypeText = payerTypeText;
    }

    public Integer getPayerType() {
        return payerType;
    }

    public void setPayerType(Integer payerType) {
        this.payerType = payerType;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public BigDecimal getReceiptAmount() {
        return receiptAmount;
    }

    public void setReceiptAmount(BigDecimal receiptAmount) {
        this.receiptAmount = receiptAmount;
    }

    public String getPayeeAccountNo() {
        return payeeAccountNo;
    }

    public void setPayeeAccountNo(String payeeAccountNo) {
        this.payeeAccountNo = payeeAccountNo;
    }

    public String getReceiptSerial() {
        return receiptSerial;
    }

    public void setReceiptSerial(String receiptSerial) {
        this.receiptSerial = receiptSerial;
    }
}
