/*
 * Carries one imported payment-flow record: order references, trade and flow numbers, money
 * amounts, counterparty details, fee data, and the channel and store the record is linked to. It
 * only stores values. Every property has a plain getter and setter, and nothing is computed,
 * validated or converted, so each amount and code is exactly what the filling code put in. Besides
 * extending BaseVO it is Serializable, and every field type it declares is itself serializable.
 */
package com.calvatro.finance.model.vo.b2c;

import com.calvatro.project.support.base.model.BaseVO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Every property is a reference type except costType. That field is an int, which starts at 0 and
 * can never be null, so a cost type missing at the source cannot be told apart from an explicit 0
 * once it reaches this object.
 */
public class CheckWalletImportActualFlowVO extends BaseVO implements Serializable {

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
     * 收款金额
     */
    private BigDecimal collectedAmount;

    /**
     * 任务ID
     */
    private Long taskId;

    /**
     * 记账时间
     */
    private Date entryTime;

    /**
     * 交易流水号
     */
    private String tradeNo;

    /**
     * 流水号
     */
    private String streamNo;

    /**
     * 商户单号
     */
    private String merchantOrderNo;

    /**
     * 收费类型
     */
    private String billingType;

    /**
     * 收入金额
     */
    private BigDecimal incomeAmount;

    /**
     * 支出金额
     */
    private BigDecimal payAmount;

    /**
     * 服务费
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
     * 对方名称
     */
    private String oppositeAccountName;

    /**
     * 备注
     */
    private String remark;

    /**
     * 订单编号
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
     * 平台类型
     */
    private Integer platformType;

    /**
     * Kept as a String with no check or parsing, so letters and leading zeros in the number stay
     * as given.
     */
    private String businessJournalNumber;

    /**
     * 服务费(微信)
     */
    private BigDecimal serviceChargeWx;

    /**
     * 费率
     */
    private String rate;

    /**
     * Set independently of channelName. Nothing in the class keeps the code and the name
     * consistent.
     */
    private String channelCode;

    private String channelName;

    /**
     * storeId and storeName are likewise separate values, and either can be null while the other
     * is set.
     */
    private Long storeId;

    private String storeName;

    /**
     * 流水类型
     */
    private String flowType;

    /**
     * A numeric id held apart from the string merchantAccountNo. The class does not derive one
     * from the other.
     */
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
     * No amount field is computed from another here. collectedAmount, incomeAmount, payAmount and
     * serviceAmount each hold whatever was set, and any of them may be null.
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

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    /**
     * A stored figure that is not recalculated when the income or pay amounts change.
     */
    public BigDecimal getAccountBalance() {
        return accountBalance;
    }

    public void setAccountBalance(BigDecimal accountBalance) {
        this.accountBalance = accountBalance;
    }

    /**
     * Returns 0 for an instance whose cost type was never set, because the field is a primitive.
     */
    public int getCostType() {
        return costType;
    }

    /**
     * Takes an int, so a caller holding an Integer has it unboxed on the way in. Passing a null
     * Integer throws NullPointerException.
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
     * Unlike costType, this code is an Integer, so it can be null. Compare it with equals, not ==.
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
     * A separate fee figure beside serviceAmount. The two are neither summed nor compared here.
     */
    public BigDecimal getServiceChargeWx() {
        return serviceChargeWx;
    }

    public void setServiceChargeWx(BigDecimal serviceChargeWx) {
        this.serviceChargeWx = serviceChargeWx;
    }

    /**
     * The rate is text, not a number. Nothing here parses it, so any percent sign or formatting
     * from the source stays in the string.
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

    /**
     * A free String; this class defines no set of allowed flow types.
     */
    public String getFlowType() {
        return flowType;
    }

    public void setFlowType(String flowType) {
        this.flowType = flowType;
    }
}
