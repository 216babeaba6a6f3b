/*
 * Holds one order row tied to a store: an order code and an outer order code, integer order and
 * payment status codes, a label, the order amount and delivery fee, and two timestamps. Only field
 * access is defined. Each getter hands back whatever was last set, null included.
 */
package com.calvatro.finance.model.po.b2c;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table oms_so; the audit columns come from BasePO.
 */
public class OmsSoPO extends BasePO implements Serializable {

    /**
     * Serialization version id; keep it unchanged so instances already serialized stay readable.
     */
    private static final long serialVersionUID = 1L;

    private Long storeId;

    private String storeName;

    private String orderCode;

    private String outOrderCode;

    /**
     * orderStatus and orderPaymentStatus are raw integer codes; their meanings and any allowed
     * range are not defined in this class.
     */
    private Integer orderStatus;

    private String orderLabel;

    /**
     * orderAmount and orderDeliveryFee are kept apart and nothing here adds them, so any total is
     * computed outside this class, for example 25.00 plus 5.00 giving 30.00.
     */
    private BigDecimal orderAmount;

    private BigDecimal orderDeliveryFee;

    /**
     * updateTimeDb and orderCreateTime are stored by reference, so mutating a Date passed to a
     * setter also changes the value read back.
     */
    private Date updateTimeDb;

    private Date orderCreateTime;

    private Integer orderPaymentStatus;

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

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderLabel() {
        return orderLabel;
    }

    public void setOrderLabel(String orderLabel) {
        this.orderLabel = orderLabel;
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

    public Date getUpdateTimeDb() {
        return updateTimeDb;
    }

    public void setUpdateTimeDb(Date updateTimeDb) {
        this.updateTimeDb = updateTimeDb;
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
}
