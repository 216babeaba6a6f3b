/*
 * Holds one account adjustment against a reconciliation. It records the order and channel it
 * applies to, the type, direction and BigDecimal amount of the change, its reason, the audit
 * result and the task it belongs to. It also carries a flag and a time for when the accounts
 * matched. It extends BasePO and implements IEntity, and each field has only a plain getter and
 * setter with no checks.
 */
package com.calvatro.finance.model.po.bill;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

public class ReconciliationAccountAdjustmentPO extends BasePO implements IEntity {
    @ApiModelProperty(value = "订单号")
    private String orderCode;

    @ApiModelProperty(value = "外部订单号")
    private String outsideNo;


    @ApiModelProperty(value = "渠道编码")
    private String channelCode;
    
    @ApiModelProperty(value = "操作类型")
    private Integer accountAdjustmentType;

    @ApiModelProperty(value = "作业类型")
    private Integer amountDirection;

    /**
     * The amount is a BigDecimal here, unlike the String amount of the export row, so a caller
     * converting between the two chooses the text format.
     */
    @ApiModelProperty(value = "变动金额")
    private BigDecimal accountAdjustmentAmount;

    @ApiModelProperty(value = "申请理由")
    private String accountAdjustmentReson;

    @ApiModelProperty(value = "审核时间")
    private Date auditTime;

    @ApiModelProperty(value = "审核人")
    private String audit;

    /**
     * auditId is an Integer while taskId is a Long, so ids of these two kinds need a conversion
     * before they can be compared or swapped.
     */
    @ApiModelProperty(value = "审核人id")
    private Integer auditId;

    @ApiModelProperty(value = "作业状态")
    private Integer auditType;
    
    @ApiModelProperty(value = "任务id")
    private Long taskId;
    
    /**
     * checkTime is the only Date here with a JsonFormat, so in JSON it is written as yyyy-MM-dd
     * HH:mm:ss in GMT+8, and an instant at 00:30 UTC appears with a time of 08:30:00. auditTime
     * has no such pattern and uses the mapper's default form.
     */
    @ApiModelProperty(value = "对账一致时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date checkTime;
    
    /**
     * The flag is an Integer rather than an int, so besides the 0 and 1 named in its label it is
     * null when never set.
     */
    @ApiModelProperty(value = "对账一致标志 0 不一致 1 一致")
    private Integer checkFlag;
    
    @ApiModelProperty(value="拒绝理由")
    private String refuseReson;

	public String getRefuseReson() {
		return refuseReson;
	}

	public void setRefuseReson(String refuseReson) {
		this.refuseReson = refuseReson;
	}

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

	public Date getAuditTime() {
		return auditTime;
	}

	public void setAuditTime(Date auditTime) {
		this.auditTime = auditTime;
	}

	public String getAudit() {
		return audit;
	}

	public void setAudit(String audit) {
		this.audit = audit;
	}

	public Integer getAuditId() {
		return auditId;
	}

	public void setAuditId(Integer auditId) {
		this.auditId = auditId;
	}

	public Integer getAuditType() {
		return auditType;
	}

	public void setAuditType(Integer auditType) {
		this.auditType = auditType;
	}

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

	public Integer getCheckFlag() {
		return checkFlag;
	}

	public void setCheckFlag(Integer checkFlag) {
		this.checkFlag = checkFlag;
	}
}
