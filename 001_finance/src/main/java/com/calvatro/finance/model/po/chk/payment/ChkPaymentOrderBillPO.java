/*
 * Represents one row of merchant payment bill reconciliation data. It holds order and payment
 * references, the gateway, an amount in cents, the transaction type, and the reconciliation
 * status, time and comment, plus bill and sync timestamps and the limitClauseStart and
 * limitClauseCount values. It extends FinanceBasePo and keeps its own id field, which the
 * overridden getId and setId read and write. Every other method is a plain getter or setter with
 * no validation. Date fields are stored and returned by reference, so mutating a returned Date
 * changes this object's state.
 */
package com.calvatro.finance.model.po.chk.payment;

import com.calvatro.finance.model.po.FinanceBasePo;

import java.io.Serializable;
import java.util.Date;

/**
 * 商户账单对账
 */
public class ChkPaymentOrderBillPO extends FinanceBasePo implements Serializable {
	/**
	 * serialVersionUID is assigned in a static initializer rather than inline. It is still a
	 * static final long, so Java serialization reads it as stream version 1 instead of computing a
	 * default from the class shape.
	 */
	private static final long serialVersionUID;
	static{
		serialVersionUID=1L;
	}
	
	private Long id;
	/**
	 * 主订单号/后台子订单号
	 */
	private String orderCodeInner;
	/**
	 * 1 后台；2 前台
	 */
	private Integer paymentGateway;
    /**
     * 支付金额 分
     */
    private Long payAmount;
    /**
     * 对账结果状态
     */
    private Integer reconcStatus;
    /**
     * 对账时间
     */
    private Date reconcTime;
    /**
     * 对账说明
     */
    private String reconcComment;
	private String transactionNo;
	private String paymentOrderCode;
	/**
	 * 事务类型 1支付、2退货退款
	 */
	private Integer transactionType;
	private String payResqNo;
	private String failReason;
	private Date billDate;
	/**
	 * limitClauseStart and limitClauseCount are plain Longs with no range check. Null, zero and
	 * negative values are all stored as given.
	 */
	private Long limitClauseStart;
	private Long limitClauseCount;
	/**
	 * synTimeStart and synTimeEnd are independent Dates. Nothing checks that the start comes
	 * before the end, and either may be null.
	 */
	private Date synTimeStart;
	private Date synTimeEnd;
    /**
     * sam获得的支付回传时间
     */
    private Date payTime;
    /**
     * 子订单交易中心回传时间
     */
    private Date synTime;

    private Long merchantId;

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    /**
     * Overriding the FinanceBasePo accessor means calls through a FinanceBasePo reference get this
     * class's own id field.
     */
    @Override
    public Long getId() {
		return id;
	}

	@Override
	public void setId(Long id) {
		this.id = id;
	}

	public String getOrderCodeInner() {
		return orderCodeInner;
	}

	public void setOrderCodeInner(String orderCodeInner) {
		this.orderCodeInner = orderCodeInner;
	}

	public Integer getPaymentGateway() {
		return paymentGateway;
	}

	public void setPaymentGateway(Integer paymentGateway) {
		this.paymentGateway = paymentGateway;
	}

	/**
	 * payAmount is a Long count of cents, so 1050 means 10.50. No rounding or sign check happens
	 * here.
	 */
	public Long getPayAmount() {
		return payAmount;
	}

	public void setPayAmount(Long payAmount) {
		this.payAmount = payAmount;
	}

	public Integer getReconcStatus() {
		return reconcStatus;
	}

	public void setReconcStatus(Integer reconcStatus) {
		this.reconcStatus = reconcStatus;
	}

	public Date getReconcTime() {
		return reconcTime;
	}

	public void setReconcTime(Date reconcTime) {
		this.reconcTime = reconcTime;
	}

	public String getReconcComment() {
		return reconcComment;
	}

	public void setReconcComment(String reconcComment) {
		this.reconcComment = reconcComment;
	}

	public String getTransactionNo() {
		return transactionNo;
	}

	public void setTransactionNo(String transactionNo) {
		this.transactionNo = transactionNo;
	}

	public String getPaymentOrderCode() {
		return paymentOrderCode;
	}

	public void setPaymentOrderCode(String paymentOrderCode) {
		this.paymentOrderCode = paymentOrderCode;
	}

	public Integer getTransactionType() {
		return transactionType;
	}

	public void setTransactionType(Integer transactionType) {
		this.transactionType = transactionType;
	}

	public String getPayResqNo() {
		return payResqNo;
	}

	public void setPayResqNo(String payResqNo) {
		this.payResqNo = payResqNo;
	}

	public String getFailReason() {
		return failReason;
	}

	public void setFailReason(String failReason) {
		this.failReason = failReason;
	}

	public Date getBillDate() {
		return billDate;
	}

	public void setBillDate(Date billDate) {
		this.billDate = billDate;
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

	public Date getSynTimeStart() {
		return synTimeStart;
	}

	public void setSynTimeStart(Date synTimeStart) {
		this.synTimeStart = synTimeStart;
	}

	public Date getSynTimeEnd() {
		return synTimeEnd;
	}

	public void setSynTimeEnd(Date synTimeEnd) {
		this.synTimeEnd = synTimeEnd;
	}

    public Date getPayTime() {
        return payTime;
    }

    public void setPayTime(Date payTime) {
        this.payTime = payTime;
    }

    public Date getSynTime() {
        return synTime;
    }

    public void setSynTime(Date synTime) {
        this.synTime = synTime;
    }
}
