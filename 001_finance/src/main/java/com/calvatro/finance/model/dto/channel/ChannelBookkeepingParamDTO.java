/*
 * Groups integer type codes, an amount with a tax rate, and channel, store and billing-type keys
 * in a serializable bean. Every instance field starts null and is passed through unchanged; no
 * arithmetic or validation happens in this class.
 */
package com.calvatro.finance.model.dto.channel;

import java.io.Serializable;
import java.math.BigDecimal;

public class ChannelBookkeepingParamDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;

    /**
     * These are Integer codes rather than enum types, so any int can be stored, including one that
     * no enum defines, and so can null.
     */
    private Integer businessTypeGroupEnum;

    private Integer basePaymentType;

    /**
     * BigDecimal keeps the amount exact, and no scale or rounding is applied here, so 10.5 and
     * 10.50 remain different values under BigDecimal.equals.
     */
    private BigDecimal amount;

    /**
     * The rate is held apart from the amount and this class never combines them, so any tax
     * computation belongs to the caller.
     */
    private BigDecimal taxRate;

    private Integer businessTypeEnum;

    private String channelCode;

    private Long storeId;

    private String erpNewBillingType;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getBusinessTypeGroupEnum() {
        return businessTypeGroupEnum;
    }

    public void setBusinessTypeGroupEnum(Integer businessTypeGroupEnum) {
        this.businessTypeGroupEnum = businessTypeGroupEnum;
    }

    public Integer getBasePaymentType() {
        return basePaymentType;
    }

    public void setBasePaymentType(Integer basePaymentType) {
        this.basePaymentType = basePaymentType;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public Integer getBusinessTypeEnum() {
        return businessTypeEnum;
    }

    public void setBusinessTypeEnum(Integer businessTypeEnum) {
        this.businessTypeEnum = businessTypeEnum;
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

    public String getErpNewBillingType() {
        return erpNewBillingType;
    }

    public void setErpNewBillingType(String erpNewBillingType) {
        this.erpNewBillingType = erpNewBillingType;
    }
}
