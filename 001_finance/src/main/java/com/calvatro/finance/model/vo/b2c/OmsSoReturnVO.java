/*
 * Carries one return order record between layers as a flat bean of fifty-nine nullable fields:
 * order and return codes, merchant and store, return and refund statuses and amounts, logistics
 * numbers, and audit, inspection, sync and lock details. The class has no logic: every setter
 * stores its argument unchanged and every getter returns it, so Date instances are shared with the
 * caller and nulls pass through. Status and flag fields use wrapper types, so null is distinct
 * from 0 and unboxing a null throws NullPointerException.
 */
package com.calvatro.finance.model.vo.b2c;

import com.calvatro.project.support.base.model.BaseVO;
import java.math.BigDecimal;
import java.util.Date;

public class OmsSoReturnVO extends BaseVO {
    /**
     * parentOrderCode and orderCode are two separate codes; nothing here links them or requires
     * either one to be set.
     */
    private String parentOrderCode;
    private String orderCode;
    /**
     * merchantId and merchantName are stored independently, as are storeId and storeName further
     * down, so a name is never looked up from its id and the two can disagree.
     */
    private Long merchantId;
    /**
     * returnStatus and refundStatus are separate Integer codes; setting one leaves the other
     * untouched, and this class gives neither a meaning for its numbers.
     */
    private Integer returnStatus;
    private Integer refundStatus;
    /**
     * Amounts are BigDecimal; compare them with compareTo, because equals also checks scale, so
     * 50.0 and 50.00 match by compareTo but not by equals.
     */
    private BigDecimal actualReturnAmount;
    private BigDecimal applyReturnAmount;
    /**
     * applyTime, refundTime and the other Date fields are held by reference; each getter returns
     * the same instance, so mutating it changes this object.
     */
    private Date applyTime;
    private String returnReason;
    private Date refundTime;
    /**
     * Ids are Long objects; compare them with equals, since == only matches reliably within the
     * cached range -128 to 127.
     */
    private Long consigneeWarehouseId;
    private Date consigneeCreateTime;
    private String courierNumber;
    /**
     * logisticsCompanyId is a String while most other ids here are Long, and the same holds for
     * userLogisticsCompanyId and returnReasonId, so those compare as text.
     */
    private String logisticsCompanyId;
    private String refundNo;
    private String auditReason;
    private Long auditUserId;
    private String auditUserName;
    /**
     * freight is kept apart from actualReturnAmount and applyReturnAmount, as is
     * compensatoryAmount below; no total of them is derived here.
     */
    private BigDecimal freight;
    /**
     * isAvailable is an Integer flag rather than a boolean, so it can hold null or values other
     * than two.
     */
    private Integer isAvailable;
    private Date auditTime;
    /**
     * type and goodsReturnType are distinct Integer fields, and this class gives neither one a
     * value range.
     */
    private Integer type;
    private String returnReasonId;
    private String returnCode;
    /**
     * isPickUp is an Integer flag, like isAvailable, with null meaning unset.
     */
    private Integer isPickUp;
    private String userCourierNumber;
    private String userLogisticsCompanyId;
    /**
     * The is-flags here mix types: isReturnFreight is a String and isLockOrder a Short, while the
     * others are Integer; checks must match each type, since Integer 1 and Short 1 are not equal
     * by equals and a String never equals either.
     */
    private String isReturnFreight;
    private String source;
    private BigDecimal compensatoryAmount;
    private Integer goodsReturnType;
    /**
     * The out and third order and return codes are four independent Strings; none is derived from
     * orderCode or returnCode.
     */
    private String outOrderCode;
    private String outReturnCode;
    /**
     * inspectionResult and inspectionDate are set independently, so a result can be present with
     * no date, or a date with no result.
     */
    private Integer inspectionResult;
    private Date inspectionDate;
    private Long operatorId;
    private String merchantName;
    private Long storeId;
    private String storeName;
    /**
     * sysSource is a field apart from source above; both are plain Strings with no allowed set
     * enforced here.
     */
    private String sysSource;
    private Integer sendBackStatus;
    private Date completionTime;
    private Date deadlineTime;
    private String exchangeOrderCode;
    /**
     * syncFlag and syncFlag2 are two independent Integer flags; setting one leaves the other
     * unchanged.
     */
    private Integer syncFlag;
    private Integer syncFlag2;
    private Integer orderDeleteStatus;
    private Integer isAnonymous;
    private String orderRefuseReason;
    private String thirdOrderCode;
    private String thirdReturnOrderCode;
    /**
     * userMobile is a plain String; this class applies no format check or masking to it.
     */
    private String userMobile;
    private String serBizNo;
    private String serBizType;
    /**
     * isLockOrder is the only Short field, so an int literal needs a cast, as in
     * setIsLockOrder((short) 1); passing plain 1 does not compile.
     */
    private Short isLockOrder;
    /**
     * The JavaBeans property name derived from getLockOrderErrorMeg is lockOrderErrorMeg, so
     * renaming the accessor also changes the property name.
     */
    private String lockOrderErrorMeg;
    private String inspectionRefuseReason;
    private String customerReturnReason;
    /**
     * refundType is a String code, unlike the Integer status fields above, and nothing here
     * restricts its values.
     */
    private String refundType;

