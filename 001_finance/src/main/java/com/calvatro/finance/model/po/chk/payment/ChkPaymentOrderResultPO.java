/*
 * Represents one reconciliation result row that records what a payment should have been, in
 * amount, gateway and time, beside what it actually was. The row also carries order, refund and
 * payment references, the check status, checker, check time, failure reason, remark and merchant
 * details. It extends FinanceBasePo and overrides getId and setId to use its own id field. All
 * other methods are plain getters and setters, so paymentCheckStatus is stored as given and never
 * derived by comparing the should and actual fields. Dates are held by reference, so a caller that
 * mutates a returned Date changes this row.
 */
package com.calvatro.finance.model.po.chk.payment;

import com.calvatro.finance.model.po.FinanceBasePo;

import java.io.Serializable;
import java.util.Date;

/**
 * 商户账单对账
 */
public class ChkPaymentOrderResultPO extends FinanceBasePo implements Serializable {
	/**
	 * This is a static final long set in a static block. Java serialization still reads it, so the
	 * stream version is fixed at 1 for this class.
	 */
	private static final long serialVersionUID;
	static{
		serialVersionUID=1L;
	}
	
	private Long id;
	/**
	 * 主订单号/后台子订单号
	 */
	private String orderCode;
	/**
	 * parentOrderCode, refundOrderCode and refundDetailCode are separate optional strings. Nothing
	 * ties them to transactionType, so a payment row may carry refund codes and a refund row may
	 * leave them null.
	 */
	private String parentOrderCode;
	private String refundOrderCode;
	private String refundDetailCode;
	private String paymentOrderCode;
	private String transactionNo;
	private String payResqNo;
	/**
	 * 应缴纳金额 分
	 */
	private Long shouldAmount;
	/**
	 * 应付支付方式 1 后台；2 前台
	 */
	private Integer shouldPaymentGateway;
	/**
	 * 应付支付时间
	 */
	private Date shouldPaymentTime;
	/**
	 * 实际支付金额 分
	 */
	private Long actualAmount;
	/**
	 * 实际支付方式 1 后台；2 前台
	 */
	private Integer actualPaymentGateway;
	/**
	 * 实际支付时间
	 */
	private Date actualPaymentTime;
	/**
	 * 事务类型 1支付、2退货退款
	 */
	private Integer transactionType;
	/**
	 * 账单日期
	 */
	private Date billDate;
	/**
	 * 对账状态 0：对账不平，1：对账平衡
	 */
	private Integer paymentCheckStatus;
	/**
	 * 对账时间
	 */
	private Date paymentCheckTime;
	/**
	 * 对账人
	 */
	private String paymentCheckUsername;
	/**
	 * 失败原因
	 */
	private String failReason;
	/**
	 * 备注
	 */
	private String remark;

    /**
     * merchantId, merchantCode and merchantName are stored independently. They can disagree if
     * only one of them is updated.
     */
    private Long merchantId;
    private String merchantCode;
    private String merchantName;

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

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    /**
     * Overriding the FinanceBasePo accessors means code that holds this object as a FinanceBasePo
     * reads and writes this class's own id field.
     */
    @Override
    public Long getId() {
		return id;
	}

	@Override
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
	 * shouldAmount and actualAmount are Long cents. For example, 5000 against 4990 is a 10-cent
	 * shortfall, but this class keeps no difference field and does not set paymentCheckStatus from
	 * it.
	 */
	public Long getShouldAmount() {
		return shouldAmount;
	}

	public void setShouldAmount(Long shouldAmount) {
		this.shouldAmount = shouldAmount;
	}

	/**
	 * shouldPaymentGateway and actualPaymentGateway accept any Integer. Nothing restricts them to
	 * the two documented values.
	 */
	public Integer getShouldPaymentGateway() {
		return shouldPaymentGateway;
	}

	public void setShouldPaymentGateway(Integer shouldPaymentGateway) {
		this.shouldPaymentGateway = shouldPaymentGateway;
	}

	public Date getShouldPaymentTime() {
		return shouldPaymentTime;
	}

	public void setShouldPaymentTime(Date shouldPaymentTime) {
		this.shouldPaymentTime = shouldPaymentTime;
	}

	public Long getActualAmount() {
		return actualAmount;
	}

	public void setActualAmount(Long actualAmount) {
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

	public Date getBillDate() {
		return billDate;
	}

	public void setBillDate(Date billDate) {
		this.billDate = billDate;
	}

	/**
	 * paymentCheckStatus is an Integer, so besides 0 and 1 it can be null. Because the setter has
	 * no range check, it can also hold any other integer.
	 */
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

	public String getPaymentCheckUsername() {
		return paymentCheckUsername;
	}

	public void setPaymentCheckUsername(String paymentCheckUsername) {
		this.paymentCheckUsername = paymentCheckUsername;
	}
}
