/*
 * Holds one customer check order row as a logic-free bean. It covers status codes, a reference
 * order, customer, store and merchant identities, currency data, check audit fields, order dates
 * and amounts. Every field is boxed and starts null, there is no declared constructor, and each
 * setter stores its argument as given. No status transition, currency conversion or amount rule is
 * applied here, so readers must treat any field as possibly null and cannot rely on related fields
 * agreeing.
 */
package com.calvatro.finance.model.po.chk.customer;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table chk_customer_so; the audit columns come from BasePO.
 */
public class ChkCustomerSoPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * settleStatus, invoiceStatus, chkStatus and chkCustomerStatus are separate Integer codes with
     * no mapping in this class. Compare them with equals or after a null check, because unboxing a
     * null Integer throws NullPointerException.
     */
    private Integer settleStatus;

    private String chkOrderCode;

    private Integer invoiceStatus;

    private Integer refOrderType;

    private String refOrderCode;

    private Integer customerType;

    private Long customerId;

    private String customerCode;

    private String customerName;

    private Long storeId;

    private String storeCode;

    private String storeName;

    private Long merchantId;

    private String merchantCode;

    private String merchantName;

    private String saleCurrencyCode;

    private String settleCurrencyCode;

    /**
     * This class never converts between saleCurrencyCode and settleCurrencyCode. With orderAmount
     * 100 and exchangeRate 7, settleOrderAmount stays at whatever a caller set; it does not become
     * 700.
     */
    private BigDecimal exchangeRate;

    private Integer chkStatus;

    private Integer chkCustomerStatus;

    /**
     * chkOrderType is a String, unlike the Integer type codes around it, so it must be compared
     * with equals on string values rather than numerically.
     */
    private String chkOrderType;

    /**
     * chkMerchantTime and chkMerchantUsername have separate setters, so setting one leaves the
     * other unchanged.
     */
    private Date chkMerchantTime;

    private String chkMerchantUsername;

    private String settleCode;

    /**
     * The Date fields hold mutable java.util.Date objects, and the getters and setters pass the
     * same reference. Changing a returned or supplied Date later therefore changes this row too.
     */
    private Date orderCreateTime;

    /**
     * orderReceiptDate is a Date like the time fields around it, and the class keeps whatever time
     * of day the value carries.
     */
    private Date orderReceiptDate;

    /**
     * The amounts are BigDecimal, and BigDecimal equals also compares scale, so 10.0 and 10.00 are
     * unequal. Use compareTo to check whether two amounts are the same value.
     */
    private BigDecimal orderDeliveryAmount;

    private Date orderSettleTime;

    private Date orderCompleteTime;

    private BigDecimal orderAmount;

    /**
     * settleOrderAmount is stored apart from orderAmount and exchangeRate, and no setter
     * recomputes it when either of them changes.
     */
    private BigDecimal settleOrderAmount;

    public Integer getSettleStatus() {
        return settleStatus;
    }

    /**
     * The value is stored unchecked, so any Integer is accepted, including codes that are used
     * nowhere else.
     */
    public void setSettleStatus(Integer settleStatus) {
        this.settleStatus = settleStatus;
    }

    public String getChkOrderCode() {
        return chkOrderCode;
    }

    public void setChkOrderCode(String chkOrderCode) {
        this.chkOrderCode = chkOrderCode;
    }

    public Integer getInvoiceStatus() {
        return invoiceStatus;
    }

    public void setInvoiceStatus(Integer invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public Integer getRefOrderType() {
        return refOrderType;
    }

    public void setRefOrderType(Integer refOrderType) {
        this.refOrderType = refOrderType;
    }

    public String getRefOrderCode() {
        return refOrderCode;
    }

    public void setRefOrderCode(String refOrderCode) {
        this.refOrderCode = refOrderCode;
    }

    public Integer getCustomerType() {
        return customerType;
    }

    public void setCustomerType(Integer customerType) {
        this.customerType = customerType;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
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

    public String getSaleCurrencyCode() {
        return saleCurrencyCode;
    }

    public void setSaleCurrencyCode(String saleCurrencyCode) {
        this.saleCurrencyCode = saleCurrencyCode;
    }

    public String getSettleCurrencyCode() {
        return settleCurrencyCode;
    }

    public void setSettleCurrencyCode(String settleCurrencyCode) {
        this.settleCurrencyCode = settleCurrencyCode;
    }

    public BigDecimal getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(BigDecimal exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public Integer getChkStatus() {
        return chkStatus;
    }

    public void setChkStatus(Integer chkStatus) {
        this.chkStatus = chkStatus;
    }

    public Integer getChkCustomerStatus() {
        return chkCustomerStatus;
    }

    public void setChkCustomerStatus(Integer chkCustomerStatus) {
        this.chkCustomerStatus = chkCustomerStatus;
    }

    public String getChkOrderType() {
        return chkOrderType;
    }

    public void setChkOrderType(String chkOrderType) {
        this.chkOrderType = chkOrderType;
    }

    public Date getChkMerchantTime() {
        return chkMerchantTime;
    }

    public void setChkMerchantTime(Date chkMerchantTime) {
        this.chkMerchantTime = chkMerchantTime;
    }

    public String getChkMerchantUsername() {
        return chkMerchantUsername;
    }

    public void setChkMerchantUsername(String chkMerchantUsername) {
        this.chkMerchantUsername = chkMerchantUsername;
    }

    public String getSettleCode() {
        return settleCode;
    }

    public void setSettleCode(String settleCode) {
        this.settleCode = settleCode;
    }

    public Date getOrderCreateTime() {
        return orderCreateTime;
    }

    public void setOrderCreateTime(Date orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public Date getOrderReceiptDate() {
        return orderReceiptDate;
    }

    public void setOrderReceiptDate(Date orderReceiptDate) {
        this.orderReceiptDate = orderReceiptDate;
    }

    public BigDecimal getOrderDeliveryAmount() {
        return orderDeliveryAmount;
    }

    public void setOrderDeliveryAmount(BigDecimal orderDeliveryAmount) {
        this.orderDeliveryAmount = orderDeliveryAmount;
    }

    public Date getOrderSettleTime() {
        return orderSettleTime;
    }

    public void setOrderSettleTime(Date orderSettleTime) {
        this.orderSettleTime = orderSettleTime;
    }

    public Date getOrderCompleteTime() {
        return orderCompleteTime;
    }

    public void setOrderCompleteTime(Date orderCompleteTime) {
        this.orderCompleteTime = orderCompleteTime;
    }

    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }

    /**
     * Returns null when the amount was never set, so arithmetic on the result needs a null check
     * first.
     */
    public BigDecimal getSettleOrderAmount() {
        return settleOrderAmount;
    }

    public void setSettleOrderAmount(BigDecimal settleOrderAmount) {
        this.settleOrderAmount = settleOrderAmount;
    }
}
