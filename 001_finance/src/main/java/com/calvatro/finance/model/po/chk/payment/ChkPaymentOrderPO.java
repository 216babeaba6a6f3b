/*
 * Holds one payment order row for checking as a logic-free bean. Beside the row's own columns
 * (payment identifiers, gateway, merchant, amount and check status) sit start and end pairs for
 * sync and transaction times, plus a start and count pair. The class does not treat these extra
 * fields differently from the row fields; callers decide which ones to fill. No field is derived
 * from another and none is checked.
 */
package com.calvatro.finance.model.po.chk.payment;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.util.Date;

/**
 * Row of table chk_payment_order; the audit columns come from BasePO.
 */
public class ChkPaymentOrderPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * limitClauseStart and limitClauseCount are independent Longs. Nothing checks that either is
     * non-negative or that a count is present when a start is; a start of 20 and a count of 10 are
     * stored exactly as given.
     */
    private Long limitClauseCount;

    private Long limitClauseStart;

    /**
     * synTimeStart and synTimeEnd are separate from synTime, so setting the range does not touch
     * synTime. No check keeps start before end; callers must keep that order themselves.
     */
    private Date synTimeStart;

    private Date synTimeEnd;

    private String orderCode;

    private String transNo;

    private Date payTime;

    private Integer paymentGateway;

    private Long merchantId;

    /**
     * transNo, paymentTradeNo, paymentOrderCode and orderCode are four distinct String
     * identifiers. The class does not relate them, so matching one against another is left to
     * callers.
     */
    private String paymentTradeNo;

    /**
     * payAmount is a Long rather than a BigDecimal, so it holds only whole numbers. This class
     * records no unit or scale for it.
     */
    private Long payAmount;

    /**
     * reconcStatus is an Integer code with no mapping here. reconcTime and reconcComment are set
     * separately, so updating the status does not stamp a time or a comment.
     */
    private Integer reconcStatus;

    private Date synTime;

    private String paymentOrderCode;

    private Integer orderType;

    private Integer tradeType;

    private String tradeSystem;

    /**
     * transTimeStart and transTimeEnd follow the same rules as the sync pair: they are stored as
     * given, and start is not checked against end.
     */
    private Date transTimeStart;

    private Date transTimeEnd;

    private Date reconcTime;

    private String reconcComment;

    public Long getLimitClauseCount() {
        return limitClauseCount;
    }

    public void setLimitClauseCount(Long limitClauseCount) {
        this.limitClauseCount = limitClauseCount;
    }

    public Long getLimitClauseStart() {
        return limitClauseStart;
    }

    public void setLimitClauseStart(Long limitClauseStart) {
        this.limitClauseStart = limitClauseStart;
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

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getTransNo() {
        return transNo;
    }

    public void setTransNo(String transNo) {
        this.transNo = transNo;
    }

    public Date getPayTime() {
        return payTime;
    }

    public void setPayTime(Date payTime) {
        this.payTime = payTime;
    }

    public Integer getPaymentGateway() {
        return paymentGateway;
    }

    public void setPaymentGateway(Integer paymentGateway) {
        this.paymentGateway = paymentGateway;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getPaymentTradeNo() {
        return paymentTradeNo;
    }

    public void setPaymentTradeNo(String paymentTradeNo) {
        this.paymentTradeNo = paymentTradeNo;
    }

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

    public Date getSynTime() {
        return synTime;
    }

    public void setSynTime(Date synTime) {
        this.synTime = synTime;
    }

    public String getPaymentOrderCode() {
        return paymentOrderCode;
    }

    public void setPaymentOrderCode(String paymentOrderCode) {
        this.paymentOrderCode = paymentOrderCode;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public Integer getTradeType() {
        return tradeType;
    }

    public void setTradeType(Integer tradeType) {
        this.tradeType = tradeType;
    }

    public String getTradeSystem() {
        return tradeSystem;
    }

    public void setTradeSystem(String tradeSystem) {
        this.tradeSystem = tradeSystem;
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
}
