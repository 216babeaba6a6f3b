/*
 * Holds one order row as a serializable bean: order codes, amounts, type and status values,
 * customer and merchant fields, and a list of merchant ids. Every accessor reads or writes its
 * field directly with no checks, so any field can be null.
 */
package com.calvatro.finance.model.dto.ar.so.voucher;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class ArOfflineSoDTO implements Serializable {
    /**
     * With an explicit value the JVM does not compute one from the class shape, so adding fields
     * keeps older serialized data readable; changing this number makes that data fail to load with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String orderCode;

    /**
     * The four BigDecimal amounts are separate fields: nothing here derives one from another or
     * fixes their scale, so 10 and 10.00 can both be stored, and they differ under equals but
     * compareTo returns 0.
     */
    private BigDecimal unAuditAmt;

    private Long id;

    private BigDecimal paidAmount;

    private BigDecimal payableAmount;

    private BigDecimal orderPayableAmount;

    /**
     * This text and the numeric orderType below are set separately, and nothing keeps them
     * consistent; the same is true of payStatusText with payStatus and customerTypeText with
     * customerType.
     */
    private String orderTypeText;

    private Integer orderType;

    private String payStatusText;

    private Integer payStatus;

    private String customerTypeText;

    /**
     * This field is a Long, while orderType and payStatus are Integer, so code that copies values
     * between them has to convert instead of assigning directly.
     */
    private Long customerType;

    private String merchantName;

    private String storeName;

    private String customerCode;

    private String customerName;

    private String currencyCode;

    /**
     * The setter stores the list instance the caller passed, without copying it, and the getter
     * returns that instance; a null list stays null and is never replaced with an empty one.
     */
    private List<Long> merchantIds;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public BigDecimal getUnAuditAmt() {
        return unAuditAmt;
    }

    public void setUnAuditAmt(BigDecimal unAuditAmt) {
        this.unAuditAmt = unAuditAmt;
    }

    public BigDecimal getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(BigDecimal paidAmount) {
        this.paidAmount = paidAmount;
    }

    public BigDecimal getPayableAmount() {
        return payableAmount;
    }

    public void setPayableAmount(BigDecimal payableAmount) {
        this.payableAmount = payableAmount;
    }

    public BigDecimal getOrderPayableAmount() {
        return orderPayableAmount;
    }

    public void setOrderPayableAmount(BigDecimal orderPayableAmount) {
        this.orderPayableAmount = orderPayableAmount;
    }

    public String getOrderTypeText() {
        return orderTypeText;
    }

    public void setOrderTypeText(String orderTypeText) {
        this.orderTypeText = orderTypeText;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public String getPayStatusText() {
        return payStatusText;
    }

    public void setPayStatusText(String payStatusText) {
        this.payStatusText = payStatusText;
    }

    public Integer getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }

    public String getCustomerTypeText() {
        return customerTypeText;
    }

    public void setCustomerTypeText(String customerTypeText) {
        this.customerTypeText = customerTypeText;
    }

    public Long getCustomerType() {
        return customerType;
    }

    public void setCustomerType(Long customerType) {
        this.customerType = customerType;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public List<Long> getMerchantIds() {
        return merchantIds;
    }

    public void setMerchantIds(List<Long> merchantIds) {
        this.merchantIds = merchantIds;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
