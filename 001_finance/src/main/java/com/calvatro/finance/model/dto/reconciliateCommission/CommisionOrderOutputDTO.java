/*
 * Describes one commission-related row: identifiers for the order, its after-sale record and the
 * withdrawal, plus money amounts, status codes with matching display text, and a set of
 * timestamps. The other DTOs here use it as the element type of their order pages, so a field
 * added here appears in all of those pages. It only stores values. No field is validated, derived
 * or kept in step with another, so each coded value and its text must be filled together by
 * whoever builds the row.
 */
package com.calvatro.finance.model.dto.reconciliateCommission;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * @desc 分销佣金--佣金订单dto
 */
public class CommisionOrderOutputDTO implements Serializable {

	/**
	 * Fixed at 1, so Java serialization treats older and newer layouts of this class as
	 * compatible. After a field is added, data written earlier reads back with that field null,
	 * whereas changing a field's type makes reading fail.
	 */
	private static final long serialVersionUID = 1L;
	
	/** 实例ID **/
	private Long entityId;

	/** 佣金提现单号 */
	private String refNo;
	
	/** 佣金单据号 */
	private String orderNo;
	
	/** 订单号 */
	private String orderCode;
	
	/** 售后单Code */
	private String afterOrderCode;

	/** 下级，分销商 **/
	private String subDistributorName;
	/**
	 * Paired with subDistributorName, but the two are set separately, so one can be null while the
	 * other is filled.
	 */
	private Long subDistributorId;
	
	/** 订单金额 */
	private BigDecimal ordersAmount;
	
	/** 佣金金额 */
	private BigDecimal commisionAmount;
	
	/** 佣金提现金额 */
	private BigDecimal withdrawApplyAmount;
	
	/** 提现手续费 */
	private BigDecimal withdrawFee;
	
	/** 捐赠金额 */
	private BigDecimal donationAmount;
	
	/** 实际回款金额 */
	private BigDecimal withdrawActualAmount;
	
	/** 已回款状态 */
	private Integer withdrawStatus;
	
	/** 已回款状态文案描述 */
	private String withdrawStatusStr;
	
	/** 订单状态 */
	private Integer orderStatus;
	
	/** 订单支付时间 */
	private Date payTime;
	
	/**
	 * Like every Date field here, the getter hands out the stored instance. Calling setTime on the
	 * returned value changes this row too, so copy it before modifying.
	 */
	private Date createTime;//建单日期

	/**
	 * Kept apart from payTime and createTime. A row can carry any combination of these timestamps,
	 * and unset ones stay null.
	 */
	private Date completeTime;//计入佣金
	
	/** 退款成功时间 */
	private Date refundTime;//退款成功时间
	
	
	/** 售后单的创建时间 */
	private Date refundApplyTime;//退款申请时间
	
	/** 支付单据的关闭时间 */
	private Date cancelTime;//关闭日期


	/** 订单类型 **/
	private Integer orderType;
	
	/**分销店铺id**/
	private Long transSrcUserId;
	
	/**  关闭 建单 退款 日期的类型文案描述 **/
	private String orderTypeText;
	
	/**  关闭 建单 退款 日期的类型枚举描述 **/
	private String orderTypeStr;
	
	/**
	 * Amounts are BigDecimal, so compare them with compareTo. For example, 10.0 and 10.00 are
	 * equal by compareTo, but equals returns false because their scales differ.
	 */
	private BigDecimal totalSalesAmount;//销售金额(商品订单支付金额)
	
	/**
	 * Nothing here makes noRewardSalesAmount plus rewardSalesAmount equal totalSalesAmount. Any
	 * such relation holds only if the producer fills the three consistently.
	 */
	private BigDecimal noRewardSalesAmount;//客户 销售金额(计入佣金)
	
	private BigDecimal rewardSalesAmount;//团长 销售金额(计入佣金)
	
	/** 预计佣金 */
	private BigDecimal preCommissionAmount;
	
	/** 待结算预计佣金金额 */
	private BigDecimal settlePreCommissionAmount;//待结算预计佣金

