/*
 * Collects a distributor's commission figures into one returned object: running totals for
 * commission, reward, order, tax and account amounts, plus several lists and pages of detail rows.
 * All fields start null and nothing sets defaults, so a reader must treat any unset total, list or
 * page as null. Totals and detail pages are stored independently. The class never sums rows or
 * checks that a total matches its page.
 */
package com.calvatro.finance.model.dto.reconciliateCommission;

import com.calvatro.page.PageResult;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * @desc 分销佣金--返回dto
 */
public class CommisionOutputDTO implements Serializable {

	/**
	 * Kept at 1 across layouts. Java serialization also needs every non-null referenced object,
	 * including list elements and page contents, to be Serializable, or writing fails with
	 * NotSerializableException.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * The pending figure is stored separately from preCommissionAmount and is neither subtracted
	 * from it nor checked against it.
	 */
	private BigDecimal settlePreCommissionAmount;//待结算预计佣金
	
	private BigDecimal  preCommissionAmount;// 预计佣金

	/**
	 * Stored as given. No income total here is reduced by this amount.
	 */
	private BigDecimal  totalTaxAmount;// 累计已交税
	
	/** 实体id **/
	private Long entityId;
	
	/** 分销佣金返回 */
	private List<ReconciliateCommissionDTO> lists;
	
	/** 分销佣金--明细 */
	private List<CommissionDetialOutputDTO> commissionMonthCountList;
	
	/**
	 * Shares its element type with saleOrderPageResult, so both pages expose the same columns per
	 * row.
	 */
	private PageResult<CommisionOrderOutputDTO> commisionOrderPageResult;
	
	
	/**
	 * A plain List with no paging data, whereas subSalesAmountPageResult wraps the same element
	 * type in a PageResult.
	 */
	private List<SalesAmountDTO> salesAmountList;
	
	private PageResult<SalesAmountDTO> subSalesAmountPageResult;
	
	//销售订单
	private PageResult<CommisionOrderOutputDTO> saleOrderPageResult;

	
	/** 分佣 --奖励佣金*/
	private PageResult<RewardCommisionDTO> rewardCommisionPageResult;
	
	/** 总收入金额 */
	private BigDecimal totalIncomeAmount;
	
	/** 自购佣金金额 */
	private BigDecimal selfCommissionAmount;
	
	/** 自购待结算自购佣金金额 */
	private BigDecimal unSettledSelfCommissionAmount;
	
	/** 下级佣金金额*/
	private BigDecimal subCommissionAmount;
	
	/** 下级待结算佣金金额*/
	private BigDecimal unSettledSubCommissionAmount;
	
	/** 激励金额 */
	private BigDecimal rewardAmount;
	
	/** 下级激励金额 */	
	private BigDecimal subRewardAmount;
	
	/** 已结算订单金额 */
	private BigDecimal settledOrderAmount;
	
	/** 待结算订单金额 */
	private BigDecimal unSettledOrderAmount;
	
	/** 可结算佣金金额 */
	private BigDecimal settledCommissionAmount;
	
	/** 待结算佣金金额 */
	private BigDecimal unSettledCommissionAmount;
	
	/** 广告激励 */
	private BigDecimal advertiseRewardAmount;
	
	/** 分销账户余额 */
	private BigDecimal accountAmount;
	
	/** 冻结金额 */
	private BigDecimal frozenAmount;

	/**
	 * Settled and unsettled figures come in pairs that are set independently, and no field stores
	 * their sum. BigDecimal.add keeps the larger scale, so 30.0 plus 12.50 gives 42.50.
	 */
	public BigDecimal getSettledCommissionAmount() {
		return settledCommissionAmount;
	}
	
	public void setSettledCommissionAmount(BigDecimal settledCommissionAmount) {
		this.settledCommissionAmount = settledCommissionAmount;
	}
	
	public BigDecimal getUnSettledCommissionAmount() {
		return unSettledCommissionAmount;
	}
	
	public void setUnSettledCommissionAmount(BigDecimal unSettledCommissionAmount) {
		this.unSettledCommissionAmount = unSettledCommissionAmount;
	}
	
	public BigDecimal getSubCommissionAmount() {
		return subCommissionAmount;
	}
	
	public void setSubCommissionAmount(BigDecimal subCommissionAmount) {
		this.subCommissionAmount = subCommissionAmount;
	}
	
	public BigDecimal getUnSettledSubCommissionAmount() {
		return unSettledSubCommissionAmount;
	}
	
	public void setUnSettledSubCommissionAmount(BigDecimal unSettledSubCommissionAmount) {
		this.unSettledSubCommissionAmount = unSettledSubCommissionAmount;
	}

	public BigDecimal getAdvertiseRewardAmount() {
		return advertiseRewardAmount;
	}

	public void setAdvertiseRewardAmount(BigDecimal advertiseRewardAmount) {
		this.advertiseRewardAmount = advertiseRewardAmount;
	}

	/**
	 * Returns the stored List itself, so adding or removing elements through the returned
	 * reference changes this object's contents.
	 */
	public List<SalesAmountDTO> getSalesAmountList() {
		return salesAmountList;
	}

	public void setSalesAmountList(List<SalesAmountDTO> salesAmountList) {
		this.salesAmountList = salesAmountList;
	}

