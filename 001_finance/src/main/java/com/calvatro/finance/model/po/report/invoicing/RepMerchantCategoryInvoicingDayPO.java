/*
 * Holds one day's invoicing figures for a merchant and a category, together with the inputs of a
 * query over such rows. Unlike RepCategoryInvoicingDayPO, it has no warehouse or currency fields
 * and names its category fields categoryCode and categoryName. Every accessor only reads or
 * assigns its field, with no defaults, checks, copies or computed values. Whoever fills the object
 * must keep figures such as grossRate and grossAmount consistent, and any field left unset stays
 * null.
 */
package com.calvatro.finance.model.po.report.invoicing;

import java.util.Date;
import com.calvatro.db.annotation.Transient;
import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Row of table rep_merchant_category_invoicing_day; the audit columns come from BasePO.
 */
public class RepMerchantCategoryInvoicingDayPO extends BasePO implements Serializable {

    /**
     * An explicit serialVersionUID keeps old streams readable when fields change; a different
     * value here makes streams written earlier fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private Long merchantId;

    private String merchantName;

    /**
     * The row keeps the category as a String code, but the filter list is firstCategoryIds of
     * Long, so the filter refers to first-level category ids rather than this code.
     */
    private String categoryCode;

    private String categoryName;

    /**
     * Date is mutable and shared through the accessors, so altering the instance passed to
     * setReportDate or returned by getReportDate alters this row.
     */
    private Date reportDate;

    /**
     * Begin, end and change each come as a count plus with-tax and without-tax amounts; no code
     * here checks begin plus change against end, or with-tax against without-tax.
     */
    private BigDecimal beginCount;

    private BigDecimal beginAmountWithTax;

    private BigDecimal beginAmountWithoutTax;

    private BigDecimal endCount;

    private BigDecimal endAmountWithTax;

    private BigDecimal endAmountWithoutTax;

    /**
     * Counts are BigDecimal, so they keep the scale they were given. With equals, 5 and 5.00 are
     * not equal, so use compareTo when matching counts.
     */
    private BigDecimal changeCount;

    private BigDecimal changeAmountWithTax;

    private BigDecimal changeAmountWithoutTax;

    private BigDecimal saleCostWithTax;

    private BigDecimal saleCostWithoutTax;

    /**
     * Stored as given and never recomputed from grossAmount or the sale and cost fields.
     */
    private BigDecimal grossRate;

    @Transient
    private List<Long> merchantIds;

    @Transient
    private List<Long> firstCategoryIds;

    /**
     * Plain strings with no parsing, format check or ordering check between start and end.
     */
    private String reportDateStart;

    private String reportDateEnd;

    private BigDecimal saleAmountCount;

    private BigDecimal saleAmountWithoutTax;

    private BigDecimal saleAmountWithTax;

    /**
     * The pool and rent sale triples sit beside the saleAmount triple; no code here adds them up
     * or compares them.
     */
    private BigDecimal poolSaleCount;

    private BigDecimal poolSaleAmountWithTax;

    private BigDecimal poolSaleAmountWithoutTax;

    private BigDecimal rentSaleCount;

    private BigDecimal rentSaleAmountWithTax;

    private BigDecimal rentSaleAmountWithoutTax;

    /**
     * A separate field, not computed from the with-tax and without-tax sale amounts.
     */
    private BigDecimal saleTaxAmount;

    private BigDecimal grossAmount;

