/*
 * Holds one rebate settlement record (返利结算单) together with extra fields used only to filter
 * queries for such records. The class has no logic: every getter returns its field and every
 * setter assigns its argument directly, with no validation, defaulting or copying. Coded Integer
 * fields are paired with free-standing text fields for display. Range filters come as Start/End
 * bound pairs, and list filters sit beside their single-value counterparts. Any of these may be
 * left null, and nothing here links or reconciles one field with another.
 */
package com.calvatro.finance.model.dto.commission;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 功能：返利结算单
 */
public class StmRewardSoDTO implements Serializable {

	/**
	 * Fixed serialization id. Java serialization compares it when reading a stream, so changing it
	 * makes previously serialized instances of this class fail to deserialize with an
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = -7310736091468054793L;
	/**
	 * 返利结算单 ID
	 */
	private Long id;
	/**
	 * 返利汇总单ID
	 */
	private Long billId;
	/**
	 * 返利规则ID
	 */
	private Long ruleId;
	/**
	 *  结算状态
	 */
	private Integer settleStatus;
	/**
	 *  结算状态 若需要多个查询
	 */
	private List<Integer> settleStatusList;
	/**
	 * 结算状态 文本
	 */
	private String settleStatusText;
	/**
	 *  结算方式
	 */
	private Integer settleType;
	/**
	 * 结算方式 文本
	 */
	private String settleTypeText;

	/**
	 *  冻结状态
	 */
	private Integer frozenStatus;
	/**
	 * 冻结状态 文本
	 */
	private String frozenStatusText;
	/**
	 * 资金操作状态
	 */
	private Integer capOprStatus;
	/**
	 * 资金操作状态 文本
	 */
	private String capOprStatusText;
	/**
	 * 分销商 uid
	 */
	private Long userId;

	/**
	 * 返利用户
	 */
	private Long rewardUserId;
	/**
	 * 分销商的id
	 */
	private Long distributorId;

	/**
	 * Display name carried beside distributorId. The two are set through separate setters, so
	 * nothing keeps the name in step with the id.
	 */
	private String distributorName;
	/**
	 * 订单号
	 */
	private String orderCode;
	/**
	 * 订单号集合 多个查询
	 */
	private List<String> orderCodes;
	/**
	 * 父单号
	 */
	private String parentOrderCode;
	/**
	 * 售后单号
	 */
	private String aftersaleCode;
	/**
	 * 订单类型
	 */
	private Integer orderType;
	/**
	 * 订单类型 文本
	 */
	private String orderTypeText;
	/**
	 * 订单业务类型
	 */
	private Integer orderBusinessType;
	/**
	 * 订单业务类型 文本
	 */
	private Integer orderBusinessTypeText;
	/**
	 * 订单付款时间
	 */
	private Date orderPayTime;

	/**
	 * 查询用 订单付款开始时间
	 */
	private Date orderPayTimeStart;

	/**
	 * 查询用 订单付款结束时间
	 */
	private Date orderPayTimeEnd;
	/**
	 * 订单支付状态
	 */
	private Integer orderPayStatus;
	/**
	 * 订单支付状态 文本
	 */
	private String orderPayStatusText;
	/**
	 * 订单状态
	 */
	private Integer orderStatus;
	/**
	 * 订单状态 文本
	 */
	private String orderStatusText;
	/**
	 * 订单金额
	 */
	private BigDecimal orderAmount;
	/**
	 * 订单应付金额 去掉售后的
	 */
	private BigDecimal orderAcutalPayAmount;
	/**
	 * 是否 开放返利
	 */
	private Integer isReward ;
	/**
	 * 开放返利 文本
	 */

	private String isRewardText;
	/**
	 * 订单返利金额
	 */
	private BigDecimal orderRewardAmount;
	/**
	 * 订单创建时间
	 */
	private Date orderCreateDate;
	/**
	 * 查询用 订单创建开始时间
	 */
	private Date orderCreateDateStart;

