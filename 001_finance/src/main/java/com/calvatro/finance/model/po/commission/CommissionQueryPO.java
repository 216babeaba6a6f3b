/*
 * Carries commission and sales figures for a company entity, along with filter values such as time
 * ranges, status codes and paging bounds, as one mutable bean that extends FinanceBasePo and is
 * Serializable. Callers fill only the fields a given query or result needs. Every field is a boxed
 * or reference type, so an unset field reads as null rather than zero. Each accessor reads or
 * writes one field directly, with no validation, conversion or defaulting. Negative, null or
 * inconsistent values, such as a start after its end, pass through unchanged. Money appears both
 * as Long and as BigDecimal, and nothing here converts between them.
 */
package com.calvatro.finance.model.po.commission;

import com.calvatro.finance.model.po.FinanceBasePo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * No field is linked to another. For example, settled and unsettled amounts are never checked
 * against any total, so consistency rests on whoever fills the object. There is no
 * synchronization, so an instance shared between threads needs outside coordination.
 */
public class CommissionQueryPO extends FinanceBasePo implements Serializable {
	/**
	 * Fixed version id for Java serialization. Changing it makes previously serialized instances
	 * fail to deserialize with an InvalidClassException. Adding fields without changing it lets
	 * old streams still load, with the new fields left null.
	 */
	private static final long serialVersionUID = 1451446384896125445L;


	/**
	 * 公司主体ID
	 */
	private Long entityId;
	/**
	 * Held beside the single entityId, and neither is derived from the other. Setting one leaves
	 * the other as it was, so both can be set, or both null, at once.
	 */
	private List<Long> entityIdList;

	/**
	 * 父主体ID
	 */
	private Long parentEntityId;
	/**
	 * 公司主体名称
	 */
	private String distributorName;

	/**
	 * 自购返佣合计（个人）
	 */
	private Long selfCommissionAmount;
	
	/**
	 * 未结算自购返佣合计（个人）
	 */
	private Long unSettledSelfCommissionAmount;

	/**
	 * 下级返佣合计（团队）
	 */
	private Long subCommissionAmount;

	/**
	 * 未结算下级返佣合计（团队）
	 */
	private Long unSettledSubCommissionAmount;

	/**
	 * 个人可领取金额
	 */
	private Long rewardAmount;

	/**
	 * 团队可领取金额
	 */
	private Long subRewardAmount;

	/**
	 *  	个人已结算金额（团队自购和个人金额汇总）
	 */
	private Long settledOrderAmount;

	/**
	 * 个人未结算金额（团队自购和个人金额汇总）
	 */
	private Long unSettledOrderAmount;
	
	/**
	 * 返佣金额
	 */
	private Long commissionAmount;
	
	/**
	 * 返佣类型：团队/个人 0：个人  1：团队
	 */
	private Integer commissionType;

	/**
	 * Kept apart from commissionType and never synchronized with it, so one can be set while the
	 * other stays null.
	 */
	private Integer rewardCommissionType;
	
	/**
	 * This and the next field are BigDecimal, unlike the Long totals above. They keep fractional
	 * values and cannot overflow. Combining either with a Long field needs an explicit conversion
	 * such as BigDecimal.valueOf.
	 */
	private BigDecimal preCommissionAmount;
	
	private BigDecimal settlePreCommissionAmount;
	
	/**
	 * 预估佣金
	 */
	private BigDecimal preRewardAmount;
	
	/**
	 * 预付款冲减
	 */
	private BigDecimal settlePreRewardAmount;
	
	/**
	 * 公司每月应付返佣结算
	 */
	private Date startTime;
	/**
	 * Together with startTime it forms a Date range. Nothing checks that both ends are set or that
	 * the start comes before the end.
	 */
	private Date endTime;
	/**
	 * Backs the overriding getCreateTime and setCreateTime below. Reading or writing the create
	 * time on this object, even through a FinanceBasePo reference, goes to this field, and any
	 * storage the base type keeps for it is bypassed.
	 */
	private Date createTime;
	
	/**
	 * 对账单金额对账状态
	 */
	private Integer reconStatus;
	
	
	/**
	 * 月份
	 */
	private Integer month;
	
	
	/**
	 * 对账日期开始，查询-对账日期范围
	 */
	private Long reconciliateDateStart;
	
	/**
	 * 对账日期结束，查询-对账日期范围
	 */
	private Long reconciliateDateEnd;
	

	
	/**
	 * 返佣单号  如：2016020011223344
	 */
	private String rewardNo;

	private String rewardPrize;
	
