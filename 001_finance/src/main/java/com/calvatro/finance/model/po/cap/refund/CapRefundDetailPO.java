/*
 * Holds one refund detail row as a mutable bean whose getters and setters store and return values
 * unchanged. Besides its column-like fields, it carries start/end time fields, limit start/count
 * fields, an AuthInfo reference and five lists under the Transient annotation. Of those lists,
 * storeIds, merchantIds, payTypeList and refundManageIdList sit beside the single values storeId,
 * merchantId, payType and refundManageId. Nothing in the class relates a list to its single value,
 * a start to its end, or one amount to another, so callers must fill and read them consistently.
 */
package com.calvatro.finance.model.po.cap.refund;

import com.calvatro.db.annotation.Transient;
import com.calvatro.project.support.base.model.BasePO;
import com.calvatro.user.client.model.dto.AuthInfo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Row of table cap_refund_detail; the audit columns come from BasePO.
 */
public class CapRefundDetailPO extends BasePO implements Serializable {

    /**
     * Kept at 1L, so Java serialization reads streams written before a field was added and leaves
     * that field null. Serializing an instance whose authInfo is non-null succeeds only if that
     * AuthInfo object is itself serializable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Long here, whereas CapPaymentOrderPO declares limitClauseStart and limitClauseCount as
     * Integer. Values moved between the two need a range-checked conversion; for example, a long
     * above 2147483647 does not fit an int.
     */
    private Long limitClauseStart;

    private Long limitClauseCount;

    /**
     * refundAutoStatus, refundSubStatus and paymentCheckStatus are separate Integer codes. Setting
     * one never changes another, and unboxing any of them while null throws NullPointerException.
     */
    private Integer refundAutoStatus;

    private Integer refundSubStatus;

    /**
     * applyTimeStart is declared here and applyTimeEnd further down. No method checks that one
     * precedes the other, and both are independent of refundApplyTime.
     */
    private Date applyTimeStart;

    /**
     * env and source are free-form Strings with no allowed-value check.
     */
    private String env;

    private String source;

    private String aftersaleCode;

    private String orderCode;

    /**
     * The Long amounts refundSubAmount, refundedAmount, refundInitAmount, payCouponAmount and
     * payAmount are stored as given. Nothing here computes one from another or bounds them, so
     * refundedAmount, for example, can exceed payAmount unless callers prevent it.
     */
    private Long refundSubAmount;

    private String offlinePaySerial;

    private Date applyTimeEnd;

    private Integer refundAsyncType;

    /**
     * refundApplyNo, refundmentCode, aftersaleCode, orderCode and supOrderCode are all plain
     * Strings set independently. No format or uniqueness rule is applied to them here.
     */
    private String refundApplyNo;

    /**
     * errorMsg and logMsg are separate String fields, and setting one leaves the other unchanged.
     */
    private String errorMsg;

    private String remark;

    private Date refundApplyTime;

    /**
     * refundAccountType is an Integer and refundAccountNo a String, and they are set
     * independently.
     */
    private Integer refundAccountType;

    private Integer payType;

    private Integer orderPromotionType;

    /**
     * companyType and merchantType are Strings, unlike the Integer type codes elsewhere in this
     * class.
     */
    private String companyType;

    private String merchantType;

    private String refundmentCode;

    private Integer refundType;

    private Date refundSubTime;

    private Long refundedAmount;

    /**
     * Transient list. The setter keeps the caller's List object, so adding to that list afterwards
     * changes what getIdList returns.
     */
    @Transient
    private List<Long> idList;

    private Long refundInitAmount;

    private Long refundManageId;

    private String deviceNo;

    private Integer auditLevel;

    /**
     * String name stored separately from the Integer auditLevel. Setting the level does not update
     * this name.
     */
    private String auditLevelName;

    /**
     * Plain String with no format check on set.
     */
    private String mobile;

    private Long payCouponAmount;

    private String paidSerial;

    private String payOrder;

    private String refundAccountNo;

    /**
     * Holds an AuthInfo reference as given and, unlike the lists here, has no Transient
     * annotation. The getter returns that same object, so changes made through it are shared with
     * whoever set it.
     */
    private AuthInfo authInfo;

    /**
     * refundTimeStart and refundTimeEnd are independent of refundSubTime and refundApplyTime, and
     * none of them is derived here.
     */
    private Date refundTimeStart;

    private Date refundTimeEnd;

    /**
     * merchantId, merchantCode and merchantName are set one by one. This class never checks that
     * they refer to the same merchant.
     */
    private Long merchantId;

    private String merchantName;

