/*
 * Holds one imported channel pay-flow record as a plain bean that extends BaseVO and is
 * Serializable. It carries no Excel annotations, so nothing ties its fields to sheet headers.
 * Compared with the Excel row classes, it keeps the entry time as a Date. It adds merchant, task
 * and store ids, a trade number, collected and service amounts, and counterparty account details.
 * Every accessor reads or writes its field directly, with no checks, conversion or copying, so
 * nulls and any values pass through unchanged.
 */
package com.calvatro.finance.model.vo.channel;

import com.calvatro.project.support.base.model.BaseVO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 外部渠道回单流水导入模型
 */
public class ChannelActualPayFlowImportVO  extends BaseVO implements Serializable {


    /**
     * 商户ID
     */
    private Long merchantId;

    /**
     * 外部订单号
     */
    private String outOrderCode;

    /**
     * 业务类型
     */
    private String businessType;


    /**
     * 采集金额
     */
    private BigDecimal collectedAmount;

    /**
     * 任务ID
     */
    private Long taskId;

    /**
     * 发生时间
     */
    private Date entryTime;

    /**
     * 账务号
     */
    private String tradeNo;

    /**
     * 支付流水号
     */
    private String streamNo;

    /**
     * 商户订单号
     */
    private String merchantOrderNo;

    /**
     * 账务类型
     */
    private String billingType;

    /**
     * 账务类型字符串
     */
    private String billingTypeStr;

    /**
     * 收入金额
     */
    private BigDecimal incomeAmount;

    /**
     * 支出金额
     */
    private BigDecimal payAmount;

    /**
     * 服务金额
     */
    private BigDecimal serviceAmount;

    /**
     * 支付渠道
     */
    private String payChannel;

    /**
     * 对方账号
     */
    private String oppositeAccount;

    /**
     * 对方账号名称
     */
    private String oppositeAccountName;

    /**
     * 备注
     */
    private String remark;

    /**
     * 订单号
     */
    private String orderCode;

    /**
     * 账户余额
     */
    private BigDecimal accountBalance;

    /**
     * 费用类型
     */
    private int costType;

    /**
     * 商户号
     */
    private String merchantAccountNo;

    /**
     * 模式
     */
    private Integer platformType;

    /**
     * 业务流水号
     */
    private String businessJournalNumber;

    //手续费
    private BigDecimal serviceChargeWx;

    //费率
    private String rate;

    /**
     * Channel code and name are separate fields; only the name has a counterpart column in the
     * Excel row classes.
     */
    private String channelCode;

    private String channelName;

    /**
     * The store is likewise held as both an id and a name. storeName matches the store column of
     * the Excel classes, while storeId has no column.
     */
    private Long storeId;

    private String storeName;


    /**
     * Matches the flowType column of ChannelActualPayFlowExportExcelVO; ChannelActualPayFlowVO has
     * no such field.
     */
    private String flowType;

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    /**
     * collectedAmount has no counterpart column in either Excel class, so it is kept only on this
     * bean.
     */
    public BigDecimal getCollectedAmount() {
        return collectedAmount;
    }

    public void setCollectedAmount(BigDecimal collectedAmount) {
        this.collectedAmount = collectedAmount;
    }

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    /**
     * Returns the stored Date itself, so a caller that changes it also changes this record's entry
     * time.
     */
    public Date getEntryTime() {
        return entryTime;
    }

    /**
     * Keeps the caller's Date reference rather than a copy. The Excel classes hold the same time
     * as a String, so moving between them needs an explicit formatting step.
     */
    public void setEntryTime(Date entryTime) {
        this.entryTime = entryTime;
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

    /**
     * The counterparty account number and name are stored as separate Strings; neither appears in
     * the Excel row classes.
     */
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

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public BigDecimal getAccountBalance() {
        return accountBalance;
    }

    public void setAccountBalance(BigDecimal accountBalance) {
        this.accountBalance = accountBalance;
    }

    /**
     * costType is a primitive int, so a record never given a cost type reports 0 rather than null,
     * and that 0 cannot be told apart from an explicit zero.
     */
    public int getCostType() {
        return costType;
    }

    /**
     * Passing a null Integer here fails with a NullPointerException during unboxing at the call
     * site. setPlatformType, by contrast, accepts null.
     */
    public void setCostType(int costType) {
        this.costType = costType;
    }

    public String getMerchantAccountNo() {
        return merchantAccountNo;
    }

    public void setMerchantAccountNo(String merchantAccountNo) {
        this.merchantAccountNo = merchantAccountNo;
    }

    /**
     * Boxed, so unlike costType this returns null when no platform type was set.
     */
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

    /**
     * The fee is kept as a BigDecimal separate from serviceAmount; both stay null until set.
     */
    public BigDecimal getServiceChargeWx() {
        return serviceChargeWx;
    }

    public void setServiceChargeWx(BigDecimal serviceChargeWx) {
        this.serviceChargeWx = serviceChargeWx;
    }

    /**
     * The rate stays a String, so a value like "0.6%" is stored as given and never turned into a
     * number.
     */
    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }


    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getFlowType() {
        return flowType;
    }

    public void setFlowType(String flowType) {
        this.flowType = flowType;
    }

    /**
     * billingTypeStr matches the name of the export sheet's billingTypeStr column.
     * ChannelActualPayFlowVO calls the corresponding field billingTypeEnumStr.
     */
    public String getBillingTypeStr() {
        return billingTypeStr;
    }

    public void setBillingTypeStr(String billingTypeStr) {
        this.billingTypeStr = billingTypeStr;
    }
}
