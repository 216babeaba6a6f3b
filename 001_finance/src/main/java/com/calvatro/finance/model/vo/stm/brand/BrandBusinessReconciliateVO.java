/*
 * Carries a brand reconciliation record as a mutable bean of identifiers, status codes with
 * separate display texts, order and adjustment amounts and filter values, each reached through a
 * plain getter and setter. Only the reconciliation date bounds are reshaped. The start is cut back
 * to midnight whenever it is read, and the end is pushed to the last second of its day when it is
 * set, so together they span whole calendar days in the default time zone. Code and text pairs,
 * Date and String pairs, and single and plural identifier fields are stored independently, and
 * nothing in the class keeps them consistent.
 */
package com.calvatro.finance.model.vo.stm.brand;

import com.calvatro.exception.factory.OdyExceptionFactory;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Has only the implicit no-argument constructor, so every field except noShowAmountZero starts as
 * null and is filled only through its setter.
 */
public class BrandBusinessReconciliateVO {

    private Long id;

    /**
     * Stored apart from id: setting one leaves the other untouched, so code reading ids must
     * handle null even when id is set.
     */
    private List<Long> ids;

    private String reconciliateNo;

    /**
     * The setter keeps the caller's array reference and the getter hands back that same reference,
     * so later changes to the array by either side show through this object.
     */
    private String[] reconciliateNos;

    private Date reconciliateTime;

    /**
     * Not derived from reconciliateTime; whoever fills the Date must fill this text as well if
     * both are to be shown.
     */
    private String reconciliateTimeStr;

    private Date settleStartTime;

    /**
     * Like reconciliateTimeStr, this text is independent of settleStartTime and is never computed
     * from it.
     */
    private String settleStartTimeStr;

    //品牌名称
    private String brandName;

    private Integer entityReconciliateStatus; //实体对账状态
    /**
     * The class never maps the numeric status above to this text, so the two can disagree if only
     * one is set.
     */
    private String entityReconciliateStatusText; //实体对账状态 文本

    private Date entityReconciliateTime;  //实体对账时间

    private Integer mutualReconciliateStatus; //互对对账状态
    private String mutualReconciliateStatusText; //互对对账状态 文本

    private Date mutualReconciliateTime;  //互对对账时间
    private String mutualReconciliateText;   //互对对账结果详情

    private Long entityId;

    /**
     * An array, unlike the List used for ids, stored and returned by reference like
     * reconciliateNos.
     */
    private Long[] entityIds;

    private String entityName;      //店铺名称

    private String entityCode;   //店铺编码

    private String subOrderNo;

    private String aftersaleCode;

    /**
     * Every amount field is a BigDecimal that starts null, so arithmetic over a partly filled
     * object needs a null check first.
     */
    private BigDecimal orderAmount;

    private BigDecimal afterAmount;

    private BigDecimal paidAmount;

    private BigDecimal orderReduceAmount;

    private BigDecimal orderReduceRefundAmount;

    private BigDecimal saleAmount;

    //{@C_PAY_RECORD.trading_no}
    private String payCode;

    //对账日期起
    private Date reconciliateDateStart;

    //对账日期止
    private Date reconciliateDateEnd;

    //交易状态
    private Integer payStatus;

    //交易状态 text
    private String payStatusText;

    //调整明细的条目
    private Integer adjustmentCount;

    //订单实体调整金额  基于订单主营业务的调整
    private BigDecimal orderAdjustmentAmount;

    //实体调整金额  即调整的 所有主营业务：包含非订单的调整
    private BigDecimal adjustmentAmount;

    //订单实体调整备注
    private String adjustmentComment;
    //订单实体调整金额 运费  基于订单主营业务的调整
    private BigDecimal adjustmentCarriageAmount;

    //运费调整备注
    private String adjustmentCarriageComment;

    //订单实体调整金额 手续费  基于订单主营业务的调整
    private BigDecimal adjustmentPoundageAmount;

    //手续费调整备注
    private String adjustmentPoundageComment;

    /**
     * Numeric settle type whose display text lives in brandSettleTypeText, filled separately.
     */
    private Integer brandSettleType;

    //品牌结算类型文案
    private String brandSettleTypeText;

    //结算周期(年与月之间以冒号分隔)
    private String settlePeriodStr;

