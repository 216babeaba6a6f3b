/*
 * Carries one mutable, serializable record of merchant and warehouse fields, the mpId, mpCode,
 * mpName, mpSpec, mpMeasureUnit and mpBarcode group, and BigDecimal begin, change and end counts
 * and amounts. It also holds sale cost, sale amount, gross and rate fields. Every getter returns
 * its field and every setter overwrites it, so no total, balance or rate is derived here. Unlike
 * the other invoicing day DTOs, the range bounds are Date values, and there is an isExport flag
 * beside isPartExport. All instance fields start null.
 */
package com.calvatro.finance.model.dto.report.invoicing;

import java.io.Serializable;
import java.util.List;
import java.math.BigDecimal;
import java.util.Date;

public class RepMpInvoicingDayDTO implements Serializable {
    /**
     * Fixed at 1L. Java serialization matches classes by this value, so adding a field keeps older
     * copies readable, with the new field read as null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * merchantId and the merchantIds list are independent, and setting one leaves the other
     * unchanged.
     */
    private Long merchantId;

    private String merchantName;

    private Long warehouseId;

    private String warehouseCode;

    private String warehouseName;

    /**
     * The mp fields are filled separately, and the class never checks that they describe the same
     * record. A caller updating mpId must update the codes and labels too.
     */
    private Long mpId;

    private String mpCode;

    private String mpName;

    private String mpSpec;

    private String mpMeasureUnit;

    private String mpBarcode;

    /**
     * Sale cost comes as a pair, but the sale amount only comes without tax. Unlike the other day
     * DTOs, there is no saleAmountWithTax or sale count field here, so with-tax sale totals cannot
     * be carried in this object.
     */
    private BigDecimal saleCostWithoutTax;

    private BigDecimal saleCostWithTax;

    private BigDecimal saleAmountWithoutTax;

    /**
     * Stored, not computed. With saleAmountWithoutTax 100 and saleCostWithoutTax 70 set,
     * grossAmount stays null until it is set, and it accepts any value, such as 25.
     */
    private BigDecimal grossAmount;

    /**
     * Amounts are grouped by tax treatment: begin, change and end with tax first, then without
     * tax. No balance holds between them, so setting beginAmountWithTax 10 and changeAmountWithTax
     * 5 leaves endAmountWithTax null.
     */
    private BigDecimal beginAmountWithTax;

    private BigDecimal changeAmountWithTax;

    private BigDecimal endAmountWithTax;

    private BigDecimal beginAmountWithoutTax;

    private BigDecimal changeAmountWithoutTax;

    private BigDecimal endAmountWithoutTax;

    /**
     * Counts are BigDecimal, so fractional quantities stay exact. Each starts null, and calling
     * add on an unset one throws NullPointerException.
     */
    private BigDecimal beginCount;

    private BigDecimal changeCount;

    private BigDecimal endCount;

    /**
     * Date bounds, unlike the String bounds of the other day DTOs, so callers moving values
     * between them must format or parse. Nothing checks that start comes before end.
     */
    private Date reportDateStart;

    private Date reportDateEnd;

    /**
     * The setter keeps the caller's list itself, so later edits to it show here. Serializing this
     * object needs that list instance to be Serializable.
     */
    private List<Long> merchantIds;

    /**
     * The Boolean wrappers here, notShowEndAmount, isExport, isPartExport and baseCurrency, can
     * each be null. Unboxing a null one in a condition throws NullPointerException.
     */
    private Boolean notShowEndAmount;

    /**
     * Each rate is a BigDecimal with a String twin, and the two are written independently. Setting
     * saleTaxRate leaves saleTaxRateStr null, so a reader of the String form needs it set as well.
     */
    private BigDecimal grossRate;

    private String grossRateStr;

    private BigDecimal saleTaxRate;

    private String saleTaxRateStr;

    private BigDecimal purchaseTaxRate;

    private String purchaseTaxRateStr;

    /**
     * reportDateStr and reportDate are separate fields, and setting one does not format or parse
     * into the other.
     */
    private String reportDateStr;

    private Date reportDate;

    /**
     * isExport and isPartExport are independent flags. Setting isExport to true does not change
     * isPartExport, which stays null if never set.
     */
    private Boolean isExport;

    private Boolean isPartExport;

