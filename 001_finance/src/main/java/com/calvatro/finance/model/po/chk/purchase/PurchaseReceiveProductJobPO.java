/*
 * Holds one purchase receive line row as a logic-free bean. It covers item identity and
 * descriptors, the contract, the received quantity, unit costs with and without tax, the tax rate,
 * the tax amount, line totals and a receiveCode. Each value is stored independently, and no amount
 * is computed from another.
 */
package com.calvatro.finance.model.po.chk.purchase;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Row of table purchase_receive_product_job; the audit columns come from BasePO.
 */
public class PurchaseReceiveProductJobPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long mpId;

    private String mpCode;

    private Integer mpType;

    private String mpSpec;

    private String mpName;

    private String mpMeasureUnit;

    private String contractCode;

    /**
     * contractType and mpType are Integer codes with no mapping here. Unboxing a null value throws
     * NullPointerException.
     */
    private Integer contractType;

    /**
     * storageCount is a BigDecimal, so fractional quantities are accepted. Nothing here rounds the
     * value or checks that it is positive.
     */
    private BigDecimal storageCount;

    /**
     * The cost fields are not derived from each other. Setting storageCount to 3 and
     * costWithTaxUnitAmt to 10.00 leaves costWithTaxAmt null until it is set itself.
     */
    private BigDecimal costWithoutTaxUnitAmt;

    private BigDecimal costWithTaxUnitAmt;

    /**
     * costTaxRate is stored as given. The class fixes neither a scale nor whether the rate is a
     * fraction or a percentage, and costTaxAmt is not recomputed when the rate changes.
     */
    private BigDecimal costTaxRate;

    private BigDecimal costTaxAmt;

    private BigDecimal costWithoutTaxAmt;

    /**
     * BigDecimal equals also compares scale, so 30.0 and 30.00 differ under equals; compare totals
     * with compareTo.
     */
    private BigDecimal costWithTaxAmt;

    /**
     * receiveCode is a free String with no format check. PurchaseReceiveOrderJobPO has a field of
     * the same name, but neither class checks that the values match.
     */
    private String receiveCode;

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

    public Integer getMpType() {
        return mpType;
    }

    public void setMpType(Integer mpType) {
        this.mpType = mpType;
    }

    public String getMpSpec() {
        return mpSpec;
    }

    public void setMpSpec(String mpSpec) {
        this.mpSpec = mpSpec;
    }

    public String getMpName() {
        return mpName;
    }

    public void setMpName(String mpName) {
        this.mpName = mpName;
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

    public Integer getContractType() {
        return contractType;
    }

    public void setContractType(Integer contractType) {
        this.contractType = contractType;
    }

    public BigDecimal getStorageCount() {
        return storageCount;
    }

    public void setStorageCount(BigDecimal storageCount) {
        this.storageCount = storageCount;
    }

    public BigDecimal getCostWithoutTaxUnitAmt() {
        return costWithoutTaxUnitAmt;
    }

    public void setCostWithoutTaxUnitAmt(BigDecimal costWithoutTaxUnitAmt) {
        this.costWithoutTaxUnitAmt = costWithoutTaxUnitAmt;
    }

    public BigDecimal getCostWithTaxUnitAmt() {
        return costWithTaxUnitAmt;
    }

    public void setCostWithTaxUnitAmt(BigDecimal costWithTaxUnitAmt) {
        this.costWithTaxUnitAmt = costWithTaxUnitAmt;
    }

    public BigDecimal getCostTaxRate() {
        return costTaxRate;
    }

    public void setCostTaxRate(BigDecimal costTaxRate) {
        this.costTaxRate = costTaxRate;
    }

    public BigDecimal getCostTaxAmt() {
        return costTaxAmt;
    }

    public void setCostTaxAmt(BigDecimal costTaxAmt) {
        this.costTaxAmt = costTaxAmt;
    }

    public BigDecimal getCostWithoutTaxAmt() {
        return costWithoutTaxAmt;
    }

    public void setCostWithoutTaxAmt(BigDecimal costWithoutTaxAmt) {
        this.costWithoutTaxAmt = costWithoutTaxAmt;
    }

    public BigDecimal getCostWithTaxAmt() {
        return costWithTaxAmt;
    }

    public void setCostWithTaxAmt(BigDecimal costWithTaxAmt) {
        this.costWithTaxAmt = costWithTaxAmt;
    }

    public String getReceiveCode() {
        return receiveCode;
    }

    public void setReceiveCode(String receiveCode) {
        this.receiveCode = receiveCode;
    }
}
