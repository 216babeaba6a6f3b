/*
 * Records one cancellation of a logistics waybill. It links the waybill number and courier code to
 * a store, channel, order, work order and delivery time, and holds a reason, a status and whether
 * the cancellation was manual or automatic. It extends BasePO and only stores and returns values:
 * it sets no default status and moves no record between statuses.
 */
package com.calvatro.finance.model.po.b2c;

import com.calvatro.project.support.base.model.BasePO;

import java.util.Date;

/**
 * <p>
 * 运单取消记录
 * </p>
 *
 */
public class LogisticsWaybillCancelInfoPO extends BasePO {

    /**
     * 运单号（物流公司内部号）
     */
    private String waybillCode;
    /**
     * 物流编码（快递100配置的快递公司ID）
     */
    private String expressCompCode;
    /**
     * 取消原因
     */
    private String reason;
    /**
     * 取消状态:0=未处理,1=正在取消,2=取消失败,3=取消成功,4=无需取消(发货单未签收状态后），5：未取消成功
     */
    private Integer cancelStatus;
    /**
     * 取消类型：0=手动取消,1=自动取消
     */
    private Integer cancelType;
    /**
     * 店铺ID
     */
    private Long storeId;
    /**
     * 工单号表id
     */
    private Long workOrderId;
    /**
     * 发货时间
     */
    private Date deliveryTime;
    /**
     * 渠道code
     */
    private String channelCode;

    /**
     * 订单号
     */
    private String orderCode;

    public String getWaybillCode() {
        return waybillCode;
    }

    public void setWaybillCode(String waybillCode) {
        this.waybillCode = waybillCode;
    }

    public String getExpressCompCode() {
        return expressCompCode;
    }

    public void setExpressCompCode(String expressCompCode) {
        this.expressCompCode = expressCompCode;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Returns null when no status was set; no default such as 0 is assigned here.
     */
    public Integer getCancelStatus() {
        return cancelStatus;
    }

    /**
     * Accepts any Integer, including values outside the 0 to 5 listed in the field comment.
     */
    public void setCancelStatus(Integer cancelStatus) {
        this.cancelStatus = cancelStatus;
    }

    /**
     * Cancel type is likewise an unchecked Integer that may be null.
     */
    public Integer getCancelType() {
        return cancelType;
    }

    public void setCancelType(Integer cancelType) {
        this.cancelType = cancelType;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public Long getWorkOrderId() {
        return workOrderId;
    }

    public void setWorkOrderId(Long workOrderId) {
        this.workOrderId = workOrderId;
    }

    /**
     * Returns the stored Date instance itself, so mutating it changes this record.
     */
    public Date getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(Date deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }
}
