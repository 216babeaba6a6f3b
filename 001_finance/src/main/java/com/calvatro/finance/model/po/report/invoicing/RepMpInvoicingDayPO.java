/*
 * Holds one row of daily figures: merchant, warehouse and mp identity fields, a report date, sale
 * cost and sale amount values, gross figures, and begin, end and change amounts and counts with
 * and without tax. It also carries a report date range, a merchant id list and two limit-clause
 * integers. Every field is private and reached only through a getter and setter that store or
 * return the value as given, with no checks or conversion. Because of that, no relation between
 * figures is enforced here (for example between begin, change and end, or between cost, amount and
 * gross). Whoever fills the object must keep those figures consistent.
 */
package com.calvatro.finance.model.po.report.invoicing;

import com.calvatro.db.annotation.Transient;
import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.util.Date;
import java.math.BigDecimal;
import java.util.List;

/**
 * Row of table rep_mp_invoicing_day; the audit columns come from BasePO.
 */
public class RepMpInvoicingDayPO extends BasePO implements Serializable {

    /**
     * Fixed at 1L so that Java serialization still reads instances written before compatible field
     * changes. Changing the value makes streams written with the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Boxed Long, so an unset id is null rather than 0. Unboxing it into a primitive long throws
     * NullPointerException.
     */
    private Long merchantId;

    private String merchantName;

    private Long warehouseId;

    private String warehouseCode;

    private String warehouseName;

    private Long mpId;

    private String mpCode;

    private String mpName;

    private String mpSpec;

    private String mpMeasureUnit;

    private String mpBarcode;

    /**
     * Date is mutable and the getter returns the stored instance. A caller that calls setTime on
     * the result changes this object's reportDate.
     */
    private Date reportDate;

    /**
     * Cost and amount figures are BigDecimal, so arithmetic on them stays exact in decimal. A null
     * value means the figure was never set, not that it is zero.
     */
    private BigDecimal saleCostWithoutTax;

    private BigDecimal saleCostWithTax;

    private BigDecimal saleAmountWithoutTax;

    private BigDecimal grossAmount;

    /**
     * Stored as given; nothing here computes it from grossAmount or checks its scale or range.
     */
    private BigDecimal grossRate;

    @Transient
    private Date reportDateStart;

    @Transient
    private Date reportDateEnd;

    /**
     * May be null or empty when never set. The setter keeps the caller's list reference rather
     * than copying it.
     */
    @Transient
    private List<Long> merchantIds;

    /**
     * Paired with limitClauseCount. Neither value is checked, so null, zero or negative values
     * pass through unchanged.
     */
    private Integer limitClauseStartItem;

    private Integer limitClauseCount;

    private BigDecimal beginAmountWithTax;

    private BigDecimal endAmountWithTax;

    private BigDecimal changeAmountWithTax;

    private BigDecimal beginAmountWithoutTax;

    private BigDecimal endAmountWithoutTax;

    private BigDecimal changeAmountWithoutTax;

    /**
     * Counts are BigDecimal rather than integers, so fractional quantities fit. Compare them with
     * compareTo, because BigDecimal.equals also compares scale: 2.0 and 2.00 are not equal under
     * equals.
     */
    private BigDecimal beginCount;

    private BigDecimal endCount;

    private BigDecimal changeCount;

    /**
     * Returns the stored list itself, not a copy, so any change the caller makes to it is visible
     * through this object.
     */
    public List<Long> getMerchantIds() {
        return merchantIds;
    }

    public void setMerchantIds(List<Long> merchantIds) {
        this.merchantIds = merchantIds;
    }

    public Integer getLimitClauseStartItem() {
        return limitClauseStartItem;
    }

    public void setLimitClauseStartItem(Integer limitClauseStartItem) {
        this.limitClauseStartItem = limitClauseStartItem;
    }

    public Integer getLimitClauseCount() {
        return limitClauseCount;
    }

    public void setLimitClauseCount(Integer limitClauseCount) {
        this.limitClauseCount = limitClauseCount;
    }