    public String getParentOrderCode() {
        return parentOrderCode;
    }

    public void setParentOrderCode(String parentOrderCode) {
        this.parentOrderCode = parentOrderCode;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Integer getReturnStatus() {
        return returnStatus;
    }

    public void setReturnStatus(Integer returnStatus) {
        this.returnStatus = returnStatus;
    }

    public Integer getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(Integer refundStatus) {
        this.refundStatus = refundStatus;
    }

    public BigDecimal getActualReturnAmount() {
        return actualReturnAmount;
    }

    public void setActualReturnAmount(BigDecimal actualReturnAmount) {
        this.actualReturnAmount = actualReturnAmount;
    }

    public BigDecimal getApplyReturnAmount() {
        return applyReturnAmount;
    }

    public void setApplyReturnAmount(BigDecimal applyReturnAmount) {
        this.applyReturnAmount = applyReturnAmount;
    }

    public Date getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(Date applyTime) {
        this.applyTime = applyTime;
    }

    public String getReturnReason() {
        return returnReason;
    }

    public void setReturnReason(String returnReason) {
        this.returnReason = returnReason;
    }

    public Date getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(Date refundTime) {
        this.refundTime = refundTime;
    }

    public Long getConsigneeWarehouseId() {
        return consigneeWarehouseId;
    }

    public void setConsigneeWarehouseId(Long consigneeWarehouseId) {
        this.consigneeWarehouseId = consigneeWarehouseId;
    }

    public Date getConsigneeCreateTime() {
        return consigneeCreateTime;
    }

    public void setConsigneeCreateTime(Date consigneeCreateTime) {
        this.consigneeCreateTime = consigneeCreateTime;
    }

    public String getCourierNumber() {
        return courierNumber;
    }

    public void setCourierNumber(String courierNumber) {
        this.courierNumber = courierNumber;
    }

    public String getLogisticsCompanyId() {
        return logisticsCompanyId;
    }

    public void setLogisticsCompanyId(String logisticsCompanyId) {
        this.logisticsCompanyId = logisticsCompanyId;
    }

    public String getRefundNo() {
        return refundNo;
    }

    public void setRefundNo(String refundNo) {
        this.refundNo = refundNo;
    }

    public String getAuditReason() {
        return auditReason;
    }

    public void setAuditReason(String auditReason) {
        this.auditReason = auditReason;
    }

    public Long getAuditUserId() {
        return auditUserId;
    }

    public void setAuditUserId(Long auditUserId) {
        this.auditUserId = auditUserId;
    }

    public String getAuditUserName() {
        return auditUserName;
    }

    public void setAuditUserName(String auditUserName) {
        this.auditUserName = auditUserName;
    }

    public BigDecimal getFreight() {
        return freight;
    }

    public void setFreight(BigDecimal freight) {
        this.freight = freight;
    }

    public Integer getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
    }