	/** 抖音
	 *   业务类型
	 * 1：普通订单-商详等购买链接
	 * 2: 普通订单- banner
	 * 3：普卡
	 * 4：付费会员卡
	 */
	private Integer outTransType;


	/** 抖音  业务类型字段描述
	 */
	private String outTransTypeText;
	
	/** 用户ID */
	private Long userId;
	
	/** 用户实体类型 **/
	private Integer entityType;

	/**
	 * Held as a String, so leading zeros or letters in the reference survive unchanged. It is not
	 * linked to refNo or orderNo.
	 */
	private String returnCode;//支付流水号

	/** 佣金类型 1自购，2分销，3提现回款  */
	private Integer commisionType;

	/** 渠道标识 */
	private String channelCode;
	
	
	public Integer getOutTransType() {
		return outTransType;
	}

	/**
	 * Accepts any Integer, including null. The codes listed on the field are not checked, and
	 * outTransTypeText is not updated to match.
	 */
	public void setOutTransType(Integer outTransType) {
		this.outTransType = outTransType;
	}

	public String getOutTransTypeText() {
		return outTransTypeText;
	}

	public void setOutTransTypeText(String outTransTypeText) {
		this.outTransTypeText = outTransTypeText;
	}

	/**
	 * orderTypeStr and orderTypeText are two separate strings, and neither is derived from
	 * orderType, so all three must be set together.
	 */
	public String getOrderTypeStr() {
		return orderTypeStr;
	}

	public void setOrderTypeStr(String orderTypeStr) {
		this.orderTypeStr = orderTypeStr;
	}

	/**
	 * Setting withdrawStatus does not change this text. Updating only one of the two leaves the
	 * label out of step with the code.
	 */
	public String getWithdrawStatusStr() {
		return withdrawStatusStr;
	}

	public void setWithdrawStatusStr(String withdrawStatusStr) {
		this.withdrawStatusStr = withdrawStatusStr;
	}

	public Integer getCommisionType() {
		return commisionType;
	}

	/**
	 * Any Integer is stored as is. Nothing restricts it to the three codes noted on the field, and
	 * null is allowed.
	 */
	public void setCommisionType(Integer commisionType) {
		this.commisionType = commisionType;
	}

	public String getReturnCode() {
		return returnCode;
	}

	public void setReturnCode(String returnCode) {
		this.returnCode = returnCode;
	}

	/**
	 * Returns a boxed Long, so compare ids with equals. With == two Long objects holding 1000 can
	 * compare false, because only values from -128 to 127 are cached.
	 */
	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public Integer getEntityType() {
		return entityType;
	}

	public void setEntityType(Integer entityType) {
		this.entityType = entityType;
	}

	public Date getCancelTime() {
		return cancelTime;
	}

	public void setCancelTime(Date cancelTime) {
		this.cancelTime = cancelTime;
	}

	public Date getRefundApplyTime() {
		return refundApplyTime;
	}

	public void setRefundApplyTime(Date refundApplyTime) {
		this.refundApplyTime = refundApplyTime;
	}

	public String getSubDistributorName() {
		return subDistributorName;
	}

	public void setSubDistributorName(String subDistributorName) {
		this.subDistributorName = subDistributorName;
	}

	public Long getSubDistributorId() {
		return subDistributorId;
	}

	public void setSubDistributorId(Long subDistributorId) {
		this.subDistributorId = subDistributorId;
	}

	public Long getTransSrcUserId() {
		return transSrcUserId;
	}

	public void setTransSrcUserId(Long transSrcUserId) {
		this.transSrcUserId = transSrcUserId;
	}

	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public Date getCompleteTime() {
		return completeTime;
	}

	public void setCompleteTime(Date completeTime) {
		this.completeTime = completeTime;
	}

	public Date getRefundTime() {
		return refundTime;
	}

	public void setRefundTime(Date refundTime) {
		this.refundTime = refundTime;
	}

	public BigDecimal getTotalSalesAmount() {
		return totalSalesAmount;
	}

	public void setTotalSalesAmount(BigDecimal totalSalesAmount) {
		this.totalSalesAmount = totalSalesAmount;
	}

