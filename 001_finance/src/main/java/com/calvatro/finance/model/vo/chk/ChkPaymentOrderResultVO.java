/*
 * Carries one payment reconciliation result as a plain mutable bean: order, refund and payment
 * identifiers, the expected amount, gateway and time beside the actual ones, the bill date, check
 * status and time, failure reason, remark, merchant data and the checking user. Every accessor
 * reads or writes its own field directly, with no validation, conversion or copying, so no call
 * order is needed and any field may be null. The Integer code fields sit beside String fields
 * ending in Text that hold display values. Nothing in the class derives one from the other, so
 * whoever fills the object must set both.
 */
package com.calvatro.finance.model.vo.chk;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Only the default constructor exists, so every field starts as null until its setter runs; with
 * no equals or hashCode of its own, two results holding the same values are still distinct
 * objects.
 */
public class ChkPaymentOrderResultVO {
	
	//核对结果id
	private Long id;
	

	/**
	 * 互联网订单号
	 */
	private String orderCode;
	
	/**
	 * 父订单号
	 */
	private String parentOrderCode;

	/**
	 * 退款订单号
	 */
	private String refundOrderCode;
		
	/**
	 * 退款明细单号
	 */
	private String refundDetailCode;
		
		
		
	/**
	 * 支付订单号
	 */
	private String paymentOrderCode;
	
	/**
	 * 支付流水号
	 */
	private String transactionNo;
	
	/**
	 * 支付请求号
	 */
	private String payResqNo;
	
	/**
	 * 应付金额
	 */
	private BigDecimal shouldAmount;
	
	/**
	 * 应付支付方式
	 */
	private Integer shouldPaymentGateway;
	
	/**
	 * 应付时间
	 */
	private Date shouldPaymentTime;
	
	/**
	 * 实付金额
	 */
	private BigDecimal actualAmount;
	
	/**
	 * 实付支付方式
	 */
	private Integer actualPaymentGateway;
	
	/**
	 * 实付时间
	 */
	private Date actualPaymentTime;
	
	/**
	 * 交易类型
	 */
	private Integer transactionType;
	
	/**
	 * 账单日期
	 */
	private Date billDate;
	
	/**
	 * 对账状态
	 */
	private Integer paymentCheckStatus;
	
	/**
	 * 对账时间
	 */
	private Date paymentCheckTime;
	
	/**
	 * 失败原因
	 */
	private String failReason;
	
	/**
	 * 备注
	 */
	private String remark;

	/**
	 * 第三方支付渠道
	 */
	private Integer paymentGateway;	
	/*
	 * 交易类型名称
	 */
	private String transactionTypeText;	
	/*
	 * 支付方式名称
	 */
	private String paymentGatewayText;
	/*
	 * 对账状态名称
	 */
	private String paymentCheckStatusText;
	/*
	 * 应付支付时间
	 */

	private String shouldPaymentTimeText;
	/*
	 * 对账时间
	 */
	private String paymentCheckTimeText;
	/*
	 * 备注名称
	 */

	private String remarkText;
	/**
	 * merchantId
	 */
	private Long merchantId;

