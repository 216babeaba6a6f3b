/*
 * Holds one refund sub-order record as a serializable bean, with plain getters and setters for
 * codes, display text, amounts, lists and start/end times. Only a few members do more than store a
 * value: getRefundAmount parses refundAmountText, getRefundManageIdText formats refundManageId,
 * and the setters for applyTimeEnd and refundTimeEnd move the given time to the last second of its
 * day. setRefundAmount and setRefundManageIdText ignore their argument, so those two values follow
 * refundAmountText and refundManageId. No setter needs another to have been called first.
 */
package com.calvatro.finance.model.vo.cap.refund;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.calvatro.exception.factory.OdyExceptionFactory;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.math.NumberUtils;

/**
 * Every instance field is a reference type, so a new object starts with all of them null, and
 * callers must check for null before unboxing values such as refundAccountType or isAudit.
 */
public class CapRefundDetailVO implements Serializable{
	
	private Long id;
	/**
	 * CAP_REFUND_MANAGE.id
	 */
	private Long refundManageId;
	/**
	 * 退款账户类型
	 * 1 法币
	 * 2 虚拟币
	 */
	private Integer refundAccountType;
	/**
	 * 退款账户类型（SQL IN）
	 */
	private String refundAccountTypeList;
	/**
	 * 退款账户号
	 */
	private String refundAccountNo;
	/**
	 * 支付单号(交易系统)
	 */
	private String paidSerial;
	/**
	 * 支付类型
	 */
	private Integer payType;
	/**
	 * 审核级别
	 */
	private Integer auditLevel;
	/**
	 * 审核级别名称
	 */
	private String auditLevelName;
	/**
	 * 退款密码发送/审核时间
	 */
	@JsonFormat(pattern="yyyy-MM-dd HH:mm:ss")
	private Date refundSubTime;
	/**
	 * 退款密码发送/审核状态
	 * 1待退款密码发送
	 * 2待审核
	 * 3自动审核中
	 * 4打款中
	 * 5已成功
	 * 6已失败
	 */
	private Integer refundSubStatus;
	/**
	 * 退款渠道类型
	 * SQL_SELECT：RefundTypeEnum
	 */
	private Integer refundMethod;
	/**
	 * 退款渠道
	 * SQL_SELECT：RefundSourceEnum
	 */
	private Integer refundChannel;
	/**
	 * 退款渠道名称
	 * SQL_SELECT：RefundSourceEnum
	 */
	private String refundChannelText;
	/**
	 * 退款账户类型名称
	 * SQL_SELECT：AccountTypeEnum
	 */
	private String refundAcctTypeText;
	/**
	 * Text fields such as these are not derived from the matching numeric codes anywhere in this
	 * class, so whoever fills the object must set both the code and its text.
	 */
	private String refundTypeText;
	private String payTypeText;
	/**
	 * Raw text of the refund amount. getRefundAmount parses this field and gives null when it is
	 * empty or not numeric text.
	 */
	private String refundAmountText;
	/**
	 * 已退款金额
	 */
	private BigDecimal refundedAmount;
	/**
	 * These amounts are BigDecimal, refundSubAmount below is a Long and the refund amount itself
	 * is kept as text, so combining them needs an explicit conversion.
	 */
	private BigDecimal payAmount;
	private BigDecimal refundInitAmount;
	private String refundAccountTypeText;
	private String refundSubStatusText;
	/**
	 * 退款子单自动审核状态
	 * 1:待退
	 * 11:退款处理中
	 * 2:退款成功
	 * 100:退款失败
	 */
	private Integer refundAutoStatus;
	/**
	 * Start bounds are stored exactly as given, while the end bounds are pushed to 23:59:59 of
	 * their day by their setters, so a range ends after the whole of its last day.
	 */
	private Date applyTimeStart;
	private Date applyTimeEnd;
	private Date refundTimeStart;
	private Date refundTimeEnd;
	private String auditType;
	//===子单审核查询===
	private List<Long> idList;

	private Integer isAudit;
	private String isOpr;
	private String mobile;
	private String refundDesc;
	
