/*
 * Holds the details of one waybill cancellation: waybill and express-company codes, a reason,
 * status and type codes, and the store, work order, delivery time, channel and order it belongs
 * to. Values are only stored and returned through plain accessors, with no checks, defaults or
 * conversions.
 */
package com.calvatro.finance.model.vo.b2c;

import com.calvatro.project.support.base.model.BaseVO;

import java.util.Date;

/**
 * Extends BaseVO. Every field added here is a reference type, so unset values are null.
 */
public class LogisticsWaybillCancelInfoVO extends BaseVO {
	/**
	 * 运单号
	 */
	private String waybillCode;

	/**
	 * 快递公司编码
	 */
	private String expressCompCode;

	/**
	 * 取消理由
	 */
	private String reason;

	/**
	 * 取消状态
	 */
	private Integer cancelStatus;

	/**
	 * 取消类型
	 */
	private Integer cancelType;

	/**
	 * 店铺ID
	 */
	private Long storeId;

	/**
	 * 工单ID
	 */
	private Long workOrderId;

	/**
	 * 发货时间
	 */
	private Date deliveryTime;

	/**
	 * 订单渠道编码
	 */
	private String channelCode;

	/**
	 * 订单单号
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
	 * Status and type are Integer codes whose meanings this class does not define. Both may be
	 * null, so compare them with equals rather than ==.
	 */
	public Integer getCancelStatus() {
		return cancelStatus;
	}

	public void setCancelStatus(Integer cancelStatus) {
		this.cancelStatus = cancelStatus;
	}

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
	 * Returns the stored Date instance itself, and the setter keeps the caller's instance too, so
	 * a change made through either reference is seen by both.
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
