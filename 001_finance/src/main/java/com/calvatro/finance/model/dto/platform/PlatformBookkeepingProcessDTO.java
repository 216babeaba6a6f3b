/*
 * Carries one bookkeeping entry for a platform payment: total amount, tax rate, amount without
 * tax, tax amount, income and pay amounts, plus channel, store, payment type, business type and a
 * billing type string. Every amount is set on its own; the bean neither computes tax nor checks
 * that the parts add up.
 */
package com.calvatro.finance.model.dto.platform;

import java.io.Serializable;
import java.math.BigDecimal;

public class PlatformBookkeepingProcessDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private BigDecimal totalAmount;

    /**
     * Stored as given; the class does not fix whether a rate is written as 0.13 or as 13, so
     * callers must agree on one form.
     */
    private BigDecimal taxRate;

    /**
     * If a caller derives this from totalAmount and taxRate, for example 113.00 / (1 + 0.13) =
     * 100.00 with taxAmount 13.00, the division needs an explicit scale and rounding mode, because
     * BigDecimal.divide without them throws ArithmeticException on a non-terminating result.
     */
    private BigDecimal notIncludeTaxAmount;

    private BigDecimal taxAmount;

    private String channelCode;

    private String channelName;

    private Long storeId;

    private String storeCode;

    private String storeName;

    private Integer platformPaymentType;

    /**
     * Held as an Integer code, not an enum instance, so any int value or null is accepted.
     */
    private Integer businessTypeEnum;

    private String erpNewBillingType;

    private BigDecimal incomeAmount;

    private BigDecimal payAmount;

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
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

    public Integer getBusinessTypeEnum() {
        return businessTypeEnum;
    }

    public void setBusinessTypeEnum(Integer businessTypeEnum) {
        this.businessTypeEnum = businessTypeEnum;
    }

    public String getErpNewBillingType() {
        return erpNewBillingType;
    }

    public void setErpNewBillingType(String erpNewBillingType) {
        this.erpNewBillingType = erpNewBillingType;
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
}
