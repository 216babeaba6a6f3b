/*
 * Serializable bean for one received product line. It holds receiveCode and mpId, the receiving
 * merchant and store, supplier and contract, product descriptors, and a block of cost figures with
 * their currency codes, exchange rate and tax rate. Each field is written and read only through
 * its own setter and getter, with no validation, defaulting or derivation between fields. Whatever
 * builds the object must fill every figure it needs, and a missing one stays null.
 */
package com.calvatro.finance.model.client.opms;

import java.io.Serializable;
import java.math.BigDecimal;

public class PurchaseReceiveProductDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * equals and hashCode are not overridden, so two instances with identical field values are
     * unequal, and a HashSet keeps both.
     */
    private String receiveCode;

    private Long mpId;

    private String receiveMerchantCode;

    private String receiveMerchantName;

    /**
     * receiveStoreId is a Long while the other store fields are strings; an unset id stays null,
     * and unboxing it to long throws NullPointerException.
     */
    private Long receiveStoreId;

    private String receiveStoreCode;

    private String receiveStoreName;

    private String supplierCode;

    private String contractCode;

    /**
     * contractType is a boxed Integer with no allowed values defined here; compare it with equals
     * rather than ==, which compares references outside -128 to 127.
     */
    private Integer contractType;

    private String supplierName;

    /**
     * The mp fields are text copies of product attributes; nothing here looks them up or keeps
     * them in step with mpId.
     */
    private String mpMeasureUnit;

    private String mpSpec;

    private String mpCode;

    private String mpName;

    private String mpBarcode;

    private String mpBrandCode;

    private String mpBrandName;

    private String categoryCode;

    private String categoryName;

    /**
     * currencyCode, bcCurrencyCode and exchangeRate are stored independently, and no code here
     * converts any amount between currencies, so the sender must fill the Bc fields.
     */
    private String currencyCode;

    /**
     * A null or zero exchangeRate is stored as given; BigDecimal.divide by zero throws
     * ArithmeticException, and calling a method on null throws NullPointerException.
     */
    private BigDecimal exchangeRate;

    /**
     * The eight cost fields cover with-tax and without-tax figures, in total and unit form, each
     * with a Bc variant. Setting one leaves the others unchanged, so keeping them consistent is up
     * to the caller.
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
     * costTaxRate is a bare BigDecimal; nothing here says whether it holds a fraction or a
     * percentage, or checks its range.
     */
    private BigDecimal costTaxRate;

    /**
     * settlementPartyType is another nullable Integer code with no allowed values listed here.
     */
    private Integer settlementPartyType;

    /**
     * bcCurrencyCode sits apart from currencyCode in the field list, but Java serialization
     * matches fields by name, so field order does not affect it.
     */
    private String bcCurrencyCode;

    public String getReceiveCode() {
        return receiveCode;
    }

    public void setReceiveCode(String receiveCode) {
        this.receiveCode = receiveCode;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public String getReceiveMerchantCode() {
        return receiveMerchantCode;
    }

    public void setReceiveMerchantCode(String receiveMerchantCode) {
        this.receiveMerchantCode = receiveMerchantCode;
    }

    public String getReceiveMerchantName() {
        return receiveMerchantName;
    }

    public void setReceiveMerchantName(String receiveMerchantName) {
        this.receiveMerchantName = receiveMerchantName;
    }

    public Long getReceiveStoreId() {
        return receiveStoreId;
    }

    public void setReceiveStoreId(Long receiveStoreId) {
        this.receiveStoreId = receiveStoreId;
    }

    public String getReceiveStoreCode() {
        return receiveStoreCode;
    }

    public void setReceiveStoreCode(String receiveStoreCode) {
        this.receiveStoreCode = receiveStoreCode;
    }

    public String getReceiveStoreName() {
        return receiveStoreName;
    }

    public void setReceiveStoreName(String receiveStoreName) {
        this.receiveStoreName = receiveStoreName;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public String getContractCode() {
        return contractCode;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    public Integer getContractType() {
        return contractType;
    }

    public void setContractType(Integer contractType) {
        this.contractType = contractType;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getMpMeasureUnit() {
        return mpMeasureUnit;
    }

    public void setMpMeasureUnit(String mpMeasureUnit) {
        this.mpMeasureUnit = mpMeasureUnit;
    }

    public String getMpSpec() {
        return mpSpec;
    }

    public void setMpSpec(String mpSpec) {
        this.mpSpec = mpSpec;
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

    public void setMpBarcode(String mpBarcode) {
        this.mpBarcode = mpBarcode;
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

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public BigDecimal getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(BigDecimal exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    /**
     * Getters return the stored value as is, including null, so callers summing these with
     * BigDecimal.add must handle null first.
     */
    public BigDecimal getCostWithTaxAmt() {
        return costWithTaxAmt;
    }

    /**
     * Setters store the given BigDecimal reference; BigDecimal is immutable, so the caller cannot
     * change the stored value afterward.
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

    public Integer getSettlementPartyType() {
        return settlementPartyType;
    }

    public void setSettlementPartyType(Integer settlementPartyType) {
        this.settlementPartyType = settlementPartyType;
    }

    public String getBcCurrencyCode() {
        return bcCurrencyCode;
    }

    public void setBcCurrencyCode(String bcCurrencyCode) {
        this.bcCurrencyCode = bcCurrencyCode;
    }
}