	/**
	 * Stored as a plain String with no URL format check.
	 */
	private String rewardPrizeUrl;
	
	/**
	 * 佣金状态    0-已禁用     1-已启用     2-已删除 
	 */
	private Integer rewardStatus;
	
	private Integer rewardType;
	
	/**
	 * 收件人地址
	 */
	private String address;
	
	/**
	 * 收件人手机
	 */
	private String moblie;
	
	/**
	 * 收件人姓名
	 */
	private String name;
	
	/**
	 * 收件状态:0-未收件  1-已收件
	 */
	private Integer receiveStatus;
	
		
	/**
	 * Paired with rewardSalesAmount. Like the today, yesterday, week and month pairs below, each
	 * pair is set independently and no field is computed from another. So totalRewardSalesAmount
	 * is not kept equal to any sum of them.
	 */
	private Long noRewardSalesAmount;
	
	private Long rewardSalesAmount;
	/**
	 * 累计总销售额
	 */
	private Long totalRewardSalesAmount;
	
	private Long todayNoRewardSalesAmount;
	
	private Long todayRewardSalesAmount;
	
	private Long yesterdayNoRewardSalesAmount;
	
	private Long yesterdayRewardSalesAmount;
	
	private Long weekNoRewardSalesAmount;
	
	private Long weekRewardSalesAmount;
	
	private Long monthNoRewardSalesAmount;
	
	private Long monthRewardSalesAmount;
	
	private Long saleRebateRuleDateperiodId;
	
	/**
	 * No relation between balanceAmount and frozenAmount is enforced; either may exceed the other
	 * or be null.
	 */
	private Long balanceAmount;
	
	private Long frozenAmount;
	
	private String saleRebateRuleName;
	
	private Long saleRebateRuleId;
	
	/**
	 * The finished, ongoing and pre-order sale amounts are three separate Long fields. None is
	 * derived from another, and their sum is not stored anywhere in this class.
	 */
	private Long finishOrderSaleAmount;
	
	private Long onGoingOrderSaleAmount;
	
	private Long preOrderSaleAmount;
	
	/**
	 * Paired with limitClauseCount. Both stay null unless set, and a negative or zero value is
	 * stored as given.
	 */
	private Integer limitClauseStart;
	
	private Integer limitClauseCount;
	
	/**
	 * A Date range distinct from the single createTime and from the Long-valued reconciliation
	 * range. Setting one range does not affect the others.
	 */
	private Date createTimeStart;
	
	private Date createTimeEnd; 
	
	/**
	 * 售卖频道 B2B  B2C  ABROAD(跨境)
	 */
	private Integer saleType;
	
	/**
	 * 厂商名称
	 */
	private String rewardName;
	
	/**
	 * 佣金层级 任务佣金使用
	 */
	private Integer commissionLevel;
	
	
	/**
	 * Returns the team total as stored. A null means it was never set, so a caller that unboxes it
	 * to long must check for null first or get a NullPointerException.
	 */
	public Long getSubCommissionAmount() {
		return subCommissionAmount;
	}


	public void setSubCommissionAmount(Long subCommissionAmount) {
		this.subCommissionAmount = subCommissionAmount;
	}


	public Long getUnSettledSubCommissionAmount() {
		return unSettledSubCommissionAmount;
	}


	public void setUnSettledSubCommissionAmount(Long unSettledSubCommissionAmount) {
		this.unSettledSubCommissionAmount = unSettledSubCommissionAmount;
	}


	public Integer getReconStatus() {
		return reconStatus;
	}


	public void setReconStatus(Integer reconStatus) {
		this.reconStatus = reconStatus;
	}


	private Date cancelTime;
	private Date refundTime;
	private Date refundApplyTime;
	private Date completeTime;

	/**
	 * Each Date getter in this class returns the stored object itself, not a copy. Because
	 * java.util.Date is mutable, calling setTime on a returned value changes this object's field.
	 */
	public Date getCancelTime() {
		return cancelTime;
	}


	public void setCancelTime(Date cancelTime) {
		this.cancelTime = cancelTime;
	}


	public Date getRefundTime() {
		return refundTime;
	}


	public void setRefundTime(Date refundTime) {
		this.refundTime = refundTime;
	}


	public Date getRefundApplyTime() {
		return refundApplyTime;
	}


	public void setRefundApplyTime(Date refundApplyTime) {
		this.refundApplyTime = refundApplyTime;
	}


	public Date getCompleteTime() {
		return completeTime;
	}


	public void setCompleteTime(Date completeTime) {
		this.completeTime = completeTime;
	}