	private String aftersaleCode;
	private String orderCode;
	private String supOrderCode;
	private Date refundApplyTime;
	/**
	 * The Date and Str forms of these times are set independently; nothing here formats one from
	 * the other.
	 */
	private String refundApplyTimeStr;
	private String refundSubTimeStr;
	private Integer refundType;
	private String payOrder;
	
	private Long companyId;
	private Integer isDeleted;
	/**
	 * 子单申请金额
	 */
	private Long refundSubAmount;
	/**
	 * 线下支付文本框objectList的内容
	 */
	private String offlinePaySerial;
	private Boolean isAutoRefund;
	private String payResultHtml;

	/**
	 * Boxed Boolean, like isAutoRefund, so null (never set) is distinct from false, and unboxing
	 * it without a check throws NullPointerException.
	 */
	private Boolean isRefundSuccess;
	private String refundMsg;
	
	private String refundReason;
	private String remark;
	private String systemTag;
	private Long merchantId;
	private String merchantCode;
	private String merchantName;
	//====errorMsg,merchantIds and merchant names
	private String errorMsg;
	/**
	 * The list setters keep the caller's list object itself, so later changes made to that list
	 * show through the getters.
	 */
	private List<Long> merchantIds;
	private List<Long> storeIds;
	private List<String> merchantNames;
	private List<String> merchantCodes;
	private String tempMerchantName;
	private Long storeId;
	private String storeCode;
	private String storeName;
	private String currencyCode;
	private String channelCode;
	private String channelName;
	/**
	 * Fixed at 1L, so Java serialization still accepts instances written before fields were added
	 * or removed; changing it makes older serialized forms unreadable.
	 */
	private static final long serialVersionUID=1L;
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id=id;
	}
	public Long getRefundManageId() {
		return refundManageId;
	}
	public void setRefundManageId(Long refundManageId) {
		this.refundManageId=refundManageId;
	}
	public Integer getRefundAccountType() {
		return refundAccountType;
	}
	public void setRefundAccountType(Integer refundAccountType) {
		this.refundAccountType=refundAccountType;
	}
	public String getRefundAccountTypeList() {
		return refundAccountTypeList;
	}
	public void setRefundAccountTypeList(String refundAccountTypeList) {
		this.refundAccountTypeList=refundAccountTypeList;
	}
	public String getRefundAccountNo() {
		return refundAccountNo;
	}
	public void setRefundAccountNo(String refundAccountNo) {
		this.refundAccountNo=refundAccountNo;
	}
	public String getPaidSerial() {
		return paidSerial;
	}
	public void setPaidSerial(String paidSerial) {
		this.paidSerial=paidSerial;
	}
	public Integer getPayType() {
		return payType;
	}
	public void setPayType(Integer payType) {
		this.payType=payType;
	}
	public Integer getAuditLevel() {
		return auditLevel;
	}
	public void setAuditLevel(Integer auditLevel) {
		this.auditLevel=auditLevel;
	}
	public String getAuditLevelName() {
		return auditLevelName;
	}
	public void setAuditLevelName(String auditLevelName) {
		this.auditLevelName=auditLevelName;
	}
	/**
	 * The annotation on refundSubTime makes Jackson write and read it as yyyy-MM-dd HH:mm:ss; no
	 * timezone is set there, so Jackson's own default zone applies, which can differ from the JVM
	 * zone used by the Calendar code further down.
	 */
	public Date getRefundSubTime() {
		return refundSubTime;
	}
	public void setRefundSubTime(Date refundSubTime) {
		this.refundSubTime=refundSubTime;
	}
	public Integer getRefundSubStatus() {
		return refundSubStatus;
	}
	public String getRefundAcctTypeText() {
		return refundAcctTypeText;
	}
	public void setRefundAcctTypeText(String refundAcctTypeText) {
		this.refundAcctTypeText=refundAcctTypeText;
	}
	public void setRefundSubStatus(Integer refundSubStatus) {
		this.refundSubStatus=refundSubStatus;
	}
	public Integer getRefundMethod() {
		return refundMethod;
	}
	public void setRefundMethod(Integer refundMethod) {
		this.refundMethod=refundMethod;
	}
	public Integer getRefundChannel() {
		return refundChannel;
	}
	public void setRefundChannel(Integer refundChannel) {
		this.refundChannel=refundChannel;
	}
	public String getRefundChannelText() {
		return refundChannelText;
	}
	public void setRefundChannelText(String refundChannelText) {
		this.refundChannelText=refundChannelText;
	}
	public String getErrorMsg() {
		return errorMsg;
	}
	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}
	public List<Long> getMerchantIds() {
		return merchantIds;
	}
	public void setMerchantIds(List<Long> merchantIds) {
		this.merchantIds = merchantIds;
	}
	public List<String> getMerchantNames() {
		return merchantNames;
	}
	public void setMerchantNames(List<String> merchantNames) {
		this.merchantNames = merchantNames;
	}
	public List<String> getMerchantCodes(){
		return merchantCodes;
	}
	public void setMerchantCodes(List<String> merchantCodes) {
		this.merchantCodes = merchantCodes;
	}
	public String getTempMerchantName() {
		return tempMerchantName;
	}
	public void setTempMerchantName(String tempMerchantName) {
		this.tempMerchantName = tempMerchantName;
	}
	public List<Long> getStoreIds() {
		return storeIds;
	}
	public void setStoreIds(List<Long> storeIds) {
		this.storeIds = storeIds;
	}
	public Long getStoreId() {
		return storeId;
	}
	public void setStoreId(Long storeId) {
		this.storeId = storeId;
	}
	public String getStoreCode() {
		return storeCode;
	}
	public void setStoreCode(String storeCode) {
		this.storeCode = storeCode;
	}
	public String getStoreName() {
		return storeName;
	}
	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}
	public String getCurrencyCode() {
		return currencyCode;
	}
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}
	public String getChannelCode() {
		return channelCode;
	}
	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}
	public String getChannelName() {
		return channelName;
	}
	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}
	
	private Integer refundAsyncType;
	private String deviceNo;
	private List<Long> refundManageIdList;
	public Integer getRefundAsyncType() {
		return refundAsyncType;
	}
	public void setRefundAsyncType(Integer refundAsyncType) {
		this.refundAsyncType = refundAsyncType;
	}
	public String getDeviceNo() {
		return deviceNo;
	}
	public void setDeviceNo(String deviceNo) {
		this.deviceNo = deviceNo;
	}
	public List<Long> getRefundManageIdList() {
		return refundManageIdList;
	}
	public void setRefundManageIdList(List<Long> refundManageIdList) {
		this.refundManageIdList = refundManageIdList;
	}
	/**
	 * These accessors read fields declared further down the class; Java allows this because field
	 * order does not matter to methods.
	 */
	public Long getLimitClauseCount() {
		return limitClauseCount;
	}
	public void setLimitClauseCount(Long limitClauseCount) {
		this.limitClauseCount = limitClauseCount;
	}
	public Long getLimitClauseStart() {
		return limitClauseStart;
	}
	public void setLimitClauseStart(Long limitClauseStart) {
		this.limitClauseStart = limitClauseStart;
	}
	public Long getDistributorId() {
		return distributorId;
	}
	public void setDistributorId(Long distributorId) {
		this.distributorId = distributorId;
	}
	public Long getEntityId() {
		return entityId;
	}
	public void setEntityId(Long entityId) {
		this.entityId = entityId;
	}

	/**
	 * limitClauseCount pairs with limitClauseStart; both are plain Longs with no bounds check
	 * here, so null, zero or negative values pass through unchanged.
	 */
	private Long limitClauseCount;
	private Long limitClauseStart;//limit子句 从多少行开始
	private Long distributorId;
	private Long entityId;
	/**
	 * 仓的退款单号 
	 */
	private String refundmentCode;
	
	/**
	 * 对账状态 0:未对账 1:已忽略 2:正常  3：超平台少 4:超平台多 5:金额相反 10:交易待匹配
	 */
	private Integer paymentCheckStatus;
	private Date paymentCheckTime;
	private String paymentCheckRemark;
	
	/**
	 * 是否查询OrderDeduction表是否有退款
	 */
	private Integer orderPromotionType;
	/**
	 * 传达内容给获取处理方法
	 */
	private String logMsg;
	/**
	 * 公司类型 1：cmrc;2:oms
	 */
	private String companyType;
	/**
	 * Merchant 仓
	 */
	private String  merchantType;
	/**
	 * 表单导出时候选择的值
	 * 逗号分割如CAP_REFUND_MANAGE.APPLY_NO CAP_REFUND_MANAGE_ITEM.RECEIVE_BANK等
	 */
	private String refundApplyNo;

	public String getRefundmentCode() {
		return refundmentCode;
	}
	public void setRefundmentCode(String refundmentCode) {
		this.refundmentCode = refundmentCode;
	}
	public Integer getPaymentCheckStatus() {
		return paymentCheckStatus;
	}
	public void setPaymentCheckStatus(Integer paymentCheckStatus) {
		this.paymentCheckStatus = paymentCheckStatus;
	}
	public Date getPaymentCheckTime() {
		return paymentCheckTime;
	}
	public void setPaymentCheckTime(Date paymentCheckTime) {
		this.paymentCheckTime = paymentCheckTime;
	}
	public String getPaymentCheckRemark() {
		return paymentCheckRemark;
	}
	public void setPaymentCheckRemark(String paymentCheckRemark) {
		this.paymentCheckRemark = paymentCheckRemark;
	}
	public Integer getOrderPromotionType() {
		return orderPromotionType;
	}
	public void setOrderPromotionType(Integer orderPromotionType) {
		this.orderPromotionType = orderPromotionType;
	}

	public String getLogMsg() {
		return logMsg;
	}
	public void setLogMsg(String logMsg) {
		this.logMsg = logMsg;
	}
	public String getCompanyType() {
		return companyType;
	}
	public void setCompanyType(String companyType) {
		this.companyType = companyType;
	}
	public String getMerchantType() {
		return merchantType;
	}
	public void setMerchantType(String merchantType) {
		this.merchantType = merchantType;
	}
	public String getRefundApplyNo() {
		return refundApplyNo;
	}
	public void setRefundApplyNo(String refundApplyNo) {
		this.refundApplyNo = refundApplyNo;
	}
	public String getIsOpr() {
		return isOpr;
	}
	public void setIsOpr(String isOpr) {
		this.isOpr = isOpr;
	}
	public Long getMerchantId() {
		return merchantId;
	}
	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}
	public String getMerchantCode() {
		return merchantCode;
	}
	public void setMerchantCode(String merchantCode) {
		this.merchantCode = merchantCode;
	}
	public String getMerchantName() {
		return merchantName;
	}
	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}
	public String getSystemTag() {
		return systemTag;
	}
	public void setSystemTag(String systemTag) {
		this.systemTag = systemTag;
	}
	public BigDecimal getPayAmount() {
		return payAmount;
	}
	public void setPayAmount(BigDecimal payAmount) {
		this.payAmount = payAmount;
	}
	public BigDecimal getRefundedAmount() {
		return refundedAmount;
	}
	public void setRefundedAmount(BigDecimal refundedAmount) {
		this.refundedAmount = refundedAmount;
	}
	public BigDecimal getRefundInitAmount() {
		return refundInitAmount;
	}
	public void setRefundInitAmount(BigDecimal refundInitAmount) {
		this.refundInitAmount = refundInitAmount;
	}
	public String getRefundReason() {
		return refundReason;
	}
	public void setRefundReason(String refundReason) {
		this.refundReason = refundReason;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	
	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public String getRefundDesc() {
		return refundDesc;
	}
	public void setRefundDesc(String refundDesc) {
		this.refundDesc = refundDesc;
	}
	/**
	 * Built from refundManageId on every call, e.g. id 1024 gives "1024"; the null check makes a
	 * missing id give null rather than the text "null" that String.valueOf would produce for a
	 * null object.
	 */
	public String getRefundManageIdText() {
		return refundManageId != null ? String.valueOf(refundManageId) : null;
	}
	/**
	 * The argument is discarded, so setting this property has no effect and the text changes only
	 * through setRefundManageId.
	 */
	public void setRefundManageIdText(String refundManageIdText) {
	}
	
	public Boolean getIsRefundSuccess() {
		return isRefundSuccess;
	}
	public void setIsRefundSuccess(Boolean isRefundSuccess) {
		this.isRefundSuccess = isRefundSuccess;
	}
	public String getRefundMsg() {
		return refundMsg;
	}
	public void setRefundMsg(String refundMsg) {
		this.refundMsg = refundMsg;
	}
	public Integer getRefundAutoStatus() {
		return refundAutoStatus;
	}
	public void setRefundAutoStatus(Integer refundAutoStatus) {
		this.refundAutoStatus = refundAutoStatus;
	}

	
	public String getPayResultHtml() {
		return payResultHtml;
	}
	public void setPayResultHtml(String payResultHtml) {
		this.payResultHtml = payResultHtml;
	}
	public Boolean getIsAutoRefund() {
		return isAutoRefund;
	}
	public void setIsAutoRefund(Boolean isAutoRefund) {
		this.isAutoRefund = isAutoRefund;
	}
	public String getPayOrder() {
		return payOrder;
	}
	public void setPayOrder(String payOrder) {
		this.payOrder = payOrder;
	}
	public String getSupOrderCode() {
		return supOrderCode;
	}
	public void setSupOrderCode(String supOrderCode) {
		this.supOrderCode = supOrderCode;
	}
	public String getOfflinePaySerial() {
		return offlinePaySerial;
	}
	public void setOfflinePaySerial(String offlinePaySerial) {
		this.offlinePaySerial = offlinePaySerial;
	}
	public String getRefundApplyTimeStr() {
		return refundApplyTimeStr;
	}
	public void setRefundApplyTimeStr(String refundApplyTimeStr) {
		this.refundApplyTimeStr = refundApplyTimeStr;
	}
	public String getRefundSubTimeStr() {
		return refundSubTimeStr;
	}
	public void setRefundSubTimeStr(String refundSubTimeStr) {
		this.refundSubTimeStr = refundSubTimeStr;
	}
	public String getPayTypeText() {
		return payTypeText;
	}
	public void setPayTypeText(String payTypeText) {
		this.payTypeText = payTypeText;
	}
	public Integer getIsAudit() {
		return isAudit;
	}
	public void setIsAudit(Integer isAudit) {
		this.isAudit = isAudit;
	}
	public List<Long> getIdList() {
		return idList;
	}
	public void setIdList(List<Long> idList) {
		this.idList = idList;
	}
	
	public String getAuditType() {
		return auditType;
	}
	public void setAuditType(String auditType) {
		this.auditType = auditType;
	}
	public String getRefundSubStatusText() {
		return refundSubStatusText;
	}
	public void setRefundSubStatusText(String refundSubStatusText) {
		this.refundSubStatusText = refundSubStatusText;
	}
	public Long getRefundSubAmount() {
		return refundSubAmount;
	}
	public void setRefundSubAmount(Long refundSubAmount) {
		this.refundSubAmount = refundSubAmount;
	}

	public String getRefundTypeText() {
		return refundTypeText;
	}
	public void setRefundTypeText(String refundTypeText) {
		this.refundTypeText = refundTypeText;
	}
	/**
	 * Derived from refundAmountText through commons-lang NumberUtils.createDouble. A null text
	 * gives null, and text that is not a number, including empty text, also gives null. There
	 * is no Double field behind this.
	 */
	public Double getRefundAmount() {
		// Double.valueOf rules apply, so "12.50" gives 12.5, " 7 " gives 7.0 after trimming, and
		// "NaN" gives NaN rather than null.
		try {
			return NumberUtils.createDouble(refundAmountText);
		} catch (NumberFormatException e) {
			return null;
		}
	}
	/**
	 * The argument is discarded; what getRefundAmount returns changes only through
	 * setRefundAmountText.
	 */
	public void setRefundAmount(Double refundAmount) {
	}
	public String getRefundAmountText() {
		return refundAmountText;
	}
	/**
	 * Nothing is parsed here; the text is parsed again on each call to getRefundAmount, so invalid
	 * text is accepted and only shows up later as a null amount.
	 */
	public void setRefundAmountText(String refundAmountText) {
		this.refundAmountText = refundAmountText;
	}
	public String getRefundAccountTypeText() {
		return refundAccountTypeText;
	}
	public void setRefundAccountTypeText(String refundAccountTypeText) {
		this.refundAccountTypeText = refundAccountTypeText;
	}
	public Long getCompanyId() {
		return companyId;
	}
	public void setCompanyId(Long companyId) {
		this.companyId = companyId;
	}
	public Integer getIsDeleted() {
		return isDeleted;
	}
	public void setIsDeleted(Integer isDeleted) {
		this.isDeleted = isDeleted;
	}
	public String getAftersaleCode() {
		return aftersaleCode;
	}
	public void setAftersaleCode(String aftersaleCode) {
		this.aftersaleCode = aftersaleCode;
	}
	public String getOrderCode() {
		return orderCode;
	}
	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}
	
	public Date getRefundApplyTime() {
		return refundApplyTime;
	}
	public void setRefundApplyTime(Date refundApplyTime) {
		this.refundApplyTime = refundApplyTime;
	}
	public Integer getRefundType() {
		return refundType;
	}
	public void setRefundType(Integer refundType) {
		this.refundType = refundType;
	}

	public Date getApplyTimeStart() {
		return applyTimeStart;
	}
	public void setApplyTimeStart(Date applyTimeStart) {
		this.applyTimeStart = applyTimeStart;
	}
	/**
	 * Returns the value after the setter's adjustment, so a set followed by a get gives back a
	 * different time of day than was passed in.
	 */
	public Date getApplyTimeEnd() {
		return applyTimeEnd;
	}
	public void setApplyTimeEnd(Date applyTimeEnd) {
		this.applyTimeEnd = applyTimeEnd;
		// The raw value is already stored above, so if the Calendar work throws, the field keeps
		// the caller's time rather than null.
		try {
			if(applyTimeEnd !=null) {
				// Calendar.getInstance uses the JVM's default time zone and locale, so the day
				// boundary depends on the zone the code runs in.
				Calendar c = Calendar.getInstance();
				c.setTime(applyTimeEnd);
				// Clearing hour, minute and second gives the start of the day; milliseconds are
				// not cleared and carry through to the result.
				c.set(Calendar.HOUR_OF_DAY, 0);
				c.set(Calendar.MINUTE, 0);
				c.set(Calendar.SECOND, 0);
				// One day forward and then one second back lands on the last second of the
				// original day: 14:20:30.250 becomes 00:00:00.250 of that day, then 00:00:00.250
				// of the next day, then 23:59:59.250 of the original day. add carries into month
				// and year, so the last day of a month or year gives the same result.
				c.add(Calendar.DAY_OF_YEAR, 1);
				c.add(Calendar.SECOND, -1);
				this.applyTimeEnd = c.getTime();
			}
		}catch (Exception e) {
			OdyExceptionFactory.log(e);
			e.printStackTrace();
		}
	}

	
	public Date getRefundTimeStart() {
		return refundTimeStart;
	}
	public void setRefundTimeStart(Date refundTimeStart) {
		this.refundTimeStart = refundTimeStart;
	}
	/**
	 * Like getApplyTimeEnd, returns the end-of-day value made by the setter, not necessarily the
	 * time passed in.
	 */
	public Date getRefundTimeEnd() {
		return refundTimeEnd;
	}
	public void setRefundTimeEnd(Date refundTimeEnd) {
		this.refundTimeEnd = refundTimeEnd;
		// Same end-of-day adjustment as setApplyTimeEnd, including the kept milliseconds, the
		// JVM-zone day boundary and the fallback to the raw value when the Calendar work fails.
		try {
			if(refundTimeEnd !=null) {
				Calendar c = Calendar.getInstance();
				c.setTime(refundTimeEnd);
				c.set(Calendar.HOUR_OF_DAY, 0);
				c.set(Calendar.MINUTE, 0);
				c.set(Calendar.SECOND, 0);
				c.add(Calendar.DAY_OF_YEAR, 1);
				c.add(Calendar.SECOND, -1);
				this.refundTimeEnd = c.getTime();
			}
		}catch (Exception e) {
			OdyExceptionFactory.log(e);
			e.printStackTrace();
		}
	}
	
	
	
}
