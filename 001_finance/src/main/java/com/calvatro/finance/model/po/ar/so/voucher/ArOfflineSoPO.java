/*
 * Holds one order row extending BasePO as plain fields with getters and setters, with no logic,
 * defaults or validation. Four BigDecimal amounts sit side by side but are never combined here,
 * and every field stays null until set.
 */
package com.calvatro.finance.model.po.ar.so.voucher;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Row of table ar_offline_so; the audit columns come from BasePO.
 */
public class ArOfflineSoPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String orderCode;

    /**
     * Typed String, while ArMerchantReceiptPO keeps its orderType as Integer, so code moving the
     * value between the two has to convert it.
     */
    private String orderType;

    /**
     * Integer code with no values defined here; it is not recomputed from paidAmount and
     * orderPayableAmount.
     */
    private Integer payStatus;

    /**
     * userId and userName are set separately; the class does not check that they belong together.
     */
    private Long userId;

    private String userName;

    /**
     * productAmount, orderAmount, orderPayableAmount and paidAmount are independent. With
     * orderPayableAmount 200.00 and paidAmount 120.00, nothing here yields the 80.00 still open,
     * and payStatus does not change.
     */
    private BigDecimal productAmount;

    private BigDecimal orderAmount;

    private BigDecimal orderPayableAmount;

    private BigDecimal paidAmount;

    /**
     * The merchantId/merchantName and storeId/storeName pairs have no code field here, unlike the
     * fee row, which also has merchantCode and storeCode.
     */
    private Long merchantId;

    private String merchantName;

    private Long storeId;

    private String storeName;

    /**
     * Typed Long, unlike the Integer type codes in the receipt classes; no values for it are
     * defined here.
     */
    private Long customerType;

    private String customerName;

    private String currencyCode;

    /**
     * customerCode is stored apart from customerName and customerType, and any of the three may be
     * null on its own.
     */
    private String customerCode;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public Integer getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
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

    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }

    public BigDecimal getOrderPayableAmount() {
        return orderPayableAmount;
    }

    public void setOrderPayableAmount(BigDecimal orderPayableAmount) {
        this.orderPayableAmount = orderPayableAmount;
    }

    public BigDecimal getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(BigDecimal paidAmount) {
        this.paidAmount = paidAmount;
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

    public Long getCustomerType() {
        return customerType;
    }

    public void setCustomerType(Long customerType) {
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

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }
}
