/*
 * Carries one account-adjustment record of a reconciliation run: order and outside numbers,
 * channel, adjustment type and direction, audit state and auditor, amount, request and refusal
 * reasons, task, platform and the check result. Every member is a nullable field with a plain
 * getter and setter, so value rules such as the documented 0/1 check flag are kept only by
 * callers.
 */
package com.calvatro.finance.model.vo.bill;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

public class ReconciliationAccountAdjustmentVO extends BaseVO{
    /**
     订单号
     */
    @ApiModelProperty("订单号")
    private String orderCode;

    /**
     外部订单号
     */
    @ApiModelProperty("外部订单号")
    private String outsideNo;

    /**
     渠道编码
     */
    @ApiModelProperty("渠道编码")
    private String channelCode;

    /**
     操作类型
     */
    @ApiModelProperty("操作类型")
    private Integer accountAdjustmentType;


    /**
     作业类型
     */
    @ApiModelProperty("作业类型")
    private Integer amountDirection;


    /**
     作业状态
     */
    @ApiModelProperty("作业状态")
    private Integer auditType;


    /**
     开始时间
     */
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss", timezone="GMT+8")
    @ApiModelProperty("开始时间")
    private Date startTime;


    /**
     结束时间
     */
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss", timezone="GMT+8")
    @ApiModelProperty("结束时间")
    private Date endTime;


    /**
     变动金额
     */
    @ApiModelProperty("变动金额")
    private BigDecimal accountAdjustmentAmount;


    /**
     申请理由
     */
    @ApiModelProperty("申请理由")
    private String accountAdjustmentReson;


    /**
     审核人
     */
    @ApiModelProperty("审核人")
    private String audit;


    /**
     审核人id
     */
    @ApiModelProperty("审核人id")
    private Long auditId;


    /**
     审核时间
     */
    @ApiModelProperty("审核时间")
    private Date auditTime;


    /**
     任务id
     */
    @ApiModelProperty("任务id")
    private Long taskId;
    /**
     对账一致时间
     */
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss", timezone="GMT+8")
    @ApiModelProperty("对账一致时间")
    private Date checkTime;
    /**
     对账一致标志 0 不一致 1 一致
     */
    @ApiModelProperty("对账一致标志 0 不一致 1 一致")
    private Integer checkFlag;
	/**
	 * platformId has no ApiModelProperty, so it appears in the API model without a description.
	 */
	private Integer platformId;
	
	
    public Integer getPlatformId() {
		return platformId;
	}
	public void setPlatformId(Integer platformId) {
		this.platformId = platformId;
	}
    /**
     * refuseReson is declared below its accessors; Java lets methods use a field declared later in
     * the class, so this order changes nothing.
     */
    public String getRefuseReson() {
		return refuseReson;
	}
	public void setRefuseReson(String refuseReson) {
		this.refuseReson = refuseReson;
	}
	/**拒绝理由*/
    @ApiModelProperty("拒绝理由")
    private String refuseReson;
    public String getOrderCode() {
        return orderCode;
    }


    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }


    public String getOutsideNo() {
        return outsideNo;
    }


    public void setOutsideNo(String outsideNo) {
        this.outsideNo = outsideNo;
    }


    public String getChannelCode() {
        return channelCode;
    }


    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }


    /**
     * accountAdjustmentType, amountDirection and auditType are raw Integer codes with no range
     * check, so any value is stored and returned unchanged.
     */
    public Integer getAccountAdjustmentType() {
        return accountAdjustmentType;
    }


    public void setAccountAdjustmentType(Integer accountAdjustmentType) {
        this.accountAdjustmentType = accountAdjustmentType;
    }


    public Integer getAmountDirection() {
        return amountDirection;
    }


    public void setAmountDirection(Integer amountDirection) {
        this.amountDirection = amountDirection;
    }


    public Integer getAuditType() {
        return auditType;
    }


    public void setAuditType(Integer auditType) {
        this.auditType = auditType;
    }


    /**
     * Jackson writes and reads startTime, endTime and checkTime with the yyyy-MM-dd HH:mm:ss
     * pattern in GMT+8. An instant of 16:00:00 UTC becomes 00:00:00 on the next calendar day, and
     * milliseconds are dropped because the pattern stops at seconds.
     */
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


    /**
     * The amount keeps whatever BigDecimal scale the caller set, and no rounding happens here, so
     * 10.5 and 10.50 differ under equals.
     */
    public BigDecimal getAccountAdjustmentAmount() {
        return accountAdjustmentAmount;
    }


    public void setAccountAdjustmentAmount(BigDecimal accountAdjustmentAmount) {
        this.accountAdjustmentAmount = accountAdjustmentAmount;
    }


    public String getAccountAdjustmentReson() {
        return accountAdjustmentReson;
    }


    public void setAccountAdjustmentReson(String accountAdjustmentReson) {
        this.accountAdjustmentReson = accountAdjustmentReson;
    }


    public String getAudit() {
        return audit;
    }


    public void setAudit(String audit) {
        this.audit = audit;
    }


    public Long getAuditId() {
        return auditId;
    }


    public void setAuditId(Long auditId) {
        this.auditId = auditId;
    }


    /**
     * auditTime has no JsonFormat, so it follows the mapper's default date handling and may be
     * written differently from startTime in the same response.
     */
    public Date getAuditTime() {
        return auditTime;
    }


    public void setAuditTime(Date auditTime) {
        this.auditTime = auditTime;
    }


    /**
     * taskId is a Long here, whereas ReconciliationFileVO keeps its task id as a String.
     */
    public Long getTaskId() {
        return taskId;
    }


    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }
	public Date getCheckTime() {
		return checkTime;
	}
	public void setCheckTime(Date checkTime) {
		this.checkTime = checkTime;
	}
	/**
	 * checkFlag can also be null when nothing has set it. Comparing with
	 * Integer.valueOf(1).equals(flag) avoids a NullPointerException from unboxing.
	 */
	public Integer getCheckFlag() {
		return checkFlag;
	}
	public void setCheckFlag(Integer checkFlag) {
		this.checkFlag = checkFlag;
	}
}
