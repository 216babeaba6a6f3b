/*
 * Carries one mutable, serializable record of merchant, warehouse, two category levels, currency,
 * report dates and BigDecimal counts, amounts and rates. Most of the amounts come in with-tax and
 * without-tax pairs. Every getter returns its field and every setter overwrites it, so nothing
 * here is validated, rounded, totalled or derived. For example, setting saleAmountWithTax and
 * saleAmountWithoutTax leaves saleTaxAmount as it was. All instance fields start as null except
 * changeZeroFlag, which starts false.
 */
package com.calvatro.finance.model.dto.report.invoicing;

import java.util.Date;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class RepCategoryInvoicingDayDTO implements Serializable {
    /**
     * Kept at 1L so that serialized copies stay readable after compatible edits such as adding a
     * field. Java serialization matches classes by this value and rejects a stream whose value
     * differs.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The merchant and warehouse labels are independent fields. The class never checks that a
     * code, a name and an id belong together, so a caller filling a row must set each one.
     */
    private String merchantName;

    private Long warehouseId;

    private String warehouseCode;

    private String warehouseName;

    /**
     * The firstCategory code and name sit beside the category code and name with no link between
     * them. Filling one pair leaves the other null unless it is set too.
     */
    private String firstCategoryCode;

    private String firstCategoryName;

    private String categoryCode;

    private String categoryName;

    private String currencyCode;

    /**
     * The range bounds are kept as String, while RepMpInvoicingDayDTO keeps fields of the same
     * names as Date. No format is enforced here, so whoever treats a value as a date has to parse
     * it, and ordering two raw values is text ordering.
     */
    private String reportDateStart;

    private String reportDateEnd;

    /**
     * The setter stores the caller's list itself, not a copy, so later changes to that list show
     * through the getter. Writing this object with Java serialization also needs the list instance
     * to be Serializable, or it throws NotSerializableException.
     */
    private List<Long> firstCategoryIds;

    private Date reportDate;

    /**
     * Counts use BigDecimal like the amounts, so fractional quantities stay exact. Each BigDecimal
     * starts null, so calling add on an unset one throws NullPointerException. Note that equals
     * treats 1.0 and 1.00 as different, while compareTo returns 0 for them.
     */
    private BigDecimal changeCount;

    /**
     * The with-tax and without-tax values of each amount are set separately. The class does not
     * check that their difference matches saleTaxAmount or any of the rates.
     */
    private BigDecimal changeAmountWithTax;

    private BigDecimal changeAmountWithoutTax;

    private BigDecimal saleAmountCount;

    private BigDecimal saleAmountWithTax;

    private BigDecimal saleAmountWithoutTax;

    /**
     * The pool and rent groups repeat the count, with-tax and without-tax triple of the sale
     * group. Nothing here adds them into the sale fields, so the caller has to compute any total
     * across the groups.
     */
    private BigDecimal poolSaleCount;

    private BigDecimal poolSaleAmountWithTax;

    private BigDecimal poolSaleAmountWithoutTax;

    private BigDecimal rentSaleCount;

    private BigDecimal rentSaleAmountWithTax;

    private BigDecimal rentSaleAmountWithoutTax;

    private BigDecimal saleTaxAmount;

    /**
     * grossAmount, the sale cost pair below and grossRate are separate stored values, so updating
     * saleCostWithTax changes neither grossAmount nor grossRate.
     */
    private BigDecimal grossAmount;

    private BigDecimal saleCostWithTax;

    private BigDecimal saleCostWithoutTax;

    /**
     * Each rate has a BigDecimal and a String twin that are written independently. If only
     * setGrossRate is called, getGrossRateStr still returns null, so any reader of the String form
     * needs it set as well.
     */
    private BigDecimal grossRate;

    private String grossRateStr;

    private BigDecimal saleTaxRate;

    private String saleTaxRateStr;

    private BigDecimal purchaseTaxRate;

    private String purchaseTaxRateStr;

    /**
     * The begin and end groups have the same count-plus-two-amounts shape as the change group, but
     * no balance is enforced. With beginCount 10 and changeCount 5 set, endCount stays null until
     * it is set, and a value of 20 is accepted as is.
     */
    private BigDecimal beginAmountWithoutTax;

    private BigDecimal beginAmountWithTax;

    private BigDecimal beginCount;

    private BigDecimal endAmountWithoutTax;

    private BigDecimal endAmountWithTax;

    private BigDecimal endCount;

    private String reportDateStr;

    /**
     * Being primitive, its bean getter is isChangeZeroFlag rather than a get-prefixed method.
     */
    private boolean changeZeroFlag;

    /**
     * A Boolean wrapper with three states: null when never set, true and false. Using the getter
     * directly as an if condition throws NullPointerException in the null state. baseCurrency and
     * notShowEndAmount below behave the same way.
     */
    private Boolean isPartExport;

    /**
     * Integer, so it is null until set. Unboxing that null into an int, or switching on it, throws
     * NullPointerException.
     */
    private Integer statisticType;

    private Boolean baseCurrency;

    private Boolean notShowEndAmount;

    /**
     * The single merchantId and the merchantIds list are independent. Setting one neither adds to
     * nor clears the other, so code reading both must decide which one applies.
     */
    private Long merchantId;

    private List<Long> merchantIds;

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

    public String getReportDateStr() {
        return reportDateStr;
    }

    public void setReportDateStr(String reportDateStr) {
        this.reportDateStr = reportDateStr;
    }

    public boolean isChangeZeroFlag() {
        return changeZeroFlag;
    }

    public void setChangeZeroFlag(boolean changeZeroFlag) {
        this.changeZeroFlag = changeZeroFlag;
    }

    /**
     * The getter is get-prefixed on a Boolean field, so JavaBeans introspection reports the
     * property as isPartExport. By contrast, isChangeZeroFlag above yields changeZeroFlag.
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

    /**
     * Returns the stored list itself, so adding to the result changes what this object holds.
     */
    public List<Long> getMerchantIds() {
        return merchantIds;
    }

    public void setMerchantIds(List<Long> merchantIds) {
        this.merchantIds = merchantIds;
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

    public String getFirstCategoryCode() {
        return firstCategoryCode;
    }

    public void setFirstCategoryCode(String firstCategoryCode) {
        this.firstCategoryCode = firstCategoryCode;
    }

    public String getFirstCategoryName() {
        return firstCategoryName;
    }

    public void setFirstCategoryName(String firstCategoryName) {
        this.firstCategoryName = firstCategoryName;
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

    public List<Long> getFirstCategoryIds() {
        return firstCategoryIds;
    }

    public void setFirstCategoryIds(List<Long> firstCategoryIds) {
        this.firstCategoryIds = firstCategoryIds;
    }

    /**
     * Returns the stored Date itself, so calling setTime on the result changes this object's
     * reportDate as well.
     */
    public Date getReportDate() {
        return reportDate;
    }

    public void setReportDate(Date reportDate) {
        this.reportDate = reportDate;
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
}
