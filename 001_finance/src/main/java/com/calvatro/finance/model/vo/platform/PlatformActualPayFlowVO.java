/*
 * Carries one platform payment flow record out to a caller: merchant and account numbers, several
 * order and trade numbers, amounts, an entry time, and channel and store details. Three coded
 * fields each have a companion display string (business type, billing type and platform type). The
 * class keeps no link between a code and its string, so whoever fills the object must set both.
 * Apart from what BaseVO adds, the class only stores and returns values, with no rounding,
 * defaults or checks, so unset reference fields read back as null.
 */
package com.calvatro.finance.model.vo.platform;

import com.calvatro.project.support.base.model.BaseVO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 平台实付成本费用流水返回
 */
public class PlatformActualPayFlowVO extends BaseVO implements Serializable {

    //平台商户号
    private Long merchantId ;

    /**
     * Set and read independently of orderCode and merchantOrderNo; nothing here relates the order
     * numbers to one another.
     */
    private String outOrderCode;

    //交易类型
    private String businessType;

    /**
     * Display text for businessType. setBusinessType does not fill it, so the two can disagree if
     * only one is set.
     */
    private String businessTypeEnumStr;

    //交易金额
    private BigDecimal collectedAmount;

    //任务Id
    private Long taskId;

    //入账日期
    private Date entryTime;

    // 交易单号
    private String tradeNo;

    // 商户流水单号
    private String streamNo;

    //平台商户订单号
    private String merchantOrderNo;

    //收费方式
    private String billingType;

    /**
     * Display text for billingType, filled separately in the same way as the business type text.
     */
    private String billingTypeEnumStr;

    //收款金额
    private BigDecimal incomeAmount;

    //付款金额
    private BigDecimal payAmount;

    //结算金额
    private BigDecimal serviceAmount;

    //付款银行
    private String payChannel;

    //对方账号
    private String oppositeAccount;

    //对方账户名称
    private String oppositeAccountName;

    //备注
    private String remark;

    //订单号
    private String orderCode;

    //账户余额
    private BigDecimal accountBalance;

    //成本类型
    private int costType;

    //商户账户编号
    private String merchantAccountNo;

    //平台类型
    private Integer platformType;

    /**
     * Display text for platformType. The code is an Integer and the text is a String, and neither
     * setter derives one from the other.
     */
    private String platformTypeStr;

    //业务流水号
    private String businessJournalNumber;

    //微信结算金额
    private BigDecimal serviceChargeWx;

    //费率
    private String rate;

    /**
     * Channel code and name are separate fields; setting the code leaves the name unchanged.
     */
    private String channelCode;

    private String channelName;

    //店铺id
    private Long storeId;

    /**
     * The store name travels alongside storeId and must be set on its own.
     */
    private String storeName;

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
     * Amounts are kept exactly as passed: no scale is forced and there is no zero default, so an
     * unset amount returns null.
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
     * Returns the stored Date object itself, so changing it through the returned reference also
     * changes this record.
     */
    public Date getEntryTime() {
        return entryTime;
    }

    /**
     * Keeps the caller's Date reference, so later changes the caller makes to that object show up
     * here too.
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
     * costType is a primitive int, so this returns 0 when nothing was set and never returns null;
     * an unset value cannot be told apart from an explicit 0.
     */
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

    /**
     * platformType is a boxed Integer, so unlike costType it is null until set.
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
     * The WeChat settlement amount is a separate field from serviceAmount; neither is derived from
     * the other here.
     */
    public BigDecimal getServiceChargeWx() {
        return serviceChargeWx;
    }

    public void setServiceChargeWx(BigDecimal serviceChargeWx) {
        this.serviceChargeWx = serviceChargeWx;
    }

    /**
     * The rate is text, not a number; nothing here parses or validates it.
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
     * These display-string accessors only store and return text; they never look at the matching
     * code fields.
     */
    public String getBusinessTypeEnumStr() {
        return businessTypeEnumStr;
    }

    public void setBusinessTypeEnumStr(String businessTypeEnumStr) {
        this.businessTypeEnumStr = businessTypeEnumStr;
    }

    public String getBillingTypeEnumStr() {
        return billingTypeEnumStr;
    }

    public void setBillingTypeEnumStr(String billingTypeEnumStr) {
        this.billingTypeEnumStr = billingTypeEnumStr;
    }

    public String getPlatformTypeStr() {
        return platformTypeStr;
    }

    public void setPlatformTypeStr(String platformTypeStr) {
        this.platformTypeStr = platformTypeStr;
    }
}