	public BigDecimal getNoRewardSalesAmount() {
		return noRewardSalesAmount;
	}

	public void setNoRewardSalesAmount(BigDecimal noRewardSalesAmount) {
		this.noRewardSalesAmount = noRewardSalesAmount;
	}

	public BigDecimal getRewardSalesAmount() {
		return rewardSalesAmount;
	}

	public void setRewardSalesAmount(BigDecimal rewardSalesAmount) {
		this.rewardSalesAmount = rewardSalesAmount;
	}

	public String getRefNo() {
		return refNo;
	}

	public void setRefNo(String refNo) {
		this.refNo = refNo;
	}

	public BigDecimal getWithdrawApplyAmount() {
		return withdrawApplyAmount;
	}

	public void setWithdrawApplyAmount(BigDecimal withdrawApplyAmount) {
		this.withdrawApplyAmount = withdrawApplyAmount;
	}

	public BigDecimal getWithdrawFee() {
		return withdrawFee;
	}

	public void setWithdrawFee(BigDecimal withdrawFee) {
		this.withdrawFee = withdrawFee;
	}

	public BigDecimal getDonationAmount() {
		return donationAmount;
	}

	public void setDonationAmount(BigDecimal donationAmount) {
		this.donationAmount = donationAmount;
	}

	public BigDecimal getWithdrawActualAmount() {
		return withdrawActualAmount;
	}

	public void setWithdrawActualAmount(BigDecimal withdrawActualAmount) {
		this.withdrawActualAmount = withdrawActualAmount;
	}

	/**
	 * May be null. Unboxing it for a switch or an int comparison throws NullPointerException while
	 * it is unset.
	 */
	public Integer getWithdrawStatus() {
		return withdrawStatus;
	}

	public void setWithdrawStatus(Integer withdrawStatus) {
		this.withdrawStatus = withdrawStatus;
	}

	public Integer getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(Integer orderStatus) {
		this.orderStatus = orderStatus;
	}

	public Date getPayTime() {
		return payTime;
	}

	public void setPayTime(Date payTime) {
		this.payTime = payTime;
	}

	public String getAfterOrderCode() {
		return afterOrderCode;
	}

	public void setAfterOrderCode(String afterOrderCode) {
		this.afterOrderCode = afterOrderCode;
	}

	/**
	 * Read together with entityType, since the id alone does not say which kind of entity it
	 * refers to.
	 */
	public Long getEntityId() {
		return entityId;
	}

	public void setEntityId(Long entityId) {
		this.entityId = entityId;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	/**
	 * commisionAmount, preCommissionAmount and settlePreCommissionAmount are independent figures.
	 * This class computes none of them from another.
	 */
	public BigDecimal getCommisionAmount() {
		return commisionAmount;
	}

	public void setCommisionAmount(BigDecimal commisionAmount) {
		this.commisionAmount = commisionAmount;
	}

	public BigDecimal getOrdersAmount() {
		return ordersAmount;
	}

	public void setOrdersAmount(BigDecimal ordersAmount) {
		this.ordersAmount = ordersAmount;
	}
	
	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public Integer getOrderType() {
		return orderType;
	}

	public void setOrderType(Integer orderType) {
		this.orderType = orderType;
	}

	public String getOrderTypeText() {
		return orderTypeText;
	}

	public void setOrderTypeText(String orderTypeText) {
		this.orderTypeText = orderTypeText;
	}

	public BigDecimal getPreCommissionAmount() {
		return preCommissionAmount;
	}

	public void setPreCommissionAmount(BigDecimal preCommissionAmount) {
		this.preCommissionAmount = preCommissionAmount;
	}

	public BigDecimal getSettlePreCommissionAmount() {
		return settlePreCommissionAmount;
	}

	public void setSettlePreCommissionAmount(BigDecimal settlePreCommissionAmount) {
		this.settlePreCommissionAmount = settlePreCommissionAmount;
	}

	/**
	 * Free-form string. No set of allowed channel codes is enforced here.
	 */
	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}
}