	/**
	 * The merchant accessors come before the merchantCode and merchantName declarations, which
	 * Java allows because field order in a class body does not limit which methods can use a
	 * field.
	 */
	public Long getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}

	public String getMerchantCode() {
		return merchantCode;
	}

	public void setMerchantCode(String merchantCode) {
		this.merchantCode = merchantCode;
	}

	public String getMerchantName() {
		return merchantName;
	}

	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	/**
	 * merchantCode
	 */
	private String merchantCode;
	/**
	 * merchantName
	 */
	private String merchantName;


	/**
	 * 对账人
	 */
	private String paymentCheckUsername;

	/**
	 * id is a boxed Long, so it reads null, not 0, until setId is called.
	 */
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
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
	public String getRefundOrderCode() {
		return refundOrderCode;
	}
	public void setRefundOrderCode(String refundOrderCode) {
		this.refundOrderCode = refundOrderCode;
	}
	public String getRefundDetailCode() {
		return refundDetailCode;
	}
	public void setRefundDetailCode(String refundDetailCode) {
		this.refundDetailCode = refundDetailCode;
	}
	public String getPaymentOrderCode() {
		return paymentOrderCode;
	}
	public void setPaymentOrderCode(String paymentOrderCode) {
		this.paymentOrderCode = paymentOrderCode;
	}
	public String getTransactionNo() {
		return transactionNo;
	}
	public void setTransactionNo(String transactionNo) {
		this.transactionNo = transactionNo;
	}
	public String getPayResqNo() {
		return payResqNo;
	}
	public void setPayResqNo(String payResqNo) {
		this.payResqNo = payResqNo;
	}
	/**
	 * Amounts are BigDecimal, so comparing shouldAmount with actualAmount through equals also
	 * compares scale (2.0 is not equal to 2.00), while compareTo compares value only.
	 */
	public BigDecimal getShouldAmount() {
		return shouldAmount;
	}
	public void setShouldAmount(BigDecimal shouldAmount) {
		this.shouldAmount = shouldAmount;
	}
	public Integer getShouldPaymentGateway() {
		return shouldPaymentGateway;
	}
	public void setShouldPaymentGateway(Integer shouldPaymentGateway) {
		this.shouldPaymentGateway = shouldPaymentGateway;
	}
	/**
	 * The Date getters return the stored reference itself, so changing a returned Date also
	 * changes the value held here.
	 */
	public Date getShouldPaymentTime() {
		return shouldPaymentTime;
	}
	public void setShouldPaymentTime(Date shouldPaymentTime) {
		this.shouldPaymentTime = shouldPaymentTime;
	}
	public BigDecimal getActualAmount() {
		return actualAmount;
	}
	public void setActualAmount(BigDecimal actualAmount) {
		this.actualAmount = actualAmount;
	}
	public Integer getActualPaymentGateway() {
		return actualPaymentGateway;
	}
	public void setActualPaymentGateway(Integer actualPaymentGateway) {
		this.actualPaymentGateway = actualPaymentGateway;
	}
	public Date getActualPaymentTime() {
		return actualPaymentTime;
	}
	public void setActualPaymentTime(Date actualPaymentTime) {
		this.actualPaymentTime = actualPaymentTime;
	}
	public Integer getTransactionType() {
		return transactionType;
	}
	public void setTransactionType(Integer transactionType) {
		this.transactionType = transactionType;
	}
	/**
	 * billDate and the other Date fields keep whatever time part the caller set; no setter here
	 * trims them to a day boundary.
	 */
	public Date getBillDate() {
		return billDate;
	}
	public void setBillDate(Date billDate) {
		this.billDate = billDate;
	}
	public Integer getPaymentCheckStatus() {
		return paymentCheckStatus;
	}
	public void setPaymentCheckStatus(Integer paymentCheckStatus) {
		this.paymentCheckStatus = paymentCheckStatus;
	}
	public Date getPaymentCheckTime() {
		return paymentCheckTime;
	}
	public void setPaymentCheckTime(Date paymentCheckTime) {
		this.paymentCheckTime = paymentCheckTime;
	}
	public String getFailReason() {
		return failReason;
	}
	public void setFailReason(String failReason) {
		this.failReason = failReason;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	/**
	 * paymentGateway is separate from shouldPaymentGateway and actualPaymentGateway, and each
	 * setter writes only its own field.
	 */
	public Integer getPaymentGateway() {
		return paymentGateway;
	}
	public void setPaymentGateway(Integer paymentGateway) {
		this.paymentGateway = paymentGateway;
	}
	/**
	 * The Text fields are plain Strings, including shouldPaymentTimeText and paymentCheckTimeText
	 * next to their Date fields; setting a Date does not refresh its text, so the two must be set
	 * together to stay consistent.
	 */
	public String getTransactionTypeText() {
		return transactionTypeText;
	}

	public void setTransactionTypeText(String transactionTypeText) {
		this.transactionTypeText = transactionTypeText;
	}

	public String getPaymentGatewayText() {
		return paymentGatewayText;
	}

	public void setPaymentGatewayText(String paymentGatewayText) {
		this.paymentGatewayText = paymentGatewayText;
	}

	public String getPaymentCheckStatusText() {
		return paymentCheckStatusText;
	}

	public void setPaymentCheckStatusText(String paymentCheckStatusText) {
		this.paymentCheckStatusText = paymentCheckStatusText;
	}

	public String getShouldPaymentTimeText() {
		return shouldPaymentTimeText;
	}

	public void setShouldPaymentTimeText(String shouldPaymentTimeText) {
		this.shouldPaymentTimeText = shouldPaymentTimeText;
	}

	public String getPaymentCheckTimeText() {
		return paymentCheckTimeText;
	}

	public void setPaymentCheckTimeText(String paymentCheckTimeText) {
		this.paymentCheckTimeText = paymentCheckTimeText;
	}

	public String getRemarkText() {
		return remarkText;
	}

	public void setRemarkText(String remarkText) {
		this.remarkText = remarkText;
	}

	/**
	 * paymentCheckUsername is stored as a String with no link to merchantId or any other id field.
	 */
	public String getPaymentCheckUsername() {
		return paymentCheckUsername;
	}

	public void setPaymentCheckUsername(String paymentCheckUsername) {
		this.paymentCheckUsername = paymentCheckUsername;
	}

}
