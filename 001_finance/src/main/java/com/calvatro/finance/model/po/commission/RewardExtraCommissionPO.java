/*
 * Carries one reward commission bill as a plain mutable bean. It holds bill and entity
 * identifiers, reward amounts and tax figures, audit and receipt state, and, next to them, date
 * ranges, an id list and limit values. Every method is a get/set pair over a private field with no
 * checks, defaults or conversions, so each getter returns exactly what its setter last stored, or
 * null for an unset object field. getId and setId override the FinanceBasePo methods, so code
 * holding the object as its base type reads and writes the id declared here.
 */
package com.calvatro.finance.model.po.commission;

import com.calvatro.finance.model.po.FinanceBasePo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Every field except serialVersionUID is non-static and non-transient, so all of them, including
 * the List and Date values, belong to the serialized form of an instance.
 */
public class RewardExtraCommissionPO extends FinanceBasePo implements Serializable {

    /**
     * Declared explicitly so that compatible changes such as adding a field keep earlier
     * serialized instances readable; changing this number makes those instances fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 2365741805301026885L;
    private Long id;
    private String billCode;
    private Integer billType;
    /**
     * idEnd and idList sit next to id with no link between them in this class: setting one leaves
     * the others untouched, so a caller can fill any mix of single id, idEnd and list, and each
     * comes back exactly as set.
     */
    private Long idEnd;
    private List<Long> idList;
    private Long entityId;
    private String entityCode;
    private String entityName;
    private Integer rewardStatus;
    private Long saleTotalAmount;
    private Long rewardScale;
    /**
     * rewardAmount, rewardTaxAmount and rewardTaxIncludeAmount are stored independently; no setter
     * derives one from the others, so whoever fills them must keep the total equal to amount plus
     * tax.
     */
    private Long rewardAmount;
    //税额
    private Long rewardTaxAmount;
    //价税合计
    private Long rewardTaxIncludeAmount;
    //奖励商品编码
    private String rewardGoodCode;
    private String rewardBackup;
    private Integer rewardType;
    private Integer auditLevel;
    private String auditLevelName;
    private Integer receiveStatus;
    private String receiver;
    private Long receiverUserId;
    private String receiveAddress;
    private String rewardBackupUrl;

    private Date beginDate;
    private Date endDate;
    private Date settleExpireTime;

    /**
     * createTimeStart and createTimeEnd are Date objects held by reference, so a caller that
     * mutates the Date it passed in, or one returned by the getter, changes this object's value
     * too.
     */
    private Date createTimeStart;
    private Date createTimeEnd;
    //    是否手动抛异常
    private boolean isCatchException;

    private Long saleRebateRuleDateperiodId;
    private Integer royaltyType;

//    导出时是否存在金额为0的数据：1不展示；0为展示;2、仅展示
    private Integer  isShwoZero;


    /**
     * limitClauseStart and limitClauseCount are plain Long values with no bounds check; null, zero
     * or negative values are stored as given.
     */
    private Long limitClauseStart;
    private Long limitClauseCount;

    private String remark;

    private Date auditTime;

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getEntityCode() {
        return entityCode;
    }

    public void setEntityCode(String entityCode) {
        this.entityCode = entityCode;
    }

    public Long getReceiverUserId() {
        return receiverUserId;
    }

    public void setReceiverUserId(Long receiverUserId) {
        this.receiverUserId = receiverUserId;
    }

    public Integer getBillType() {
        return billType;
    }

    public void setBillType(Integer billType) {
        this.billType = billType;
    }

    public Date getSettleExpireTime() {
        return settleExpireTime;
    }

    public void setSettleExpireTime(Date settleExpireTime) {
        this.settleExpireTime = settleExpireTime;
    }

    public Date getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(Date auditTime) {
        this.auditTime = auditTime;
    }

    /**
     * Overriding the base accessor means the id seen through a FinanceBasePo reference is the
     * field declared in this class.
     */
    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    public Long getIdEnd() {
        return idEnd;
    }

    public void setIdEnd(Long idEnd) {
        this.idEnd = idEnd;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through the
     * result changes this object's idList.
     */
    public List<Long> getIdList() {
        return idList;
    }

    public void setIdList(List<Long> idList) {
        this.idList = idList;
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

    public Integer getRewardStatus() {
        return rewardStatus;
    }

    public void setRewardStatus(Integer rewardStatus) {
        this.rewardStatus = rewardStatus;
    }

    public Long getSaleTotalAmount() {
        return saleTotalAmount;
    }

    public void setSaleTotalAmount(Long saleTotalAmount) {
        this.saleTotalAmount = saleTotalAmount;
    }

    public Long getRewardScale() {
        return rewardScale;
    }

    public void setRewardScale(Long rewardScale) {
        this.rewardScale = rewardScale;
    }

    public Long getRewardAmount() {
        return rewardAmount;
    }

    public void setRewardAmount(Long rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public String getRewardBackup() {
        return rewardBackup;
    }

    public void setRewardBackup(String rewardBackup) {
        this.rewardBackup = rewardBackup;
    }

    public Integer getRewardType() {
        return rewardType;
    }

    public void setRewardType(Integer rewardType) {
        this.rewardType = rewardType;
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

    public Date getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(Date beginDate) {
        this.beginDate = beginDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public Date getCreateTimeStart() {
        return createTimeStart;
    }

    public void setCreateTimeStart(Date createTimeStart) {
        this.createTimeStart = createTimeStart;
    }

    public Date getCreateTimeEnd() {
        return createTimeEnd;
    }

    public void setCreateTimeEnd(Date createTimeEnd) {
        this.createTimeEnd = createTimeEnd;
    }

    /**
     * The is-getter sits on a field already named isCatchException, and the setter is
     * setCatchException, so JavaBeans introspection sees a property called catchException rather
     * than isCatchException.
     */
    public boolean isCatchException() {
        return isCatchException;
    }

    public void setCatchException(boolean catchException) {
        isCatchException = catchException;

    }

    public Long getSaleRebateRuleDateperiodId() {
        return saleRebateRuleDateperiodId;
    }

    public void setSaleRebateRuleDateperiodId(Long saleRebateRuleDateperiodId) {
        this.saleRebateRuleDateperiodId = saleRebateRuleDateperiodId;
    }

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

    public Integer getRoyaltyType() {
        return royaltyType;
    }

    public void setRoyaltyType(Integer royaltyType) {
        this.royaltyType = royaltyType;
    }

    public Integer getIsShwoZero() {
        return isShwoZero;
    }

    public void setIsShwoZero(Integer isShwoZero) {
        this.isShwoZero = isShwoZero;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getRewardTaxAmount() {
        return rewardTaxAmount;
    }

    public void setRewardTaxAmount(Long rewardTaxAmount) {
        this.rewardTaxAmount = rewardTaxAmount;
    }

    public Long getRewardTaxIncludeAmount() {
        return rewardTaxIncludeAmount;
    }

    public void setRewardTaxIncludeAmount(Long rewardTaxIncludeAmount) {
        this.rewardTaxIncludeAmount = rewardTaxIncludeAmount;
    }

    public String getRewardGoodCode() {
        return rewardGoodCode;
    }

    public void setRewardGoodCode(String rewardGoodCode) {
        this.rewardGoodCode = rewardGoodCode;
    }

}
