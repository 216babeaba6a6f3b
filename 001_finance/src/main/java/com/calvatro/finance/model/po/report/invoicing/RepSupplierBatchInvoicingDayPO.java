/*
 * Holds one row of daily supplier figures for a merchant and warehouse. It covers begin, change
 * and end amounts and counts, sale cost, and sale amounts split into pool and rent parts, together
 * with a sale tax amount, gross amount and gross rate. It also carries a merchant id list and a
 * report date range held as Strings. Each field is private and exposed only through a getter and
 * setter that store or return the value unchanged. No sum or difference between figures is
 * computed or checked here, so callers must keep totals, splits and begin/change/end values
 * consistent themselves.
 */
package com.calvatro.finance.model.po.report.invoicing;

import com.calvatro.db.annotation.Transient;
import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Row of table rep_supplier_batch_invoicing_day; the audit columns come from BasePO.
 */
public class RepSupplierBatchInvoicingDayPO extends BasePO implements Serializable {

    /**
     * Fixed at 1L, so Java serialization keeps reading previously written instances across
     * compatible field changes. Changing it makes older streams fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Boxed Long: null when unset. Unboxing it into a long throws NullPointerException.
     */
    private Long merchantId;

    private String merchantName;

    private Long warehouseId;

    private String warehouseCode;

    private String warehouseName;

    /**
     * Suppliers are identified here only by code and name strings, with no numeric id field.
     * Neither value is trimmed or validated by the setters.
     */
    private String supplierCode;

    private String supplierName;

    /**
     * Change figures are BigDecimal and null when unset, so treat null as "missing", not zero.
     * Nothing here derives them from the begin and end figures.
     */
    private BigDecimal changeCount;

    private BigDecimal changeAmountWithTax;

    private BigDecimal changeAmountWithoutTax;

    private BigDecimal saleCostWithTax;

    private BigDecimal saleCostWithoutTax;

    /**
     * Stored as given; it is not computed from grossAmount or sale figures in this class.
     */
    private BigDecimal grossRate;

    @Transient
    private List<Long> merchantIds;

    /**
     * Kept as a String, unlike the single Date reportDate below. Its format is never parsed or
     * checked here, so an empty or malformed value is stored as given.
     */
    private String reportDateStart;

    private String reportDateEnd;

    /**
     * Date is mutable and the getter returns the stored instance, so changing the returned object
     * changes this row.
     */
    private Date reportDate;

    private BigDecimal beginAmountWithoutTax;

    private BigDecimal beginAmountWithTax;

    private BigDecimal beginCount;

    private BigDecimal endAmountWithoutTax;

    private BigDecimal endAmountWithTax;

    private BigDecimal endCount;

    /**
     * Count is BigDecimal, so fractional quantities fit. Compare counts with compareTo, since
     * BigDecimal.equals treats 1.0 and 1.00 as different.
     */
    private BigDecimal saleAmountCount;

    private BigDecimal saleAmountWithoutTax;

    private BigDecimal saleAmountWithTax;

    /**
     * Pool sale figures come as a count plus amounts with and without tax. Nothing here checks
     * that pool and rent parts add up to the sale totals.
     */
    private BigDecimal poolSaleCount;

    private BigDecimal poolSaleAmountWithTax;

    private BigDecimal poolSaleAmountWithoutTax;

    /**
     * Rent sale figures mirror the pool ones: a count plus amounts with and without tax, each null
     * until set.
     */
    private BigDecimal rentSaleCount;

    private BigDecimal rentSaleAmountWithTax;

    private BigDecimal rentSaleAmountWithoutTax;

    /**
     * Independent field: it is not derived from saleAmountWithTax and saleAmountWithoutTax here,
     * so the three can disagree if filled inconsistently.
     */
    private BigDecimal saleTaxAmount;

    private BigDecimal grossAmount;

    /**
     * Returns the stored list itself, not a copy; it may be null when never set.
     */
    public List<Long> getMerchantIds() {
        return merchantIds;
    }

    public void setMerchantIds(List<Long> merchantIds) {
        this.merchantIds = merchantIds;
    }

    /**
     * Returns the raw String exactly as it was set, with no date conversion.
     */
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

    public Date getReportDate() {
        return reportDate;
    }

    public void setReportDate(Date reportDate) {
        this.reportDate = reportDate;
    }

    public BigDecimal getBeginAmountWithoutTax() {
        return beginAmountWithoutTax;
    }

    public void setBeginAmountWithoutTax(BigDecimal beginAmountWithoutTax) {
        this.beginAmountWithoutTax = beginAmountWithoutTax;
    }

    public BigDecimal getBeginAmountWithTax() {
        return beginAmountWithTax;
    }

    public void setBeginAmountWithTax(BigDecimal beginAmountWithTax) {
        this.beginAmountWithTax = beginAmountWithTax;
    }

    public BigDecimal getBeginCount() {
        return beginCount;
    }

    public void setBeginCount(BigDecimal beginCount) {
        this.beginCount = beginCount;
    }

    public BigDecimal getEndAmountWithoutTax() {
        return endAmountWithoutTax;
    }

    public void setEndAmountWithoutTax(BigDecimal endAmountWithoutTax) {
        this.endAmountWithoutTax = endAmountWithoutTax;
    }

    public BigDecimal getEndAmountWithTax() {
        return endAmountWithTax;
    }

    public void setEndAmountWithTax(BigDecimal endAmountWithTax) {
        this.endAmountWithTax = endAmountWithTax;
    }

    public BigDecimal getEndCount() {
        return endCount;
    }

    public void setEndCount(BigDecimal endCount) {
        this.endCount = endCount;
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

    public void setGrossRate(BigDecimal grossRate) {
        this.grossRate = grossRate;
    }
}
