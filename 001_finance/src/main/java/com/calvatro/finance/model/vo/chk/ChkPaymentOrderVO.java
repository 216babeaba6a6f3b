/*
 * Carries serializable payment-order reconciliation data together with query filters. It holds
 * order and refund identifiers, trade values, amounts in Long, BigDecimal and String forms, status
 * codes with display text, time ranges and id lists. Most accessors read or write their field as
 * given. There are two exceptions. The pay-time setters snap the given Date to the start or to the
 * last second of its day in the default time zone, and the two Double getters parse the matching
 * amount text on each call. Because that trimming happens only inside setPayTimeStart and
 * setPayTimeEnd, a caller must go through them to get a full-day range.
 */
package com.calvatro.finance.model.vo.chk;

import com.calvatro.exception.factory.OdyExceptionFactory;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.math.NumberUtils;

public class ChkPaymentOrderVO implements Serializable{
	/**
	 * 交易类型
	 */

	private Integer tradeType;

	/**
	 * 互联网退款订单号
	 */
	private String refundOrderCode;

	/**
	 * 退款交易编号
	 */
	private String refundTradeNo;

	/**
	 * 退款标志码
	 */
	private String returnCode;

	/**
	 * 退款代码
	 */
	private String refundCode;


	/**
	 * 退款时间
	 */
	private Date refundTime;

	/**
	 * 退款金额
	 */
	private Long refundAmount;

	private String tradeSystem;

	/**
	 * 退款时间起始
	 */

	private Date refundTimeStart;

	/**
	 * 退款时间结束
	 */
	private Date refundTimeEnd;

	/**
	 * 交易金额
	 */
	private BigDecimal transAmount;

	/**
	 * 交易时间
	 */
	private Date transTime;

	/**
	 * 交易编号
	 */
	private String transNo;


	private String tradeTypeText;

	/**
	 * payAmountBD is independent of payAmount (Long) and payAmountText (String), and no accessor
	 * converts between the three, so each must be filled by the caller that needs it.
	 */
	private BigDecimal payAmountBD;

	/**
	 * The transTime and refundTime range bounds are stored exactly as given, unlike the pay-time
	 * bounds, so a caller wanting whole days must pass midnight and end-of-day values itself.
	 */
	private Date transTimeStart;

	private Date transTimeEnd;

	private String transTimeStr;

	private Integer durTimeType;

	public Integer getDurTimeType() {
		return durTimeType;
	}

	public void setDurTimeType(Integer durTimeType) {
		this.durTimeType = durTimeType;
	}

	public String getTransTimeStr() {
		return transTimeStr;
	}

	public void setTransTimeStr(String transTimeStr) {
		this.transTimeStr = transTimeStr;
	}

	public Date getTransTimeStart() {
        return transTimeStart;
    }

    public void setTransTimeStart(Date transTimeStart) {
        this.transTimeStart = transTimeStart;
    }

    public Date getTransTimeEnd() {
        return transTimeEnd;
    }

    public void setTransTimeEnd(Date transTimeEnd) {
        this.transTimeEnd = transTimeEnd;
    }

    public String getTradeTypeText() {
		return tradeTypeText;
	}

	public void setTradeTypeText(String tradeTypeText) {
		this.tradeTypeText = tradeTypeText;
	}

	public Date getRefundTimeStart() {
		return refundTimeStart;
	}

	public void setRefundTimeStart(Date refundTimeStart) {
		this.refundTimeStart = refundTimeStart;
	}

	public Date getRefundTimeEnd() {
		return refundTimeEnd;
	}

	public void setRefundTimeEnd(Date refundTimeEnd) {
		this.refundTimeEnd = refundTimeEnd;
	}

	public BigDecimal getTransAmount() {
		return transAmount;
	}

	public void setTransAmount(BigDecimal transAmount) {
		this.transAmount = transAmount;
	}

	public Date getTransTime() {
		return transTime;
	}

	public void setTransTime(Date transTime) {
		this.transTime = transTime;
	}

	public String getTransNo() {
		return transNo;
	}

	public void setTransNo(String transNo) {
		this.transNo = transNo;
	}

	public Integer getTradeType() {
		return tradeType;
	}

	public void setTradeType(Integer tradeType) {
		this.tradeType = tradeType;
	}

	public String getRefundOrderCode() {
		return refundOrderCode;
	}

	public void setRefundOrderCode(String refundOrderCode) {
		this.refundOrderCode = refundOrderCode;
	}

	public String getRefundTradeNo() {
		return refundTradeNo;
	}

	public void setRefundTradeNo(String refundTradeNo) {
		this.refundTradeNo = refundTradeNo;
	}

