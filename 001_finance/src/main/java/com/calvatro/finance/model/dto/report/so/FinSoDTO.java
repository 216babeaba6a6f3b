/*
 * Describes a sales order for finance reporting: its code, type, status, payment type and payment
 * status, amount, delivery fee, merchant, store, user and creation times, plus a start and end
 * bound on order creation time. Fields are plain state behind accessors, serializable with a fixed
 * serialVersionUID, and no method derives one field from another.
 */
package com.calvatro.finance.model.dto.report.so;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class FinSoDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The start and end bounds sit beside a single orderCreateTime. Nothing checks that the order
     * time falls between them or that start precedes end, and all three are mutable Date
     * references stored as passed.
     */
    private Date orderCreateTimeStart;

    private Date orderCreateTimeEnd;

    /**
     * Each coded attribute comes as an Integer plus a Text string, set independently. The text can
     * therefore differ from the code unless the caller fills both.
     */
    private String orderPaymentTypeText;

    private Integer orderPaymentType;

    private String orderPaymentStatusText;

    private Integer orderPaymentStatus;

    private String orderStatusText;

    private Integer orderStatus;

    private String orderTypeText;

    private Integer orderType;

    /**
     * Order amount and delivery fee are separate values, and the class never adds the fee into the
     * amount. For example, 50 and 5 stay 50 and 5.
     */
    private BigDecimal orderAmount;

    private BigDecimal orderDeliveryFee;

    private String orderCode;

    private String merchantName;

    private String storeName;

    private Date orderCreateTime;

    private String userName;

    /**
     * createTime is a separate Date from orderCreateTime and is stored without any check against
     * it.
     */
    private Date createTime;

    public Date getOrderCreateTimeStart() {
        return orderCreateTimeStart;
    }

    public void setOrderCreateTimeStart(Date orderCreateTimeStart) {
        this.orderCreateTimeStart = orderCreateTimeStart;
    }

    public Date getOrderCreateTimeEnd() {
        return orderCreateTimeEnd;
    }

    public void setOrderCreateTimeEnd(Date orderCreateTimeEnd) {
        this.orderCreateTimeEnd = orderCreateTimeEnd;
    }

    public String getOrderPaymentTypeText() {
        return orderPaymentTypeText;
    }

    public void setOrderPaymentTypeText(String orderPaymentTypeText) {
        this.orderPaymentTypeText = orderPaymentTypeText;
    }

    public Integer getOrderPaymentType() {
        return orderPaymentType;
    }

    public void setOrderPaymentType(Integer orderPaymentType) {
        this.orderPaymentType = orderPaymentType;
    }

    public String getOrderPaymentStatusText() {
        return orderPaymentStatusText;
    }

    public void setOrderPaymentStatusText(String orderPaymentStatusText) {
        this.orderPaymentStatusText = orderPaymentStatusText;
    }

    public Integer getOrderPaymentStatus() {
        return orderPaymentStatus;
    }

    public void setOrderPaymentStatus(Integer orderPaymentStatus) {
        this.orderPaymentStatus = orderPaymentStatus;
    }

    public String getOrderStatusText() {
        return orderStatusText;
    }

    public void setOrderStatusText(String orderStatusText) {
        this.orderStatusText = orderStatusText;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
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

    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }

    public BigDecimal getOrderDeliveryFee() {
        return orderDeliveryFee;
    }

    public void setOrderDeliveryFee(BigDecimal orderDeliveryFee) {
        this.orderDeliveryFee = orderDeliveryFee;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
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

    public Date getOrderCreateTime() {
        return orderCreateTime;
    }

    public void setOrderCreateTime(Date orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