	/**
	 * 查询用 订单创建结束时间
	 */
	private Date orderCreateDateEnd;
	/**
	 * 订单完成时间
	 */
	private Date orderCompleteDate;

	/**
	 * 查询用 订单完成开始时间
	 */
	private Date orderCompleteDateStart;

	/**
	 * 查询用 订单完成结束时间
	 */
	private Date orderCompleteDateEnd;
	/**
	 * 订单促销方式
	 */
	private Integer orderPromotionType;

	/**
	 * 订单促销方式 文本
	 */
	private String orderPromotionTypeText;

	/**
	 * 订单提佣金额
	 */
	private BigDecimal orderCommissionAmount;
	/**
	 * 所属企业编码
	 */
	private String userEnterpriseCode;
	/**
	 * 所属企业等级
	 */
	private String userEnterpriseLevel;

	/**
	 * 汇总单类型
	 */
	private Integer billType;
	/**
	 * 汇总单类型 文本
	 */
	private String billTypeText;
	/**
	 * 主体id
	 */
	private Long entityId;
	/**
	 * 主体名
	 */
	private String entityName;
	/**
	 * 销售返利单状态
	 */
	private Integer billRewardStatus;
	/**
	 * 销售返利单状态 文本
	 */
	private String billRewardStatusText;
	/**
	 * 销售总金额
	 */
	private BigDecimal saleTotalAmount;
	/**
	 * 返利比列
	 */
	private Long rewardScale;

	/**
	 * 返利类型
	 */
	private Integer billRewardType;
	/**
	 * 返利类型文本
	 */

	private String billRewardTypeText;
	/**
	 * 返利总金额
	 */
	private BigDecimal billRewardAmount;
	/**
	 * 返利总金额 含税金额
	 */
	private BigDecimal rewardTaxIncludedAmount;
	/**
	 * 返利总金额 税额
	 */
	private BigDecimal rewardTaxAmount;
	/**
	 * 销售金额 含税金额状态
	 */
	private Integer rewardTaxUpdateStatus;
	/**
	 * 销售金额 含税金额状态 文本
	 */
	private String rewardTaxUpdateStatusText;
	/**
	 * 返利备份JSON
	 */
	private String rewardBackup;
	/**
	 *返利商品编码
	 */
	private String rewardGoodCode;
	/**
	 * 审核级数
	 */
	private Integer auditLevel;
	/**
	 * 审核层级名
	 */
	private String auditLevelName;
	/**
	 * 审核时间
	 */
	private Date auditTime;
	/**
	 * 签收状态
	 */
	private Integer receiveStatus;;
	/**
	 * 签收状态 文本
	 */
	private String receiveStatusText;;
	/**
	 * 签收人
	 */
	private String receiver;
	/**
	 * 签收人 电话
	 */
	private String receiverMoblie;
	/**
	 * 签收人 地址
	 */
	private String receiveAddress;
	/**
	 * 返利明细url地址
	 */
	private String rewardBackupUrl;
	/**
	 *  取佣方式
	 */
	private Integer royaltyType;
	/**
	 *  取佣方式 文本
	 */
	private String royaltyTypeText;
	/**
	 *  返利结算过期时间
	 */
	private Date settleExpireTime;
	/**
	 *  返利可以解冻时间
	 */
	private Date unforzenTime;
	/**
	 *返利结算 日期区间id
	 */
	private Long saleRebateRuleDateperiodId;
	/**
	 * 签收开始时间
	 */

	private Date beginDate;
	/**
	 * 签收开始时间 区间
	 */
	private Date beginDateStart;
	/**
	 * Upper bound paired with beginDateStart to filter on beginDate. Nothing here checks that the
	 * start bound precedes the end bound, and either bound may be null.
	 */
	private Date beginDateEnd;
	/**
	 * 签收结束时间
	 */
	private Date endDate;