    public BigDecimal getBeginAmountWithTax() {
        return beginAmountWithTax;
    }

    public void setBeginAmountWithTax(BigDecimal beginAmountWithTax) {
        this.beginAmountWithTax = beginAmountWithTax;
    }

    public BigDecimal getEndAmountWithTax() {
        return endAmountWithTax;
    }

    public void setEndAmountWithTax(BigDecimal endAmountWithTax) {
        this.endAmountWithTax = endAmountWithTax;
    }

    public BigDecimal getChangeAmountWithTax() {
        return changeAmountWithTax;
    }

    public void setChangeAmountWithTax(BigDecimal changeAmountWithTax) {
        this.changeAmountWithTax = changeAmountWithTax;
    }

    public BigDecimal getBeginAmountWithoutTax() {
        return beginAmountWithoutTax;
    }

    public void setBeginAmountWithoutTax(BigDecimal beginAmountWithoutTax) {
        this.beginAmountWithoutTax = beginAmountWithoutTax;
    }

    public BigDecimal getEndAmountWithoutTax() {
        return endAmountWithoutTax;
    }

    public void setEndAmountWithoutTax(BigDecimal endAmountWithoutTax) {
        this.endAmountWithoutTax = endAmountWithoutTax;
    }

    public BigDecimal getChangeAmountWithoutTax() {
        return changeAmountWithoutTax;
    }

    public void setChangeAmountWithoutTax(BigDecimal changeAmountWithoutTax) {
        this.changeAmountWithoutTax = changeAmountWithoutTax;
    }

    public BigDecimal getBeginCount() {
        return beginCount;
    }

    public void setBeginCount(BigDecimal beginCount) {
        this.beginCount = beginCount;
    }

    public BigDecimal getEndCount() {
        return endCount;
    }

    public void setEndCount(BigDecimal endCount) {
        this.endCount = endCount;
    }

    public BigDecimal getChangeCount() {
        return changeCount;
    }

    public void setChangeCount(BigDecimal changeCount) {
        this.changeCount = changeCount;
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

    public Long getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(Long warehouseId) {
        this.warehouseId = warehouseId;
    }

    public String getWarehouseCode() {
        return warehouseCode;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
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

    public String getMpBarcode() {
        return mpBarcode;
    }

    public void setMpBarcode(String mpBarcode) {
        this.mpBarcode = mpBarcode;
    }

    public Date getReportDate() {
        return reportDate;
    }

    public void setReportDate(Date reportDate) {
        this.reportDate = reportDate;
    }

    public BigDecimal getSaleCostWithoutTax() {
        return saleCostWithoutTax;
    }

    public void setSaleCostWithoutTax(BigDecimal saleCostWithoutTax) {
        this.saleCostWithoutTax = saleCostWithoutTax;
    }

    public BigDecimal getSaleCostWithTax() {
        return saleCostWithTax;
    }

    public void setSaleCostWithTax(BigDecimal saleCostWithTax) {
        this.saleCostWithTax = saleCostWithTax;
    }

    public BigDecimal getSaleAmountWithoutTax() {
        return saleAmountWithoutTax;
    }

    public void setSaleAmountWithoutTax(BigDecimal saleAmountWithoutTax) {
        this.saleAmountWithoutTax = saleAmountWithoutTax;
    }

    public BigDecimal getGrossAmount() {
        return grossAmount;
    }

    public void setGrossAmount(BigDecimal grossAmount) {
        this.grossAmount = grossAmount;
    }

    public BigDecimal getGrossRate() {
        return grossRate;
    }

    public void setGrossRate(BigDecimal grossRate) {
        this.grossRate = grossRate;
    }

    /**
     * Returns the stored Date reference, and may be null when no range was set.
     */
    public Date getReportDateStart() {
        return reportDateStart;
    }

    public void setReportDateStart(Date reportDateStart) {
        this.reportDateStart = reportDateStart;
    }

    public Date getReportDateEnd() {
        return reportDateEnd;
    }

    public void setReportDateEnd(Date reportDateEnd) {
        this.reportDateEnd = reportDateEnd;
    }
}
