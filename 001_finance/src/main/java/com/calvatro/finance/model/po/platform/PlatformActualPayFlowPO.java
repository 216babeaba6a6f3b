/*
 * Holds one record as private fields with public getter and setter pairs and no other behaviour.
 * Setters store each argument as given, null included, and getters return the stored reference.
 * Several values appear in two forms, such as the String billingType and businessType next to the
 * Integer billingTypeEnum and businessTypeEnum, and nothing here keeps the forms in step. The
 * three code fields uniqueCode, hashCode and compareCode are plain Strings that this class neither
 * computes nor checks.
 */
package com.calvatro.finance.model.po.platform;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table platform_actual_pay_flow; the audit columns come from BasePO.
 */
public class PlatformActualPayFlowPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String orderCode;

    private Integer businessTypeEnum;

    /**
     * Set independently of payAmount; this class keeps no rule such as only one of the two being
     * non-zero.
     */
    private BigDecimal incomeAmount;

    private BigDecimal payAmount;

    private String channelCode;

    private String channelName;

    private Long storeId;

    private String storeCode;

    private String storeName;

    private String outOrderCode;

    /**
     * Stored exactly as given, without trimming; the same applies to tradeNo and the other
     * identifier strings.
     */
    private String streamNo;

    private Date entryTime;

    /**
     * A raw Integer with no enumeration check in this class, and it may be null.
     */
    private Integer platformType;

    /**
     * Compare with compareTo rather than equals, since BigDecimal.equals treats 3.5 and 3.50 as
     * different values.
     */
    private BigDecimal accountBalance;

    /**
     * Not kept in step with the String billingType; setting either leaves the other unchanged.
     */
    private Integer billingTypeEnum;

    private String remark;

    private String merchantAccountNo;

    private String merchantOrderNo;

    private String payChannel;

    private String billingType;

    private String businessType;

    private String tradeNo;

    /**
     * Set separately from oppositeAccountName, so either may be null while the other holds a
     * value.
     */
    private String oppositeAccount;

    private String oppositeAccountName;

    /**
     * A String assigned only through its setter; nothing here generates it or enforces uniqueness.
     */
    private String uniqueCode;

    /**
     * Only a String property: its accessor getHashCode neither overrides nor is called by
     * Object.hashCode(), so hash-based collections use whatever hashCode this object inherits, not
     * this value.
     */
    private String hashCode;

    private String compareCode;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Integer getBusinessTypeEnum() {
        return businessTypeEnum;
    }

    public void setBusinessTypeEnum(Integer businessTypeEnum) {
        this.businessTypeEnum = businessTypeEnum;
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

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public String getStreamNo() {
        return streamNo;
    }

    public void setStreamNo(String streamNo) {
        this.streamNo = streamNo;
    }

    /**
     * Returns the internal Date reference, so mutating the result alters this object's entryTime.
     */
    public Date getEntryTime() {
        return entryTime;
    }

    public void setEntryTime(Date entryTime) {
        this.entryTime = entryTime;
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

    public String getMerchantAccountNo() {
        return merchantAccountNo;
    }

    public void setMerchantAccountNo(String merchantAccountNo) {
        this.merchantAccountNo = merchantAccountNo;
    }

    public String getMerchantOrderNo() {
        return merchantOrderNo;
    }

    public void setMerchantOrderNo(String merchantOrderNo) {
        this.merchantOrderNo = merchantOrderNo;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public String getBillingType() {
        return billingType;
    }

    public void setBillingType(String billingType) {
        this.billingType = billingType;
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

    public String getUniqueCode() {
        return uniqueCode;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    public String getHashCode() {
        return hashCode;
    }

    public void setHashCode(String hashCode) {
        this.hashCode = hashCode;
    }

    public String getCompareCode() {
        return compareCode;
    }

    public void setCompareCode(String compareCode) {
        this.compareCode = compareCode;
    }
}