	/**
	 * Lower bound of the filter range on endDate, paired with endDateEnd below. It is stored
	 * independently of endDate itself.
	 */
	private Date endDateStart;
	/**
	 * Upper bound of the endDate filter range. As with the other bound pairs, ordering and
	 * inclusiveness are not enforced here.
	 */
	private Date endDateEnd;
	/**
	 * 同步返佣时间 稽核结束时间
	 */
	private Date rewardLastmodifyDate;

	/**
	 * Declared as a Date, and its getter and setter use the same type, so only Date values can be
	 * stored in it.
	 */
	private Date remark;
	/**
	 * 多租户ID
	 */
	private Long companyId;

	/**
	 * 删除标识
	 */
	private Integer isDeleted;
	/**
	 * 版本号
	 */
	private Integer versionNo;
	/**
	 * 数据库产生的服务器IP
	 */
	private String serverIp;
	/**
	 * 创建人ID
	 */
	private Long createUserid;
	/**
	 * 创建人name
	 */
	private String createUsername;
	/**
	 * 创建时间
	 */
	private Date createTime;

	/**
	 * 更新人ID
	 */
	private Long updateUserid;
	/**
	 * 更新人name
	 */
	private String updateUsername;
	/**
	 * 更新时间
	 */
	private Date updateTime;

	/**
	 * Returns the stored list itself, not a copy, so changes made by the caller show up in this
	 * object.
	 */
	public List<String> getOrderCodes() {
		return orderCodes;
	}

	/**
	 * Keeps the caller's list reference as given. A null or empty list is accepted and stored
	 * unchanged.
	 */
	public void setOrderCodes(List<String> orderCodes) {
		this.orderCodes = orderCodes;
	}

	/**
	 * Lower bound of the beginDate filter range. The Date instance is returned as stored.
	 */
	public Date getBeginDateStart() {
		return beginDateStart;
	}

	public void setBeginDateStart(Date beginDateStart) {
		this.beginDateStart = beginDateStart;
	}

	public Date getBeginDateEnd() {
		return beginDateEnd;
	}

	public void setBeginDateEnd(Date beginDateEnd) {
		this.beginDateEnd = beginDateEnd;
	}

	public Date getEndDateStart() {
		return endDateStart;
	}

	public void setEndDateStart(Date endDateStart) {
		this.endDateStart = endDateStart;
	}

	public Date getEndDateEnd() {
		return endDateEnd;
	}

	public void setEndDateEnd(Date endDateEnd) {
		this.endDateEnd = endDateEnd;
	}

	/**
	 * Display text for billRewardType, stored separately from the code. Setting one leaves the
	 * other untouched.
	 */
	public String getBillRewardTypeText() {
		return billRewardTypeText;
	}

	public void setBillRewardTypeText(String billRewardTypeText) {
		this.billRewardTypeText = billRewardTypeText;
	}

	/**
	 * Settlement record id. It is null until assigned.
	 */
	public Long getId() {
		return id;
	}

	/**
	 * Plain assignment with no check for null or for a duplicate id.
	 */
	public void setId(Long id) {
		this.id =  id ;
	}

	public Long getBillId() {
		return billId;
	}

	public void setBillId(Long billId) {
		this.billId =  billId ;
	}

	public Long getRuleId() {
		return ruleId;
	}

	public void setRuleId(Long ruleId) {
		this.ruleId =  ruleId ;
	}

	/**
	 * Single-value settlement status filter. settleStatusList holds the multi-value form, and the
	 * two are not merged here.
	 */
	public Integer getSettleStatus() {
		return settleStatus;
	}

	/**
	 * Updates only the code. settleStatusText keeps its old value until it is set separately.
	 */
	public void setSettleStatus(Integer settleStatus) {
		this.settleStatus =  settleStatus ;
	}

	public String getSettleStatusText() {
		return settleStatusText;
	}

	/**
	 * Text companion of settleStatus. Nothing checks that it matches the current code.
	 */
	public void setSettleStatusText(String settleStatusText) {
		this.settleStatusText = settleStatusText;
	}

	public Integer getSettleType() {
		return settleType;
	}

	public void setSettleType(Integer settleType) {
		this.settleType =  settleType ;
	}

