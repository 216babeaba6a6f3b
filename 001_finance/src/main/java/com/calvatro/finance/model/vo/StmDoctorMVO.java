/*
 * Carries one doctor's settlement figures for a billing cycle, with Swagger annotations describing
 * each field in the generated API docs. The class only stores values: no amount is computed,
 * rounded or checked here, so the code that fills it must set related fields itself. Several
 * fields have a String twin holding display text, and this class never keeps a twin in step with
 * its value.
 */
package com.calvatro.finance.model.vo;

import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

/**
 * The Swagger model name is what the API docs show, so renaming the Java class leaves that name
 * unchanged.
 */
@ApiModel(value = "stm_doctor_mVO")
public class StmDoctorMVO extends BaseVO {

	/**
	 * Per the description, 0 marks the generic rule rather than a real doctor. Nothing here
	 * enforces it, so readers of this value must not treat 0 as a real id.
	 */
	@ApiModelProperty(value = "医生id（如果是通用规则为0）")
	private Long doctorId;

	@ApiModelProperty(value = "医生编号（如果是通用规则为sys）")
	private String doctorCode;

	@ApiModelProperty(value = "医生名字（如果是通用规则为sys）")
	private String doctorName;

	/**
	 * organCode and organName go together, with 0000 as the generic code. Setting one never
	 * updates the other.
	 */
	@ApiModelProperty(value = "规则适配机构编码（通用为0000）")
	private String organCode;

	@ApiModelProperty(value = "规则适配机构名字（通用为通用）")
	private String organName;

	/**
	 * The money fields use BigDecimal so amounts keep exact decimal values. No scale or rounding
	 * is applied here, so scale comes from the caller, and each field stays null until it is set.
	 */
	@ApiModelProperty(value = "单据金额u")
	private BigDecimal amount;

	@ApiModelProperty(value = "用户付款总金额u")
	private BigDecimal userPayAmount;

	@ApiModelProperty(value = "财务费用")
	private BigDecimal paymentFree;

	@ApiModelProperty(value = "参与计算佣金的金额")
	private BigDecimal totalAmount;

	/**
	 * profitAmount and taxAmount are both supplied from outside. No net figure is derived from
	 * them in this class.
	 */
	@ApiModelProperty(value = "收益（税前金额）")
	private BigDecimal profitAmount;

	/**
	 * Display text for profitAmount, separate from the BigDecimal. After changing profitAmount, a
	 * caller must reset this string as well or the two will disagree.
	 */
	private String profitAmountStr;

	@ApiModelProperty(value = "交税金额")
	private BigDecimal taxAmount;

	private String taxAmountStr;

	@ApiModelProperty(value = "结算编号")
	private String settlementNo;

	/**
	 * Any Integer, including null, is accepted here even though only 0 and 1 are described.
	 * settlementStatusStr holds the label and is filled separately.
	 */
	@ApiModelProperty(value = "结算状态0、未结算1、已经结算")
	private Integer settlementStatus;

	private String settlementStatusStr;

	/**
	 * The setters store the caller's Date instance itself, not a copy. Mutating that Date later
	 * also changes this object's cycle bounds.
	 */
	@ApiModelProperty(value = "结算周期开始时间")
	private Date billingCycleStart;

	@ApiModelProperty(value = "结算周期结束时间")
	private Date billingCycleEnd;

	@ApiModelProperty(value = "医生手机号")
	private String doctorMobile;


	/**
	 * The month is free text, and nothing ties it to the two cycle dates.
	 */
	@ApiModelProperty(value = "结算月份")
	private String settlementMonth;

	@ApiModelProperty(value = "开户银行名字")
	private String bankName;

	@ApiModelProperty(value = "银行卡号")
	private String bankCard;

	/**
	 * These fields have no Swagger description. Only withdrawnAmount has a String twin;
	 * undrawnAmount has none.
	 */
	private BigDecimal withdrawnAmount;
	private String withdrawnAmountStr;
	private BigDecimal undrawnAmount;

	/**
	 * The values of paymentType are not defined in this class, and paymentTypeStr is set on its
	 * own.
	 */
	private Integer paymentType;
	private String paymentTypeStr;

	public void setDoctorId(Long doctorId) {
		this.doctorId = doctorId;
	}
	
	public Long getDoctorId() {
		return doctorId;
	}
	public void setDoctorCode(String doctorCode) {
		this.doctorCode = doctorCode;
	}
	