    public Date getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(Date auditTime) {
        this.auditTime = auditTime;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getReturnReasonId() {
        return returnReasonId;
    }

    public void setReturnReasonId(String returnReasonId) {
        this.returnReasonId = returnReasonId;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public Integer getIsPickUp() {
        return isPickUp;
    }

    public void setIsPickUp(Integer isPickUp) {
        this.isPickUp = isPickUp;
    }

    public String getUserCourierNumber() {
        return userCourierNumber;
    }

    public void setUserCourierNumber(String userCourierNumber) {
        this.userCourierNumber = userCourierNumber;
    }

    public String getUserLogisticsCompanyId() {
        return userLogisticsCompanyId;
    }

    public void setUserLogisticsCompanyId(String userLogisticsCompanyId) {
        this.userLogisticsCompanyId = userLogisticsCompanyId;
    }

    public String getIsReturnFreight() {
        return isReturnFreight;
    }

    public void setIsReturnFreight(String isReturnFreight) {
        this.isReturnFreight = isReturnFreight;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public BigDecimal getCompensatoryAmount() {
        return compensatoryAmount;
    }

    public void setCompensatoryAmount(BigDecimal compensatoryAmount) {
        this.compensatoryAmount = compensatoryAmount;
    }

    public Integer getGoodsReturnType() {
        return goodsReturnType;
    }

    public void setGoodsReturnType(Integer goodsReturnType) {
        this.goodsReturnType = goodsReturnType;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public String getOutReturnCode() {
        return outReturnCode;
    }

    public void setOutReturnCode(String outReturnCode) {
        this.outReturnCode = outReturnCode;
    }

    public Integer getInspectionResult() {
        return inspectionResult;
    }

    public void setInspectionResult(Integer inspectionResult) {
        this.inspectionResult = inspectionResult;
    }

    public Date getInspectionDate() {
        return inspectionDate;
    }

    public void setInspectionDate(Date inspectionDate) {
        this.inspectionDate = inspectionDate;
    }

    public Long getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(Long operatorId) {
        this.operatorId = operatorId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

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

    public String getSysSource() {
        return sysSource;
    }

    public void setSysSource(String sysSource) {
        this.sysSource = sysSource;
    }

    public Integer getSendBackStatus() {
        return sendBackStatus;
    }

    public void setSendBackStatus(Integer sendBackStatus) {
        this.sendBackStatus = sendBackStatus;
    }

    public Date getCompletionTime() {
        return completionTime;
    }

    public void setCompletionTime(Date completionTime) {
        this.completionTime = completionTime;
    }

    public Date getDeadlineTime() {
        return deadlineTime;
    }

    public void setDeadlineTime(Date deadlineTime) {
        this.deadlineTime = deadlineTime;
    }

    public String getExchangeOrderCode() {
        return exchangeOrderCode;
    }

    public void setExchangeOrderCode(String exchangeOrderCode) {
        this.exchangeOrderCode = exchangeOrderCode;
    }

    public Integer getSyncFlag() {
        return syncFlag;
    }

    public void setSyncFlag(Integer syncFlag) {
        this.syncFlag = syncFlag;
    }

    public Integer getSyncFlag2() {
        return syncFlag2;
    }

    public void setSyncFlag2(Integer syncFlag2) {
        this.syncFlag2 = syncFlag2;
    }

    public Integer getOrderDeleteStatus() {
        return orderDeleteStatus;
    }

    public void setOrderDeleteStatus(Integer orderDeleteStatus) {
        this.orderDeleteStatus = orderDeleteStatus;
    }

    public Integer getIsAnonymous() {
        return isAnonymous;
    }

    public void setIsAnonymous(Integer isAnonymous) {
        this.isAnonymous = isAnonymous;
    }

    public String getOrderRefuseReason() {
        return orderRefuseReason;
    }

    public void setOrderRefuseReason(String orderRefuseReason) {
        this.orderRefuseReason = orderRefuseReason;
    }

    public String getThirdOrderCode() {
        return thirdOrderCode;
    }

    public void setThirdOrderCode(String thirdOrderCode) {
        this.thirdOrderCode = thirdOrderCode;
    }

    public String getThirdReturnOrderCode() {
        return thirdReturnOrderCode;
    }

    public void setThirdReturnOrderCode(String thirdReturnOrderCode) {
        this.thirdReturnOrderCode = thirdReturnOrderCode;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getSerBizNo() {
        return serBizNo;
    }

    public void setSerBizNo(String serBizNo) {
        this.serBizNo = serBizNo;
    }

    public String getSerBizType() {
        return serBizType;
    }

    public void setSerBizType(String serBizType) {
        this.serBizType = serBizType;
    }

    public Short getIsLockOrder() {
        return isLockOrder;
    }

    public void setIsLockOrder(Short isLockOrder) {
        this.isLockOrder = isLockOrder;
    }

    public String getLockOrderErrorMeg() {
        return lockOrderErrorMeg;
    }

    public void setLockOrderErrorMeg(String lockOrderErrorMeg) {
        this.lockOrderErrorMeg = lockOrderErrorMeg;
    }

    public String getInspectionRefuseReason() {
        return inspectionRefuseReason;
    }

    public void setInspectionRefuseReason(String inspectionRefuseReason) {
        this.inspectionRefuseReason = inspectionRefuseReason;
    }

    public String getCustomerReturnReason() {
        return customerReturnReason;
    }

    public void setCustomerReturnReason(String customerReturnReason) {
        this.customerReturnReason = customerReturnReason;
    }

    public String getRefundType() {
        return refundType;
    }

    public void setRefundType(String refundType) {
        this.refundType = refundType;
    }
}