	public String getSettleTypeText() {
		return settleTypeText;
	}

	public void setSettleTypeText(String settleTypeText) {
		this.settleTypeText = settleTypeText;
	}

	public Integer getFrozenStatus() {
		return frozenStatus;
	}

	/**
	 * Sets the frozen-status code only. frozenStatusText and unforzenTime are not changed.
	 */
	public void setFrozenStatus(Integer frozenStatus) {
		this.frozenStatus =  frozenStatus ;
	}

	public Integer getCapOprStatus() {
		return capOprStatus;
	}

	/**
	 * Capital-operation status code. Its text lives in capOprStatusText, which has its own setter
	 * near the end of the class.
	 */
	public void setCapOprStatus(Integer capOprStatus) {
		this.capOprStatus =  capOprStatus ;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId =  userId ;
	}

	public Long getDistributorId() {
		return distributorId;
	}

	public void setDistributorId(Long distributorId) {
		this.distributorId =  distributorId ;
	}

	public String getOrderCode() {
		return orderCode;
	}

	/**
	 * Single order code. orderCodes holds the multi-value filter independently of this field.
	 */
	public void setOrderCode(String orderCode) {
		this.orderCode =  orderCode ;
	}

	public String getParentOrderCode() {
		return parentOrderCode;
	}

	public void setParentOrderCode(String parentOrderCode) {
		this.parentOrderCode =  parentOrderCode ;
	}

	public Integer getBillRewardType() {
		return billRewardType;
	}

	public void setBillRewardType(Integer billRewardType) {
		this.billRewardType =  billRewardType ;
	}

	public String getAftersaleCode() {
		return aftersaleCode;
	}

	public void setAftersaleCode(String aftersaleCode) {
		this.aftersaleCode =  aftersaleCode ;
	}

	public Integer getOrderType() {
		return orderType;
	}

	public void setOrderType(Integer orderType) {
		this.orderType =  orderType ;
	}

	public String getOrderTypeText() {
		return orderTypeText;
	}

	public void setOrderTypeText(String orderTypeText) {
		this.orderTypeText = orderTypeText;
	}

	public Integer getOrderBusinessType() {
		return orderBusinessType;
	}

	public void setOrderBusinessType(Integer orderBusinessType) {
		this.orderBusinessType =  orderBusinessType ;
	}

	public Date getOrderPayTime() {
		return orderPayTime;
	}

	/**
	 * Sets the actual pay time. The filter bounds orderPayTimeStart and orderPayTimeEnd are
	 * separate fields.
	 */
	public void setOrderPayTime(Date orderPayTime) {
		this.orderPayTime =  orderPayTime ;
	}

	public Integer getOrderPayStatus() {
		return orderPayStatus;
	}

	public void setOrderPayStatus(Integer orderPayStatus) {
		this.orderPayStatus =  orderPayStatus ;
	}

	public Integer getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(Integer orderStatus) {
		this.orderStatus =  orderStatus ;
	}

	public String getOrderStatusText() {
		return orderStatusText;
	}

	public void setOrderStatusText(String orderStatusText) {
		this.orderStatusText = orderStatusText;
	}

	/**
	 * Returns the stored BigDecimal. Because BigDecimal is immutable, sharing the reference cannot
	 * change this object.
	 */
	public BigDecimal getOrderAmount() {
		return orderAmount;
	}

	/**
	 * Stored exactly as given, with no rounding or scale change. BigDecimal.equals is
	 * scale-sensitive, so 10.0 and 10.00 differ under equals but are equal under compareTo.
	 */
	public void setOrderAmount(BigDecimal orderAmount) {
		this.orderAmount =  orderAmount ;
	}

	public BigDecimal getOrderRewardAmount() {
		return orderRewardAmount;
	}

	public void setOrderRewardAmount(BigDecimal orderRewardAmount) {
		this.orderRewardAmount =  orderRewardAmount ;
	}

	public Date getOrderCreateDate() {
		return orderCreateDate;
	}

