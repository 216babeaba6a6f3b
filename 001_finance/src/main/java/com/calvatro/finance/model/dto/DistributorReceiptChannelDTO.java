/*
 * Describes a payout account registered for a user: the channel type, whether it is the default,
 * and the account, payee and bank details. Its channel codes 1 to 3 are the same as receiptType in
 * CashOutDTO and CashOutRecordsDTO. As in those DTOs, the constraints apply only when Bean
 * Validation runs, and userId is the only @NotNull field.
 */
package com.calvatro.finance.model.dto;

import com.calvatro.project.base.IEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@ApiModel("收款渠道DTO")
public class DistributorReceiptChannelDTO  implements IEntity {

	@ApiModelProperty
	private java.lang.Long id;
	
	@NotNull
	@ApiModelProperty(value="用户id" ,notes = "最大长度：19")
	private java.lang.Long userId;
	
	@ApiModelProperty(value="收款渠道1-支付宝2-微信3-银行卡" ,notes = "最大长度：3")
	private java.lang.Integer type;
	
	/**
	 * A 1/0 Integer rather than a boolean, so null is a third possible state.
	 */
	@ApiModelProperty(value="默认收款渠道1-是0-否" ,notes = "最大长度：3")
	private java.lang.Integer isDefault;
	
	@Size(min=0,max=100)
	@ApiModelProperty(value="支付宝收款账户/微信open_id" ,notes = "最大长度：100")
	private java.lang.String accountNo;
	
	@Size(min=0,max=50)
	@ApiModelProperty(value="支付宝收款人" ,notes = "最大长度：100")
	private java.lang.String accountName;
	
	/**
	 * bankName and bankMobile are both described as required when adding, but neither carries a
	 * constraint, so null passes validation here.
	 */
	@ApiModelProperty(value="银行名称（添加接口必填）")
	private java.lang.String bankName;
	
	@ApiModelProperty(value="银行预留手机号（添加接口必填）")
	private java.lang.String bankMobile;
	
	/**
	 * Holds up to 1000 characters, and null is allowed.
	 */
	@Size(min=0,max=1000)
	@ApiModelProperty(value="备注" ,notes = "最大长度：1000")
	private java.lang.String remark;

	/**
	 * 设置
	 */
	public void setId(java.lang.Long id) {
		this.id=id;	
	}

	/**
	 * 获取
	 */
	public java.lang.Long getId() {
		return this.id;
	}

	/**
	 * 设置
	 */
	public void setUserId(java.lang.Long userId) {
		this.userId=userId;	
	}

	/**
	 * 获取
	 */
	public java.lang.Long getUserId() {
		return this.userId;
	}

	/**
	 * 设置
	 */
	public void setType(java.lang.Integer type) {
		this.type=type;	
	}

	/**
	 * 获取
	 */
	public java.lang.Integer getType() {
		return this.type;
	}

	/**
	 * 设置
	 */
	public void setIsDefault(java.lang.Integer isDefault) {
		this.isDefault=isDefault;	
	}

	/**
	 * 获取
	 */
	public java.lang.Integer getIsDefault() {
		return this.isDefault;
	}

	/**
	 * 设置
	 */
	public void setAccountNo(java.lang.String accountNo) {
		this.accountNo=accountNo;	
	}

	/**
	 * 获取
	 */
	public java.lang.String getAccountNo() {
		return this.accountNo;
	}

	

	/**
	 * 设置
	 */
	public void setAccountName(java.lang.String accountName) {
		this.accountName=accountName;	
	}

	/**
	 * 获取
	 */
	public java.lang.String getAccountName() {
		return this.accountName;
	}

	/**
	 * 设置
	 */
	public void setRemark(java.lang.String remark) {
		this.remark=remark;	
	}

	/**
	 * 获取
	 */
	public java.lang.String getRemark() {
		return this.remark;
	}

	public java.lang.String getBankName() {
		return bankName;
	}

	public void setBankName(java.lang.String bankName) {
		this.bankName = bankName;
	}

	public java.lang.String getBankMobile() {
		return bankMobile;
	}

	public void setBankMobile(java.lang.String bankMobile) {
		this.bankMobile = bankMobile;
	}
}
