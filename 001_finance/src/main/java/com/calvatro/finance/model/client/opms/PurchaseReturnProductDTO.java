/*
 * Serializable bean for one returned product line. It holds returnCode, receiveCode and mpId,
 * supplier, contract, category and product descriptors, and a without-tax cost in total and unit
 * form with a Bc variant, plus currency codes and an exchange rate. Unlike
 * PurchaseReceiveProductDTO it carries no with-tax cost and no tax rate. Every field is set and
 * read directly, with no checks or derivation.
 */
package com.calvatro.finance.model.client.opms;

import java.io.Serializable;
import java.math.BigDecimal;

public class PurchaseReturnProductDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * equals and hashCode are inherited from Object, so instances compare by identity; matching
     * lines by returnCode and mpId means comparing those fields by hand.
     */
    private String returnCode;

    private Long mpId;

    /**
     * receiveCode is a plain string, and nothing here checks it against any
     * PurchaseReceiveProductDTO with the same code.
     */
    private String receiveCode;

    /**
     * settlementPartyType and contractType are boxed Integers; compare them with equals, because
     * == compares references outside -128 to 127.
     */
    private Integer settlementPartyType;

    /**
     * The three without-tax costs are independent: setting the unit amount does not recompute the
     * total, and no count field exists here to multiply by.
     */
    private BigDecimal costWithoutTaxBcUnitAmt;

    private BigDecimal costWithoutTaxUnitAmt;

    private BigDecimal costWithoutTaxAmt;

    /**
     * Neither currency code is validated, so a blank or null code passes through unchanged.
     */
    private String currencyCode;

    private String bcCurrencyCode;

    /**
     * exchangeRate is stored as given; BigDecimal.divide by zero throws ArithmeticException and a
     * null throws NullPointerException, so check it before use.
     */
    private BigDecimal exchangeRate;

    private String mpBarcode;

    private String mpBrandCode;

    private String mpBrandName;

    private String mpCode;

    private String mpMeasureUnit;

    private String mpSpec;

    private String supplierCode;

    private String supplierName;

    private String categoryCode;

    private String categoryName;

    private String contractCode;

    /**
     * An unset contractType stays null, not zero, and unboxing it to int throws
     * NullPointerException.
     */
    private Integer contractType;

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public String getReceiveCode() {
        return receiveCode;
    }

    public void setReceiveCode(String receiveCode) {
        this.receiveCode = receiveCode;
    }

    public Integer getSettlementPartyType() {
        return settlementPartyType;
    }

    public void setSettlementPartyType(Integer settlementPartyType) {
        this.settlementPartyType = settlementPartyType;
    }

    public BigDecimal getCostWithoutTaxBcUnitAmt() {
        return costWithoutTaxBcUnitAmt;
    }

    public void setCostWithoutTaxBcUnitAmt(BigDecimal costWithoutTaxBcUnitAmt) {
        this.costWithoutTaxBcUnitAmt = costWithoutTaxBcUnitAmt;
    }

    public BigDecimal getCostWithoutTaxUnitAmt() {
        return costWithoutTaxUnitAmt;
    }

    public void setCostWithoutTaxUnitAmt(BigDecimal costWithoutTaxUnitAmt) {
        this.costWithoutTaxUnitAmt = costWithoutTaxUnitAmt;
    }

    public BigDecimal getCostWithoutTaxAmt() {
        return costWithoutTaxAmt;
    }

    /**
     * The setter keeps the caller's BigDecimal reference; BigDecimal is immutable, so later use by
     * the caller cannot change it.
     */
    public void setCostWithoutTaxAmt(BigDecimal costWithoutTaxAmt) {
        this.costWithoutTaxAmt = costWithoutTaxAmt;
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

    public String getMpCode() {
        return mpCode;
    }

    public void setMpCode(String mpCode) {
        this.mpCode = mpCode;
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
}
