/*
 * Holds one imported row of a channel's account flow. It carries identifiers for the row,
 * merchant, task and batch, transaction references, the income, pay, service and balance amounts,
 * counterparty and store details, type codes kept both as raw Strings and as Integer codes, and
 * the raw source text in originData. Every setter stores its argument unchanged and no field is
 * derived from another, so the importing code must set each related pair itself, such as
 * billingType and billingTypeEnum. It extends TableReplacePO and overrides getId and setId, so
 * calls through a base reference use this class's own id field.
 */
package com.calvatro.finance.model.po.channel;

import com.calvatro.finance.model.po.TableReplacePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class ChannelActualFlowImportPO extends TableReplacePO implements Serializable{

    /**
     * Each Long id here starts null and stays null until its setter is called; nothing in this
     * class assigns ids.
     */
    private Long id;
    private Long merchantId;
    private String outOrderCode;
    private String businessType;
    /**
     * collectedAmount is stored alongside incomeAmount, payAmount and serviceAmount, but this
     * class never computes it from them.
     */
    private BigDecimal collectedAmount;
    private Long taskId;

    private Long batchId;
    private Date entryTime;//入帐时间
    private String tradeNo;//交易号（支付宝）
    private String streamNo;//流水号
    private String merchantOrderNo;//商户订单号
    private String billingType;//记账类型
    private BigDecimal incomeAmount;//收入金额
    private BigDecimal payAmount;//支出金额
    private BigDecimal serviceAmount;//服务费
    private String payChannel;//交易对方
    private String oppositeAccount;//对方账号
    private String oppositeAccountName;//对方姓名
    private String orderCode;//订单号
    private String merchantAccountNo;//商户账号
    private String businessJournalNumber;//商户业务流水号
    /**
     * businessType and businessTypeEnum are set independently, so one can change without the
     * other.
     */
    private Integer businessTypeEnum; //业务类型
    /**
     * setBillingTypeEnum makes no check, so it accepts any Integer, including null or values
     * outside the codes listed here.
     */
    private Integer billingTypeEnum; //记账类型0未知 1 收入 2 支出 3 不计收支
    private String channelCode;
    private String channelName; //渠道名称
    /**
     * costType is a boxed Boolean with three states. Testing it directly in an if unboxes it, and
     * that throws NullPointerException when it is null.
     */
    private Boolean costType; //成本类型 true--计入系统成本，false--不计入系统成本

    /**
     * serviceChargeWx is a separate amount from serviceAmount, and setting one leaves the other
     * unchanged.
     */
    private BigDecimal serviceChargeWx;//技术服务费
    private String storeName;//店铺名称
    private Long storeId;//店铺id
    private String storeCode;//店铺code
    private Integer platformType;//平台标识

    /**
     * Nothing in this class enforces that uniqueCode is unique; the value is stored as set.
     */
    private String uniqueCode;//唯一值

    /**
     * The rate is kept as text, so arithmetic needs parsing first; text such as 0.6% would make
     * new BigDecimal throw NumberFormatException.
     */
    private String rate;//费率

    private String remark;//备注

    /**
     * accountBalance is a stored value and is not updated when the income or pay amounts change.
     */
    private BigDecimal accountBalance;//账户余额

    private String flowType;

    /**
     * originData keeps the raw source text as given, and no other field is filled from it here.
     */
    private String originData;//原始数据

    /**
     * Overrides the base accessor, so TableReplacePO code calling getId on this object reads this
     * id field.
     */
    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    public Long getBatchId() {
        return batchId;
    }

    /**
     * Stores null as well as any value; batchId and taskId are independent fields.
     */
    public void setBatchId(Long batchId) {
        this.batchId = batchId;
    }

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

    public Date getEntryTime() {
        return entryTime;
    }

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

    /**
     * Stores the amount without sign or scale checks, so a negative value, or one with any number
     * of decimal places, is kept as given.
     */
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

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getMerchantAccountNo() {
        return merchantAccountNo;
    }

    public void setMerchantAccountNo(String merchantAccountNo) {
        this.merchantAccountNo = merchantAccountNo;
    }

    public String getBusinessJournalNumber() {
        return businessJournalNumber;
    }

    public void setBusinessJournalNumber(String businessJournalNumber) {
        this.businessJournalNumber = businessJournalNumber;
    }

    public Integer getBusinessTypeEnum() {
        return businessTypeEnum;
    }

    public void setBusinessTypeEnum(Integer businessTypeEnum) {
        this.businessTypeEnum = businessTypeEnum;
    }

    public Integer getBillingTypeEnum() {
        return billingTypeEnum;
    }

    public void setBillingTypeEnum(Integer billingTypeEnum) {
        this.billingTypeEnum = billingTypeEnum;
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

    public Boolean getCostType() {
        return costType;
    }

    /**
     * Passing null here returns costType to its unset third state.
     */
    public void setCostType(Boolean costType) {
        this.costType = costType;
    }

    public BigDecimal getServiceChargeWx() {
        return serviceChargeWx;
    }

    public void setServiceChargeWx(BigDecimal serviceChargeWx) {
        this.serviceChargeWx = serviceChargeWx;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public Integer getPlatformType() {
        return platformType;
    }

    public void setPlatformType(Integer platformType) {
        this.platformType = platformType;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public BigDecimal getAccountBalance() {
        return accountBalance;
    }

    /**
     * Replaces only this instance's balance and does not recalculate it from the amounts.
     */
    public void setAccountBalance(BigDecimal accountBalance) {
        this.accountBalance = accountBalance;
    }

    public String getFlowType() {
        return flowType;
    }

    public void setFlowType(String flowType) {
        this.flowType = flowType;
    }

    public String getOriginData() {
        return originData;
    }

    /**
     * Stores the raw text unchanged, however long, and derives no field from it.
     */
    public void setOriginData(String originData) {
        this.originData = originData;
    }
}
