/*
 * Carries one priced entry keyed by contract, store and mpId, each with a matching code, plus
 * merchantId and a currency code. It holds a cost side and a sale side, each as a tax rate plus
 * unit amounts, and an effective and an expiry time. All fields are independent values; the
 * accessors neither compute one price from another nor check the time window.
 */
package com.calvatro.finance.model.po.customer.productprice;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table contract_product_price (a contract's price of a product at a store); the audit columns
 * come from BasePO. ContractProductPricePOMapper reads and writes it as ContractProductPriceDTO.
 */
public class ContractProductPricePO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long contractId;

    private String contractCode;

    /**
     * merchantId is its own field rather than read through the contract, so it can hold a
     * different value from the contract's merchantId if set that way.
     */
    private Long merchantId;

    private Long storeId;

    private String storeCode;

    /**
     * mpId and mpCode are set separately and can disagree; nothing here ties the code to the id.
     */
    private Long mpId;

    private String mpCode;

    /**
     * currencyCode is a plain string; the BigDecimal amounts carry no currency themselves, so this
     * field is the only currency on the row.
     */
    private String currencyCode;

    /**
     * The cost side holds both costWithTaxUnitAmt and costWithoutTaxUnitAmt. With a rate of 0.13,
     * setting the with-tax amount to 113 does not set the without-tax amount to 100; that amount
     * stays as it was.
     */
    private BigDecimal costTaxRate;

    private BigDecimal costWithTaxUnitAmt;

    private BigDecimal costWithoutTaxUnitAmt;

    /**
     * Sale amounts behave the same way as cost: the rate and both unit amounts are stored as
     * given, with no scale or rounding.
     */
    private BigDecimal saleTaxRate;

    private BigDecimal saleWithoutTaxUnitAmt;

    private BigDecimal saleWithTaxUnitAmt;

    /**
     * effectiveTime and expireTime are mutable Dates shared with callers; a window with expireTime
     * before effectiveTime is accepted.
     */
    private Date effectiveTime;

    private Date expireTime;

    public Long getContractId() {
        return contractId;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public String getContractCode() {
        return contractCode;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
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

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public String getMpCode() {
        return mpCode;
    }

    public void setMpCode(String mpCode) {
        this.mpCode = mpCode;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public BigDecimal getCostTaxRate() {
        return costTaxRate;
    }

    public void setCostTaxRate(BigDecimal costTaxRate) {
        this.costTaxRate = costTaxRate;
    }

    public BigDecimal getCostWithTaxUnitAmt() {
        return costWithTaxUnitAmt;
    }

    public void setCostWithTaxUnitAmt(BigDecimal costWithTaxUnitAmt) {
        this.costWithTaxUnitAmt = costWithTaxUnitAmt;
    }

    public BigDecimal getCostWithoutTaxUnitAmt() {
        return costWithoutTaxUnitAmt;
    }

    public void setCostWithoutTaxUnitAmt(BigDecimal costWithoutTaxUnitAmt) {
        this.costWithoutTaxUnitAmt = costWithoutTaxUnitAmt;
    }

    public BigDecimal getSaleTaxRate() {
        return saleTaxRate;
    }

    public void setSaleTaxRate(BigDecimal saleTaxRate) {
        this.saleTaxRate = saleTaxRate;
    }

    public BigDecimal getSaleWithoutTaxUnitAmt() {
        return saleWithoutTaxUnitAmt;
    }

    public void setSaleWithoutTaxUnitAmt(BigDecimal saleWithoutTaxUnitAmt) {
        this.saleWithoutTaxUnitAmt = saleWithoutTaxUnitAmt;
    }

    public BigDecimal getSaleWithTaxUnitAmt() {
        return saleWithTaxUnitAmt;
    }

    public void setSaleWithTaxUnitAmt(BigDecimal saleWithTaxUnitAmt) {
        this.saleWithTaxUnitAmt = saleWithTaxUnitAmt;
    }

    public Date getEffectiveTime() {
        return effectiveTime;
    }

    public void setEffectiveTime(Date effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public Date getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(Date expireTime) {
        this.expireTime = expireTime;
    }
}