    /**
     * Transient list next to the single storeId. A caller may fill either or both, and getStoreIds
     * returns null when the list was never set.
     */
    @Transient
    private List<Long> storeIds;

    private String storeCode;

    private String storeName;

    private String currencyCode;

    /**
     * Transient list beside merchantId, held by reference like the other lists.
     */
    @Transient
    private List<Long> merchantIds;

    /**
     * List of Integer codes next to the single payType. The setter does not reject null elements
     * or a null list.
     */
    @Transient
    private List<Integer> payTypeList;

    private Long distributorId;

    private Long entityId;

    private Integer paymentCheckStatus;

    /**
     * paymentCheckTime and paymentCheckRemark are separate from paymentCheckStatus, so changing
     * the status leaves both as they were.
     */
    private Date paymentCheckTime;

    private String paymentCheckRemark;

    private String logMsg;

    /**
     * refundMethod and refundChannel are Integer codes, while channelCode and channelName further
     * down are Strings. None of them is derived from another in this class.
     */
    private Integer refundMethod;

    private Integer refundChannel;

    private String refundDesc;

    private String supOrderCode;

    /**
     * refundReason and refundDesc are separate Strings, and neither is filled from the other.
     */
    private String refundReason;

    private String merchantCode;

    private Long storeId;

    private Long payAmount;

    private String channelCode;

    private String channelName;

    /**
     * Last of the Transient lists, beside refundManageId. Like the others, it is stored and
     * returned by reference.
     */
    @Transient
    private List<Long> refundManageIdList;

    /**
     * Returns the Long wrapper, so passing a null result to an int or long parameter unboxes it
     * and throws NullPointerException.
     */
    public Long getLimitClauseStart() {
        return limitClauseStart;
    }

    public void setLimitClauseStart(Long limitClauseStart) {
        this.limitClauseStart = limitClauseStart;
    }

    public Long getLimitClauseCount() {
        return limitClauseCount;
    }

    public void setLimitClauseCount(Long limitClauseCount) {
        this.limitClauseCount = limitClauseCount;
    }

    public Integer getRefundAutoStatus() {
        return refundAutoStatus;
    }

    public void setRefundAutoStatus(Integer refundAutoStatus) {
        this.refundAutoStatus = refundAutoStatus;
    }

    public Integer getRefundSubStatus() {
        return refundSubStatus;
    }

    public void setRefundSubStatus(Integer refundSubStatus) {
        this.refundSubStatus = refundSubStatus;
    }

    public Date getApplyTimeStart() {
        return applyTimeStart;
    }

    public void setApplyTimeStart(Date applyTimeStart) {
        this.applyTimeStart = applyTimeStart;
    }

    public String getEnv() {
        return env;
    }

