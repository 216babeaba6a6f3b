/*
 * Holds one reward record tied to a sale order. It covers the bill and rule the record belongs to,
 * settlement, freeze and audit states, the order's codes, amounts and dates, the reward amounts
 * with their tax split, a receiver for the reward, and a validity period. Beside several single
 * dates it also carries Start and End values, for order pay time, create date, complete date,
 * begin date and end date, as separate fields. Every accessor just returns or assigns its own
 * field with no checks. Fields therefore begin null, state is shared only by being set and read
 * from outside, and no call order is required.
 */
package com.calvatro.finance.model.po.stm.reward;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table stm_reward_so; columns as in its sibling StmRewardSoDTO; the audit columns come from BasePO.
 */
public class StmRewardSoPO extends BasePO implements Serializable {

    /**
     * Fixed at 1L. Changing it makes previously serialized instances fail to deserialize with
     * InvalidClassException. New fields added under the same value read as null from older data.
     */
    private static final long serialVersionUID = 1L;

    /**
     * billId and ruleId are boxed Long ids that may be null. Unboxing either to a long while it is
     * unset throws NullPointerException.
     */
    private Long billId;

    private Long ruleId;

    /**
     * settleStatus, settleType, frozenStatus and capOprStatus are independent Integer codes. The
     * setters accept any value, including null, and none updates another, so callers alone keep
     * the combinations among them consistent.
     */
    private Integer settleStatus;

    private Integer settleType;

    private Integer frozenStatus;

    private Integer capOprStatus;

    /**
     * userId and rewardUserId are separate fields. The class never copies one into the other, so a
     * record whose reward user is the same as userId needs both set.
     */
    private Long userId;

    private Long rewardUserId;

    private Long distributorId;

    private String distributorName;

    /**
     * orderCode, parentOrderCode and aftersaleCode are plain strings with no format check. An
     * empty string and null are distinct values here.
     */
    private String orderCode;

    private String parentOrderCode;

    private String aftersaleCode;

    private Integer orderType;

    private Integer orderBusinessType;

    /**
     * orderPayTime and its Start and End fields are three unrelated values. Nothing checks that
     * Start is before End or that orderPayTime falls between them. The same holds for the create,
     * complete, begin and end date groups further down.
     */
    private Date orderPayTime;

    private Date orderPayTimeStart;

    private Date orderPayTimeEnd;

    private Integer orderPayStatus;

    private Integer orderStatus;

    /**
     * orderAmount, orderAcutalPayAmount, orderRewardAmount and orderCommissionAmount are
     * BigDecimal, and none is computed from another here. Compare them with compareTo, because
     * equals treats 10.0 and 10.00 as unequal when their scales differ.
     */
    private BigDecimal orderAmount;

    private BigDecimal orderAcutalPayAmount;

    /**
     * isReward is an Integer, not a Boolean, so any integer or null can be stored. Code that tests
     * it must compare against the expected value with equals.
     */
    private Integer isReward;

    private BigDecimal orderRewardAmount;

    /**
     * Like every Date field here, this keeps the caller's object by reference. Mutating that Date
     * afterwards changes this record without any setter being called.
     */
    private Date orderCreateDate;

    private Date orderCreateDateStart;

    private Date orderCreateDateEnd;

    private Date orderCompleteDate;

    private Date orderCompleteDateStart;

    private Date orderCompleteDateEnd;

    private Integer orderPromotionType;

    private BigDecimal orderCommissionAmount;

    private String userEnterpriseCode;

    /**
     * userEnterpriseLevel is a String, so ordering levels with compareTo is lexicographic: "10"
     * sorts before "9".
     */
    private String userEnterpriseLevel;

    private Integer billType;

    /**
     * entityId and entityName are set separately, and this class does not keep them in step.
     */
    private Long entityId;

    private String entityName;

    private Integer billRewardStatus;

    private BigDecimal saleTotalAmount;

