/*
 * Describes one settled line of a commission result: its order, its sold or returned item, how the
 * commission is computed and the company. It is a plain bean whose setters store values unchecked.
 */
package com.calvatro.finance.model.dto.stm.notify;

import java.math.BigDecimal;

public class SettlementResultNotifyDTO {

	private String orderCode;

	/**
	 * ("前端商品ID")
	 * 
	 * @serial the storeMpId
	 */
	private Long storeMpId;

	/**
	 * soItemId names the sold line and soReturnItemId the returned line; orderFlag says which
	 * applies, but nothing here makes the three agree.
	 */
	private Long soItemId;

	private Long soReturnItemId;
	/**
	 * 结算方式 0金额 1百分比
	 */
	private Integer distributorModel;
	/**
	 * 分销佣金类型 0固定金额 1百分比 2订单区间 3商品配置
	 */
	private Integer interestsType;
	/**
	 * 佣金值
	 */
	private BigDecimal interestsVal;
	/**
	 * 订单标识0订单1退单
	 */
	private Integer orderFlag;

	private Long companyId;

	public Long getCompanyId() {
		return companyId;
	}

	public void setCompanyId(Long companyId) {
		this.companyId = companyId;
	}

	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public Long getStoreMpId() {
		return storeMpId;
	}

	public void setStoreMpId(Long storeMpId) {
		this.storeMpId = storeMpId;
	}

	public Long getSoItemId() {
		return soItemId;
	}

	public void setSoItemId(Long soItemId) {
		this.soItemId = soItemId;
	}

	public Long getSoReturnItemId() {
		return soReturnItemId;
	}

	public void setSoReturnItemId(Long soReturnItemId) {
		this.soReturnItemId = soReturnItemId;
	}

	public Integer getDistributorModel() {
		return distributorModel;
	}

	public void setDistributorModel(Integer distributorModel) {
		this.distributorModel = distributorModel;
	}

	public Integer getInterestsType() {
		return interestsType;
	}

	public void setInterestsType(Integer interestsType) {
		this.interestsType = interestsType;
	}

	/**
	 * Read interestsVal together with distributorModel and interestsType: with model 1 a value of
	 * 5 means 5 percent, with model 0 it is an amount of 5; the bean does no conversion.
	 */
	public BigDecimal getInterestsVal() {
		return interestsVal;
	}

	public void setInterestsVal(BigDecimal interestsVal) {
		this.interestsVal = interestsVal;
	}

	public Integer getOrderFlag() {
		return orderFlag;
	}

	public void setOrderFlag(Integer orderFlag) {
		this.orderFlag = orderFlag;
	}

}