	public String getReturnCode() {
		return returnCode;
	}

	public void setReturnCode(String returnCode) {
		this.returnCode = returnCode;
	}

	public String getRefundCode() {
		return refundCode;
	}

	public void setRefundCode(String refundCode) {
		this.refundCode = refundCode;
	}

	public Date getRefundTime() {
		return refundTime;
	}

	public void setRefundTime(Date refundTime) {
		this.refundTime = refundTime;
	}

	public Long getRefundAmount() {
		return refundAmount;
	}

	public void setRefundAmount(Long refundAmount) {
		this.refundAmount = refundAmount;
	}

	public String getTradeSystem() {
		return tradeSystem;
	}

	public void setTradeSystem(String tradeSystem) {
		this.tradeSystem = tradeSystem;
	}

	public BigDecimal getPayAmountBD() {
		return payAmountBD;
	}

	public void setPayAmountBD(BigDecimal payAmountBD) {
		this.payAmountBD = payAmountBD;
	}

	public String getPayTimeStr() {
		return payTimeStr;
	}

	public void setPayTimeStr(String payTimeStr) {
		this.payTimeStr = payTimeStr;
	}

	private String payTimeStr;



	public List<String> getOrderCodeInnerList() {
		return orderCodeInnerList;
	}

	public void setOrderCodeInnerList(List<String> orderCodeInnerList) {
		this.orderCodeInnerList = orderCodeInnerList;
	}

	/**
	 * orderCodeInnerList and idList are stored by reference; their setters neither copy nor
	 * null-check the list, so later changes to the caller's list show up here.
	 */
	private  List<String> orderCodeInnerList;

	private  List<Long> idList;

	public List<Long> getIdList() {
		return idList;
	}

	public void setIdList(List<Long> idList) {
		this.idList = idList;
	}

	/**
	 * Parses actualPayAmountText on every call with NumberUtils.createDouble. Null text gives
	 * null, "12.50" gives 12.5, and text that is not a number throws NumberFormatException to the
	 * caller. The Long actualPayAmount is never read here.
	 */
	public Double getActualPayAmountDouble() {
		return NumberUtils.createDouble(actualPayAmountText);
	}
	// derived from actualPayAmountText, the value is ignored
	public void setActualPayAmountDouble(Double actualPayAmountDouble) {
	}

	public String getActualPayAmountText() {
		return actualPayAmountText;
	}

	public void setActualPayAmountText(String actualPayAmountText) {
		this.actualPayAmountText = actualPayAmountText;
	}

	private String actualPayAmountText;

	private Long actualPayAmount;

	public Long getActualPayAmount() {
		return actualPayAmount;
	}

	public void setActualPayAmount(Long actualPayAmount) {
		this.actualPayAmount = actualPayAmount;
	}



	public String getPayTypeText() {
		return payTypeText;
	}

	public void setPayTypeText(String payTypeText) {
		this.payTypeText = payTypeText;
	}

	private String payTypeText;


	/**
	 * Works like getActualPayAmountDouble but parses payAmountText, so the result follows the text
	 * and not the Long payAmount; the two can disagree if only one was set.
	 */
	public Double getPayAmountDouble() {
		return NumberUtils.createDouble(payAmountText);
	}
	// derived from payAmountText, the value is ignored
	public void setPayAmountDouble(Double payAmountDouble) {
	}

	public String getPayAmountText() {
		return payAmountText;
	}

	public void setPayAmountText(String payAmountText) {
		this.payAmountText = payAmountText;
	}

	private String payAmountText;

	public Date getPayTimeEnd() {
		return payTimeEnd;
	}

	/**
	 * The raw value is stored first, so if the calendar steps throw, the field holds the caller's
	 * Date rather than its previous value.
	 */
	public void setPayTimeEnd(Date payTimeEnd) {
		this.payTimeEnd = payTimeEnd;
		try {
			Calendar c = Calendar.getInstance();
			// Calendar.setTime reads the Date, so a null argument throws NullPointerException
			// here; after the catch, payTimeEnd stays null.
			c.setTime(payTimeEnd);
			c.set(Calendar.HOUR_OF_DAY, 0);
			c.set(Calendar.MINUTE, 0);
			c.set(Calendar.SECOND, 0);
			// Zeroing the time, adding a day and then subtracting one second lands on 23:59:59 of
			// the same day. On the last day of a year, DAY_OF_YEAR rolls to the next year's first
			// day at 00:00:00, and the minus-one-second step brings it back to 23:59:59 on the
			// original day.
			c.add(Calendar.DAY_OF_YEAR, 1);
			// MILLISECOND is not cleared in this setter, unlike in setPayTimeStart. An input of
			// 14:25:10.300 therefore ends as 23:59:59.300, and an input with zero milliseconds
			// ends as 23:59:59.000.
			c.add(Calendar.SECOND, -1);
			this.payTimeEnd =   c.getTime();
		} catch (Exception e) {
			// Both logging calls run and the exception is swallowed, so callers of the setter
			// never see a failure.
			OdyExceptionFactory.log(e);
			e.printStackTrace();
		}
	}

