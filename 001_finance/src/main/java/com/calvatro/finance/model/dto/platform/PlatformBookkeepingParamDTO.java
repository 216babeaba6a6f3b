/*
 * Bundles the inputs of one platform bookkeeping lookup into a mutable bean: record and store ids,
 * payment and business type codes, a merchant account, a channel and billing type, a tax rate and
 * an amount. It holds no logic: each getter returns exactly what its setter last stored, and every
 * field starts as null.
 */
package com.calvatro.finance.model.dto.platform;

import java.math.BigDecimal;

public class PlatformBookkeepingParamDTO {

    /**
     * Wrapper types rather than primitives let each field stay null until set, so a reader can
     * tell an unset code from zero. Unboxing an unset Integer into an int throws
     * NullPointerException.
     */
    private Long id;

    private Integer paymentType;

    private String merchantAccountNo;

    private String channelCode;

    private Long storeId;

    private Integer accountMain;

    /**
     * Both business type codes are kept as raw Integers, and nothing here checks them against an
     * enum or against each other.
     */
    private Integer businessTypeGroupEnum;

    private Integer businessTypeEnum;

    private String erpNewBillingType;

    /**
     * Rate and amount are BigDecimal for exact decimal math. The setters store the object as
     * given, so the caller decides its scale and rounding.
     */
    private BigDecimal taxRate;

    private BigDecimal amount;

    /**
     * Stored apart from paymentType, and the class never derives one from the other.
     */
    private Integer basePaymentType;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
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

    public Integer getBusinessTypeGroupEnum() {
        return businessTypeGroupEnum;
    }

    public void setBusinessTypeGroupEnum(Integer businessTypeGroupEnum) {
        this.businessTypeGroupEnum = businessTypeGroupEnum;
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

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public Integer getBasePaymentType() {
        return basePaymentType;
    }

    public void setBasePaymentType(Integer basePaymentType) {
        this.basePaymentType = basePaymentType;
    }
}