	public Long getSaleRebateRuleId() {
		return saleRebateRuleId;
	}

	public void setSaleRebateRuleId(Long saleRebateRuleId) {
		this.saleRebateRuleId = saleRebateRuleId;
	}


	public String getSaleRebateRuleName() {
		return saleRebateRuleName;
	}


	public Long getSaleRebateRuleDateperiodId() {
		return saleRebateRuleDateperiodId;
	}


	public void setSaleRebateRuleDateperiodId(Long saleRebateRuleDateperiodId) {
		this.saleRebateRuleDateperiodId = saleRebateRuleDateperiodId;
	}


	public Long getFinishOrderSaleAmount() {
		return finishOrderSaleAmount;
	}

	public void setFinishOrderSaleAmount(Long finishOrderSaleAmount) {
		this.finishOrderSaleAmount = finishOrderSaleAmount;
	}

	public Long getOnGoingOrderSaleAmount() {
		return onGoingOrderSaleAmount;
	}

	public void setOnGoingOrderSaleAmount(Long onGoingOrderSaleAmount) {
		this.onGoingOrderSaleAmount = onGoingOrderSaleAmount;
	}

	public Long getPreOrderSaleAmount() {
		return preOrderSaleAmount;
	}

	public void setPreOrderSaleAmount(Long preOrderSaleAmount) {
		this.preOrderSaleAmount = preOrderSaleAmount;
	}

	public void setSaleRebateRuleName(String saleRebateRuleName) {
		this.saleRebateRuleName = saleRebateRuleName;
	}

	public String getDistributorName() {
		return distributorName;
	}

	public void setDistributorName(String distributorName) {
		this.distributorName = distributorName;
	}
	
	public Long getTotalRewardSalesAmount() {
		return totalRewardSalesAmount;
	}

	public void setTotalRewardSalesAmount(Long totalRewardSalesAmount) {
		this.totalRewardSalesAmount = totalRewardSalesAmount;
	}

	/**
	 * Returns the stored list itself, not a copy. A caller that adds or removes ids changes this
	 * object's filter too, and an unset list comes back as null rather than empty.
	 */
	public List<Long> getEntityIdList() {
		return entityIdList;
	}

	public void setEntityIdList(List<Long> entityIdList) {
		this.entityIdList = entityIdList;
	}

	public Long getTodayNoRewardSalesAmount() {
		return todayNoRewardSalesAmount;
	}

	public void setTodayNoRewardSalesAmount(Long todayNoRewardSalesAmount) {
		this.todayNoRewardSalesAmount = todayNoRewardSalesAmount;
	}

	public Long getTodayRewardSalesAmount() {
		return todayRewardSalesAmount;
	}

	public void setTodayRewardSalesAmount(Long todayRewardSalesAmount) {
		this.todayRewardSalesAmount = todayRewardSalesAmount;
	}

	public Long getYesterdayNoRewardSalesAmount() {
		return yesterdayNoRewardSalesAmount;
	}

	public void setYesterdayNoRewardSalesAmount(Long yesterdayNoRewardSalesAmount) {
		this.yesterdayNoRewardSalesAmount = yesterdayNoRewardSalesAmount;
	}

	public Long getYesterdayRewardSalesAmount() {
		return yesterdayRewardSalesAmount;
	}

	public void setYesterdayRewardSalesAmount(Long yesterdayRewardSalesAmount) {
		this.yesterdayRewardSalesAmount = yesterdayRewardSalesAmount;
	}

	public Long getWeekNoRewardSalesAmount() {
		return weekNoRewardSalesAmount;
	}

	public void setWeekNoRewardSalesAmount(Long weekNoRewardSalesAmount) {
		this.weekNoRewardSalesAmount = weekNoRewardSalesAmount;
	}

	public Long getWeekRewardSalesAmount() {
		return weekRewardSalesAmount;
	}

	public void setWeekRewardSalesAmount(Long weekRewardSalesAmount) {
		this.weekRewardSalesAmount = weekRewardSalesAmount;
	}

	public Long getMonthNoRewardSalesAmount() {
		return monthNoRewardSalesAmount;
	}

	public void setMonthNoRewardSalesAmount(Long monthNoRewardSalesAmount) {
		this.monthNoRewardSalesAmount = monthNoRewardSalesAmount;
	}

	public Long getMonthRewardSalesAmount() {
		return monthRewardSalesAmount;
	}

	public void setMonthRewardSalesAmount(Long monthRewardSalesAmount) {
		this.monthRewardSalesAmount = monthRewardSalesAmount;
	}