    /**
     * rewardScale is a Long while the amounts are BigDecimal. The class never applies it to
     * saleTotalAmount or billRewardAmount, so any amount derived from it is computed and set from
     * outside.
     */
    private Long rewardScale;

    private Integer billRewardType;

    private BigDecimal billRewardAmount;

    /**
     * rewardTaxIncludedAmount, rewardTaxAmount and rewardTaxUpdateStatus are stored independently.
     * Changing one amount neither recalculates the other nor changes the status field.
     */
    private BigDecimal rewardTaxIncludedAmount;

    private BigDecimal rewardTaxAmount;

    private Integer rewardTaxUpdateStatus;

    /**
     * rewardBackup and rewardBackupUrl are two separate strings, and setting one leaves the other
     * unchanged.
     */
    private String rewardBackup;

    private String rewardGoodCode;

    /**
     * auditLevel and auditLevelName sit side by side with no mapping in this class, so changing
     * the level does not change the name. auditTime is likewise only set explicitly.
     */
    private Integer auditLevel;

    private String auditLevelName;

    private Date auditTime;

    private Integer receiveStatus;

    /**
     * receiver, receiverMoblie and receiveAddress are free strings with no format or length check
     * in their setters.
     */
    private String receiver;

    private String receiverMoblie;

    private String receiveAddress;

    private String rewardBackupUrl;

    private Integer royaltyType;

    /**
     * settleExpireTime and unforzenTime are not compared with each other or with any status field.
     * Each holds whatever Date the caller last passed.
     */
    private Date settleExpireTime;

    private Date unforzenTime;

    /**
     * A boxed Long that may be null. Nothing here checks it against ruleId or the begin and end
     * dates.
     */
    private Long saleRebateRuleDateperiodId;

    /**
     * beginDate and endDate form a period that the class never validates. An endDate earlier than
     * beginDate is stored as given.
     */
    private Date beginDate;

    private Date beginDateStart;

    private Date beginDateEnd;

    private Date endDate;

    private Date endDateStart;

    private Date endDateEnd;

    /**
     * No setter here updates this field when other fields change. It changes only through
     * setRewardLastmodifyDate.
     */
    private Date rewardLastmodifyDate;

    private Date remark;

    public Long getBillId() {
        return billId;
    }

    public void setBillId(Long billId) {
        this.billId = billId;
    }

    public Long getRuleId() {
        return ruleId;
    }

    public void setRuleId(Long ruleId) {
        this.ruleId = ruleId;
    }

    public Integer getSettleStatus() {
        return settleStatus;
    }

    public void setSettleStatus(Integer settleStatus) {
        this.settleStatus = settleStatus;
    }

    public Integer getSettleType() {
        return settleType;
    }

    public void setSettleType(Integer settleType) {
        this.settleType = settleType;
    }

    public Integer getFrozenStatus() {
        return frozenStatus;
    }

    public void setFrozenStatus(Integer frozenStatus) {
        this.frozenStatus = frozenStatus;
    }

    public Integer getCapOprStatus() {
        return capOprStatus;
    }