	public Date getPayTimeStart() {
		return payTimeStart;
	}

	/**
	 * Stores the start of that day (00:00:00.000, default time zone). As with
	 * the end bound, a failure is logged and leaves the raw value.
	 */
	public void setPayTimeStart(Date payTimeStart) {
		this.payTimeStart = payTimeStart;
		try {
			Calendar c = Calendar.getInstance();
			// A null argument fails here with NullPointerException, so payTimeStart stays null
			// after the catch.
			c.setTime(payTimeStart);
			c.set(Calendar.HOUR_OF_DAY, 0);
			c.set(Calendar.MINUTE, 0);
			c.set(Calendar.SECOND, 0);
			c.set(Calendar.MILLISECOND, 0);
			this.payTimeStart =   c.getTime();
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			e.printStackTrace();
		}
	}

	private Date payTimeStart;

	private Date payTimeEnd;

	public Date getOrderReceiptDetailPO() {
		return OrderReceiptDetailPO;
	}

	public void setOrderReceiptDetailPO(Date orderReceiptDetailPO) {
		OrderReceiptDetailPO = orderReceiptDetailPO;
	}

	private Date OrderReceiptDetailPO;

	public String getReconStatusText() {
		return reconStatusText;
	}

	public void setReconStatusText(String reconStatusText) {
		this.reconStatusText = reconStatusText;
	}

	private String reconStatusText;


	/**
	 * A fixed serialVersionUID keeps Java deserialization from rejecting older streams after
	 * compatible field changes.
	 */
	private static final long serialVersionUID = 1L;
	private Long id;
	/**
	 * 互联网订单号
	 */
	private String orderCode;
	/**
	 * 订单分类
	 */
	private Integer orderType;
	/**
	 * 支付时间
	 */
	private Date payTime;
	/**
	 * 第三方支付渠道
	 */
	private Integer paymentGateway;
	/**
	 * 第三方支付渠道流水号
	 */
	private String paymentTradeNo;
	/**
	 * 支付金额
	 */
	private Long payAmount;
	/**
	 * 对账状态
	 */
	private Integer reconcStatus;
	/**
	 * 对账时间
	 */
	private Date reconcTime;
	private String reconcComment;
	/**
	 * 同步时间
	 */
	private Date synTime;

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getOrderCode() {
		return this.orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public Integer getOrderType() {
		return this.orderType;
	}

	public void setOrderType(Integer orderType) {
		this.orderType = orderType;
	}

	public Date getPayTime() {
		return this.payTime;
	}

	public void setPayTime(Date payTime) {
		this.payTime = payTime;
	}

	public Integer getPaymentGateway() {
		return this.paymentGateway;
	}

	public void setPaymentGateway(Integer paymentGateway) {
		this.paymentGateway = paymentGateway;
	}

	public String getPaymentTradeNo() {
		return this.paymentTradeNo;
	}

	public void setPaymentTradeNo(String paymentTradeNo) {
		this.paymentTradeNo = paymentTradeNo;
	}

	/**
	 * payAmount, refundAmount and actualPayAmount are Long values, while transAmount and
	 * payAmountBD are BigDecimal, and this class converts between none of them.
	 */
	public Long getPayAmount() {
		return this.payAmount;
	}

	public void setPayAmount(Long payAmount) {
		this.payAmount = payAmount;
	}

	/**
	 * reconcStatus holds the raw code; reconStatusText is a separate display field that this
	 * setter does not update.
	 */
	public Integer getReconcStatus() {
		return this.reconcStatus;
	}

	public void setReconcStatus(Integer reconcStatus) {
		this.reconcStatus = reconcStatus;
	}

	public Date getReconcTime() {
		return this.reconcTime;
	}

	public void setReconcTime(Date reconcTime) {
		this.reconcTime = reconcTime;
	}

	public String getReconcComment() {
		return this.reconcComment;
	}

	public void setReconcComment(String reconcComment) {
		this.reconcComment = reconcComment;
	}

	public Date getSynTime() {
		return this.synTime;
	}

	public void setSynTime(Date synTime) {
		this.synTime = synTime;
	}
}