	public String getDoctorCode() {
		return doctorCode;
	}
	public void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}
	
	public String getDoctorName() {
		return doctorName;
	}
	public void setOrganCode(String organCode) {
		this.organCode = organCode;
	}
	
	public String getOrganCode() {
		return organCode;
	}
	public void setOrganName(String organName) {
		this.organName = organName;
	}
	
	public String getOrganName() {
		return organName;
	}
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}
	
	public BigDecimal getAmount() {
		return amount;
	}
	public void setUserPayAmount(BigDecimal userPayAmount) {
		this.userPayAmount = userPayAmount;
	}
	
	public BigDecimal getUserPayAmount() {
		return userPayAmount;
	}
	public void setPaymentFree(BigDecimal paymentFree) {
		this.paymentFree = paymentFree;
	}
	
	public BigDecimal getPaymentFree() {
		return paymentFree;
	}
	public void setTotalAmount(BigDecimal totalAmount) {
		this.totalAmount = totalAmount;
	}
	
	public BigDecimal getTotalAmount() {
		return totalAmount;
	}
	public void setProfitAmount(BigDecimal profitAmount) {
		this.profitAmount = profitAmount;
	}
	
	public BigDecimal getProfitAmount() {
		return profitAmount;
	}
	public void setTaxAmount(BigDecimal taxAmount) {
		this.taxAmount = taxAmount;
	}
	
	public BigDecimal getTaxAmount() {
		return taxAmount;
	}
	public void setSettlementNo(String settlementNo) {
		this.settlementNo = settlementNo;
	}
	
	public String getSettlementNo() {
		return settlementNo;
	}
	public void setSettlementStatus(Integer settlementStatus) {
		this.settlementStatus = settlementStatus;
	}
	
	public Integer getSettlementStatus() {
		return settlementStatus;
	}
	public void setBillingCycleStart(Date billingCycleStart) {
		this.billingCycleStart = billingCycleStart;
	}
	
	public Date getBillingCycleStart() {
		return billingCycleStart;
	}
	public void setBillingCycleEnd(Date billingCycleEnd) {
		this.billingCycleEnd = billingCycleEnd;
	}
	
	public Date getBillingCycleEnd() {
		return billingCycleEnd;
	}
	public void setDoctorMobile(String doctorMobile) {
		this.doctorMobile = doctorMobile;
	}
	
	public String getDoctorMobile() {
		return doctorMobile;
	}

	public void setSettlementMonth(String settlementMonth) {
		this.settlementMonth = settlementMonth;
	}

	public String getSettlementMonth() {
		return settlementMonth;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankCard(String bankCard) {
		this.bankCard = bankCard;
	}

	public String getBankCard() {
		return bankCard;
	}

	public BigDecimal getWithdrawnAmount() {
		return withdrawnAmount;
	}

	public void setWithdrawnAmount(BigDecimal withdrawnAmount) {
		this.withdrawnAmount = withdrawnAmount;
	}

	public BigDecimal getUndrawnAmount() {
		return undrawnAmount;
	}

	public void setUndrawnAmount(BigDecimal undrawnAmount) {
		this.undrawnAmount = undrawnAmount;
	}

	public Integer getPaymentType() {
		return paymentType;
	}

	public void setPaymentType(Integer paymentType) {
		this.paymentType = paymentType;
	}

	public String getProfitAmountStr() {
		return profitAmountStr;
	}

	public void setProfitAmountStr(String profitAmountStr) {
		this.profitAmountStr = profitAmountStr;
	}

	public String getTaxAmountStr() {
		return taxAmountStr;
	}

	public void setTaxAmountStr(String taxAmountStr) {
		this.taxAmountStr = taxAmountStr;
	}

	public String getSettlementStatusStr() {
		return settlementStatusStr;
	}

	public void setSettlementStatusStr(String settlementStatusStr) {
		this.settlementStatusStr = settlementStatusStr;
	}

	public String getPaymentTypeStr() {
		return paymentTypeStr;
	}

	public void setPaymentTypeStr(String paymentTypeStr) {
		this.paymentTypeStr = paymentTypeStr;
	}

	public String getWithdrawnAmountStr() {
		return withdrawnAmountStr;
	}

	/**
	 * Stores only the text; withdrawnAmount keeps its own value.
	 */
	public void setWithdrawnAmountStr(String withdrawnAmountStr) {
		this.withdrawnAmountStr = withdrawnAmountStr;
	}
}
