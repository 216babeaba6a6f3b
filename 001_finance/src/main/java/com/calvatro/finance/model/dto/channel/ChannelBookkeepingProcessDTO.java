/*
 * Holds the working values for one bookkeeping entry: channel payment type, billing and business
 * types in code and text form, commission type, the ERP billing type, a tax rate and five amounts.
 * It performs no computation. Whatever processes the entry sets each field, and nothing keeps the
 * code and text pairs or the amounts consistent.
 */
package com.calvatro.finance.model.dto.channel;

import java.math.BigDecimal;

public class ChannelBookkeepingProcessDTO {

    private Integer channelPaymentType;

    /**
     * billingTypeEnum and billingType, like businessTypeEnum and businessType below, are separate
     * code and text fields that are set independently.
     */
    private Integer billingTypeEnum;

    private String billingType;

    private Integer businessTypeEnum;

    private String businessType;

    /**
     * Commission type exists only as an Integer code, with no text counterpart.
     */
    private Integer commissionTypeEnum;

    /**
     * The ERP billing type is held only as text.
     */
    private String erpNewBillingType;

    /**
     * Tax rate as a BigDecimal. This class does not fix whether it is a fraction or a percent.
     */
    private BigDecimal taxRate;

    /**
     * incomeAmount and payAmount are separate nullable BigDecimals. None of the amounts has a
     * default.
     */
    private BigDecimal incomeAmount;

    private BigDecimal payAmount;

    /**
     * totalAmount, notIncludeTaxAmount and taxAmount are stored, not derived. No setter
     * recalculates the others, so changing one leaves the rest as they were.
     */
    private BigDecimal totalAmount;

    private BigDecimal notIncludeTaxAmount;

    private BigDecimal taxAmount;


    public Integer getChannelPaymentType() {
        return channelPaymentType;
    }

    public void setChannelPaymentType(Integer channelPaymentType) {
        this.channelPaymentType = channelPaymentType;
    }

    public Integer getBillingTypeEnum() {
        return billingTypeEnum;
    }

    public void setBillingTypeEnum(Integer billingTypeEnum) {
        this.billingTypeEnum = billingTypeEnum;
    }

    public String getBillingType() {
        return billingType;
    }

    public void setBillingType(String billingType) {
        this.billingType = billingType;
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

    public Integer getCommissionTypeEnum() {
        return commissionTypeEnum;
    }

    public void setCommissionTypeEnum(Integer commissionTypeEnum) {
        this.commissionTypeEnum = commissionTypeEnum;
    }

    public String getErpNewBillingType() {
        return erpNewBillingType;
    }

    public void setErpNewBillingType(String erpNewBillingType) {
        this.erpNewBillingType = erpNewBillingType;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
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
}
