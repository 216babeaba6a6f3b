/*
 * Holds one order record as twenty-one mutable fields behind plain getters and setters: codes,
 * merchant and store ids, four BigDecimal amounts, an Integer type and status, and a set of
 * lifecycle timestamps. No method computes or checks anything, and the amounts are never summed or
 * reconciled here. Any relation between productAmount, payAmount and the delivery fees is kept by
 * whoever fills the object. Every field starts as null.
 */
package com.calvatro.finance.model.po.retail;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table fin_oms_so; the audit columns come from BasePO.
 */
public class FinOmsSoPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String orderCode;

    /**
     * Stored as a raw Integer with no enum or range check, so any value or null is accepted;
     * compare it with equals rather than ==, because Integer identity only matches for cached
     * values from -128 to 127.
     */
    private Integer orderType;

    /**
     * The dates are mutable java.util.Date objects and the getters return the stored reference
     * itself, so a caller that calls setTime on a returned date changes this object too.
     */
    private Date orderPaymentConfirmDate;

    private Date orderCancelDate;

    private String outOrderCode;

    private Long merchantId;

    private String merchantName;

    private String sysSource;

    /**
     * Amounts use BigDecimal to avoid binary rounding; compare them with compareTo, since equals
     * also checks scale and treats 10.0 and 10.00 as different.
     */
    private BigDecimal productAmount;

    private BigDecimal originalDeliveryFee;

    private BigDecimal payAmount;

    private BigDecimal discountDeliveryFee;

    private Long storeId;

    private Date orderCreateTime;

    private Date orderLogisticsTime;

    private Date orderCompleteDate;

    /**
     * Free-form String; nothing here parses it or limits its length.
     */
    private String extInfo;

    private Date orderReceiveDate;

    /**
     * Nothing ties orderStatus to the date fields, so setting a status does not fill
     * orderCancelDate or orderCompleteDate; callers must update them together.
     */
    private Integer orderStatus;

    private Date updateTimeDb;

    private String storeName;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public Date getOrderPaymentConfirmDate() {
        return orderPaymentConfirmDate;
    }

    public void setOrderPaymentConfirmDate(Date orderPaymentConfirmDate) {
        this.orderPaymentConfirmDate = orderPaymentConfirmDate;
    }

    public Date getOrderCancelDate() {
        return orderCancelDate;
    }

    public void setOrderCancelDate(Date orderCancelDate) {
        this.orderCancelDate = orderCancelDate;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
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

    public String getSysSource() {
        return sysSource;
    }

    public void setSysSource(String sysSource) {
        this.sysSource = sysSource;
    }

    public BigDecimal getProductAmount() {
        return productAmount;
    }

    public void setProductAmount(BigDecimal productAmount) {
        this.productAmount = productAmount;
    }

    public BigDecimal getOriginalDeliveryFee() {
        return originalDeliveryFee;
    }

    public void setOriginalDeliveryFee(BigDecimal originalDeliveryFee) {
        this.originalDeliveryFee = originalDeliveryFee;
    }

    public BigDecimal getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(BigDecimal payAmount) {
        this.payAmount = payAmount;
    }

    public BigDecimal getDiscountDeliveryFee() {
        return discountDeliveryFee;
    }

    public void setDiscountDeliveryFee(BigDecimal discountDeliveryFee) {
        this.discountDeliveryFee = discountDeliveryFee;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public Date getOrderCreateTime() {
        return orderCreateTime;
    }

    public void setOrderCreateTime(Date orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public Date getOrderLogisticsTime() {
        return orderLogisticsTime;
    }

    public void setOrderLogisticsTime(Date orderLogisticsTime) {
        this.orderLogisticsTime = orderLogisticsTime;
    }

    public Date getOrderCompleteDate() {
        return orderCompleteDate;
    }

    public void setOrderCompleteDate(Date orderCompleteDate) {
        this.orderCompleteDate = orderCompleteDate;
    }

    public String getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    public Date getOrderReceiveDate() {
        return orderReceiveDate;
    }

    public void setOrderReceiveDate(Date orderReceiveDate) {
        this.orderReceiveDate = orderReceiveDate;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Date getUpdateTimeDb() {
        return updateTimeDb;
    }

    public void setUpdateTimeDb(Date updateTimeDb) {
        this.updateTimeDb = updateTimeDb;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