	public PageResult<SalesAmountDTO> getSubSalesAmountPageResult() {
		return subSalesAmountPageResult;
	}

	public void setSubSalesAmountPageResult(PageResult<SalesAmountDTO> subSalesAmountPageResult) {
		this.subSalesAmountPageResult = subSalesAmountPageResult;
	}

	public PageResult<CommisionOrderOutputDTO> getSaleOrderPageResult() {
		return saleOrderPageResult;
	}

	public void setSaleOrderPageResult(PageResult<CommisionOrderOutputDTO> saleOrderPageResult) {
		this.saleOrderPageResult = saleOrderPageResult;
	}

	public BigDecimal getSettledOrderAmount() {
		return settledOrderAmount;
	}

	public void setSettledOrderAmount(BigDecimal settledOrderAmount) {
		this.settledOrderAmount = settledOrderAmount;
	}

	public PageResult<CommisionOrderOutputDTO> getCommisionOrderPageResult() {
		return commisionOrderPageResult;
	}

	public void setCommisionOrderPageResult(PageResult<CommisionOrderOutputDTO> commisionOrderPageResult) {
		this.commisionOrderPageResult = commisionOrderPageResult;
	}

	/**
	 * Reward rows use their own element type rather than the order row type used by the other
	 * pages.
	 */
	public PageResult<RewardCommisionDTO> getRewardCommisionPageResult() {
		return rewardCommisionPageResult;
	}

	public void setRewardCommisionPageResult(PageResult<RewardCommisionDTO> rewardCommisionPageResult) {
		this.rewardCommisionPageResult = rewardCommisionPageResult;
	}

	public BigDecimal getUnSettledOrderAmount() {
		return unSettledOrderAmount;
	}

	public void setUnSettledOrderAmount(BigDecimal unSettledOrderAmount) {
		this.unSettledOrderAmount = unSettledOrderAmount;
	}

	/**
	 * Not computed from the self, sub, reward or advertise amounts. It holds whatever value was
	 * last set, or null.
	 */
	public BigDecimal getTotalIncomeAmount() {
		return totalIncomeAmount;
	}

	public void setTotalIncomeAmount(BigDecimal totalIncomeAmount) {
		this.totalIncomeAmount = totalIncomeAmount;
	}

	public BigDecimal getSelfCommissionAmount() {
		return selfCommissionAmount;
	}

	public void setSelfCommissionAmount(BigDecimal selfCommissionAmount) {
		this.selfCommissionAmount = selfCommissionAmount;
	}

	public BigDecimal getUnSettledSelfCommissionAmount() {
		return unSettledSelfCommissionAmount;
	}

	public void setUnSettledSelfCommissionAmount(BigDecimal unSettledSelfCommissionAmount) {
		this.unSettledSelfCommissionAmount = unSettledSelfCommissionAmount;
	}

	public BigDecimal getRewardAmount() {
		return rewardAmount;
	}

	public void setRewardAmount(BigDecimal rewardAmount) {
		this.rewardAmount = rewardAmount;
	}

	public BigDecimal getSubRewardAmount() {
		return subRewardAmount;
	}

	public void setSubRewardAmount(BigDecimal subRewardAmount) {
		this.subRewardAmount = subRewardAmount;
	}

	public List<CommissionDetialOutputDTO> getCommissionMonthCountList() {
		return commissionMonthCountList;
	}

	public void setCommissionMonthCountList(List<CommissionDetialOutputDTO> commissionMonthCountList) {
		this.commissionMonthCountList = commissionMonthCountList;
	}

	/**
	 * A single id with no type field beside it, unlike the order rows, which also carry
	 * entityType.
	 */
	public Long getEntityId() {
		return entityId;
	}

	public void setEntityId(Long entityId) {
		this.entityId = entityId;
	}

	public List<ReconciliateCommissionDTO> getLists() {
		return lists;
	}

	public void setLists(List<ReconciliateCommissionDTO> lists) {
		this.lists = lists;
	}

	/**
	 * accountAmount and frozenAmount are separate values. The class does not reduce the balance by
	 * the frozen part.
	 */
	public BigDecimal getAccountAmount() {
		return accountAmount;
	}

	public void setAccountAmount(BigDecimal accountAmount) {
		this.accountAmount = accountAmount;
	}

	public BigDecimal getFrozenAmount() {
		return frozenAmount;
	}

	public void setFrozenAmount(BigDecimal frozenAmount) {
		this.frozenAmount = frozenAmount;
	}

	public BigDecimal getSettlePreCommissionAmount() {
		return settlePreCommissionAmount;
	}

	public void setSettlePreCommissionAmount(BigDecimal settlePreCommissionAmount) {
		this.settlePreCommissionAmount = settlePreCommissionAmount;
	}

	public BigDecimal getPreCommissionAmount() {
		return preCommissionAmount;
	}

	public void setPreCommissionAmount(BigDecimal preCommissionAmount) {
		this.preCommissionAmount = preCommissionAmount;
	}

	public BigDecimal getTotalTaxAmount() {
		return totalTaxAmount;
	}

	public void setTotalTaxAmount(BigDecimal totalTaxAmount) {
		this.totalTaxAmount = totalTaxAmount;
	}
}
