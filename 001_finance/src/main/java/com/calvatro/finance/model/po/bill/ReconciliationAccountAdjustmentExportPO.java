/*
 * Flat export row for a reconciliation account adjustment. It has the same order, channel, amount
 * and audit fields as the adjustment record, plus the creator and creation time, and text
 * companions for the type, direction and audit status codes. Each field has a Swagger
 * ApiModelProperty label and a plain getter and setter. No method converts between a code and its
 * text, so whoever builds the row must fill both.
 */
package com.calvatro.finance.model.po.bill;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

/**
 * Unlike ReconciliationAccountAdjustmentPO, this class holds the changed amount as a String, so
 * any formatting or rounding is decided before the value is set.
 */
public class ReconciliationAccountAdjustmentExportPO extends BasePO implements IEntity {
    @ApiModelProperty(value = "订单号")
    private String orderCode;

    @ApiModelProperty(value = "外部订单号")
    private String outsideNo;


    @ApiModelProperty(value = "渠道编码")
    private String channelCode;
    
    /**
     * accountAdjustmentType and accountAdjustmentTypeStr carry the same label, one as an integer
     * code and the other as display text, and setting one leaves the other untouched.
     */
    @ApiModelProperty(value = "操作类型")
    private Integer accountAdjustmentType;

    /**
     * amountDirection pairs with amountDirectionStr in the same way and shares its label.
     */
    @ApiModelProperty(value = "作业类型")
    private Integer amountDirection;

    /**
     * The amount is kept as text rather than BigDecimal, so a value such as 12.50 stays exactly as
     * the caller wrote it, and no sum can be taken without parsing it first.
     */
    @ApiModelProperty(value = "变动金额")
    private String accountAdjustmentAmount;

    @ApiModelProperty(value = "申请理由")
    private String accountAdjustmentReson;

    @ApiModelProperty(value = "操作时间")
    private Date createTime;

    @ApiModelProperty(value = "操作人")
    private String createUsername;

    @ApiModelProperty(value = "审核时间")
    private Date auditTime;

    @ApiModelProperty(value = "审核人")
    private String audit;

    /**
     * auditType pairs with auditTypeStr as code and text, although the two labels differ.
     */
    @ApiModelProperty(value = "作业状态")
    private Integer auditType;
    
    @ApiModelProperty(value = "操作类型")
    private String accountAdjustmentTypeStr;

    @ApiModelProperty(value = "作业类型")
    private String amountDirectionStr;

    @ApiModelProperty(value = "审核状态类型")
    private String auditTypeStr;
    
    @ApiModelProperty(value="拒绝理由")
    private String refuseReson;

	public String getAuditTypeStr() {
		return auditTypeStr;
	}

	public void setAuditTypeStr(String auditTypeStr) {
		this.auditTypeStr = auditTypeStr;
	}


	public String getAccountAdjustmentTypeStr() {
		return accountAdjustmentTypeStr;
	}

	public void setAccountAdjustmentTypeStr(String accountAdjustmentTypeStr) {
		this.accountAdjustmentTypeStr = accountAdjustmentTypeStr;
	}

	public String getAmountDirectionStr() {
		return amountDirectionStr;
	}

	public void setAmountDirectionStr(String amountDirectionStr) {
		this.amountDirectionStr = amountDirectionStr;
	}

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

	public String getAccountAdjustmentAmount() {
		return accountAdjustmentAmount;
	}

	public void setAccountAdjustmentAmount(String accountAdjustmentAmount) {
		this.accountAdjustmentAmount = accountAdjustmentAmount;
	}

	public String getAccountAdjustmentReson() {
		return accountAdjustmentReson;
	}

	public void setAccountAdjustmentReson(String accountAdjustmentReson) {
		this.accountAdjustmentReson = accountAdjustmentReson;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public String getCreateUsername() {
		return createUsername;
	}

	public void setCreateUsername(String createUsername) {
		this.createUsername = createUsername;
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

	/**
	 * The parameter is named auditUsername, but it sets the audit field that getAudit returns.
	 */
	public void setAudit(String auditUsername) {
		this.audit = auditUsername;
	}

	public Integer getAuditType() {
		return auditType;
	}

	public void setAuditType(Integer auditType) {
		this.auditType = auditType;
	}
}
