/*
 * Holds the header of one inventory receive-use bill as a mutable bean passed across the API, with
 * no logic beyond getters and setters. Its javax.validation annotations are the only enforced
 * rules, and they take effect only when a Bean Validation validator checks the object. The Swagger
 * annotations feed API documentation only, so their length notes enforce nothing. Accessors store
 * and return values unchanged, so an instance can hold invalid data until it is validated.
 */
package com.calvatro.finance.model.dto;

import com.calvatro.project.base.IEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@ApiModel(value = "库存领用单表DTO")
public class FinImReceiveUseBillDTO implements IEntity {
	/**
	 * id carries no constraint, so validation passes whether it is null or set.
	 */
	@ApiModelProperty
	private Long id;
	/**
	 * 商家ID
	 */
	@NotNull
	@ApiModelProperty(value = "商家ID", notes = "最大长度：19")
	private Long merchantId;
	/**
	 * 仓库ID
	 */
	@NotNull
	@ApiModelProperty(value = "仓库ID", notes = "最大长度：19")
	private Long warehouseId;
	/**
	 * 单据编号
	 */
	@NotNull
	@NotEmpty
	@Size(min = 1, max = 50)
	@ApiModelProperty(value = "单据编号", notes = "最大长度：50")
	private String billCode;
	/**
	 * 来源单据编号
	 */
	@Size(min = 0, max = 50)
	@ApiModelProperty(value = "来源单据编号", notes = "最大长度：50")
	private String sourceBillCode;
	/**
	 * 单据类型:JHLYO-计划领用;LXLYO-零星领用;
	 */
	@NotNull
	@NotEmpty
	@Size(min = 1, max = 60)
	@ApiModelProperty(value = "单据类型:JHLYO-计划领用;LXLYO-零星领用;)", notes = "最大长度：60")
	private String billType;
	/**
	 * 单据状态:0-待确认;1-待处理;2-已完成;3-已取消;4-已冲红;
	 */
	@NotNull
	@ApiModelProperty(value = "单据状态:0-待确认;1-待处理;2-已完成;3-已取消;4-已冲红;", notes = "最大长度：3")
	private Integer billStatus;
	/**
	 * 单据审核状态:0-待提交;1-待审核;2-审核通过;3-审核不通过;
	 */
	@ApiModelProperty(value = "单据审核状态:0-待提交;1-待审核;2-审核通过;3-审核不通过;", notes = "最大长度：3")
	private Integer billAuditStatus;
	/**
	 * 审核人
	 */
	@Size(min = 0, max = 100)
	@ApiModelProperty(value = "审核人", notes = "最大长度：100")
	private String auditUsername;
	/**
	 * 审核时间
	 */
	@ApiModelProperty(value = "审核时间", notes = "最大长度：26")
	private Date auditTime;
	/**
	 * 审核备注
	 */
	@Size(min = 0, max = 255)
	@ApiModelProperty(value = "审核备注", notes = "最大长度：255")
	private String billAuditRemark;
	/**
	 * 完成人
	 */
	@Size(min = 0, max = 100)
	@ApiModelProperty(value = "完成人", notes = "最大长度：100")
	private String completeUsername;
	/**
	 * 完成时间
	 */
	@ApiModelProperty(value = "完成时间", notes = "最大长度：26")
	private Date completeTime;
	/**
	 * 红冲备注
	 */
	@Size(min = 0, max = 255)
	@ApiModelProperty(value = "红冲备注", notes = "最大长度：255")
	private String redRushRemark;
	/**
	 * 备注
	 */
	@Size(min = 0, max = 255)
	@ApiModelProperty(value = "备注", notes = "最大长度：255")
	private String remark;
	/**
	 * 是否可用:0-否;1-是;
	 */
	@ApiModelProperty(value = "是否可用:0-否;1-是;", notes = "最大长度：1")
	private Integer isAvailable;
	/**
	 * 版本号:默认0, 每次更新+1
	 */
	@NotNull
	@ApiModelProperty(value = "版本号:默认0, 每次更新+1", notes = "最大长度：10")
	private Integer versionNo;
	/**
	 * 客户端程序的版本号
	 */
	@Size(min = 0, max = 40)
	@ApiModelProperty(value = "客户端程序的版本号", notes = "最大长度：40")
	private String clientVersionno;
	/**
	 * 库存流水处理方向:4-加库;5-减库
	 */
	@ApiModelProperty(value = "库存流水处理方向:4-加库;5-减库", notes = "最大长度：3")
	private Integer processType;