    //调整原因
    private Integer adjustmentCause;

    //应付金额
    private BigDecimal shouldPayAmount;

    //审核级别
    private Integer auditLevel;

    private String auditLevelName;

    /**
     * Held as a String rather than a Boolean, so callers compare text values and must handle null.
     */
    private String isAudit;

    //同步状态: 0未同步, 1已同步, 2同步失败, 3不需要同步, -1,同步中
    private Integer syncStatus;

    private Date syncTime;

    private String voucherNo;

    /**
     * Unlike reconciliateDateStart and reconciliateDateEnd, these bounds are plain strings and get
     * no rounding to day boundaries.
     */
    private String createTimeStart;
    private String createTimeEnd;
    public String getSettleStartTimeStr() {
        return settleStartTimeStr;
    }

    public void setSettleStartTimeStr(String settleStartTimeStr) {
        this.settleStartTimeStr = settleStartTimeStr;
    }

    public String getSettlePeriodStr() {
        return settlePeriodStr;
    }

    public void setSettlePeriodStr(String settlePeriodStr) {
        this.settlePeriodStr = settlePeriodStr;
    }

    public Date getSettleStartTime() {
        return settleStartTime;
    }

    public void setSettleStartTime(Date settleStartTime) {
        this.settleStartTime = settleStartTime;
    }

    public BigDecimal getOrderReduceRefundAmount() {
        return orderReduceRefundAmount;
    }

    public void setOrderReduceRefundAmount(BigDecimal orderReduceRefundAmount) {
        this.orderReduceRefundAmount = orderReduceRefundAmount;
    }

