/*
 * Holds one product line of a stock amount adjustment as a mutable bean extending BasePO, linked
 * to its header only through the stockAmountAdjustCode string. It records product descriptors, a
 * current stock quantity, the unit price and total amount before and after the adjustment, and an
 * amountDeviation. Every value is stored exactly as set. No method computes an amount from
 * quantity and price, or a deviation from the before and after totals, so callers must keep these
 * fields consistent.
 */
package com.calvatro.finance.model.po.adjust;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Row of table fin_stock_amount_adjust_product; the audit columns come from BasePO.
 */
public class FinStockAmountAdjustProductPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String stockAmountAdjustCode;

    /**
     * mpId, mpCode, mpName, mpSpec and mpMeasureUnit, along with the brand and category fields,
     * are independent copies; changing mpId does not refresh the descriptive fields.
     */
    private Long mpId;

    private String mpName;

    private String mpSpec;

    private String mpMeasureUnit;

    private String brandName;

    private String categoryCode;

    private String categoryName;

    private String mpCode;

    /**
     * finInventoryMwaCurrentId is a plain Long; the class holds no object for it and does not
     * check that it exists.
     */
    private Long finInventoryMwaCurrentId;

    /**
     * currentStockNum is a BigDecimal, so fractional quantities can be stored, and no code here
     * ties it to the amount fields.
     */
    private BigDecimal currentStockNum;

    /**
     * Each before and after value has its own setter. For example, currentStockNum 10 with
     * unitPriceBeforeAdjust 2 and amountBeforeAdjust 25 is accepted as is; nothing recomputes or
     * rejects the 25.
     */
    private BigDecimal unitPriceBeforeAdjust;

    private BigDecimal amountBeforeAdjust;

    private BigDecimal unitPriceAfterAdjust;

    private BigDecimal amountAfterAdjust;

    /**
     * amountDeviation is stored, not derived, and has no sign convention in this class.
     * BigDecimal.equals treats 0 and 0.00 as unequal, so compareTo is needed to test for a zero
     * deviation.
     */
    private BigDecimal amountDeviation;

    private String remark;

    public String getStockAmountAdjustCode() {
        return stockAmountAdjustCode;
    }

    public void setStockAmountAdjustCode(String stockAmountAdjustCode) {
        this.stockAmountAdjustCode = stockAmountAdjustCode;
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

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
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

    public String getMpCode() {
        return mpCode;
    }

    public void setMpCode(String mpCode) {
        this.mpCode = mpCode;
    }

    public Long getFinInventoryMwaCurrentId() {
        return finInventoryMwaCurrentId;
    }

    public void setFinInventoryMwaCurrentId(Long finInventoryMwaCurrentId) {
        this.finInventoryMwaCurrentId = finInventoryMwaCurrentId;
    }

    public BigDecimal getCurrentStockNum() {
        return currentStockNum;
    }

    public void setCurrentStockNum(BigDecimal currentStockNum) {
        this.currentStockNum = currentStockNum;
    }

    public BigDecimal getUnitPriceBeforeAdjust() {
        return unitPriceBeforeAdjust;
    }

    public void setUnitPriceBeforeAdjust(BigDecimal unitPriceBeforeAdjust) {
        this.unitPriceBeforeAdjust = unitPriceBeforeAdjust;
    }

    public BigDecimal getAmountBeforeAdjust() {
        return amountBeforeAdjust;
    }

    public void setAmountBeforeAdjust(BigDecimal amountBeforeAdjust) {
        this.amountBeforeAdjust = amountBeforeAdjust;
    }

    public BigDecimal getUnitPriceAfterAdjust() {
        return unitPriceAfterAdjust;
    }

    public void setUnitPriceAfterAdjust(BigDecimal unitPriceAfterAdjust) {
        this.unitPriceAfterAdjust = unitPriceAfterAdjust;
    }

    public BigDecimal getAmountAfterAdjust() {
        return amountAfterAdjust;
    }

    public void setAmountAfterAdjust(BigDecimal amountAfterAdjust) {
        this.amountAfterAdjust = amountAfterAdjust;
    }

    public BigDecimal getAmountDeviation() {
        return amountDeviation;
    }

    public void setAmountDeviation(BigDecimal amountDeviation) {
        this.amountDeviation = amountDeviation;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