	public void setOrderCreateDate(Date orderCreateDate) {
		this.orderCreateDate =  orderCreateDate ;
	}

	public Date getOrderCompleteDate() {
		return orderCompleteDate;
	}

	public void setOrderCompleteDate(Date orderCompleteDate) {
		this.orderCompleteDate =  orderCompleteDate ;
	}

	public Integer getOrderPromotionType() {
		return orderPromotionType;
	}

	public void setOrderPromotionType(Integer orderPromotionType) {
		this.orderPromotionType =  orderPromotionType ;
	}

	/**
	 * Commission amount is held apart from orderRewardAmount. Nothing here derives one from the
	 * other.
	 */
	public BigDecimal getOrderCommissionAmount() {
		return orderCommissionAmount;
	}

	public void setOrderCommissionAmount(BigDecimal orderCommissionAmount) {
		this.orderCommissionAmount =  orderCommissionAmount ;
	}

	public String getUserEnterpriseCode() {
		return userEnterpriseCode;
	}

	public void setUserEnterpriseCode(String userEnterpriseCode) {
		this.userEnterpriseCode =  userEnterpriseCode ;
	}

	public String getUserEnterpriseLevel() {
		return userEnterpriseLevel;
	}

	public void setUserEnterpriseLevel(String userEnterpriseLevel) {
		this.userEnterpriseLevel =  userEnterpriseLevel ;
	}

	public Integer getBillType() {
		return billType;
	}

	public void setBillType(Integer billType) {
		this.billType =  billType ;
	}

	public Long getEntityId() {
		return entityId;
	}

	public void setEntityId(Long entityId) {
		this.entityId =  entityId ;
	}

	public String getEntityName() {
		return entityName;
	}

	public void setEntityName(String entityName) {
		this.entityName =  entityName ;
	}

	public Integer getBillRewardStatus() {
		return billRewardStatus;
	}

	public void setBillRewardStatus(Integer billRewardStatus) {
		this.billRewardStatus =  billRewardStatus ;
	}

	public String getBillRewardStatusText() {
		return billRewardStatusText;
	}

	public void setBillRewardStatusText(String billRewardStatusText) {
		this.billRewardStatusText = billRewardStatusText;
	}

	public BigDecimal getSaleTotalAmount() {
		return saleTotalAmount;
	}

	public void setSaleTotalAmount(BigDecimal saleTotalAmount) {
		this.saleTotalAmount =  saleTotalAmount ;
	}

	/**
	 * Held as a Long, so it can only carry whole numbers.
	 */
	public Long getRewardScale() {
		return rewardScale;
	}

	public void setRewardScale(Long rewardScale) {
		this.rewardScale =  rewardScale ;
	}

	public BigDecimal getBillRewardAmount() {
		return billRewardAmount;
	}

	/**
	 * Total rebate amount, set on its own. It is not computed from saleTotalAmount and rewardScale
	 * here.
	 */
	public void setBillRewardAmount(BigDecimal billRewardAmount) {
		this.billRewardAmount =  billRewardAmount ;
	}

	public BigDecimal getRewardTaxIncludedAmount() {
		return rewardTaxIncludedAmount;
	}

	/**
	 * Tax-inclusive amount, set independently. Nothing here checks that it equals billRewardAmount
	 * plus rewardTaxAmount.
	 */
	public void setRewardTaxIncludedAmount(BigDecimal rewardTaxIncludedAmount) {
		this.rewardTaxIncludedAmount =  rewardTaxIncludedAmount ;
	}

	public BigDecimal getRewardTaxAmount() {
		return rewardTaxAmount;
	}

	public void setRewardTaxAmount(BigDecimal rewardTaxAmount) {
		this.rewardTaxAmount =  rewardTaxAmount ;
	}

	public Integer getRewardTaxUpdateStatus() {
		return rewardTaxUpdateStatus;
	}

	public void setRewardTaxUpdateStatus(Integer rewardTaxUpdateStatus) {
		this.rewardTaxUpdateStatus =  rewardTaxUpdateStatus ;
	}