    public Integer getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }

    public String getPayStatusText() {
        return payStatusText;
    }

    public void setPayStatusText(String payStatusText) {
        this.payStatusText = payStatusText;
    }

    public BigDecimal getSaleAmount() {
		return saleAmount;
	}

	public void setSaleAmount(BigDecimal saleAmount) {
		this.saleAmount = saleAmount;
	}

	public BigDecimal getOrderReduceAmount() {
        return orderReduceAmount;
    }

    public void setOrderReduceAmount(BigDecimal orderReduceAmount) {
        this.orderReduceAmount = orderReduceAmount;
    }

    public List<Long> getIds() {
        return ids;
    }

    public void setIds(List<Long> ids) {
        this.ids = ids;
    }

    public String getCreateTimeStart() {
        return createTimeStart;
    }

    public void setCreateTimeStart(String createTimeStart) {
        this.createTimeStart = createTimeStart;
    }

    public String getCreateTimeEnd() {
        return createTimeEnd;
    }

    public void setCreateTimeEnd(String createTimeEnd) {
        this.createTimeEnd = createTimeEnd;
    }

    public Integer getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(Integer syncStatus) {
        this.syncStatus = syncStatus;
    }

    public Date getSyncTime() {
        return syncTime;
    }

    public void setSyncTime(Date syncTime) {
        this.syncTime = syncTime;
    }

    public String getVoucherNo() {
        return voucherNo;
    }

    public void setVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
    }

    /**
     * Starts at 0 rather than null, so an object that never has its setter called still reports 0;
     * the setter can still put null here.
     */
    private Integer noShowAmountZero = 0;

    private String systemTag;

    public String getBrandSettleTypeText() {
        return brandSettleTypeText;
    }

    public void setBrandSettleTypeText(String brandSettleTypeText) {
        this.brandSettleTypeText = brandSettleTypeText;
    }

    public Integer getBrandSettleType() {
        return brandSettleType;
    }

    public void setBrandSettleType(Integer brandSettleType) {
        this.brandSettleType = brandSettleType;
    }

    public String getAftersaleCode() {
        return aftersaleCode;
    }

    public void setAftersaleCode(String aftersaleCode) {
        this.aftersaleCode = aftersaleCode;
    }

    public BigDecimal getAdjustmentCarriageAmount() {
        return adjustmentCarriageAmount;
    }

    public String getEntityReconciliateStatusText() {
        return entityReconciliateStatusText;
    }

    public void setEntityReconciliateStatusText(String entityReconciliateStatusText) {
        this.entityReconciliateStatusText = entityReconciliateStatusText;
    }

    public void setAdjustmentCarriageAmount(BigDecimal adjustmentCarriageAmount) {
        this.adjustmentCarriageAmount = adjustmentCarriageAmount;
    }

    public String getAdjustmentCarriageComment() {
        return adjustmentCarriageComment;
    }

    public void setAdjustmentCarriageComment(String adjustmentCarriageComment) {
        this.adjustmentCarriageComment = adjustmentCarriageComment;
    }

    public BigDecimal getAdjustmentPoundageAmount() {
        return adjustmentPoundageAmount;
    }

    public void setAdjustmentPoundageAmount(BigDecimal adjustmentPoundageAmount) {
        this.adjustmentPoundageAmount = adjustmentPoundageAmount;
    }

    public String getAdjustmentPoundageComment() {
        return adjustmentPoundageComment;
    }

    public void setAdjustmentPoundageComment(String adjustmentPoundageComment) {
        this.adjustmentPoundageComment = adjustmentPoundageComment;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getIsAudit() {
        return isAudit;
    }

    public void setIsAudit(String isAudit) {
        this.isAudit = isAudit;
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

    public String getReconciliateTimeStr() {
        return reconciliateTimeStr;
    }

    public void setReconciliateTimeStr(String reconciliateTimeStr) {
        this.reconciliateTimeStr = reconciliateTimeStr;
    }

    public String getMutualReconciliateText() {
        return mutualReconciliateText;
    }

    public void setMutualReconciliateText(String mutualReconciliateText) {
        this.mutualReconciliateText = mutualReconciliateText;
    }

    public BigDecimal getShouldPayAmount() {
        return shouldPayAmount;
    }

    public void setShouldPayAmount(BigDecimal shouldPayAmount) {
        this.shouldPayAmount = shouldPayAmount;
    }

    public String getMutualReconciliateStatusText() {
        return mutualReconciliateStatusText;
    }

    public void setMutualReconciliateStatusText(String mutualReconciliateStatusText) {
        this.mutualReconciliateStatusText = mutualReconciliateStatusText;
    }

    public String getAdjustmentComment() {
        return adjustmentComment;
    }

    public void setAdjustmentComment(String adjustmentComment) {
        this.adjustmentComment = adjustmentComment;
    }

    public BigDecimal getOrderAdjustmentAmount() {
        return orderAdjustmentAmount;
    }

    public void setOrderAdjustmentAmount(BigDecimal orderAdjustmentAmount) {
        this.orderAdjustmentAmount = orderAdjustmentAmount;
    }

    public BigDecimal getAdjustmentAmount() {
        return adjustmentAmount;
    }

    public void setAdjustmentAmount(BigDecimal adjustmentAmount) {
        this.adjustmentAmount = adjustmentAmount;
    }

    public Integer getAdjustmentCount() {
        return adjustmentCount;
    }

    public void setAdjustmentCount(Integer adjustmentCount) {
        this.adjustmentCount = adjustmentCount;
    }

    public String getSystemTag() {
        return systemTag;
    }

    public void setSystemTag(String systemTag) {
        this.systemTag = systemTag;
    }

    /**
     * Normalizes on read: each call truncates the stored start to 00:00:00.000 of its day and
     * returns that. A start of 14:20:05.250 becomes 00:00:00.000 on the same day, and repeated
     * calls give the same value.
     */
    public Date getReconciliateDateStart() {
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(this.reconciliateDateStart);
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
            // Writes the truncated value back into the field, so a getter call changes the
            // object's state, and later reads, including serialization, see midnight.
            reconciliateDateStart = c.getTime();
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            e.printStackTrace();
        }
        return reconciliateDateStart;
    }

    public void setReconciliateDateStart(Date reconciliateDateStart) {
        this.reconciliateDateStart = reconciliateDateStart;
    }

    public Date getReconciliateDateEnd() {
        return reconciliateDateEnd;
    }

    /**
     * Normalizes on write instead of on read, so the stored end is already moved to the last
     * second of its day before any getter runs.
     */
    public void setReconciliateDateEnd(Date reconciliateDateEnd) {
        // The raw value is stored before normalizing, so if the Calendar steps throw, for example
        // on null, the field keeps what the caller passed.
        this.reconciliateDateEnd = reconciliateDateEnd;
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(this.reconciliateDateEnd);
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            // Milliseconds are not reset here, so they carry over from the input into the stored
            // end.
            c.set(Calendar.SECOND, 0);
            //代表小于这个时间的
            c.add(Calendar.DAY_OF_YEAR, 1);
            c.add(Calendar.SECOND, -1);
            this.reconciliateDateEnd = c.getTime();
        } catch (Exception e) {
            // Failures are only logged, not printed as in the start getter, and the setter returns
            // normally, so callers cannot tell that the value was left unnormalized.
            OdyExceptionFactory.log(e);
        }
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getReconciliateNo() {
        return reconciliateNo;
    }

    public void setReconciliateNo(String reconciliateNo) {
        this.reconciliateNo = reconciliateNo;
    }

    public Date getReconciliateTime() {
        return reconciliateTime;
    }

    public void setReconciliateTime(Date reconciliateTime) {
        this.reconciliateTime = reconciliateTime;
    }

    /**
     * Returns entityId as decimal text, or null when entityId is null; for 1024 it gives "1024".
     */
    public String getEntityIdText() {
        return entityId != null ? String.valueOf(entityId) : null;
    }

    /**
     * The argument is ignored and nothing is stored, so the text above always comes from entityId
     * alone and cannot be set on its own.
     */
    public void setEntityIdText(Double entityIdText) {
    }

    public Long getEntityId() {
        return entityId;
    }

    /**
     * Changing entityId also changes what getEntityIdText returns, since that text is built on
     * each call.
     */
    public void setEntityId(Long entityId) {
        this.entityId = entityId;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public Date getEntityReconciliateTime() {
        return entityReconciliateTime;
    }

    public void setEntityReconciliateTime(Date entityReconciliateTime) {
        this.entityReconciliateTime = entityReconciliateTime;
    }

    public Integer getMutualReconciliateStatus() {
        return mutualReconciliateStatus;
    }

    public void setMutualReconciliateStatus(Integer mutualReconciliateStatus) {
        this.mutualReconciliateStatus = mutualReconciliateStatus;
    }

    public Date getMutualReconciliateTime() {
        return mutualReconciliateTime;
    }

    public void setMutualReconciliateTime(Date mutualReconciliateTime) {
        this.mutualReconciliateTime = mutualReconciliateTime;
    }

    public Integer getEntityReconciliateStatus() {
        return entityReconciliateStatus;
    }

    public void setEntityReconciliateStatus(Integer entityReconciliateStatus) {
        this.entityReconciliateStatus = entityReconciliateStatus;
    }

    public String getSubOrderNo() {
        return subOrderNo;
    }

    public void setSubOrderNo(String subOrderNo) {
        this.subOrderNo = subOrderNo;
    }

    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }

    public BigDecimal getAfterAmount() {
        return afterAmount;
    }

    public void setAfterAmount(BigDecimal afterAmount) {
        this.afterAmount = afterAmount;
    }

    public BigDecimal getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(BigDecimal paidAmount) {
        this.paidAmount = paidAmount;
    }

    public String getPayCode() {
        return payCode;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    public String[] getReconciliateNos() {
        return reconciliateNos;
    }

    public void setReconciliateNos(String[] reconciliateNos) {
        this.reconciliateNos = reconciliateNos;
    }

    public Long[] getEntityIds() {
        return entityIds;
    }

    public void setEntityIds(Long[] entityIds) {
        this.entityIds = entityIds;
    }

    public Integer getNoShowAmountZero() {
        return noShowAmountZero;
    }

    /**
     * Accepts null, which replaces the default 0; readers that unbox this Integer would then fail.
     */
    public void setNoShowAmountZero(Integer noShowAmountZero) {
        this.noShowAmountZero = noShowAmountZero;
    }

    public Integer getAdjustmentCause() {
        return adjustmentCause;
    }

    /**
     * Numeric cause code with no text counterpart in this class; its meaning is not defined here.
     */
    public void setAdjustmentCause(Integer adjustmentCause) {
        this.adjustmentCause = adjustmentCause;
    }

    public String getEntityCode() {
        return entityCode;
    }

    public void setEntityCode(String entityCode) {
        this.entityCode = entityCode;
    }

    /**
     * Declared near the end, apart from the other fields, but it behaves like them: a nullable
     * code with a plain getter and setter.
     */
    private Integer businessType;

    public Integer getBusinessType() {
        return businessType;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }
}
