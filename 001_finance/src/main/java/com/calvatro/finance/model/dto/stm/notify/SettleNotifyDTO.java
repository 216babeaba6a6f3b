/*
 * Carries a settlement notice with an order code, a settlement type and a return id; the setters
 * store values as given, with no check that returnId is present when the type is a return
 * settlement.
 */
package com.calvatro.finance.model.dto.stm.notify;

public class SettleNotifyDTO {

	private Integer settlementType;//结算类型（1订单结算 2退货单结算）
	private String orderCode;
	private Long returnId;//退货前端单ID
	public Integer getSettlementType() {
		return settlementType;
	}
	public void setSettlementType(Integer settlementType) {
		this.settlementType = settlementType;
	}
	public String getOrderCode() {
		return orderCode;
	}
	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}
	public Long getReturnId() {
		return returnId;
	}
	public void setReturnId(Long returnId) {
		this.returnId = returnId;
	}

}
