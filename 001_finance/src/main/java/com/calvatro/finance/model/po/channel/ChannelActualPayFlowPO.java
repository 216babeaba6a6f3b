/*
 * Holds one channel flow entry as a mutable bean. It records order and outside order numbers,
 * BigDecimal income, pay, balance and service amounts, and the channel, platform, store,
 * counterparty and contract the entry concerns, plus raw origin data and an extension string.
 * Besides plain accessors it derives two keys. getHashCode builds an MD5 over the merchant order
 * number, entry time, both amounts, billing and business type, and remark whenever no hash was
 * set. getCompareCode returns a set compare code or else the unique code, so the setters for these
 * two fields act as overrides of the derived values.
 */
package com.calvatro.finance.model.po.channel;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table channel_actual_pay_flow; the audit columns come from BasePO.
 */
public class ChannelActualPayFlowPO extends BasePO implements Serializable {

    /**
     * Fixed at 1 so older serialized forms stay readable. The hashCode and compareCode overrides
     * are ordinary fields and are serialized like any other.
     */
    private static final long serialVersionUID = 1L;

    private String orderCode;

    private String outOrderCode;

    private BigDecimal incomeAmount;

    private BigDecimal payAmount;

    private String merchantAccountNo;

    /**
     * entryTime enters getHashCode as epoch milliseconds via getTime, so two Date objects for the
     * same instant give the same key. The Date is held by reference.
     */
    private Date entryTime;

    /**
     * businessTypeEnum and businessType, like billingTypeEnum and billingType, are independent
     * fields. Only the String forms feed getHashCode.
     */
    private Integer businessTypeEnum;

    private String streamNo;

    private String channelCode;

    private String channelName;

    private Integer platformType;

    private BigDecimal accountBalance;

    private Integer billingTypeEnum;

    private String remark;

    private Long storeId;

    private String storeCode;

    private String storeName;

    private String billingType;

    private String contractNo;

    private String merchantOrderNo;

    private Integer costType;

    private String payChannel;

    private String businessType;

    private String tradeNo;

    private BigDecimal serviceAmount;

    private String oppositeAccount;

    private String oppositeAccountName;

    private BigDecimal serviceChargeWx;

    /**
     * rate is kept as a String, unlike the BigDecimal amounts, so no numeric parsing or scale
     * applies to it here.
     */
    private String rate;

    private String originData;

    private String extend;

    private String businessJournalNumber;

    private String uniqueCode;

    /**
     * Null means no override. In that case getHashCode recomputes the digest on every call from
     * the current field values, so changing any input field changes the result.
     */
    private String hashCode;

    /**
     * Null means no override, and getCompareCode then follows uniqueCode.
     */
    private String compareCode;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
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

    public String getMerchantAccountNo() {
        return merchantAccountNo;
    }

    public void setMerchantAccountNo(String merchantAccountNo) {
        this.merchantAccountNo = merchantAccountNo;
    }

    public Date getEntryTime() {
        return entryTime;
    }

    public void setEntryTime(Date entryTime) {
        this.entryTime = entryTime;
    }

    public Integer getBusinessTypeEnum() {
        return businessTypeEnum;
    }

    public void setBusinessTypeEnum(Integer businessTypeEnum) {
        this.businessTypeEnum = businessTypeEnum;
    }

    public String getStreamNo() {
        return streamNo;
    }

    public void setStreamNo(String streamNo) {
        this.streamNo = streamNo;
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

    public Integer getPlatformType() {
        return platformType;
    }

    public void setPlatformType(Integer platformType) {
        this.platformType = platformType;
    }

    public BigDecimal getAccountBalance() {
        return accountBalance;
    }

    public void setAccountBalance(BigDecimal accountBalance) {
        this.accountBalance = accountBalance;
    }

    public Integer getBillingTypeEnum() {
        return billingTypeEnum;
    }

    public void setBillingTypeEnum(Integer billingTypeEnum) {
        this.billingTypeEnum = billingTypeEnum;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getBillingType() {
        return billingType;
    }

    public void setBillingType(String billingType) {
        this.billingType = billingType;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getMerchantOrderNo() {
        return merchantOrderNo;
    }

    public void setMerchantOrderNo(String merchantOrderNo) {
        this.merchantOrderNo = merchantOrderNo;
    }

    public Integer getCostType() {
        return costType;
    }

    public void setCostType(Integer costType) {
        this.costType = costType;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public BigDecimal getServiceAmount() {
        return serviceAmount;
    }

    public void setServiceAmount(BigDecimal serviceAmount) {
        this.serviceAmount = serviceAmount;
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

    public String getOriginData() {
        return originData;
    }

    public void setOriginData(String originData) {
        this.originData = originData;
    }

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public String getBusinessJournalNumber() {
        return businessJournalNumber;
    }

    public void setBusinessJournalNumber(String businessJournalNumber) {
        this.businessJournalNumber = businessJournalNumber;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    /** The flow's identity (order, entry time, amounts, types, remark) as an MD5, unless one was set. */
    public String getHashCode() {
        // A set value wins even if the inputs have changed since it was set; setting null restores
        // the computed digest.
        if (hashCode != null) {
            return hashCode;
        }
        // Each part goes through string concatenation, so null becomes the text null and a
        // BigDecimal is written with its scale. For example, merchantOrderNo M1, no entry time,
        // incomeAmount 10.00 and every other input null give M1#null#10.00#null#null#null#null.
        // Hutool's md5 returns that text's digest as 32 lowercase hex digits; with incomeAmount
        // 10.0 the text, and so the digest, differ. This getter does not override Object.hashCode,
        // so equals and hash-based collections are unaffected.
        return cn.hutool.crypto.SecureUtil.md5(merchantOrderNo + "#" + (entryTime == null ? null : entryTime.getTime()) + "#" + incomeAmount
                + "#" + payAmount + "#" + billingType + "#" + businessType + "#" + remark);
    }

    /**
     * Setting a value pins the key; it is never checked to be a digest of the current fields.
     */
    public void setHashCode(String hashCode) {
        this.hashCode = hashCode;
    }

    /** What a stored flow and a parsed one are compared by: the unique code, unless one was set. */
    public String getCompareCode() {
        // For example, compareCode null and uniqueCode U7 give U7, while compareCode C1 gives C1
        // whatever uniqueCode is. With both null the result is null.
        return compareCode != null ? compareCode : uniqueCode;
    }

    public void setCompareCode(String compareCode) {
        this.compareCode = compareCode;
    }
}