	public void setId(Long id) {
		 this.id = id;
	}
	
	public Long getId() {
		 return this.id;
	}
	
	public void setMerchantId(Long merchantId) {
		 this.merchantId = merchantId;
	}
	
	public Long getMerchantId() {
		 return this.merchantId;
	}
	
	public void setWarehouseId(Long warehouseId) {
		 this.warehouseId = warehouseId;
	}
	
	public Long getWarehouseId() {
		 return this.warehouseId;
	}
	
	public void setBillCode(String billCode) {
		 this.billCode = billCode;
	}
	
	public String getBillCode() {
		 return this.billCode;
	}
	
	public void setSourceBillCode(String sourceBillCode) {
		 this.sourceBillCode = sourceBillCode;
	}
	
	public String getSourceBillCode() {
		 return this.sourceBillCode;
	}
	
	/**
	 * billType must be non-empty and at most 60 characters, but nothing checks it against the
	 * listed codes, so any string of that length passes.
	 */
	public void setBillType(String billType) {
		 this.billType = billType;
	}
	
	public String getBillType() {
		 return this.billType;
	}
	
	/**
	 * billStatus must be non-null, yet no range check exists: a value such as 9 passes validation
	 * even though only 0 to 4 are listed.
	 */
	public void setBillStatus(Integer billStatus) {
		 this.billStatus = billStatus;
	}
	
	public Integer getBillStatus() {
		 return this.billStatus;
	}
	
	/**
	 * Unlike billStatus, billAuditStatus may be null, and it is likewise unbounded.
	 */
	public void setBillAuditStatus(Integer billAuditStatus) {
		 this.billAuditStatus = billAuditStatus;
	}
	
	public Integer getBillAuditStatus() {
		 return this.billAuditStatus;
	}
	
	public void setAuditUsername(String auditUsername) {
		 this.auditUsername = auditUsername;
	}
	
	public String getAuditUsername() {
		 return this.auditUsername;
	}
	
	/**
	 * The Date is stored by reference, so a caller who later mutates the passed object also
	 * changes this bill's audit time. getAuditTime hands out that same object, and completeTime
	 * behaves the same way.
	 */
	public void setAuditTime(Date auditTime) {
		 this.auditTime = auditTime;
	}
	
	public Date getAuditTime() {
		 return this.auditTime;
	}
	
	public void setBillAuditRemark(String billAuditRemark) {
		 this.billAuditRemark = billAuditRemark;
	}
	
	public String getBillAuditRemark() {
		 return this.billAuditRemark;
	}
	
	public void setCompleteUsername(String completeUsername) {
		 this.completeUsername = completeUsername;
	}
	
	public String getCompleteUsername() {
		 return this.completeUsername;
	}
	
	public void setCompleteTime(Date completeTime) {
		 this.completeTime = completeTime;
	}
	
	public Date getCompleteTime() {
		 return this.completeTime;
	}
	
	public void setRedRushRemark(String redRushRemark) {
		 this.redRushRemark = redRushRemark;
	}
	
	public String getRedRushRemark() {
		 return this.redRushRemark;
	}
	
	public void setRemark(String remark) {
		 this.remark = remark;
	}
	
	public String getRemark() {
		 return this.remark;
	}
	
	public void setIsAvailable(Integer isAvailable) {
		 this.isAvailable = isAvailable;
	}
	
	public Integer getIsAvailable() {
		 return this.isAvailable;
	}
	
	/**
	 * versionNo must be non-null to validate. The setter stores whatever it receives, and the
	 * class never increments it itself.
	 */
	public void setVersionNo(Integer versionNo) {
		 this.versionNo = versionNo;
	}
	
	public Integer getVersionNo() {
		 return this.versionNo;
	}
	
	public void setClientVersionno(String clientVersionno) {
		 this.clientVersionno = clientVersionno;
	}
	
	public String getClientVersionno() {
		 return this.clientVersionno;
	}
	
	/**
	 * processType has no constraint, so null and values other than 4 or 5 pass validation.
	 */
	public void setProcessType(Integer processType) {
		 this.processType = processType;
	}
	
	public Integer getProcessType() {
		 return this.processType;
	}
	

}
