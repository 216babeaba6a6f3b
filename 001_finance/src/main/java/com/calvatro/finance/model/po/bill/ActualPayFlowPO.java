/*
 * Holds one recorded money movement for a merchant as a flat bean. It covers the order, trade,
 * stream and journal identifiers, the collected, income, pay and fee amounts, the channel and
 * counterparty, and the store. It extends BasePO and implements IEntity. Every field is reached
 * only through a plain getter and setter pair, with no validation, defaults or cross-field logic,
 * so keeping related fields consistent is up to whoever fills the object.
 */
package com.calvatro.finance.model.po.bill;

import com.calvatro.db.annotation.Transient;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;

import java.math.BigDecimal;
import java.util.Date;

/**
 * All money fields are BigDecimal objects that start as null, so a caller summing them must allow
 * for a field that was never set. costType is the only primitive field.
 */
public class ActualPayFlowPO extends BasePO implements IEntity {
	// 商家ID
	private Long merchantId;

	// 外部订单号
	private String outOrderCode;

	// 业务类型
	private String businessType;
	//实收流水 
	// 业务类型枚举
	private Integer businessTypeEnum;
	// 实收金额
	private BigDecimal collectedAmount;

	// 抽样任务ID
	private Long taskId;

	// 入账时间
	private Date entryTime;

	// 交易号
	private String tradeNo;

	// 流水号
	private String streamNo;

	// /商家系统订单号
	private String merchantOrderNo;

	// 收付类型
	private String billingType;
	// 收付类型枚举 
	private Integer billingTypeEnum;

	// 收入
	private BigDecimal incomeAmount;

	// 支出
	private BigDecimal payAmount;

	// 手续费
	private BigDecimal serviceAmount;

	// 支付渠道
	private String payChannel;

	// 对方账号 账户
	private String oppositeAccount;

	// 对方账户名称
	private String oppositeAccountName;

	// 备注
	private String remark;

	// 订单编码
	private String orderCode;

	// 账户余额
	private BigDecimal accountBalance;

	/**
	 * This is a primitive int, unlike the Integer codes around it, so it can never be null and
	 * reads as 0 when no value was set; a caller cannot tell 0 apart from a missing value.
	 */
	private int costType;

	// 商家账户id
	private String merchantAccountNo;

	// 平台类型
	private Integer platformType;

	// 业务流水号
	private String businessJournalNumber;

	// 微信手续费
	private BigDecimal serviceChargeWx;

	/*
	 * 汇率
	 */
	private String rate;

	// 0001-商家业务明细流水 /0002-运营商服务费流水
	private Integer flowType;

	//结算编码
	private String channelCode;

	//合同编码
	@Transient
	private String contractNo;

	//门店id
	private Long storeId;

	//门店名称
	private String storeName;

