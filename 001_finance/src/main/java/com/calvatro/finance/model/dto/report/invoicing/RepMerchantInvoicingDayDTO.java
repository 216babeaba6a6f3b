/*
 * Carries one mutable, serializable record of merchant, warehouse, currency, report dates and
 * BigDecimal counts and amounts, mostly in with-tax and without-tax pairs. It has the same
 * accessor-only shape as RepCategoryInvoicingDayDTO but lacks the category, pool, rent, sale tax
 * and tax rate fields. None of those values can be carried in this object. Every getter returns
 * its field and every setter overwrites it, and nothing is derived. Object fields start null and
 * changeZeroFlag starts false.
 */
package com.calvatro.finance.model.dto.report.invoicing;

import java.util.List;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class RepMerchantInvoicingDayDTO implements Serializable {
    /**
     * Fixed at 1L. Java serialization matches classes by this value and gives new fields default
     * values when reading older streams, so adding a field keeps older copies readable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The single merchantId and the merchantIds list are independent. Setting one leaves the other
     * unchanged, so a reader has to choose which one applies.
     */
    private Long merchantId;

    private String merchantName;

    /**
     * Stored as passed, not copied, so the caller's later edits to the list are visible here. It
     * must be a Serializable list type for this object to serialize.
     */
    private List<Long> merchantIds;

    private Long warehouseId;

    private String warehouseCode;

    private String warehouseName;

    private String currencyCode;

    /**
     * String bounds with no format check, unlike the Date bounds in RepMpInvoicingDayDTO. A value
     * only becomes a date once some caller parses it.
     */
    private String reportDateStart;

    private String reportDateEnd;

    /**
     * Counts are BigDecimal and null until set. Adding to an unset count throws
     * NullPointerException, so a summing caller has to handle null before doing arithmetic.
     */
    private BigDecimal changeCount;

    private BigDecimal changeAmountWithTax;

    private BigDecimal changeAmountWithoutTax;

    private BigDecimal saleAmountCount;

    private BigDecimal saleAmountWithTax;

    private BigDecimal saleAmountWithoutTax;

    /**
     * The sale cost pair and grossAmount are stored independently. With saleAmountWithoutTax 100
     * and saleCostWithoutTax 70, grossAmount stays null until a caller sets it, and a value of 50
     * is accepted without complaint.
     */
    private BigDecimal saleCostWithTax;

    private BigDecimal saleCostWithoutTax;

    private BigDecimal grossAmount;

    private String reportDateStr;

    /**
     * grossRate and grossRateStr are written separately. Setting the BigDecimal leaves the String
     * null, and the reverse is also true, so both must be set for a row that is read in either
     * form.
     */
    private BigDecimal grossRate;

    private String grossRateStr;

    /**
     * Begin, change and end share one shape, but no balance is kept: changing changeAmountWithTax
     * does not move endAmountWithTax.
     */
    private BigDecimal beginAmountWithoutTax;

    private BigDecimal beginAmountWithTax;

    private BigDecimal beginCount;

    private BigDecimal endAmountWithoutTax;

    private BigDecimal endAmountWithTax;

    private BigDecimal endCount;

    /**
     * A mutable Date kept by reference. getReportDate hands back the same instance, so setTime on
     * the result changes this object.
     */
    private Date reportDate;

    /**
     * Primitive, so its bean getter is isChangeZeroFlag rather than a get-prefixed method.
     */
    private boolean changeZeroFlag;

    /**
     * A Boolean wrapper that can be null, true or false. Unboxing null, as in if
     * (dto.getIsPartExport()), throws NullPointerException. The same holds for baseCurrency and
     * notShowEndAmount.
     */
    private Boolean isPartExport;

    /**
     * Null until set. Unboxing it to int or switching on it throws NullPointerException.
     */
    private Integer statisticType;

    private Boolean baseCurrency;

    private Boolean notShowEndAmount;

    public String getReportDateStr() {
        return reportDateStr;
    }

    public void setReportDateStr(String reportDateStr) {
        this.reportDateStr = reportDateStr;
    }

    public BigDecimal getGrossRate() {
        return grossRate;
    }

    public void setGrossRate(BigDecimal grossRate) {
        this.grossRate = grossRate;
    }

    public String getGrossRateStr() {
        return grossRateStr;
    }

    public void setGrossRateStr(String grossRateStr) {
        this.grossRateStr = grossRateStr;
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

    public Date getReportDate() {
        return reportDate;
    }

    public void setReportDate(Date reportDate) {
        this.reportDate = reportDate;
    }

    public boolean isChangeZeroFlag() {
        return changeZeroFlag;
    }

    public void setChangeZeroFlag(boolean changeZeroFlag) {
        this.changeZeroFlag = changeZeroFlag;
    }

    /**
     * A get-prefixed getter on a field named isPartExport, so bean introspection reports the
     * property name isPartExport.
     */
    public Boolean getIsPartExport() {
        return isPartExport;
    }

    public void setIsPartExport(Boolean isPartExport) {
        this.isPartExport = isPartExport;
    }

    public Integer getStatisticType() {
        return statisticType;
    }

    public void setStatisticType(Integer statisticType) {
        this.statisticType = statisticType;
    }

    public Boolean getBaseCurrency() {
        return baseCurrency;
    }

    public void setBaseCurrency(Boolean baseCurrency) {
        this.baseCurrency = baseCurrency;
    }

    public Boolean getNotShowEndAmount() {
        return notShowEndAmount;
    }

    public void setNotShowEndAmount(Boolean notShowEndAmount) {
        this.notShowEndAmount = notShowEndAmount;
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

    public List<Long> getMerchantIds() {
        return merchantIds;
    }

    public void setMerchantIds(List<Long> merchantIds) {
        this.merchantIds = merchantIds;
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

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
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

    public BigDecimal getSaleAmountCount() {
        return saleAmountCount;
    }

    public void setSaleAmountCount(BigDecimal saleAmountCount) {
        this.saleAmountCount = saleAmountCount;
    }

    public BigDecimal getSaleAmountWithTax() {
        return saleAmountWithTax;
    }

    public void setSaleAmountWithTax(BigDecimal saleAmountWithTax) {
        this.saleAmountWithTax = saleAmountWithTax;
    }

    public BigDecimal getSaleAmountWithoutTax() {
        return saleAmountWithoutTax;
    }

    public void setSaleAmountWithoutTax(BigDecimal saleAmountWithoutTax) {
        this.saleAmountWithoutTax = saleAmountWithoutTax;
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

    public BigDecimal getGrossAmount() {
        return grossAmount;
    }

    public void setGrossAmount(BigDecimal grossAmount) {
        this.grossAmount = grossAmount;
    }
}
