/*
 * Carries three aggregate figures (a commission amount, an order count and an order amount) beside
 * one page of commission order rows. All fields start null, and nothing checks the aggregates
 * against the rows on the page.
 */
package com.calvatro.finance.model.dto.reconciliateCommission;

import com.calvatro.page.PageResult;

import java.io.Serializable;
import java.math.BigDecimal;

public class CommisionLevelDetialOutputDTO implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/** 佣金金额 */
	private BigDecimal commistionAmount;
	/** 订单数量 */
	private Integer ordersCount;
	/** 订单金额 */
	private BigDecimal ordersAmount;
	
	private PageResult<CommisionOrderOutputDTO>  pageResult;

	public BigDecimal getCommistionAmount() {
		return commistionAmount;
	}

	public void setCommistionAmount(BigDecimal commistionAmount) {
		this.commistionAmount = commistionAmount;
	}

	/**
	 * Returns an Integer that may be null. Unboxing it, for example in ordersCount + 1, throws
	 * NullPointerException while it is unset.
	 */
	public Integer getOrdersCount() {
		return ordersCount;
	}

	public void setOrdersCount(Integer ordersCount) {
		this.ordersCount = ordersCount;
	}

	public BigDecimal getOrdersAmount() {
		return ordersAmount;
	}

	public void setOrdersAmount(BigDecimal ordersAmount) {
		this.ordersAmount = ordersAmount;
	}

	public PageResult<CommisionOrderOutputDTO> getPageResult() {
		return pageResult;
	}

	public void setPageResult(PageResult<CommisionOrderOutputDTO> pageResult) {
		this.pageResult = pageResult;
	}
	
	
}