	public String getRewardBackup() {
		return rewardBackup;
	}

	/**
	 * Raw string stored as given. Its JSON content is not parsed or validated here.
	 */
	public void setRewardBackup(String rewardBackup) {
		this.rewardBackup =  rewardBackup ;
	}

	public String getRewardGoodCode() {
		return rewardGoodCode;
	}

	public void setRewardGoodCode(String rewardGoodCode) {
		this.rewardGoodCode = rewardGoodCode;
	}

	public Integer getAuditLevel() {
		return auditLevel;
	}

	/**
	 * Audit level is an Integer code. auditLevelName is set through its own setter and is not
	 * derived from it.
	 */
	public void setAuditLevel(Integer auditLevel) {
		this.auditLevel =  auditLevel ;
	}

	public String getAuditLevelName() {
		return auditLevelName;
	}

	public void setAuditLevelName(String auditLevelName) {
		this.auditLevelName =  auditLevelName ;
	}

	public Date getAuditTime() {
		return auditTime;
	}

	/**
	 * java.util.Date is mutable and is stored by reference. A later setTime on the caller's
	 * instance changes this object's audit time too.
	 */
	public void setAuditTime(Date auditTime) {
		this.auditTime =  auditTime ;
	}

	public Integer getReceiveStatus() {
		return receiveStatus;
	}

	public void setReceiveStatus(Integer receiveStatus) {
		this.receiveStatus =  receiveStatus ;
	}

	public String getReceiver() {
		return receiver;
	}

	public void setReceiver(String receiver) {
		this.receiver =  receiver ;
	}

	public String getReceiverMoblie() {
		return receiverMoblie;
	}

	/**
	 * Stored as given, with no format or length check.
	 */
	public void setReceiverMoblie(String receiverMoblie) {
		this.receiverMoblie =  receiverMoblie ;
	}

	public String getReceiveAddress() {
		return receiveAddress;
	}

	public void setReceiveAddress(String receiveAddress) {
		this.receiveAddress =  receiveAddress ;
	}

	public String getRewardBackupUrl() {
		return rewardBackupUrl;
	}

	/**
	 * URL string kept verbatim. It is independent of the rewardBackup content.
	 */
	public void setRewardBackupUrl(String rewardBackupUrl) {
		this.rewardBackupUrl =  rewardBackupUrl ;
	}

	public Integer getRoyaltyType() {
		return royaltyType;
	}

	public void setRoyaltyType(Integer royaltyType) {
		this.royaltyType =  royaltyType ;
	}

	public String getRoyaltyTypeText() {
		return royaltyTypeText;
	}

	public void setRoyaltyTypeText(String royaltyTypeText) {
		this.royaltyTypeText = royaltyTypeText;
	}

	public Date getSettleExpireTime() {
		return settleExpireTime;
	}

	/**
	 * Stored as given. Nothing here compares it with the current time or changes settleStatus.
	 */
	public void setSettleExpireTime(Date settleExpireTime) {
		this.settleExpireTime =  settleExpireTime ;
	}

	public Date getUnforzenTime() {
		return unforzenTime;
	}

	/**
	 * Kept independently of frozenStatus. Setting a time here does not alter the frozen-status
	 * code.
	 */
	public void setUnforzenTime(Date unforzenTime) {
		this.unforzenTime =  unforzenTime ;
	}

	public Long getSaleRebateRuleDateperiodId() {
		return saleRebateRuleDateperiodId;
	}

	/**
	 * Id of the date period the settlement belongs to, held as a plain Long.
	 */
	public void setSaleRebateRuleDateperiodId(Long saleRebateRuleDateperiodId) {
		this.saleRebateRuleDateperiodId =  saleRebateRuleDateperiodId ;
	}

	public Date getBeginDate() {
		return beginDate;
	}

	/**
	 * beginDate holds the value itself. beginDateStart and beginDateEnd are its filter bounds.
	 */
	public void setBeginDate(Date beginDate) {
		this.beginDate =  beginDate ;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate =  endDate ;
	}

