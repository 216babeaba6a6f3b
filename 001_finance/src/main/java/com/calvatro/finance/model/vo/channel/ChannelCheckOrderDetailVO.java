/*
 * Holds one line of a channel reconciliation order detail, tying an external, an internal, a
 * payment and a merchant order number to the amounts and account balance recorded for that entry.
 * It is a serializable bean of independent fields with getters and setters and no logic. Any link
 * between the order numbers, or between income, outlay and balance, is up to the code that fills
 * it.
 */
package com.calvatro.finance.model.vo.channel;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 渠道核对订单明细
 */
public class ChannelCheckOrderDetailVO implements Serializable {

    /** 接入平台 */
    private String accessPlatformName;

    /** 账单类型 */
    private String billingType;

    /** 入账时间 */
    private Date entryTime;

    /** 外部订单号 */
    private String outOrderCode;

    /** 内部订单号 */
    private String orderCode;

    /** 支付单号(支付流水号) */
    private String payOrderNo;

    /** 商家订单号 */
    private String merchantOrderNo;

    /** 收入金额 */
    private BigDecimal incomeAmount;

    /** 支出 */
    private BigDecimal payAmount;

    /** 流水渠道 */
    private Integer payMethod;

    /** 账户余额 */
    private BigDecimal accountBalance;

    /** 来源 */
    private String businessType;

    /** 商户账号 */
    private String merchantAccountNo;

    /** 所属支付渠道 */
    private String payChannel;

    public String getAccessPlatformName() {
        return accessPlatformName;
    }

    public void setAccessPlatformName(String accessPlatformName) {
        this.accessPlatformName = accessPlatformName;
    }

    public String getBillingType() {
        return billingType;
    }

    public void setBillingType(String billingType) {
        this.billingType = billingType;
    }

    /**
     * Entry time is a Date, so it keeps the full timestamp rather than a formatted day.
     */
    public Date getEntryTime() {
        return entryTime;
    }

    public void setEntryTime(Date entryTime) {
        this.entryTime = entryTime;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    /**
     * Internal order code, kept apart from outOrderCode; nothing here requires either of them to
     * be present.
     */
    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getPayOrderNo() {
        return payOrderNo;
    }

    public void setPayOrderNo(String payOrderNo) {
        this.payOrderNo = payOrderNo;
    }

    public String getMerchantOrderNo() {
        return merchantOrderNo;
    }

    public void setMerchantOrderNo(String merchantOrderNo) {
        this.merchantOrderNo = merchantOrderNo;
    }

    /**
     * Income and outlay are stored in separate fields rather than as one signed amount, so a
     * reader sums or compares them itself, and either can be null.
     */
    public BigDecimal getIncomeAmount() {
        return incomeAmount;
    }

    public void setIncomeAmount(BigDecimal incomeAmount) {
        this.incomeAmount = incomeAmount;
    }

    public BigDecimal getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(BigDecimal payAmount) {
        this.payAmount = payAmount;
    }

    /**
     * payMethod is an Integer code while payChannel is free text; they are set separately and
     * never checked against each other.
     */
    public Integer getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(Integer payMethod) {
        this.payMethod = payMethod;
    }

    /**
     * Balance is stored as supplied, and no setter here recalculates it from income or outlay.
     */
    public BigDecimal getAccountBalance() {
        return accountBalance;
    }

    public void setAccountBalance(BigDecimal accountBalance) {
        this.accountBalance = accountBalance;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getMerchantAccountNo() {
        return merchantAccountNo;
    }

    public void setMerchantAccountNo(String merchantAccountNo) {
        this.merchantAccountNo = merchantAccountNo;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }
}
