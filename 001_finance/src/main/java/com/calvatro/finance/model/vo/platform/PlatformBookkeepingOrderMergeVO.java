/*
 * Carries one merged bookkeeping record as plain mutable state: twenty-three private fields, each
 * exposed only through a getter and setter that store and return the value unchanged. The object
 * holds values only, with no links to other objects, so any merging of rows into this one is done
 * by the code that fills it. Every field is a reference type, so anything not set reads back as
 * null.
 */
package com.calvatro.finance.model.vo.platform;

import com.calvatro.project.support.base.model.BaseVO;
import java.math.BigDecimal;
import java.util.Date;

public class PlatformBookkeepingOrderMergeVO extends BaseVO {
    /**
     * mergeKey is a plain String with no format enforced; two instances with the same key are not
     * linked or combined by this class.
     */
    private String mergeKey;
    /**
     * payFlowIds is one String, not a collection, so splitting it into separate ids is left to the
     * code that reads it; no separator is defined here.
     */
    private String payFlowIds;
    /**
     * incomeAmount, payAmount and totalAmount are stored independently; no setter recomputes
     * totalAmount, so a caller that changes one amount must set the others itself.
     */
    private BigDecimal incomeAmount;
    private BigDecimal payAmount;
    private BigDecimal totalAmount;
    private String channelCode;
    private String channelName;
    private Long storeId;
    private String storeCode;
    private String storeName;
    /**
     * billMonth and billDate are both full java.util.Date values; nothing here truncates billMonth
     * to a month boundary or checks that billDate falls inside it.
     */
    private Date billMonth;
    private Date billDate;
    /**
     * paymentPlatformType and platformPaymentType below are two different Integer fields with
     * similar names; each has its own accessors, and setting one leaves the other unchanged.
     */
    private Integer paymentPlatformType;
    private String paymentPlatformName;
    private String merchantAccountNo;
    private Integer accountMain;
    private String accountMainName;
    private String orderCode;
    private Integer platformPaymentType;
    private String platformPaymentTypeName;
    private String businessType;
    /**
     * businessTypeEnum and businessType are held apart, so the code and its text can disagree
     * unless the caller sets both.
     */
    private Integer businessTypeEnum;
    private String remark;

    public String getMergeKey() {
        return mergeKey;
    }

    public void setMergeKey(String mergeKey) {
        this.mergeKey = mergeKey;
    }

    public String getPayFlowIds() {
        return payFlowIds;
    }

    public void setPayFlowIds(String payFlowIds) {
        this.payFlowIds = payFlowIds;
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

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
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

    public Date getBillMonth() {
        return billMonth;
    }

    public void setBillMonth(Date billMonth) {
        // Keeps the caller's Date object itself rather than a copy, so a later change to that
        // object through the caller's reference also shows up here; setBillDate behaves the same
        // way.
        this.billMonth = billMonth;
    }

    public Date getBillDate() {
        return billDate;
    }

    public void setBillDate(Date billDate) {
        this.billDate = billDate;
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

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Integer getPlatformPaymentType() {
        return platformPaymentType;
    }

    public void setPlatformPaymentType(Integer platformPaymentType) {
        this.platformPaymentType = platformPaymentType;
    }

    public String getPlatformPaymentTypeName() {
        return platformPaymentTypeName;
    }

    public void setPlatformPaymentTypeName(String platformPaymentTypeName) {
        this.platformPaymentTypeName = platformPaymentTypeName;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public Integer getBusinessTypeEnum() {
        return businessTypeEnum;
    }

    public void setBusinessTypeEnum(Integer businessTypeEnum) {
        this.businessTypeEnum = businessTypeEnum;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        // remark is stored as given, with no length or content check.
        this.remark = remark;
    }
}
