/*
 * Describes one payout record exchanged through an API: who is paid, by which channel and account,
 * the amount and fee, the record's status, and the details of a failed transfer. Bean Validation
 * annotations set the field limits, and they apply only when a validator checks the object, since
 * the setters accept any value. userId is the only field marked @NotNull, and every @Size limit
 * lets null through, so every other field may be absent.
 */
package com.calvatro.finance.model.dto;

import com.calvatro.project.base.IEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@ApiModel("付款记录DTO")
public class CashOutRecordsDTO  implements IEntity {

	@ApiModelProperty
	private java.lang.Long id;
	
	/**
	 * The notes give 19 as the maximum length because the largest Long value, 9223372036854775807,
	 * has 19 digits. The notes only document this and enforce nothing.
	 */
	@NotNull
	@ApiModelProperty(value="用户id" ,notes = "最大长度：19")
	private java.lang.Long userId;
	
	/**
	 * min=0 sets no lower bound, so an empty string passes and only lengths above 50 fail.
	 */
	@Size(min=0,max=50)
	@ApiModelProperty(value="付款单号" ,notes = "最大长度：50")
	private java.lang.String code;
	
	@Size(min=0,max=50)
	@ApiModelProperty(value="手机号" ,notes = "最大长度：50")
	private java.lang.String mobile;
	
	/**
	 * An Integer code with no range check; the notes length of 3 is documentation only.
	 */
	@ApiModelProperty(value="付款渠道1-支付宝2-微信3-银行卡" ,notes = "最大长度：3")
	private java.lang.Integer receiptType;
	
	@ApiModelProperty(value="付款金额" ,notes = "最大长度：20")
	private java.math.BigDecimal cashAmount;
	
	/**
	 * poundage and cardCode carry no annotations, so no constraint or description is attached to
	 * them.
	 */
	private java.math.BigDecimal poundage;
	
	private String cardCode;
	
	@ApiModelProperty(value="付款单类型1-分销佣金 2-导购提成 3-礼金卡" ,notes = "最大长度：3")
	private java.lang.Integer type;
	
	/**
	 * Status codes run from 1 to 4 with no 0 value, unlike the 0-based audit status in CashOutDTO.
	 */
	@ApiModelProperty(value="付款状态1-付款中2-已付款3-付款失败4-放弃付款" ,notes = "最大长度：3")
	private java.lang.Integer status;
	
	@Size(min=0,max=50)
	@ApiModelProperty(value="付款流水号" ,notes = "最大长度：50")
	private java.lang.String serialNumber;
	
	@Size(min=0,max=100)
	@ApiModelProperty(value="支付宝账号/微信open_id" ,notes = "最大长度：100")
	private java.lang.String accountNo;
	
	@Size(min=0,max=50)
	@ApiModelProperty(value="支付宝收款人" ,notes = "最大长度：100")
	private java.lang.String accountName;
	
	@ApiModelProperty(value="银行名称（添加接口必填）")
	private java.lang.String bankName;
	
	@Size(min=0,max=100)
	@ApiModelProperty(value="pingXX返回id" ,notes = "最大长度：100")
	private java.lang.String transferId;
	
	/**
	 * Capped at 255 characters. The setter does not truncate, so a longer message fails when a
	 * validator runs.
	 */
	@Size(min=0,max=255)
	@ApiModelProperty(value="企业付款订单的错误消息的描述" ,notes = "最大长度：255")
	private java.lang.String failureMsg;
	
	@ApiModelProperty(value="付款失败时间")
	private java.util.Date failureTime;
	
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
	public void setCode(java.lang.String code) {
		this.code=code;	
	}

	/**
	 * 获取
	 */
	public java.lang.String getCode() {
		return this.code;
	}

	/**
	 * 设置
	 */
	public void setMobile(java.lang.String mobile) {
		this.mobile=mobile;	
	}

	/**
	 * 获取
	 */
	public java.lang.String getMobile() {
		return this.mobile;
	}

	/**
	 * 设置
	 */
	public void setReceiptType(java.lang.Integer receiptType) {
		this.receiptType=receiptType;	
	}

	/**
	 * 获取
	 */
	public java.lang.Integer getReceiptType() {
		return this.receiptType;
	}

	/**
	 * 设置
	 */
	public void setCashAmount(java.math.BigDecimal cashAmount) {
		this.cashAmount=cashAmount;	
	}

	/**
	 * 获取
	 */
	public java.math.BigDecimal getCashAmount() {
		return this.cashAmount;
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
	public void setStatus(java.lang.Integer status) {
		this.status=status;	
	}

	/**
	 * 获取
	 */
	public java.lang.Integer getStatus() {
		return this.status;
	}

	/**
	 * 设置
	 */
	public void setSerialNumber(java.lang.String serialNumber) {
		this.serialNumber=serialNumber;	
	}

	/**
	 * 获取
	 */
	public java.lang.String getSerialNumber() {
		return this.serialNumber;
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
	public void setTransferId(java.lang.String transferId) {
		this.transferId=transferId;	
	}

	/**
	 * 获取
	 */
	public java.lang.String getTransferId() {
		return this.transferId;
	}

	/**
	 * 设置
	 */
	public void setFailureMsg(java.lang.String failureMsg) {
		this.failureMsg=failureMsg;	
	}

	/**
	 * 获取
	 */
	public java.lang.String getFailureMsg() {
		return this.failureMsg;
	}

	/**
	 * 获取
	 */
	public java.util.Date getFailureTime() {
		// Returns the stored Date itself, and Date is mutable, so a caller who changes it also
		// changes this record.
		return failureTime;
	}

	/**
	 * 设置
	 */
	public void setFailureTime(java.util.Date failureTime) {
		this.failureTime = failureTime;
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

	public java.math.BigDecimal getPoundage() {
		return poundage;
	}

	public void setPoundage(java.math.BigDecimal poundage) {
		this.poundage = poundage;
	}

	public String getCardCode() {
		return cardCode;
	}

	public void setCardCode(String cardCode) {
		this.cardCode = cardCode;
	}
}