	public Long getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}

	public String getOutOrderCode() {
		return outOrderCode;
	}

	public void setOutOrderCode(String outOrderCode) {
		this.outOrderCode = outOrderCode;
	}

	public String getTradeNo() {
		return tradeNo;
	}

	public void setTradeNo(String tradeNo) {
		this.tradeNo = tradeNo;
	}

	public String getStreamNo() {
		return streamNo;
	}

	public void setStreamNo(String streamNo) {
		this.streamNo = streamNo;
	}

	public String getBusinessType() {
		return businessType;
	}

	public void setBusinessType(String businessType) {
		this.businessType = businessType;
	}

	/**
	 * The collected amount is held apart from incomeAmount and payAmount, and nothing here derives
	 * one from the others, so each must be set on its own.
	 */
	public BigDecimal getCollectedAmount() {
		return collectedAmount;
	}

	public void setCollectedAmount(BigDecimal collectedAmount) {
		this.collectedAmount = collectedAmount;
	}

	public Long getTaskId() {
		return taskId;
	}

	public void setTaskId(Long taskId) {
		this.taskId = taskId;
	}

	public Date getEntryTime() {
		return entryTime;
	}

	public void setEntryTime(Date entryTime) {
		this.entryTime = entryTime;
	}
	public String getMerchantOrderNo() {
		return merchantOrderNo;
	}

	public void setMerchantOrderNo(String merchantOrderNo) {
		this.merchantOrderNo = merchantOrderNo;
	}

	public String getBillingType() {
		return billingType;
	}

	public void setBillingType(String billingType) {
		this.billingType = billingType;
	}

	public BigDecimal getIncomeAmount() {
		return incomeAmount;
	}

	public void setIncomeAmount(BigDecimal incomeAmount) {
		this.incomeAmount = incomeAmount;
	}

	public BigDecimal getPayAmount() {
		return payAmount;
	}

	public void setPayAmount(BigDecimal payAmount) {
		this.payAmount = payAmount;
	}

	/**
	 * serviceAmount and serviceChargeWx are two separate fee fields with no link between them in
	 * this class.
	 */
	public BigDecimal getServiceAmount() {
		return serviceAmount;
	}

	public void setServiceAmount(BigDecimal serviceAmount) {
		this.serviceAmount = serviceAmount;
	}

	public String getPayChannel() {
		return payChannel;
	}

	public void setPayChannel(String payChannel) {
		this.payChannel = payChannel;
	}

	public String getOppositeAccount() {
		return oppositeAccount;
	}

	public void setOppositeAccount(String oppositeAccount) {
		this.oppositeAccount = oppositeAccount;
	}

	public String getOppositeAccountName() {
		return oppositeAccountName;
	}

	public void setOppositeAccountName(String oppositeAccountName) {
		this.oppositeAccountName = oppositeAccountName;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	/**
	 * The balance is stored as given and is never recomputed from the income and pay amounts.
	 */
	public BigDecimal getAccountBalance() {
		return accountBalance;
	}

	public void setAccountBalance(BigDecimal accountBalance) {
		this.accountBalance = accountBalance;
	}

	public int getCostType() {
		return costType;
	}

	public void setCostType(int costType) {
		this.costType = costType;
	}

	public String getMerchantAccountNo() {
		return merchantAccountNo;
	}

	public void setMerchantAccountNo(String merchantAccountNo) {
		this.merchantAccountNo = merchantAccountNo;
	}

	public Integer getPlatformType() {
		return platformType;
	}

	public void setPlatformType(Integer platformType) {
		this.platformType = platformType;
	}

	public String getBusinessJournalNumber() {
		return businessJournalNumber;
	}

	public void setBusinessJournalNumber(String businessJournalNumber) {
		this.businessJournalNumber = businessJournalNumber;
	}

	public BigDecimal getServiceChargeWx() {
		return serviceChargeWx;
	}

	public void setServiceChargeWx(BigDecimal serviceChargeWx) {
		this.serviceChargeWx = serviceChargeWx;
	}

	/**
	 * The rate is kept as a String rather than a BigDecimal, so callers must parse it before any
	 * arithmetic; a null or non-numeric value passes through unchanged.
	 */
	public String getRate() {
		return rate;
	}

	public void setRate(String rate) {
		this.rate = rate;
	}

	/**
	 * flowType is an Integer, so the codes 0001 and 0002 in its field comment are held here as 1
	 * and 2; the leading zeros exist only if a caller formats them back.
	 */
	public Integer getFlowType() {
		return flowType;
	}

	public void setFlowType(Integer flowType) {
		this.flowType = flowType;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	/**
	 * This is the integer counterpart of the businessType text, and the two are set independently,
	 * so changing one never updates the other.
	 */
	public Integer getBusinessTypeEnum() {
		return businessTypeEnum;
	}

	public void setBusinessTypeEnum(Integer businessTypeEnum) {
		this.businessTypeEnum = businessTypeEnum;
	}

	/**
	 * This is the integer counterpart of billingType, and like businessTypeEnum it is not kept in
	 * step with its text field.
	 */
	public Integer getBillingTypeEnum() {
		return billingTypeEnum;
	}

	public void setBillingTypeEnum(Integer billingTypeEnum) {
		this.billingTypeEnum = billingTypeEnum;
	}

	public String getContractNo() {
		return contractNo;
	}

	public void setContractNo(String contractNo) {
		this.contractNo = contractNo;
	}

	/**
	 * storeId and storeName are stored separately, so a caller changing one must change the other
	 * to keep them matching.
	 */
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
}