    public List<Long> getMerchantIds() {
        return merchantIds;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list are seen through
     * getMerchantIds; null is stored as is.
     */
    public void setMerchantIds(List<Long> merchantIds) {
        this.merchantIds = merchantIds;
    }

    public List<Long> getFirstCategoryIds() {
        return firstCategoryIds;
    }

    /**
     * Like setMerchantIds, stores the given list itself rather than a copy.
     */
    public void setFirstCategoryIds(List<Long> firstCategoryIds) {
        this.firstCategoryIds = firstCategoryIds;
    }

    public String getReportDateStart() {
        return reportDateStart;
    }

    public void setReportDateStart(String reportDateStart) {
        this.reportDateStart = reportDateStart;
    }

    public String getReportDateEnd() {
        return reportDateEnd;
    }

    public void setReportDateEnd(String reportDateEnd) {
        this.reportDateEnd = reportDateEnd;
    }

    public BigDecimal getSaleAmountCount() {
        return saleAmountCount;
    }

    public void setSaleAmountCount(BigDecimal saleAmountCount) {
        this.saleAmountCount = saleAmountCount;
    }

    public BigDecimal getSaleAmountWithoutTax() {
        return saleAmountWithoutTax;
    }

    public void setSaleAmountWithoutTax(BigDecimal saleAmountWithoutTax) {
        this.saleAmountWithoutTax = saleAmountWithoutTax;
    }

    public BigDecimal getSaleAmountWithTax() {
        return saleAmountWithTax;
    }

    public void setSaleAmountWithTax(BigDecimal saleAmountWithTax) {
        this.saleAmountWithTax = saleAmountWithTax;
    }

    public BigDecimal getPoolSaleCount() {
        return poolSaleCount;
    }

    public void setPoolSaleCount(BigDecimal poolSaleCount) {
        this.poolSaleCount = poolSaleCount;
    }

    public BigDecimal getPoolSaleAmountWithTax() {
        return poolSaleAmountWithTax;
    }

    public void setPoolSaleAmountWithTax(BigDecimal poolSaleAmountWithTax) {
        this.poolSaleAmountWithTax = poolSaleAmountWithTax;
    }

    public BigDecimal getPoolSaleAmountWithoutTax() {
        return poolSaleAmountWithoutTax;
    }

    public void setPoolSaleAmountWithoutTax(BigDecimal poolSaleAmountWithoutTax) {
        this.poolSaleAmountWithoutTax = poolSaleAmountWithoutTax;
    }

    public BigDecimal getRentSaleCount() {
        return rentSaleCount;
    }

    public void setRentSaleCount(BigDecimal rentSaleCount) {
        this.rentSaleCount = rentSaleCount;
    }

    public BigDecimal getRentSaleAmountWithTax() {
        return rentSaleAmountWithTax;
    }

    public void setRentSaleAmountWithTax(BigDecimal rentSaleAmountWithTax) {
        this.rentSaleAmountWithTax = rentSaleAmountWithTax;
    }

    public BigDecimal getRentSaleAmountWithoutTax() {
        return rentSaleAmountWithoutTax;
    }

    public void setRentSaleAmountWithoutTax(BigDecimal rentSaleAmountWithoutTax) {
        this.rentSaleAmountWithoutTax = rentSaleAmountWithoutTax;
    }

    public BigDecimal getSaleTaxAmount() {
        return saleTaxAmount;
    }

    public void setSaleTaxAmount(BigDecimal saleTaxAmount) {
        this.saleTaxAmount = saleTaxAmount;
    }

    public BigDecimal getGrossAmount() {
        return grossAmount;
    }

    public void setGrossAmount(BigDecimal grossAmount) {
        this.grossAmount = grossAmount;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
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

    public Date getReportDate() {
        return reportDate;
    }

    /**
     * Null is accepted, and any time-of-day part of the Date is kept unchanged.
     */
    public void setReportDate(Date reportDate) {
        this.reportDate = reportDate;
    }

    public BigDecimal getBeginCount() {
        return beginCount;
    }

    public void setBeginCount(BigDecimal beginCount) {
        this.beginCount = beginCount;
    }

    public BigDecimal getBeginAmountWithTax() {
        return beginAmountWithTax;
    }

    public void setBeginAmountWithTax(BigDecimal beginAmountWithTax) {
        this.beginAmountWithTax = beginAmountWithTax;
    }

    public BigDecimal getBeginAmountWithoutTax() {
        return beginAmountWithoutTax;
    }

    public void setBeginAmountWithoutTax(BigDecimal beginAmountWithoutTax) {
        this.beginAmountWithoutTax = beginAmountWithoutTax;
    }

    public BigDecimal getEndCount() {
        return endCount;
    }

    public void setEndCount(BigDecimal endCount) {
        this.endCount = endCount;
    }

    public BigDecimal getEndAmountWithTax() {
        return endAmountWithTax;
    }

    public void setEndAmountWithTax(BigDecimal endAmountWithTax) {
        this.endAmountWithTax = endAmountWithTax;
    }

    public BigDecimal getEndAmountWithoutTax() {
        return endAmountWithoutTax;
    }

    public void setEndAmountWithoutTax(BigDecimal endAmountWithoutTax) {
        this.endAmountWithoutTax = endAmountWithoutTax;
    }

    public BigDecimal getChangeCount() {
        return changeCount;
    }

    public void setChangeCount(BigDecimal changeCount) {
        this.changeCount = changeCount;
    }

    public BigDecimal getChangeAmountWithTax() {
        return changeAmountWithTax;
    }

    public void setChangeAmountWithTax(BigDecimal changeAmountWithTax) {
        this.changeAmountWithTax = changeAmountWithTax;
    }

    public BigDecimal getChangeAmountWithoutTax() {
        return changeAmountWithoutTax;
    }

    public void setChangeAmountWithoutTax(BigDecimal changeAmountWithoutTax) {
        this.changeAmountWithoutTax = changeAmountWithoutTax;
    }

    public BigDecimal getSaleCostWithTax() {
        return saleCostWithTax;
    }

    public void setSaleCostWithTax(BigDecimal saleCostWithTax) {
        this.saleCostWithTax = saleCostWithTax;
    }

    public BigDecimal getSaleCostWithoutTax() {
        return saleCostWithoutTax;
    }

    public void setSaleCostWithoutTax(BigDecimal saleCostWithoutTax) {
        this.saleCostWithoutTax = saleCostWithoutTax;
    }

    public BigDecimal getGrossRate() {
        return grossRate;
    }

    /**
     * Takes any value, including null; no rounding or scale is applied.
     */
    public void setGrossRate(BigDecimal grossRate) {
        this.grossRate = grossRate;
    }
}