    /**
     * Null until set. Unboxing it to int throws NullPointerException.
     */
    private Integer statisticType;

    private Boolean baseCurrency;

    public Boolean getNotShowEndAmount() {
        return notShowEndAmount;
    }

    public void setNotShowEndAmount(Boolean notShowEndAmount) {
        this.notShowEndAmount = notShowEndAmount;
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

    public BigDecimal getSaleTaxRate() {
        return saleTaxRate;
    }

    public void setSaleTaxRate(BigDecimal saleTaxRate) {
        this.saleTaxRate = saleTaxRate;
    }

    public String getSaleTaxRateStr() {
        return saleTaxRateStr;
    }

    public void setSaleTaxRateStr(String saleTaxRateStr) {
        this.saleTaxRateStr = saleTaxRateStr;
    }

    public BigDecimal getPurchaseTaxRate() {
        return purchaseTaxRate;
    }

    public void setPurchaseTaxRate(BigDecimal purchaseTaxRate) {
        this.purchaseTaxRate = purchaseTaxRate;
    }

    public String getPurchaseTaxRateStr() {
        return purchaseTaxRateStr;
    }

    public void setPurchaseTaxRateStr(String purchaseTaxRateStr) {
        this.purchaseTaxRateStr = purchaseTaxRateStr;
    }

    public String getReportDateStr() {
        return reportDateStr;
    }

    public void setReportDateStr(String reportDateStr) {
        this.reportDateStr = reportDateStr;
    }

    public Date getReportDate() {
        return reportDate;
    }

    public void setReportDate(Date reportDate) {
        this.reportDate = reportDate;
    }

    /**
     * Get-prefixed getters sit on Boolean fields named isExport and isPartExport, so bean
     * introspection reports the properties as isExport and isPartExport.
     */
    public Boolean getIsExport() {
        return isExport;
    }

    public void setIsExport(Boolean isExport) {
        this.isExport = isExport;
    }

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

    public BigDecimal getBeginAmountWithTax() {
        return beginAmountWithTax;
    }

    public void setBeginAmountWithTax(BigDecimal beginAmountWithTax) {
        this.beginAmountWithTax = beginAmountWithTax;
    }

    public BigDecimal getChangeAmountWithTax() {
        return changeAmountWithTax;
    }

    public void setChangeAmountWithTax(BigDecimal changeAmountWithTax) {
        this.changeAmountWithTax = changeAmountWithTax;
    }

    public BigDecimal getEndAmountWithTax() {
        return endAmountWithTax;
    }

    public void setEndAmountWithTax(BigDecimal endAmountWithTax) {
        this.endAmountWithTax = endAmountWithTax;
    }

    public BigDecimal getBeginAmountWithoutTax() {
        return beginAmountWithoutTax;
    }

    public void setBeginAmountWithoutTax(BigDecimal beginAmountWithoutTax) {
        this.beginAmountWithoutTax = beginAmountWithoutTax;
    }

    public BigDecimal getChangeAmountWithoutTax() {
        return changeAmountWithoutTax;
    }

    public void setChangeAmountWithoutTax(BigDecimal changeAmountWithoutTax) {
        this.changeAmountWithoutTax = changeAmountWithoutTax;
    }

    public BigDecimal getEndAmountWithoutTax() {
        return endAmountWithoutTax;
    }

    public void setEndAmountWithoutTax(BigDecimal endAmountWithoutTax) {
        this.endAmountWithoutTax = endAmountWithoutTax;
    }

    public BigDecimal getBeginCount() {
        return beginCount;
    }

    public void setBeginCount(BigDecimal beginCount) {
        this.beginCount = beginCount;
    }

    public BigDecimal getChangeCount() {
        return changeCount;
    }

    public void setChangeCount(BigDecimal changeCount) {
        this.changeCount = changeCount;
    }

    public BigDecimal getEndCount() {
        return endCount;
    }

    public void setEndCount(BigDecimal endCount) {
        this.endCount = endCount;
    }

    /**
     * Returns the stored Date itself, so setTime on the result moves this object's
     * reportDateStart. getReportDateEnd and getReportDate behave the same way.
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

    public List<Long> getMerchantIds() {
        return merchantIds;
    }

    public void setMerchantIds(List<Long> merchantIds) {
        this.merchantIds = merchantIds;
    }
}
