/*
 * Holds one record as private fields with public getter and setter pairs, and no further logic.
 * Each setter stores its argument unchanged and accepts null, and each Date getter returns the
 * stored instance rather than a copy. The String and Integer forms of billing type and business
 * type are kept in separate fields that no setter keeps in step. The three BigDecimal amounts are
 * likewise set independently, so any relation between them depends on the code that fills the
 * object.
 */
package com.calvatro.finance.model.po.platform;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table platform_actual_pay_bill; the audit columns come from BasePO.
 */
public class PlatformActualPayBillPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * A boxed Long id that may be null; compare ids with equals, since == on Long only matches
     * reliably between -128 and 127.
     */
    private Long refPayFlowId;

    private Integer accessPlatform;

    private String orderCode;

    private String outOrderCode;

    private String merchantOrderNo;

    private String payOrderNo;

    private String channelCode;

    private Date billDate;

    private BigDecimal incomeAmount;

    /**
     * Stored as given; this class never subtracts it from incomeAmount or adds it to anything.
     */
    private BigDecimal payAmount;

    /**
     * Not derived here: with incomeAmount 50.00 and payAmount 20.00, billAmount keeps its own set
     * value and does not become 30.00.
     */
    private BigDecimal billAmount;

    /**
     * Compare with compareTo rather than equals, since BigDecimal.equals also compares scale, so
     * 7.0 and 7.00 are unequal under equals.
     */
    private BigDecimal accountBalance;

    /**
     * An Integer that may be null; unboxing a null into an int throws NullPointerException.
     */
    private Integer checkStatus;

    /**
     * A raw Integer with no range check here, so any value, or null, can be set.
     */
    private Integer syncOrderFlag;

    private String payChannel;

    /**
     * Stored independently of billingTypeEnum; setting one does not update the other, so the two
     * can disagree.
     */
    private String billingType;

    /**
     * Kept separate from businessTypeEnum, in the same way as the billing type pair.
     */
    private String businessType;

    private Integer billingTypeEnum;

    private Integer businessTypeEnum;

    /**
     * Held by reference, so changes the caller makes to the Date it passed in later show up here.
     */
    private Date entryTime;

    private String remark;

    private String channelName;

    private String merchantAccountNo;

    private Long storeId;

    private String storeCode;

    private String storeName;

    public Long getRefPayFlowId() {
        return refPayFlowId;
    }

    public void setRefPayFlowId(Long refPayFlowId) {
        this.refPayFlowId = refPayFlowId;
    }

    public Integer getAccessPlatform() {
        return accessPlatform;
    }

    public void setAccessPlatform(Integer accessPlatform) {
        this.accessPlatform = accessPlatform;
    }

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

    public String getMerchantOrderNo() {
        return merchantOrderNo;
    }

    public void setMerchantOrderNo(String merchantOrderNo) {
        this.merchantOrderNo = merchantOrderNo;
    }

    public String getPayOrderNo() {
        return payOrderNo;
    }

    public void setPayOrderNo(String payOrderNo) {
        this.payOrderNo = payOrderNo;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    /**
     * Returns the internal Date itself, so calling setTime on the result changes this object's
     * billDate.
     */
    public Date getBillDate() {
        return billDate;
    }

    public void setBillDate(Date billDate) {
        this.billDate = billDate;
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

    public BigDecimal getBillAmount() {
        return billAmount;
    }

    public void setBillAmount(BigDecimal billAmount) {
        this.billAmount = billAmount;
    }

    public BigDecimal getAccountBalance() {
        return accountBalance;
    }

    public void setAccountBalance(BigDecimal accountBalance) {
        this.accountBalance = accountBalance;
    }

    public Integer getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(Integer checkStatus) {
        this.checkStatus = checkStatus;
    }

    public Integer getSyncOrderFlag() {
        return syncOrderFlag;
    }

    public void setSyncOrderFlag(Integer syncOrderFlag) {
        this.syncOrderFlag = syncOrderFlag;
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

    public Integer getBillingTypeEnum() {
        return billingTypeEnum;
    }

    public void setBillingTypeEnum(Integer billingTypeEnum) {
        this.billingTypeEnum = billingTypeEnum;
    }

    public Integer getBusinessTypeEnum() {
        return businessTypeEnum;
    }

    public void setBusinessTypeEnum(Integer businessTypeEnum) {
        this.businessTypeEnum = businessTypeEnum;
    }

    public Date getEntryTime() {
        return entryTime;
    }

    public void setEntryTime(Date entryTime) {
        this.entryTime = entryTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getMerchantAccountNo() {
        return merchantAccountNo;
    }

    public void setMerchantAccountNo(String merchantAccountNo) {
        this.merchantAccountNo = merchantAccountNo;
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
}
