/*
 * Holds one sales order record. The record combines order code, amounts, type and status codes,
 * payment details, the relevant dates, and the user, merchant, store and customer identity and
 * name fields. Every field is private and accessed only through a getter and setter that store or
 * return it unchanged. No value is computed or validated here: amounts are not summed, and status
 * or type codes are not interpreted.
 */
package com.calvatro.finance.model.po.report.so;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table fin_so; the audit columns come from BasePO.
 */
public class FinSoPO extends BasePO implements Serializable {

    /**
     * Fixed at 1L, so Java serialization still reads instances written before compatible field
     * changes. Changing it breaks reading of older streams.
     */
    private static final long serialVersionUID = 1L;

    private String orderCode;

    /**
     * BigDecimal keeps the amount exact. It is not computed here from productAmount and
     * orderDeliveryFee, so those three can disagree if set inconsistently.
     */
    private BigDecimal orderAmount;

    /**
     * Integer code whose values are not interpreted in this class. It is null when unset, and
     * unboxing that null throws NullPointerException.
     */
    private Integer orderPaymentType;

    private Integer orderStatus;

    /**
     * Held as an Integer rather than a boolean, so any integer and null are all accepted.
     */
    private Integer isLeaf;

    /**
     * Date is mutable and returned as stored; changing the returned instance changes this order's
     * value.
     */
    private Date orderPaymentConfirmDate;

    private Date orderCompleteDate;

    /**
     * Free-form String stored without validation.
     */
    private String sysSource;

    private Long userId;

    private Integer orderType;

    private String userName;

    private BigDecimal productAmount;

    private Long merchantId;

    private String merchantName;

    private Long storeId;

    private String storeName;

    private String customerType;

    private String customerName;

    /**
     * Stored as given. Nothing here checks that it matches any set of currency codes or applies it
     * to the amounts.
     */
    private String currencyCode;

    private Long customerId;

    private String paymentNo;

    private Date orderCreateTime;

    /**
     * Separate from orderStatus and orderPaymentType. The three codes are set independently, and
     * nothing here keeps them consistent.
     */
    private Integer orderPaymentStatus;

    /**
     * BigDecimal, null until set. Treat null as missing rather than zero before adding it to other
     * amounts.
     */
    private BigDecimal orderDeliveryFee;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }

    public Integer getOrderPaymentType() {
        return orderPaymentType;
    }

    public void setOrderPaymentType(Integer orderPaymentType) {
        this.orderPaymentType = orderPaymentType;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Integer getIsLeaf() {
        return isLeaf;
    }

    public void setIsLeaf(Integer isLeaf) {
        this.isLeaf = isLeaf;
    }

    public Date getOrderPaymentConfirmDate() {
        return orderPaymentConfirmDate;
    }

    public void setOrderPaymentConfirmDate(Date orderPaymentConfirmDate) {
        this.orderPaymentConfirmDate = orderPaymentConfirmDate;
    }

    public Date getOrderCompleteDate() {
        return orderCompleteDate;
    }

    public void setOrderCompleteDate(Date orderCompleteDate) {
        this.orderCompleteDate = orderCompleteDate;
    }

    public String getSysSource() {
        return sysSource;
    }

    public void setSysSource(String sysSource) {
        this.sysSource = sysSource;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public BigDecimal getProductAmount() {
        return productAmount;
    }

    public void setProductAmount(BigDecimal productAmount) {
        this.productAmount = productAmount;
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

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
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

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public String getPaymentNo() {
        return paymentNo;
    }

    public void setPaymentNo(String paymentNo) {
        this.paymentNo = paymentNo;
    }

    public Date getOrderCreateTime() {
        return orderCreateTime;
    }

    public void setOrderCreateTime(Date orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public Integer getOrderPaymentStatus() {
        return orderPaymentStatus;
    }

    public void setOrderPaymentStatus(Integer orderPaymentStatus) {
        this.orderPaymentStatus = orderPaymentStatus;
    }

    public BigDecimal getOrderDeliveryFee() {
        return orderDeliveryFee;
    }

    public void setOrderDeliveryFee(BigDecimal orderDeliveryFee) {
        this.orderDeliveryFee = orderDeliveryFee;
    }
}
