/*
 * Holds one line of a check order as a mutable bean extending BasePO. It carries product
 * identifiers and description, batch and contract references, a quantity, sale unit prices, and
 * cost amounts. The cost amounts appear twice: once in the currency named by currencyCode, and
 * once in the Bc-suffixed fields. Every accessor reads or writes its field directly, with no
 * validation, rounding or derived values, so any relation between the amounts holds only if
 * callers set them consistently. All fields are object types rather than primitives, so each is
 * null until set, and callers must check before doing arithmetic.
 */
package com.calvatro.finance.model.po.chk.purchase;

import com.calvatro.project.support.base.model.BasePO;

import java.math.BigDecimal;

public class ChkSupplierPurchaseDetailPO extends BasePO {

    /**
     * Links this line to its header: ChkSupplierPurchasePO has a field of the same name and type,
     * and nothing here checks that the value matches an existing header.
     */
    private String chkOrderCode;
    private Long mpId;
    private String mpName;
    private String mpCode;
    private String mpSpec;
    private String mpMeasureUnit;
    /**
     * Integer code whose values are defined outside this class; no range check is made, and null
     * is accepted.
     */
    private Integer mpType;
    private String batchInventoryNo;
    /**
     * Contract code and contractType are stored independently, so setting one never fills or
     * clears the other.
     */
    private String contractCode;
    private Integer contractType;
    /**
     * Quantity kept as BigDecimal, so fractional values fit. No sign, scale or zero check is made,
     * and none of the amount fields is recomputed when it changes.
     */
    private BigDecimal chkNum;
    //含税单价-卖价
    private BigDecimal saleWithTaxUnitAmt;
    //不含税单价-卖价
    private BigDecimal saleWithoutTaxUnitAmt;
    /**
     * Nothing here computes this total from chkNum and costWithTaxUnitAmt, or checks that it
     * equals costWithoutTaxAmt plus costTaxAmt. A caller changing one of these values must update
     * the others itself.
     */
    private BigDecimal costWithTaxAmt;
    private BigDecimal costWithoutTaxAmt;
    private BigDecimal costTaxAmt;
    /**
     * Stored exactly as given, with no scale applied; changing it does not alter costTaxAmt or any
     * unit amount.
     */
    private BigDecimal costTaxRate;
    private BigDecimal costWithTaxUnitAmt;
    private BigDecimal costWithoutTaxUnitAmt;
    /**
     * The Bc-suffixed cost fields below mirror the cost fields above one for one, and the two
     * currency codes are kept side by side.
     */
    private String currencyCode;
    private String bcCurrencyCode;
    /**
     * No conversion happens in this class. The Bc amounts are set independently, so changing the
     * rate leaves them as they were until a caller recomputes them.
     */
    private BigDecimal exchangeRate;
    private BigDecimal costWithTaxBcAmt;
    private BigDecimal costWithoutTaxBcAmt;
    private BigDecimal costTaxBcAmt;
    private BigDecimal costWithTaxUnitBcAmt;
    private BigDecimal costWithoutTaxUnitBcAmt;
    private String remark;
    /**
     * Plain Integer with no increment logic here; it changes only when a caller sets it.
     */
    private Integer versionNo;
    /**
     * A quantity kept apart from chkNum; nothing here compares the two or limits one by the other.
     */
    private BigDecimal invoiceNum;

    /**
     * The accessors below are pass-throughs: each getter returns the stored reference, and each
     * setter overwrites it, including with null.
     */
    public String getChkOrderCode() {
        return chkOrderCode;
    }

    public void setChkOrderCode(String chkOrderCode) {
        this.chkOrderCode = chkOrderCode;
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

    public Integer getMpType() {
        return mpType;
    }

    public void setMpType(Integer mpType) {
        this.mpType = mpType;
    }

    public String getBatchInventoryNo() {
        return batchInventoryNo;
    }

    public void setBatchInventoryNo(String batchInventoryNo) {
        this.batchInventoryNo = batchInventoryNo;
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

    public BigDecimal getChkNum() {
        return chkNum;
    }

    public void setChkNum(BigDecimal chkNum) {
        this.chkNum = chkNum;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(Integer versionNo) {
        this.versionNo = versionNo;
    }

    public BigDecimal getInvoiceNum() {
        return invoiceNum;
    }

    public void setInvoiceNum(BigDecimal invoiceNum) {
        this.invoiceNum = invoiceNum;
    }

    /**
     * These sale-price accessors sit at the end although their fields are declared near chkNum.
     * Like the rest, they do no tax conversion between the with-tax and without-tax values.
     */
    public BigDecimal getSaleWithTaxUnitAmt() {
        return saleWithTaxUnitAmt;
    }

    public void setSaleWithTaxUnitAmt(BigDecimal saleWithTaxUnitAmt) {
        this.saleWithTaxUnitAmt = saleWithTaxUnitAmt;
    }

    public BigDecimal getSaleWithoutTaxUnitAmt() {
        return saleWithoutTaxUnitAmt;
    }

    public void setSaleWithoutTaxUnitAmt(BigDecimal saleWithoutTaxUnitAmt) {
        this.saleWithoutTaxUnitAmt = saleWithoutTaxUnitAmt;
    }
}
