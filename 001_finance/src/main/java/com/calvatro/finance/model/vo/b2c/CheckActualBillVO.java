/*
 * Mutable bill-line record extending BaseVO that holds order and payment references, a bill
 * amount, and income, pay and balance figures. It also holds billing, business and source codes
 * each next to a display name, a platform type with two platform names, three dates, and channel
 * and store identifiers. Every getter returns its field and every setter overwrites it, so no
 * figure is computed here and no code keeps a code in step with its name. Fields are null until
 * set.
 */
package com.calvatro.finance.model.vo.b2c;

import com.calvatro.project.support.base.model.BaseVO;
import java.math.BigDecimal;
import java.util.Date;

public class CheckActualBillVO extends BaseVO {
    private String orderCode;
    private String outOrderCode;
    private String payOrderNo;
    /**
     * Integer code kept raw alongside billingTypeName. Setting one does not update the other, so a
     * caller that changes the code must also set the name if it relies on both.
     */
    private Integer billingTypeEnum;
    /**
     * billAmount is independent of incomeAmount and payAmount. With income 100.00 and pay 30.00,
     * billAmount stays whatever was set rather than 70.00, because no accessor derives it.
     */
    private BigDecimal billAmount;
    /**
     * Boxed Long, null until set, and nothing here resolves it.
     */
    private Long refId;
    /**
     * sourceType and sourceTypeName form another code-and-name pair, stored separately.
     */
    private Integer sourceType;
    private String sourceTypeName;
    private String payPlatformName;
    /**
     * payPlatformType is an Integer, while platformName and payPlatformName are both plain
     * strings, and the class does not reconcile the two names.
     */
    private Integer payPlatformType;
    private String billingTypeName;
    /**
     * Another raw Integer code, paired with businessTypeName. Unboxing it while it is null throws
     * NullPointerException.
     */
    private Integer businessTypeEnum;
    private String businessTypeName;
    /**
     * entryTime, billDate and billMonth are separate Date references shared with callers.
     * billMonth is not truncated to a month or derived from billDate here, so it holds exactly the
     * instant set.
     */
    private Date entryTime;
    private Date billDate;
    private Date billMonth;
    private String merchantAccountNo;
    private BigDecimal incomeAmount;
    private BigDecimal payAmount;
    /**
     * Stored as set and not recomputed from incomeAmount and payAmount, so it can disagree with
     * them.
     */
    private BigDecimal accountBalance;
    private String remark;
    private String platformName;
    private String channelCode;
    private String channelName;
    /**
     * storeId, storeCode and storeName are three independent fields, and nothing ensures they
     * describe the same store.
     */
    private Long storeId;
    private String storeCode;
    private String storeName;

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

    public String getPayOrderNo() {
        return payOrderNo;
    }

    public void setPayOrderNo(String payOrderNo) {
        this.payOrderNo = payOrderNo;
    }

    public Integer getBillingTypeEnum() {
        return billingTypeEnum;
    }

    public void setBillingTypeEnum(Integer billingTypeEnum) {
        this.billingTypeEnum = billingTypeEnum;
    }

    public BigDecimal getBillAmount() {
        return billAmount;
    }

    public void setBillAmount(BigDecimal billAmount) {
        this.billAmount = billAmount;
    }

    public Long getRefId() {
        return refId;
    }

    public void setRefId(Long refId) {
        this.refId = refId;
    }

    public Integer getSourceType() {
        return sourceType;
    }

    public void setSourceType(Integer sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceTypeName() {
        return sourceTypeName;
    }

    public void setSourceTypeName(String sourceTypeName) {
        this.sourceTypeName = sourceTypeName;
    }

    public String getPayPlatformName() {
        return payPlatformName;
    }

    public void setPayPlatformName(String payPlatformName) {
        this.payPlatformName = payPlatformName;
    }

    public Integer getPayPlatformType() {
        return payPlatformType;
    }

    public void setPayPlatformType(Integer payPlatformType) {
        this.payPlatformType = payPlatformType;
    }

    public String getBillingTypeName() {
        return billingTypeName;
    }

    public void setBillingTypeName(String billingTypeName) {
        this.billingTypeName = billingTypeName;
    }

    public Integer getBusinessTypeEnum() {
        return businessTypeEnum;
    }

    public void setBusinessTypeEnum(Integer businessTypeEnum) {
        this.businessTypeEnum = businessTypeEnum;
    }

    public String getBusinessTypeName() {
        return businessTypeName;
    }

    public void setBusinessTypeName(String businessTypeName) {
        this.businessTypeName = businessTypeName;
    }

    public Date getEntryTime() {
        return entryTime;
    }

    public void setEntryTime(Date entryTime) {
        this.entryTime = entryTime;
    }

    public Date getBillDate() {
        return billDate;
    }

    public void setBillDate(Date billDate) {
        this.billDate = billDate;
    }

    public Date getBillMonth() {
        return billMonth;
    }

    public void setBillMonth(Date billMonth) {
        this.billMonth = billMonth;
    }

    public String getMerchantAccountNo() {
        return merchantAccountNo;
    }

    public void setMerchantAccountNo(String merchantAccountNo) {
        this.merchantAccountNo = merchantAccountNo;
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

    public BigDecimal getAccountBalance() {
        return accountBalance;
    }

    public void setAccountBalance(BigDecimal accountBalance) {
        this.accountBalance = accountBalance;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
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
}
