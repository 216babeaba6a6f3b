/*
 * Holds one row of bookkeeping statistics as plain mutable state: nineteen private fields, each
 * read and written only through its own getter and setter. No constructor logic, validation or
 * derived value sits between a setter and its getter. Callers fill the object field by field and
 * read it back the same way, so any grouping, counting or summing happens in the code that uses
 * it.
 */
package com.calvatro.finance.model.vo.platform;

import com.calvatro.project.support.base.model.BaseVO;
import java.math.BigDecimal;

/**
 * Extends BaseVO, so instances also carry whatever state that base type declares; nothing in this
 * class overrides or reads it.
 */
public class PlatformBookkeepingBusinessStaticsVO extends BaseVO {
    /**
     * Integer rather than int, so an unset value reads back as null, not zero; the String
     * businessTypeGroup is a separate field, and neither setter updates the other.
     */
    private Integer businessTypeGroupEnum;
    private String settlementBillCode;
    private Integer paymentPlatformType;
    private String paymentPlatformName;
    private String merchantAccountNo;
    private Integer accountMain;
    private String accountMainName;
    private String channelCode;
    private String channelName;
    /**
     * storeId is a nullable Long; storeCode and storeName are stored independently, so nothing
     * here checks that the three describe the same store.
     */
    private Long storeId;
    private String storeCode;
    private String storeName;
    /**
     * businessTypeEnum and businessType are set through separate setters, so a caller that changes
     * one must change the other itself to keep them consistent.
     */
    private Integer businessTypeEnum;
    private String businessType;
    private String businessTypeGroup;
    /**
     * The three amounts are independent BigDecimal fields that all start as null; setting
     * incomeAmount or payAmount leaves totalAmount untouched.
     */
    private BigDecimal incomeAmount;
    private BigDecimal payAmount;
    /**
     * totalAmount is never computed here from the other two amounts; whatever value the caller
     * passes, including null, is stored and returned unchanged.
     */
    private BigDecimal totalAmount;
    private String remark;

    public Integer getBusinessTypeGroupEnum() {
        return businessTypeGroupEnum;
    }

    public void setBusinessTypeGroupEnum(Integer businessTypeGroupEnum) {
        this.businessTypeGroupEnum = businessTypeGroupEnum;
    }

    public String getSettlementBillCode() {
        return settlementBillCode;
    }

    public void setSettlementBillCode(String settlementBillCode) {
        this.settlementBillCode = settlementBillCode;
    }

    public Integer getPaymentPlatformType() {
        return paymentPlatformType;
    }

    public void setPaymentPlatformType(Integer paymentPlatformType) {
        this.paymentPlatformType = paymentPlatformType;
    }

    public String getPaymentPlatformName() {
        return paymentPlatformName;
    }

    public void setPaymentPlatformName(String paymentPlatformName) {
        this.paymentPlatformName = paymentPlatformName;
    }

    public String getMerchantAccountNo() {
        return merchantAccountNo;
    }

    public void setMerchantAccountNo(String merchantAccountNo) {
        this.merchantAccountNo = merchantAccountNo;
    }

    public Integer getAccountMain() {
        return accountMain;
    }

    public void setAccountMain(Integer accountMain) {
        this.accountMain = accountMain;
    }

    public String getAccountMainName() {
        return accountMainName;
    }

    public void setAccountMainName(String accountMainName) {
        this.accountMainName = accountMainName;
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

    public Integer getBusinessTypeEnum() {
        return businessTypeEnum;
    }

    public void setBusinessTypeEnum(Integer businessTypeEnum) {
        this.businessTypeEnum = businessTypeEnum;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getBusinessTypeGroup() {
        return businessTypeGroup;
    }

    public void setBusinessTypeGroup(String businessTypeGroup) {
        this.businessTypeGroup = businessTypeGroup;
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

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    /**
     * Stores the reference as given; BigDecimal is immutable, so the caller keeping that reference
     * cannot alter the value held here.
     */
    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * remark is free text with no length or content check.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }
}
