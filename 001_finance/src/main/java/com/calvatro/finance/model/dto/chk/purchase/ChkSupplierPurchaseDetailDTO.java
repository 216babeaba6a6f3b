/*
 * Holds one set of item, contract, quantity, cost and currency values as a serializable bean of
 * private fields, each with a public getter and setter pair. No method computes, converts or
 * checks anything, so each field holds exactly what the last setter call stored, and is null until
 * then. Amounts named with-tax, without-tax and tax sit side by side, as do transaction-currency
 * and Bc variants, but nothing here derives one from another. The same holds for codes and their
 * text labels.
 */
package com.calvatro.finance.model.dto.chk.purchase;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class ChkSupplierPurchaseDetailDTO implements Serializable {
    /**
     * An explicit serialVersionUID keeps Java serialization from computing one from the class
     * shape. Adding or removing a field therefore still lets older streams deserialize, and fields
     * absent from the stream come back null.
     */
    private static final long serialVersionUID = 1L;

    private Long companyId;

    /**
     * contractTypeText and contractType are set independently. Setting contractType to a new value
     * leaves the old text in place until setContractTypeText is also called.
     */
    private String contractTypeText;

    private Integer contractType;

    /**
     * The list and the single chkOrderCode are separate fields. Filling one does not fill, clear
     * or check the other, so an instance may carry both, either or neither.
     */
    private List<String> chkOrderCodeList;

    private String chkOrderCode;

    private BigDecimal saleWithoutTaxUnitAmt;

    private BigDecimal saleWithTaxUnitAmt;

    /**
     * chkNum is a BigDecimal, so scale is kept as given. BigDecimal.equals treats 2.0 and 2.00 as
     * different, while compareTo treats them as equal.
     */
    private BigDecimal chkNum;

    private Long mpId;

    private String mpName;

    private String mpCode;

    private String mpSpec;

    private String mpMeasureUnit;

    private String contractCode;

    /**
     * The cost total, net and tax fields are not tied together. Setting costWithTaxAmt to 113 and
     * costWithoutTaxAmt to 100 leaves costTaxAmt null unless setCostTaxAmt(13) is called too.
     */
    private BigDecimal costWithTaxAmt;

    private BigDecimal costWithoutTaxAmt;

    private BigDecimal costTaxAmt;

    private BigDecimal costTaxRate;

    private BigDecimal costWithTaxUnitAmt;

    private BigDecimal costWithoutTaxUnitAmt;

    /**
     * The five BcAmt fields mirror the five cost amounts above, but exchangeRate is never applied
     * here. Each Bc value must be set by the caller and is not recomputed when a cost amount or
     * the rate changes.
     */
    private BigDecimal costWithTaxBcAmt;

    private BigDecimal costWithoutTaxBcAmt;

    private BigDecimal costTaxBcAmt;

    private BigDecimal costWithTaxUnitBcAmt;

    private BigDecimal costWithoutTaxUnitBcAmt;

    private String currencyCode;

    private BigDecimal exchangeRate;

    private String batchInventoryNo;

    private String bcCurrencyCode;

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getContractTypeText() {
        return contractTypeText;
    }

    public void setContractTypeText(String contractTypeText) {
        this.contractTypeText = contractTypeText;
    }

    public Integer getContractType() {
        return contractType;
    }

    public void setContractType(Integer contractType) {
        this.contractType = contractType;
    }

    /**
     * Returns the stored list reference itself, not a copy, so adding to the returned list changes
     * this DTO's contents. The result is null if the setter was never called.
     */
    public List<String> getChkOrderCodeList() {
        return chkOrderCodeList;
    }

    /**
     * Stores the caller's list by reference. Later changes the caller makes to that list show
     * through getChkOrderCodeList.
     */
    public void setChkOrderCodeList(List<String> chkOrderCodeList) {
        this.chkOrderCodeList = chkOrderCodeList;
    }

    public String getChkOrderCode() {
        return chkOrderCode;
    }

    public void setChkOrderCode(String chkOrderCode) {
        this.chkOrderCode = chkOrderCode;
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

    public BigDecimal getChkNum() {
        return chkNum;
    }

    public void setChkNum(BigDecimal chkNum) {
        this.chkNum = chkNum;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public String getMpName() {
        return mpName;
    }

    public void setMpName(String mpName) {
        this.mpName = mpName;
    }

    public String getMpCode() {
        return mpCode;
    }

    public void setMpCode(String mpCode) {
        this.mpCode = mpCode;
    }

    public String getMpSpec() {
        return mpSpec;
    }

    public void setMpSpec(String mpSpec) {
        this.mpSpec = mpSpec;
    }

    public String getMpMeasureUnit() {
        return mpMeasureUnit;
    }

    public void setMpMeasureUnit(String mpMeasureUnit) {
        this.mpMeasureUnit = mpMeasureUnit;
    }

    public String getContractCode() {
        return contractCode;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    public BigDecimal getCostWithTaxAmt() {
        return costWithTaxAmt;
    }

    public void setCostWithTaxAmt(BigDecimal costWithTaxAmt) {
        this.costWithTaxAmt = costWithTaxAmt;
    }

    public BigDecimal getCostWithoutTaxAmt() {
        return costWithoutTaxAmt;
    }

    public void setCostWithoutTaxAmt(BigDecimal costWithoutTaxAmt) {
        this.costWithoutTaxAmt = costWithoutTaxAmt;
    }

    public BigDecimal getCostTaxAmt() {
        return costTaxAmt;
    }

    public void setCostTaxAmt(BigDecimal costTaxAmt) {
        this.costTaxAmt = costTaxAmt;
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

    public BigDecimal getCostWithTaxBcAmt() {
        return costWithTaxBcAmt;
    }

    public void setCostWithTaxBcAmt(BigDecimal costWithTaxBcAmt) {
        this.costWithTaxBcAmt = costWithTaxBcAmt;
    }

    public BigDecimal getCostWithoutTaxBcAmt() {
        return costWithoutTaxBcAmt;
    }

    public void setCostWithoutTaxBcAmt(BigDecimal costWithoutTaxBcAmt) {
        this.costWithoutTaxBcAmt = costWithoutTaxBcAmt;
    }

    public BigDecimal getCostTaxBcAmt() {
        return costTaxBcAmt;
    }

    public void setCostTaxBcAmt(BigDecimal costTaxBcAmt) {
        this.costTaxBcAmt = costTaxBcAmt;
    }

    public BigDecimal getCostWithTaxUnitBcAmt() {
        return costWithTaxUnitBcAmt;
    }

    public void setCostWithTaxUnitBcAmt(BigDecimal costWithTaxUnitBcAmt) {
        this.costWithTaxUnitBcAmt = costWithTaxUnitBcAmt;
    }

    public BigDecimal getCostWithoutTaxUnitBcAmt() {
        return costWithoutTaxUnitBcAmt;
    }

    public void setCostWithoutTaxUnitBcAmt(BigDecimal costWithoutTaxUnitBcAmt) {
        this.costWithoutTaxUnitBcAmt = costWithoutTaxUnitBcAmt;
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

    public String getBatchInventoryNo() {
        return batchInventoryNo;
    }

    public void setBatchInventoryNo(String batchInventoryNo) {
        this.batchInventoryNo = batchInventoryNo;
    }

    public String getBcCurrencyCode() {
        return bcCurrencyCode;
    }

    public void setBcCurrencyCode(String bcCurrencyCode) {
        this.bcCurrencyCode = bcCurrencyCode;
    }
}