	public Long getParentEntityId() {
		return parentEntityId;
	}

	public void setParentEntityId(Long parentEntityId) {
		this.parentEntityId = parentEntityId;
	}

	public Long getNoRewardSalesAmount() {
		return noRewardSalesAmount;
	}

	public void setNoRewardSalesAmount(Long noRewardSalesAmount) {
		this.noRewardSalesAmount = noRewardSalesAmount;
	}

	public Long getRewardSalesAmount() {
		return rewardSalesAmount;
	}

	public void setRewardSalesAmount(Long rewardSalesAmount) {
		this.rewardSalesAmount = rewardSalesAmount;
	}

	public Integer getReceiveStatus() {
		return receiveStatus;
	}

	public void setReceiveStatus(Integer receiveStatus) {
		this.receiveStatus = receiveStatus;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * The bean property name follows the field spelling moblie. Renaming these accessors changes
	 * the property name that reflection-based mappers and serializers see.
	 */
	public String getMoblie() {
		return moblie;
	}

	public void setMoblie(String moblie) {
		this.moblie = moblie;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getMonth() {
		return month;
	}

	public void setMonth(Integer month) {
		this.month = month;
	}

	/**
	 * Kept as a Long, unlike the Date-typed ranges in this class. Comparing it with startTime or
	 * createTimeStart needs a conversion such as Date.getTime(), and nothing here does that.
	 */
	public Long getReconciliateDateStart() {
		return reconciliateDateStart;
	}

	public void setReconciliateDateStart(Long reconciliateDateStart) {
		this.reconciliateDateStart = reconciliateDateStart;
	}

	public Long getReconciliateDateEnd() {
		return reconciliateDateEnd;
	}

	public void setReconciliateDateEnd(Long reconciliateDateEnd) {
		this.reconciliateDateEnd = reconciliateDateEnd;
	}

	public String getRewardPrize() {
		return rewardPrize;
	}

	public void setRewardPrize(String rewardPrize) {
		this.rewardPrize = rewardPrize;
	}

	public String getRewardPrizeUrl() {
		return rewardPrizeUrl;
	}

	public void setRewardPrizeUrl(String rewardPrizeUrl) {
		this.rewardPrizeUrl = rewardPrizeUrl;
	}

	public Long getEntityId() {
		return entityId;
	}

	public void setEntityId(Long entityId) {
		this.entityId = entityId;
	}

	public Long getSelfCommissionAmount() {
		return selfCommissionAmount;
	}

	public void setSelfCommissionAmount(Long selfCommissionAmount) {
		this.selfCommissionAmount = selfCommissionAmount;
	}

	public Long getUnSettledSelfCommissionAmount() {
		return unSettledSelfCommissionAmount;
	}

	public void setUnSettledSelfCommissionAmount(
			Long unSettledSelfCommissionAmount) {
		this.unSettledSelfCommissionAmount = unSettledSelfCommissionAmount;
	}

	public Long getRewardAmount() {
		return rewardAmount;
	}

	public void setRewardAmount(Long rewardAmount) {
		this.rewardAmount = rewardAmount;
	}

	public Long getSubRewardAmount() {
		return subRewardAmount;
	}

	public void setSubRewardAmount(Long subRewardAmount) {
		this.subRewardAmount = subRewardAmount;
	}

	public Long getSettledOrderAmount() {
		return settledOrderAmount;
	}

	public void setSettledOrderAmount(Long settledOrderAmount) {
		this.settledOrderAmount = settledOrderAmount;
	}

	public Long getUnSettledOrderAmount() {
		return unSettledOrderAmount;
	}

	public void setUnSettledOrderAmount(Long unSettledOrderAmount) {
		this.unSettledOrderAmount = unSettledOrderAmount;
	}

	/**
	 * A FinanceBasePo caller gets null from this until setCreateTime has been called on this
	 * object, even if the base type holds a value of its own.
	 */
	@Override
	public Date getCreateTime() {
		return createTime;
	}

	@Override
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
	
	private Date payTime;

	public Date getPayTime() {
		return payTime;
	}

	public void setPayTime(Date payTime) {
		this.payTime = payTime;
	}
	
	
	
	private String orderCode;

	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}
	
	
	
	private Long orderAmount;
	
	public Long getOrderAmount() {
		return orderAmount;
	}

	public void setOrderAmount(Long orderAmount) {
		this.orderAmount = orderAmount;
	}
	
	
	/**
	 * 退货单号
	 */
	private String aftersaleCode;
	
	public String getAftersaleCode() {
		return aftersaleCode;
	}

	public void setAftersaleCode(String aftersaleCode) {
		this.aftersaleCode = aftersaleCode;
	}
	
	/**
	 * 订单类型 0：正常单；1：赠品单
	 */
	private Integer orderType;

	/**
	 * 订单状态 3.已完成 5.已取消
	 */
	private Integer orderStatus;
	
	
	public Integer getOrderType() {
		return orderType;
	}

	/**
	 * Stores any Integer, including null and codes outside those listed on the field; the same
	 * holds for setOrderStatus below.
	 */
	public void setOrderType(Integer orderType) {
		this.orderType = orderType;
	}
	
	
	public Integer getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(Integer orderStatus) {
		this.orderStatus = orderStatus;
	}

	public Long getCommissionAmount() {
		return commissionAmount;
	}

	public void setCommissionAmount(Long commissionAmount) {
		this.commissionAmount = commissionAmount;
	}

	public Integer getCommissionType() {
		return commissionType;
	}

	/**
	 * Accepts any Integer. Nothing restricts it to the personal and team codes on the field or
	 * reconciles it with rewardCommissionType.
	 */
	public void setCommissionType(Integer commissionType) {
		this.commissionType = commissionType;
	}

	public Date getStartTime() {
		return startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public Date getEndTime() {
		return endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public String getRewardNo() {
		return rewardNo;
	}

	public void setRewardNo(String rewardNo) {
		this.rewardNo = rewardNo;
	}

	public Integer getRewardCommissionType() {
		return rewardCommissionType;
	}

	public void setRewardCommissionType(Integer rewardCommissionType) {
		this.rewardCommissionType = rewardCommissionType;
	}

	public Integer getRewardStatus() {
		return rewardStatus;
	}

	public void setRewardStatus(Integer rewardStatus) {
		this.rewardStatus = rewardStatus;
	}

	public Integer getRewardType() {
		return rewardType;
	}

	public void setRewardType(Integer rewardType) {
		this.rewardType = rewardType;
	}

	public Date getCreateTimeStart() {
		return createTimeStart;
	}

	/**
	 * Keeps the caller's Date object rather than a copy, so later changes the caller makes to that
	 * Date also change this filter.
	 */
	public void setCreateTimeStart(Date createTimeStart) {
		this.createTimeStart = createTimeStart;
	}

	public Date getCreateTimeEnd() {
		return createTimeEnd;
	}

	public void setCreateTimeEnd(Date createTimeEnd) {
		this.createTimeEnd = createTimeEnd;
	}

	public Integer getLimitClauseStart() {
		return limitClauseStart;
	}

	public void setLimitClauseStart(Integer limitClauseStart) {
		this.limitClauseStart = limitClauseStart;
	}

	public Integer getLimitClauseCount() {
		return limitClauseCount;
	}

	public void setLimitClauseCount(Integer limitClauseCount) {
		this.limitClauseCount = limitClauseCount;
	}

	public Long getBalanceAmount() {
		return balanceAmount;
	}

	public void setBalanceAmount(Long balanceAmount) {
		this.balanceAmount = balanceAmount;
	}

	public Long getFrozenAmount() {
		return frozenAmount;
	}

	public void setFrozenAmount(Long frozenAmount) {
		this.frozenAmount = frozenAmount;
	}

	public Integer getSaleType() {
		return saleType;
	}

	public void setSaleType(Integer saleType) {
		this.saleType = saleType;
	}

	public String getRewardName() {
		return rewardName;
	}

	public void setRewardName(String rewardName) {
		this.rewardName = rewardName;
	}

	public Integer getCommissionLevel() {
		return commissionLevel;
	}

	public void setCommissionLevel(Integer commissionLevel) {
		this.commissionLevel = commissionLevel;
	}

	/**
	 * BigDecimal.equals also compares scale, so 1.0 and 1.00 held in these fields are unequal. Use
	 * compareTo when checking these amounts against each other or against zero.
	 */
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

	public BigDecimal getPreRewardAmount() {
		return preRewardAmount;
	}

	public void setPreRewardAmount(BigDecimal preRewardAmount) {
		this.preRewardAmount = preRewardAmount;
	}

	public BigDecimal getSettlePreRewardAmount() {
		return settlePreRewardAmount;
	}

	/**
	 * Stores the given reference. Because BigDecimal is immutable, sharing it with the caller
	 * cannot change this field afterwards.
	 */
	public void setSettlePreRewardAmount(BigDecimal settlePreRewardAmount) {
		this.settlePreRewardAmount = settlePreRewardAmount;
	}

}
