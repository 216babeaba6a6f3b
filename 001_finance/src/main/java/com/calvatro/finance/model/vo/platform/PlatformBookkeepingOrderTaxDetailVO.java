/*
 * Holds one tax detail line as plain mutable state: thirty-three private fields, each read and
 * written through a getter and setter that pass the value through unchanged. The class holds
 * values only and no references to other objects, so any link between this row and others is made
 * by the code that fills mergeId and later reads it. No field is derived from another; in
 * particular the tax amounts are not computed from taxRate, so callers must supply every figure
 * they need.
 */
package com.calvatro.finance.model.vo.platform;

import com.calvatro.project.support.base.model.BaseVO;
import java.math.BigDecimal;
import java.util.Date;

public class PlatformBookkeepingOrderTaxDetailVO extends BaseVO {
    private Date billMonth;
    /**
     * mergeId is a nullable Long; nothing here checks that it matches any existing record.
     */
    private Long mergeId;
    private String channelCode;
    private String channelName;
    private Long storeId;
    private String storeCode;
    private String storeName;
    /**
     * platformPaymentType and paymentPlatformType are distinct Integer fields with separate
     * accessors; setting one never changes the other.
     */
    private Integer platformPaymentType;
    private String platformPaymentTypeName;
    private String merchantAccountNo;
    private Integer accountMain;
    private String accountMainName;
    private Integer paymentPlatformType;
    private String paymentPlatformName;
    private Integer businessTypeEnum;
    private String businessType;
    /**
     * orderFlag and isThird are Strings rather than booleans, so the set of allowed values is
     * fixed by the callers, not by this class, and an unset value reads back as null.
     */
    private String orderFlag;
    /**
     * erpBillingType and erpNewBillingType are separate Strings; neither is copied into or checked
     * against the other.
     */
    private String erpBillingType;
    /**
     * erpKOrderdtId is a nullable Long, stored exactly as given.
     */
    private Long erpKOrderdtId;
    private String erpNewBillingType;
    /**
     * date is a separate Date from billMonth, and neither is checked against the other.
     */
    private Date date;
    private String goodsCode;
    private String goodsName;
    /**
     * taxRate keeps whatever scale and value the caller supplies; nothing here rounds it or limits
     * it to a range.
     */
    private BigDecimal taxRate;
    /**
     * erpIncludeTaxAmount is a separate field from includeTaxAmount; setting one does not touch
     * the other.
     */
    private BigDecimal erpIncludeTaxAmount;
    private String isThird;
    private String supportUser;
    private String orderCode;
    /**
     * preferentialAmount is not added to or subtracted from any other amount in this class.
     */
    private BigDecimal preferentialAmount;
    /**
     * includeTaxAmount, notIncludeTaxAmount and taxAmount are independent: setting
     * includeTaxAmount to 113 and taxRate to 0.13 leaves notIncludeTaxAmount and taxAmount null
     * until a caller sets them.
     */
    private BigDecimal includeTaxAmount;
    private BigDecimal notIncludeTaxAmount;
    private BigDecimal taxAmount;
    private String remark;

    public Date getBillMonth() {
        return billMonth;
    }

    public void setBillMonth(Date billMonth) {
        this.billMonth = billMonth;
    }

    public Long getMergeId() {
        return mergeId;
    }

    public void setMergeId(Long mergeId) {
        this.mergeId = mergeId;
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

    public String getOrderFlag() {
        return orderFlag;
    }

    public void setOrderFlag(String orderFlag) {
        this.orderFlag = orderFlag;
    }

    public String getErpBillingType() {
        return erpBillingType;
    }

    public void setErpBillingType(String erpBillingType) {
        this.erpBillingType = erpBillingType;
    }

    public Long getErpKOrderdtId() {
        return erpKOrderdtId;
    }

    public void setErpKOrderdtId(Long erpKOrderdtId) {
        this.erpKOrderdtId = erpKOrderdtId;
    }

    public String getErpNewBillingType() {
        return erpNewBillingType;
    }

    public void setErpNewBillingType(String erpNewBillingType) {
        this.erpNewBillingType = erpNewBillingType;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        // Keeps the caller's Date object rather than a copy, so later changes made through the
        // caller's reference show up here; setBillMonth behaves the same way.
        this.date = date;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public BigDecimal getErpIncludeTaxAmount() {
        return erpIncludeTaxAmount;
    }

    public void setErpIncludeTaxAmount(BigDecimal erpIncludeTaxAmount) {
        this.erpIncludeTaxAmount = erpIncludeTaxAmount;
    }

    public String getIsThird() {
        return isThird;
    }

    public void setIsThird(String isThird) {
        this.isThird = isThird;
    }

    public String getSupportUser() {
        return supportUser;
    }

    public void setSupportUser(String supportUser) {
        this.supportUser = supportUser;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public BigDecimal getPreferentialAmount() {
        return preferentialAmount;
    }

    public void setPreferentialAmount(BigDecimal preferentialAmount) {
        this.preferentialAmount = preferentialAmount;
    }

    public BigDecimal getIncludeTaxAmount() {
        return includeTaxAmount;
    }

    public void setIncludeTaxAmount(BigDecimal includeTaxAmount) {
        this.includeTaxAmount = includeTaxAmount;
    }

    public BigDecimal getNotIncludeTaxAmount() {
        return notIncludeTaxAmount;
    }

    public void setNotIncludeTaxAmount(BigDecimal notIncludeTaxAmount) {
        this.notIncludeTaxAmount = notIncludeTaxAmount;
    }

    public BigDecimal getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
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