    public void setEnv(String env) {
        this.env = env;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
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

    public Long getRefundSubAmount() {
        return refundSubAmount;
    }

    public void setRefundSubAmount(Long refundSubAmount) {
        this.refundSubAmount = refundSubAmount;
    }

    public String getOfflinePaySerial() {
        return offlinePaySerial;
    }

    public void setOfflinePaySerial(String offlinePaySerial) {
        this.offlinePaySerial = offlinePaySerial;
    }

    public Date getApplyTimeEnd() {
        return applyTimeEnd;
    }

    public void setApplyTimeEnd(Date applyTimeEnd) {
        this.applyTimeEnd = applyTimeEnd;
    }

    public Integer getRefundAsyncType() {
        return refundAsyncType;
    }

    public void setRefundAsyncType(Integer refundAsyncType) {
        this.refundAsyncType = refundAsyncType;
    }

    public String getRefundApplyNo() {
        return refundApplyNo;
    }

    public void setRefundApplyNo(String refundApplyNo) {
        this.refundApplyNo = refundApplyNo;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Date getRefundApplyTime() {
        return refundApplyTime;
    }

    public void setRefundApplyTime(Date refundApplyTime) {
        this.refundApplyTime = refundApplyTime;
    }

    public Integer getRefundAccountType() {
        return refundAccountType;
    }

    public void setRefundAccountType(Integer refundAccountType) {
        this.refundAccountType = refundAccountType;
    }

    public Integer getPayType() {
        return payType;
    }

    /**
     * Sets only the single payType and leaves payTypeList untouched, so the two can hold different
     * values at once.
     */
    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    public Integer getOrderPromotionType() {
        return orderPromotionType;
    }

    public void setOrderPromotionType(Integer orderPromotionType) {
        this.orderPromotionType = orderPromotionType;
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

    public String getRefundmentCode() {
        return refundmentCode;
    }

    public void setRefundmentCode(String refundmentCode) {
        this.refundmentCode = refundmentCode;
    }

    public Integer getRefundType() {
        return refundType;
    }

    public void setRefundType(Integer refundType) {
        this.refundType = refundType;
    }

    public Date getRefundSubTime() {
        return refundSubTime;
    }

    public void setRefundSubTime(Date refundSubTime) {
        this.refundSubTime = refundSubTime;
    }

    public Long getRefundedAmount() {
        return refundedAmount;
    }

    public void setRefundedAmount(Long refundedAmount) {
        this.refundedAmount = refundedAmount;
    }

    public List<Long> getIdList() {
        return idList;
    }

    public void setIdList(List<Long> idList) {
        this.idList = idList;
    }

    public Long getRefundInitAmount() {
        return refundInitAmount;
    }

    public void setRefundInitAmount(Long refundInitAmount) {
        this.refundInitAmount = refundInitAmount;
    }

    public Long getRefundManageId() {
        return refundManageId;
    }

    public void setRefundManageId(Long refundManageId) {
        this.refundManageId = refundManageId;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public Integer getAuditLevel() {
        return auditLevel;
    }

    public void setAuditLevel(Integer auditLevel) {
        this.auditLevel = auditLevel;
    }

    public String getAuditLevelName() {
        return auditLevelName;
    }

    public void setAuditLevelName(String auditLevelName) {
        this.auditLevelName = auditLevelName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Long getPayCouponAmount() {
        return payCouponAmount;
    }

    public void setPayCouponAmount(Long payCouponAmount) {
        this.payCouponAmount = payCouponAmount;
    }

    public String getPaidSerial() {
        return paidSerial;
    }

    public void setPaidSerial(String paidSerial) {
        this.paidSerial = paidSerial;
    }

    public String getPayOrder() {
        return payOrder;
    }

    public void setPayOrder(String payOrder) {
        this.payOrder = payOrder;
    }

    public String getRefundAccountNo() {
        return refundAccountNo;
    }

    public void setRefundAccountNo(String refundAccountNo) {
        this.refundAccountNo = refundAccountNo;
    }

    /**
     * Returns the stored AuthInfo itself rather than a copy.
     */
    public AuthInfo getAuthInfo() {
        return authInfo;
    }

    public void setAuthInfo(AuthInfo authInfo) {
        this.authInfo = authInfo;
    }

    public Date getRefundTimeStart() {
        return refundTimeStart;
    }

    public void setRefundTimeStart(Date refundTimeStart) {
        this.refundTimeStart = refundTimeStart;
    }

    public Date getRefundTimeEnd() {
        return refundTimeEnd;
    }

    public void setRefundTimeEnd(Date refundTimeEnd) {
        this.refundTimeEnd = refundTimeEnd;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    /**
     * Returns the stored list object, so callers share it with whoever called setStoreIds.
     */
    public List<Long> getStoreIds() {
        return storeIds;
    }

    public void setStoreIds(List<Long> storeIds) {
        this.storeIds = storeIds;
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

    public List<Long> getMerchantIds() {
        return merchantIds;
    }

    public void setMerchantIds(List<Long> merchantIds) {
        this.merchantIds = merchantIds;
    }

    public List<Integer> getPayTypeList() {
        return payTypeList;
    }

    public void setPayTypeList(List<Integer> payTypeList) {
        this.payTypeList = payTypeList;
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

    public String getLogMsg() {
        return logMsg;
    }

    public void setLogMsg(String logMsg) {
        this.logMsg = logMsg;
    }

    public Integer getRefundMethod() {
        return refundMethod;
    }

    public void setRefundMethod(Integer refundMethod) {
        this.refundMethod = refundMethod;
    }

    public Integer getRefundChannel() {
        return refundChannel;
    }

    public void setRefundChannel(Integer refundChannel) {
        this.refundChannel = refundChannel;
    }

    public String getRefundDesc() {
        return refundDesc;
    }

    public void setRefundDesc(String refundDesc) {
        this.refundDesc = refundDesc;
    }

    public String getSupOrderCode() {
        return supOrderCode;
    }

    public void setSupOrderCode(String supOrderCode) {
        this.supOrderCode = supOrderCode;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public Long getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(Long payAmount) {
        this.payAmount = payAmount;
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

    public List<Long> getRefundManageIdList() {
        return refundManageIdList;
    }

    /**
     * Keeps the given list reference, so a later clear on the caller's list empties this field
     * too.
     */
    public void setRefundManageIdList(List<Long> refundManageIdList) {
        this.refundManageIdList = refundManageIdList;
    }
}
