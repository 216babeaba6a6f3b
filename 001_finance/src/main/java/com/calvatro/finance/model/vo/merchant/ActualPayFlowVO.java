/*
 * Holds one row of actual payment flow for a merchant as a mutable bean extending BaseVO: order
 * identifiers, amounts, channel, counterparty and balance data. Each field is read and written
 * only through its own getter and setter. There are no checks, no defaults beyond Java's, and no
 * arithmetic between the amounts, so any totals or consistency between the income, pay and service
 * amounts must be kept by the code that fills it. Fields sit in two groups, some declared after
 * their accessors, which Java allows.
 */
package com.calvatro.finance.model.vo.merchant;

import com.calvatro.project.support.base.model.BaseVO;

import java.math.BigDecimal;
import java.util.Date;

public class ActualPayFlowVO extends BaseVO {
    /**
     * 商家主键id
     */
    private Long merchantId;
    /**
     * 商家业务订单号
     */
    private String outOrderCode;

    /**
     * Business type is kept as free text; nothing here limits it to a fixed set of values.
     */
    private String businessType;
    /**
     * Collected amount stands apart from incomeAmount and payAmount below; setting one never
     * updates another.
     */
    private BigDecimal collectedAmount;
    /**
     * 交易流水号
     */
    private String tradeNo;

    /**
     * Stream number is a separate identifier from tradeNo; both are plain strings and either may
     * be null.
     */
    private String streamNo;

    private Long taskId;
    /**
     * The setter stores the given Date object itself and the getter hands back that same object,
     * so changing it afterwards changes this row's entry time.
     */
    private Date entryTime;
    private String merchantOrderNo;
    private String billingType;
    private BigDecimal incomeAmount;
    private BigDecimal payAmount;
    private BigDecimal serviceAmount;
    private String payChannel;
    private String oppositeAccount;
    private String oppositeAccountName;
    private String remark;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    /**
     * Declared after its accessors, which Java permits; orderCode, outOrderCode and
     * merchantOrderNo are three distinct order identifiers on the same row, each set on its own.
     */
    private String orderCode;

    public BigDecimal getAccountBalance() {
        return accountBalance;
    }

    public void setAccountBalance(BigDecimal accountBalance) {
        this.accountBalance = accountBalance;
    }

    public int getCostType() {
        return costType;
    }

    public void setCostType(int costType) {
        this.costType = costType;
    }

    public String getMerchantAccountNo() {
        return merchantAccountNo;
    }

    public void setMerchantAccountNo(String merchantAccountNo) {
        this.merchantAccountNo = merchantAccountNo;
    }

    public Integer getPlatformType() {
        return platformType;
    }

    public void setPlatformType(Integer platformType) {
        this.platformType = platformType;
    }

    public String getBusinessJournalNumber() {
        return businessJournalNumber;
    }

    public void setBusinessJournalNumber(String businessJournalNumber) {
        this.businessJournalNumber = businessJournalNumber;
    }

    private BigDecimal accountBalance;
    /**
     * costType is a primitive int, so an unset row reads 0 rather than null, unlike the Integer
     * platformType below, which can be null.
     */
    private int costType;
    private String merchantAccountNo;
    private Integer platformType;
    private String businessJournalNumber;
    /**
     * serviceChargeWx is held apart from serviceAmount; the class does not relate the two or
     * derive one from the other.
     */
    private  BigDecimal serviceChargeWx;
    /**
     * rate is kept as a String, so its format and any numeric parsing are left to callers; no
     * conversion happens here.
     */
    private String rate;
    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public BigDecimal getCollectedAmount() {
        return collectedAmount;
    }

    public void setCollectedAmount(BigDecimal collectedAmount) {
        this.collectedAmount = collectedAmount;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getStreamNo() {
        return streamNo;
    }

    public void setStreamNo(String streamNo) {
        this.streamNo = streamNo;
    }

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public Date getEntryTime() {
        return entryTime;
    }

    public void setEntryTime(Date entryTime) {
        this.entryTime = entryTime;
    }

    public String getMerchantOrderNo() {
        return merchantOrderNo;
    }

    public void setMerchantOrderNo(String merchantOrderNo) {
        this.merchantOrderNo = merchantOrderNo;
    }

    public String getBillingType() {
        return billingType;
    }

    public void setBillingType(String billingType) {
        this.billingType = billingType;
    }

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

    public BigDecimal getServiceAmount() {
        return serviceAmount;
    }

    public void setServiceAmount(BigDecimal serviceAmount) {
        this.serviceAmount = serviceAmount;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public String getOppositeAccount() {
        return oppositeAccount;
    }

    public void setOppositeAccount(String oppositeAccount) {
        this.oppositeAccount = oppositeAccount;
    }

    public String getOppositeAccountName() {
        return oppositeAccountName;
    }

    public void setOppositeAccountName(String oppositeAccountName) {
        this.oppositeAccountName = oppositeAccountName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public BigDecimal getServiceChargeWx() {
        return serviceChargeWx;
    }

    public void setServiceChargeWx(BigDecimal serviceChargeWx) {
        this.serviceChargeWx = serviceChargeWx;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }
}