    public void setCapOprStatus(Integer capOprStatus) {
        this.capOprStatus = capOprStatus;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getRewardUserId() {
        return rewardUserId;
    }

    public void setRewardUserId(Long rewardUserId) {
        this.rewardUserId = rewardUserId;
    }

    public Long getDistributorId() {
        return distributorId;
    }

    public void setDistributorId(Long distributorId) {
        this.distributorId = distributorId;
    }

    public String getDistributorName() {
        return distributorName;
    }

    public void setDistributorName(String distributorName) {
        this.distributorName = distributorName;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getParentOrderCode() {
        return parentOrderCode;
    }

    public void setParentOrderCode(String parentOrderCode) {
        this.parentOrderCode = parentOrderCode;
    }

    public String getAftersaleCode() {
        return aftersaleCode;
    }

    public void setAftersaleCode(String aftersaleCode) {
        this.aftersaleCode = aftersaleCode;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public Integer getOrderBusinessType() {
        return orderBusinessType;
    }

    public void setOrderBusinessType(Integer orderBusinessType) {
        this.orderBusinessType = orderBusinessType;
    }

    /**
     * Returns the stored Date itself, not a copy, so callers that adjust the returned value alter
     * this record.
     */
    public Date getOrderPayTime() {
        return orderPayTime;
    }

    public void setOrderPayTime(Date orderPayTime) {
        this.orderPayTime = orderPayTime;
    }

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

    public Integer getOrderPayStatus() {
        return orderPayStatus;
    }

    public void setOrderPayStatus(Integer orderPayStatus) {
        this.orderPayStatus = orderPayStatus;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }

    public BigDecimal getOrderAcutalPayAmount() {
        return orderAcutalPayAmount;
    }

    public void setOrderAcutalPayAmount(BigDecimal orderAcutalPayAmount) {
        this.orderAcutalPayAmount = orderAcutalPayAmount;
    }

    public Integer getIsReward() {
        return isReward;
    }

    public void setIsReward(Integer isReward) {
        this.isReward = isReward;
    }

    public BigDecimal getOrderRewardAmount() {
        return orderRewardAmount;
    }

    public void setOrderRewardAmount(BigDecimal orderRewardAmount) {
        this.orderRewardAmount = orderRewardAmount;
    }

    public Date getOrderCreateDate() {
        return orderCreateDate;
    }

    public void setOrderCreateDate(Date orderCreateDate) {
        this.orderCreateDate = orderCreateDate;
    }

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

    public Date getOrderCompleteDate() {
        return orderCompleteDate;
    }

    public void setOrderCompleteDate(Date orderCompleteDate) {
        this.orderCompleteDate = orderCompleteDate;
    }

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

    public Integer getOrderPromotionType() {
        return orderPromotionType;
    }

    public void setOrderPromotionType(Integer orderPromotionType) {
        this.orderPromotionType = orderPromotionType;
    }

    public BigDecimal getOrderCommissionAmount() {
        return orderCommissionAmount;
    }

    public void setOrderCommissionAmount(BigDecimal orderCommissionAmount) {
        this.orderCommissionAmount = orderCommissionAmount;
    }

    public String getUserEnterpriseCode() {
        return userEnterpriseCode;
    }

    public void setUserEnterpriseCode(String userEnterpriseCode) {
        this.userEnterpriseCode = userEnterpriseCode;
    }

    public String getUserEnterpriseLevel() {
        return userEnterpriseLevel;
    }

    public void setUserEnterpriseLevel(String userEnterpriseLevel) {
        this.userEnterpriseLevel = userEnterpriseLevel;
    }

    public Integer getBillType() {
        return billType;
    }

    public void setBillType(Integer billType) {
        this.billType = billType;
    }

    public Long getEntityId() {
        return entityId;
    }

    public void setEntityId(Long entityId) {
        this.entityId = entityId;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public Integer getBillRewardStatus() {
        return billRewardStatus;
    }

    public void setBillRewardStatus(Integer billRewardStatus) {
        this.billRewardStatus = billRewardStatus;
    }

    public BigDecimal getSaleTotalAmount() {
        return saleTotalAmount;
    }

    public void setSaleTotalAmount(BigDecimal saleTotalAmount) {
        this.saleTotalAmount = saleTotalAmount;
    }

    /**
     * Returns null when never set. Callers that do arithmetic with it must check for null before
     * unboxing.
     */
    public Long getRewardScale() {
        return rewardScale;
    }

    public void setRewardScale(Long rewardScale) {
        this.rewardScale = rewardScale;
    }

    public Integer getBillRewardType() {
        return billRewardType;
    }

    public void setBillRewardType(Integer billRewardType) {
        this.billRewardType = billRewardType;
    }

    public BigDecimal getBillRewardAmount() {
        return billRewardAmount;
    }

    public void setBillRewardAmount(BigDecimal billRewardAmount) {
        this.billRewardAmount = billRewardAmount;
    }

    public BigDecimal getRewardTaxIncludedAmount() {
        return rewardTaxIncludedAmount;
    }

    public void setRewardTaxIncludedAmount(BigDecimal rewardTaxIncludedAmount) {
        this.rewardTaxIncludedAmount = rewardTaxIncludedAmount;
    }

    public BigDecimal getRewardTaxAmount() {
        return rewardTaxAmount;
    }

    public void setRewardTaxAmount(BigDecimal rewardTaxAmount) {
        this.rewardTaxAmount = rewardTaxAmount;
    }

    public Integer getRewardTaxUpdateStatus() {
        return rewardTaxUpdateStatus;
    }

    public void setRewardTaxUpdateStatus(Integer rewardTaxUpdateStatus) {
        this.rewardTaxUpdateStatus = rewardTaxUpdateStatus;
    }

    public String getRewardBackup() {
        return rewardBackup;
    }

    public void setRewardBackup(String rewardBackup) {
        this.rewardBackup = rewardBackup;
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

    public void setAuditLevel(Integer auditLevel) {
        this.auditLevel = auditLevel;
    }

    public String getAuditLevelName() {
        return auditLevelName;
    }

    public void setAuditLevelName(String auditLevelName) {
        this.auditLevelName = auditLevelName;
    }

    public Date getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(Date auditTime) {
        this.auditTime = auditTime;
    }

    public Integer getReceiveStatus() {
        return receiveStatus;
    }

    public void setReceiveStatus(Integer receiveStatus) {
        this.receiveStatus = receiveStatus;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getReceiverMoblie() {
        return receiverMoblie;
    }

    public void setReceiverMoblie(String receiverMoblie) {
        this.receiverMoblie = receiverMoblie;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public void setReceiveAddress(String receiveAddress) {
        this.receiveAddress = receiveAddress;
    }

    public String getRewardBackupUrl() {
        return rewardBackupUrl;
    }

    public void setRewardBackupUrl(String rewardBackupUrl) {
        this.rewardBackupUrl = rewardBackupUrl;
    }

    public Integer getRoyaltyType() {
        return royaltyType;
    }

    public void setRoyaltyType(Integer royaltyType) {
        this.royaltyType = royaltyType;
    }

    public Date getSettleExpireTime() {
        return settleExpireTime;
    }

    public void setSettleExpireTime(Date settleExpireTime) {
        this.settleExpireTime = settleExpireTime;
    }

    public Date getUnforzenTime() {
        return unforzenTime;
    }

    public void setUnforzenTime(Date unforzenTime) {
        this.unforzenTime = unforzenTime;
    }

    public Long getSaleRebateRuleDateperiodId() {
        return saleRebateRuleDateperiodId;
    }

    public void setSaleRebateRuleDateperiodId(Long saleRebateRuleDateperiodId) {
        this.saleRebateRuleDateperiodId = saleRebateRuleDateperiodId;
    }

    public Date getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(Date beginDate) {
        this.beginDate = beginDate;
    }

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

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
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

    /**
     * Assigns the value without comparing it to endDateStart, so an inverted range is kept exactly
     * as given.
     */
    public void setEndDateEnd(Date endDateEnd) {
        this.endDateEnd = endDateEnd;
    }

    public Date getRewardLastmodifyDate() {
        return rewardLastmodifyDate;
    }

    public void setRewardLastmodifyDate(Date rewardLastmodifyDate) {
        this.rewardLastmodifyDate = rewardLastmodifyDate;
    }

    public Date getRemark() {
        return remark;
    }

    public void setRemark(Date remark) {
        this.remark = remark;
    }
}
