/*
 * Serializable bean for one product line. It carries orderCode and mpId, company, merchant and
 * supplier identity, product descriptors, and the full set of cost figures with a tax rate,
 * currency codes and an exchange rate. Each field is read and written only through its own getter
 * and setter, and no field is checked, defaulted or derived from another. Unlike the purchase
 * receive bean, it names the merchant and supplier by both a Long id and a code.
 */
package com.calvatro.finance.model.client.opms;

import java.io.Serializable;
import java.math.BigDecimal;

public class WarehouseStockInitProductDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * mpId, companyId, merchantId and supplierId are boxed Longs that stay null when unset;
     * unboxing a null to long throws NullPointerException.
     */
    private Long mpId;

    private String orderCode;

    private Long companyId;

    /**
     * There are eight cost fields: with-tax and without-tax figures, in total and unit form, each
     * with a Bc variant. Setting one leaves the rest unchanged, so keeping them consistent falls
     * to whoever fills the bean.
     */
    private BigDecimal costWithTaxAmt;

    private BigDecimal costWithTaxBcAmt;

    private BigDecimal costWithoutTaxAmt;

    private BigDecimal costWithoutTaxBcAmt;

    private BigDecimal costWithTaxUnitAmt;

    private BigDecimal costWithTaxBcUnitAmt;

    private BigDecimal costWithoutTaxUnitAmt;

    private BigDecimal costWithoutTaxBcUnitAmt;

    /**
     * costTaxRate is stored as given; nothing here fixes its range or whether it is a fraction or
     * a percentage.
     */
    private BigDecimal costTaxRate;

    private String mpCode;

    private String mpName;

    private String mpBarcode;

    private String mpMeasureUnit;

    /**
     * merchantCode and merchantName are independent of merchantId, and nothing here checks that
     * they describe the same merchant.
     */
    private String merchantCode;

    private String merchantName;

    /**
     * Currency codes are free text with no validation, so a null or blank code passes through
     * unchanged.
     */
    private String currencyCode;

    private String bcCurrencyCode;

    /**
     * A zero or null exchangeRate is kept as is; BigDecimal.divide by zero throws
     * ArithmeticException.
     */
    private BigDecimal exchangeRate;

    private String supplierCode;

    private String supplierName;

    private String mpSpec;

    private Long merchantId;

    private String mpBrandCode;

    private String mpBrandName;

    /**
     * supplierId sits apart from supplierCode and supplierName, but Java serialization matches
     * fields by name, so this order does not affect it.
     */
    private Long supplierId;

    /**
     * equals and hashCode are not overridden, so two beans with equal fields stay distinct in a
     * HashSet or as map keys.
     */
    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    /**
     * Getters return null for unset amounts, so summing them with BigDecimal.add needs a null
     * check first.
     */
    public BigDecimal getCostWithTaxAmt() {
        return costWithTaxAmt;
    }

    /**
     * Setters keep the given BigDecimal reference; BigDecimal is immutable, so the caller cannot
     * alter the stored value afterward.
     */
    public void setCostWithTaxAmt(BigDecimal costWithTaxAmt) {
        this.costWithTaxAmt = costWithTaxAmt;
    }

    public BigDecimal getCostWithTaxBcAmt() {
        return costWithTaxBcAmt;
    }

    public void setCostWithTaxBcAmt(BigDecimal costWithTaxBcAmt) {
        this.costWithTaxBcAmt = costWithTaxBcAmt;
    }

    public BigDecimal getCostWithoutTaxAmt() {
        return costWithoutTaxAmt;
    }

    public void setCostWithoutTaxAmt(BigDecimal costWithoutTaxAmt) {
        this.costWithoutTaxAmt = costWithoutTaxAmt;
    }

    public BigDecimal getCostWithoutTaxBcAmt() {
        return costWithoutTaxBcAmt;
    }

    public void setCostWithoutTaxBcAmt(BigDecimal costWithoutTaxBcAmt) {
        this.costWithoutTaxBcAmt = costWithoutTaxBcAmt;
    }

    public BigDecimal getCostWithTaxUnitAmt() {
        return costWithTaxUnitAmt;
    }

    public void setCostWithTaxUnitAmt(BigDecimal costWithTaxUnitAmt) {
        this.costWithTaxUnitAmt = costWithTaxUnitAmt;
    }

    public BigDecimal getCostWithTaxBcUnitAmt() {
        return costWithTaxBcUnitAmt;
    }

    public void setCostWithTaxBcUnitAmt(BigDecimal costWithTaxBcUnitAmt) {
        this.costWithTaxBcUnitAmt = costWithTaxBcUnitAmt;
    }

    public BigDecimal getCostWithoutTaxUnitAmt() {
        return costWithoutTaxUnitAmt;
    }

    public void setCostWithoutTaxUnitAmt(BigDecimal costWithoutTaxUnitAmt) {
        this.costWithoutTaxUnitAmt = costWithoutTaxUnitAmt;
    }

    public BigDecimal getCostWithoutTaxBcUnitAmt() {
        return costWithoutTaxBcUnitAmt;
    }

    public void setCostWithoutTaxBcUnitAmt(BigDecimal costWithoutTaxBcUnitAmt) {
        this.costWithoutTaxBcUnitAmt = costWithoutTaxBcUnitAmt;
    }

    public BigDecimal getCostTaxRate() {
        return costTaxRate;
    }

    public void setCostTaxRate(BigDecimal costTaxRate) {
        this.costTaxRate = costTaxRate;
    }

    public String getMpCode() {
        return mpCode;
    }

    public void setMpCode(String mpCode) {
        this.mpCode = mpCode;
    }

    public String getMpName() {
        return mpName;
    }

    public void setMpName(String mpName) {
        this.mpName = mpName;
    }

    public String getMpBarcode() {
        return mpBarcode;
    }

    /**
     * Descriptor strings such as mpBarcode are stored copies, and nothing here keeps them in step
     * with mpId.
     */
    public void setMpBarcode(String mpBarcode) {
        this.mpBarcode = mpBarcode;
    }

    public String getMpMeasureUnit() {
        return mpMeasureUnit;
    }

    public void setMpMeasureUnit(String mpMeasureUnit) {
        this.mpMeasureUnit = mpMeasureUnit;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getBcCurrencyCode() {
        return bcCurrencyCode;
    }

    public void setBcCurrencyCode(String bcCurrencyCode) {
        this.bcCurrencyCode = bcCurrencyCode;
    }

    public BigDecimal getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(BigDecimal exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getMpSpec() {
        return mpSpec;
    }

    public void setMpSpec(String mpSpec) {
        this.mpSpec = mpSpec;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getMpBrandCode() {
        return mpBrandCode;
    }

    public void setMpBrandCode(String mpBrandCode) {
        this.mpBrandCode = mpBrandCode;
    }

    public String getMpBrandName() {
        return mpBrandName;
    }

    public void setMpBrandName(String mpBrandName) {
        this.mpBrandName = mpBrandName;
    }

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }
}