	public Date getRewardLastmodifyDate() {
		return rewardLastmodifyDate;
	}

	/**
	 * Stored as given. It is not tied to updateTime.
	 */
	public void setRewardLastmodifyDate(Date rewardLastmodifyDate) {
		this.rewardLastmodifyDate =  rewardLastmodifyDate ;
	}

	public Date getRemark() {
		return remark;
	}

	/**
	 * Takes a Date and stores it without conversion.
	 */
	public void setRemark(Date remark) {
		this.remark =  remark ;
	}

	public Long getCompanyId() {
		return companyId;
	}

	/**
	 * Tenant id, held with no default. A null value means it has not been set.
	 */
	public void setCompanyId(Long companyId) {
		this.companyId =  companyId ;
	}

	public Integer getIsDeleted() {
		return isDeleted;
	}

	/**
	 * Deletion flag held as an Integer code, so null is distinct from any set value.
	 */
	public void setIsDeleted(Integer isDeleted) {
		this.isDeleted =  isDeleted ;
	}

	public Integer getVersionNo() {
		return versionNo;
	}

	/**
	 * Version number assigned directly. Nothing here increments it.
	 */
	public void setVersionNo(Integer versionNo) {
		this.versionNo =  versionNo ;
	}

	public String getServerIp() {
		return serverIp;
	}

	/**
	 * IP string stored verbatim.
	 */
	public void setServerIp(String serverIp) {
		this.serverIp =  serverIp ;
	}

	public Long getCreateUserid() {
		return createUserid;
	}

	public void setCreateUserid(Long createUserid) {
		this.createUserid =  createUserid ;
	}

	public String getCreateUsername() {
		return createUsername;
	}

	public void setCreateUsername(String createUsername) {
		this.createUsername =  createUsername ;
	}

	public Date getCreateTime() {
		return createTime;
	}

	/**
	 * Creation time is not filled in automatically. It stays null unless set.
	 */
	public void setCreateTime(Date createTime) {
		this.createTime =  createTime ;
	}

	public Long getUpdateUserid() {
		return updateUserid;
	}

	public void setUpdateUserid(Long updateUserid) {
		this.updateUserid =  updateUserid ;
	}

	public String getUpdateUsername() {
		return updateUsername;
	}

	public void setUpdateUsername(String updateUsername) {
		this.updateUsername =  updateUsername ;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	/**
	 * Update time is not refreshed on other setter calls. It changes only when this setter is
	 * called.
	 */
	public void setUpdateTime(Date updateTime) {
		this.updateTime =  updateTime ;
	}

	public String getFrozenStatusText() {
		return frozenStatusText;
	}

	/**
	 * Text for frozenStatus, kept separately from the code and not derived from it.
	 */
	public void setFrozenStatusText(String frozenStatusText) {
		this.frozenStatusText = frozenStatusText;
	}

	public String getCapOprStatusText() {
		return capOprStatusText;
	}

	public void setCapOprStatusText(String capOprStatusText) {
		this.capOprStatusText = capOprStatusText;
	}

	public Integer getOrderBusinessTypeText() {
		return orderBusinessTypeText;
	}

	public void setOrderBusinessTypeText(Integer orderBusinessTypeText) {
		this.orderBusinessTypeText = orderBusinessTypeText;
	}

	public String getOrderPayStatusText() {
		return orderPayStatusText;
	}

	public void setOrderPayStatusText(String orderPayStatusText) {
		this.orderPayStatusText = orderPayStatusText;
	}

	public String getOrderPromotionTypeText() {
		return orderPromotionTypeText;
	}

	public void setOrderPromotionTypeText(String orderPromotionTypeText) {
		this.orderPromotionTypeText = orderPromotionTypeText;
	}

	public String getBillTypeText() {
		return billTypeText;
	}

	public void setBillTypeText(String billTypeText) {
		this.billTypeText = billTypeText;
	}

	public String getRewardTaxUpdateStatusText() {
		return rewardTaxUpdateStatusText;
	}

	public void setRewardTaxUpdateStatusText(String rewardTaxUpdateStatusText) {
		this.rewardTaxUpdateStatusText = rewardTaxUpdateStatusText;
	}

	public String getReceiveStatusText() {
		return receiveStatusText;
	}

	public void setReceiveStatusText(String receiveStatusText) {
		this.receiveStatusText = receiveStatusText;
	}

	/**
	 * Lower bound of the orderPayTime filter. It is separate from the orderPayTime value.
	 */
	public Date getOrderPayTimeStart() {
		return orderPayTimeStart;
	}

	public void setOrderPayTimeStart(Date orderPayTimeStart) {
		this.orderPayTimeStart = orderPayTimeStart;
	}

	public Date getOrderPayTimeEnd() {
		return orderPayTimeEnd;
	}

	public void setOrderPayTimeEnd(Date orderPayTimeEnd) {
		this.orderPayTimeEnd = orderPayTimeEnd;
	}

	/**
	 * Lower bound of the order creation date filter. orderCreateDateEnd holds the upper bound.
	 */
	public Date getOrderCreateDateStart() {
		return orderCreateDateStart;
	}

	public void setOrderCreateDateStart(Date orderCreateDateStart) {
		this.orderCreateDateStart = orderCreateDateStart;
	}

	public Date getOrderCreateDateEnd() {
		return orderCreateDateEnd;
	}

	public void setOrderCreateDateEnd(Date orderCreateDateEnd) {
		this.orderCreateDateEnd = orderCreateDateEnd;
	}

	/**
	 * Lower bound of the order completion date filter. It is paired with orderCompleteDateEnd.
	 */
	public Date getOrderCompleteDateStart() {
		return orderCompleteDateStart;
	}

	public void setOrderCompleteDateStart(Date orderCompleteDateStart) {
		this.orderCompleteDateStart = orderCompleteDateStart;
	}

	public Date getOrderCompleteDateEnd() {
		return orderCompleteDateEnd;
	}

	public void setOrderCompleteDateEnd(Date orderCompleteDateEnd) {
		this.orderCompleteDateEnd = orderCompleteDateEnd;
	}

	/**
	 * Returns the name as stored. It is not looked up from distributorId.
	 */
	public String getDistributorName() {
		return distributorName;
	}

	public void setDistributorName(String distributorName) {
		this.distributorName = distributorName;
	}

	public Long getRewardUserId() {
		return rewardUserId;
	}

	/**
	 * rewardUserId is a separate field from userId and distributorId, and none of them is copied
	 * into another.
	 */
	public void setRewardUserId(Long rewardUserId) {
		this.rewardUserId = rewardUserId;
	}

	public List<Integer> getSettleStatusList() {
		return settleStatusList;
	}

	/**
	 * Stores the list reference for multi-status filtering. It does not replace or clear
	 * settleStatus.
	 */
	public void setSettleStatusList(List<Integer> settleStatusList) {
		this.settleStatusList = settleStatusList;
	}

    /**
     * Integer rather than boolean, so a null value is possible and distinct from any set code.
     */
    public Integer getIsReward() {
        return isReward;
    }

    public void setIsReward(Integer isReward) {
        this.isReward = isReward;
    }

	public String getIsRewardText() {
		return isRewardText;
	}

	/**
	 * Display text for isReward, set independently of the flag.
	 */
	public void setIsRewardText(String isRewardText) {
		this.isRewardText = isRewardText;
	}

	public BigDecimal getOrderAcutalPayAmount() {
		return orderAcutalPayAmount;
	}

	/**
	 * Stored as given. It is not computed from orderAmount here, even though the field's comment
	 * describes it as the payable amount after after-sales deductions.
	 */
	public void setOrderAcutalPayAmount(BigDecimal orderAcutalPayAmount) {
		this.orderAcutalPayAmount = orderAcutalPayAmount;
	}
}
