/*
 * Carries a batch invoicing row together with fields named for filtering and export. The row
 * covers merchant, warehouse and mp identity, batch and supplier data, String report date bounds,
 * and BigDecimal quantities and amounts for sale, pool, rent, consign and pool-cost groups, each
 * with and without tax. It also holds begin, end and change figures, a contract type, and gross,
 * sale and purchase rates in numeric and text form, plus flags and merchant filters. Every member
 * is a plain get/set pair: nothing is validated or derived. Every field, the List included, is a
 * reference that starts null.
 */
package com.calvatro.finance.model.dto.report.invoicing;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class RepBatchInvoicingDayDTO implements Serializable {
    /**
     * Kept at 1L so the stream class identity stays the same when members are reordered or added.
     */
    private static final long serialVersionUID = 1L;

    /**
     * merchantName, merchantId and merchantIds are three independent fields, and none is filled
     * from another.
     */
    private String merchantName;

    /**
     * Warehouse id, code and name are set separately, so they can disagree; nothing here looks one
     * up from another.
     */
    private Long warehouseId;

    private String warehouseCode;

    private String warehouseName;

    /**
     * mpId is the only numeric member of the mp group; code, name, spec, unit and barcode are free
     * Strings.
     */
    private Long mpId;

    private String mpCode;

    private String mpName;

    private String mpSpec;

    private String mpMeasureUnit;

    private String mpBarcode;

    /**
     * A String, so leading zeros and letters in the batch number are kept as given.
     */
    private String batchInventoryNo;

    /**
     * supplierCode and supplierName are not checked against each other.
     */
    private String supplierCode;

    private String supplierName;

    private String storeCode;

    /**
     * String bounds kept separate from reportDate and reportDateStr; no format is checked and no
     * Date is parsed from them.
     */
    private String reportDateStart;

    private String reportDateEnd;

    /**
     * Quantity kept as BigDecimal, so fractional counts such as 1.5 are held exactly, as with
     * every count field below.
     */
    private BigDecimal saleAmountCount;

    /**
     * With-tax and without-tax values are separate fields; nothing here derives one from the other
     * through saleTaxRate, so both must be set.
     */
    private BigDecimal saleAmountWithTax;

    private BigDecimal saleAmountWithoutTax;

    /**
     * The sale cost pair follows the same rule as the sale amount pair and is independent of it.
     */
    private BigDecimal saleCostWithTax;

    private BigDecimal saleCostWithoutTax;

    /**
     * The pool, rent, consign and pool-cost groups each pair a count with a with-tax and a
     * without-tax amount, and the three values in a group are set independently.
     */
    private BigDecimal poolSaleCount;

    private BigDecimal poolSaleAmountWithTax;

    private BigDecimal poolSaleAmountWithoutTax;

    /**
     * The rent group has no link to the pool group above it; changing one never adjusts the other.
     */
    private BigDecimal rentSaleCount;

    private BigDecimal rentSaleAmountWithTax;

    private BigDecimal rentSaleAmountWithoutTax;

    /**
     * Consign cost fields are separate from the sale cost pair; nothing copies between them.
     */
    private BigDecimal consignCostCount;

    private BigDecimal consignCostAmountWithTax;

    private BigDecimal consignCostAmountWithoutTax;

    /**
     * Pool cost is independent of pool sale; no margin between them is computed here.
     */
    private BigDecimal poolCostCount;

    private BigDecimal poolCostAmountWithTax;

    private BigDecimal poolCostAmountWithoutTax;

    /**
     * Stored as set; no other field here feeds into it.
     */
    private BigDecimal grossAmount;

    /**
     * Boxed Boolean, so null is a third state; using an unset value directly in an if unboxes it
     * and throws NullPointerException.
     */
    private Boolean notShowEndAmount;

    /**
     * Begin, end and change are each stored, not derived: with begin 100 and end 130,
     * changeAmountWithTax stays at whatever was set rather than becoming 30.
     */
    private BigDecimal beginAmountWithTax;

    private BigDecimal endAmountWithTax;

    private BigDecimal changeAmountWithTax;

    /**
     * The without-tax triple follows the same rule and is independent of the with-tax triple.
     */
    private BigDecimal beginAmountWithoutTax;

    private BigDecimal endAmountWithoutTax;

    private BigDecimal changeAmountWithoutTax;

    /**
     * The count triple is also BigDecimal, and its begin, end and change counts are not reconciled
     * here.
     */
    private BigDecimal beginCount;

    private BigDecimal endCount;

    private BigDecimal changeCount;

    /**
     * contractTypeText is not derived from contractType; setting the Integer code leaves the text
     * unchanged.
     */
    private String contractTypeText;

    private Integer contractType;

    /**
     * Numeric and text forms are separate: setting grossRate to 0.25 leaves grossRateStr as it was
     * until it is set on its own.
     */
    private BigDecimal grossRate;

    private String grossRateStr;

    /**
     * BigDecimal rates, unlike the Long taxRate in DistributorTaxReportDTO, so fractional rates
     * are held exactly; each has a String twin that is not kept in step.
     */
    private BigDecimal saleTaxRate;

    private String saleTaxRateStr;

    private BigDecimal purchaseTaxRate;

    private String purchaseTaxRateStr;

    /**
     * reportDateStr and reportDate are independent of each other and of reportDateStart and
     * reportDateEnd.
     */
    private String reportDateStr;

    private Date reportDate;

    /**
     * Boxed Boolean; with the get prefix in getIsExport the bean property name is isExport, and
     * the same holds for isPartExport.
     */
    private Boolean isExport;

    private Boolean isPartExport;

    /**
     * Integer code whose values are not defined in this type; null is allowed.
     */
    private Integer statisticType;

    /**
     * Boxed Boolean like the export flags; no value is implied when it is null.
     */
    private Boolean baseCurrency;

    private Long merchantId;

    /**
     * Stored and returned as the same List object, not copied; null means unset and is distinct
     * from an empty list.
     */
    private List<Long> merchantIds;

    /**
     * Returns null when the flag was never set, so callers testing it should compare with
     * Boolean.TRUE rather than unbox it.
     */
    public Boolean getNotShowEndAmount() {
        return notShowEndAmount;
    }

    public void setNotShowEndAmount(Boolean notShowEndAmount) {
        this.notShowEndAmount = notShowEndAmount;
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

    /**
     * Returns the stored BigDecimal; since BigDecimal is immutable, callers cannot change this
     * field through it.
     */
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

    public BigDecimal getGrossRate() {
        return grossRate;
    }

    /**
     * Accepts any BigDecimal, including negatives or values above 1; no range is enforced.
     */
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

    /**
     * Hands back the held List itself, so adding to it changes what this object reports.
     */
    public List<Long> getMerchantIds() {
        return merchantIds;
    }

    /**
     * Keeps the caller's List reference, so later changes the caller makes to that list show here.
     */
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

    public String getBatchInventoryNo() {
        return batchInventoryNo;
    }

    public void setBatchInventoryNo(String batchInventoryNo) {
        this.batchInventoryNo = batchInventoryNo;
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

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    /**
     * Returns the text exactly as set, with no trimming or parsing.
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

    public BigDecimal getConsignCostCount() {
        return consignCostCount;
    }

    public void setConsignCostCount(BigDecimal consignCostCount) {
        this.consignCostCount = consignCostCount;
    }

    public BigDecimal getConsignCostAmountWithTax() {
        return consignCostAmountWithTax;
    }

    public void setConsignCostAmountWithTax(BigDecimal consignCostAmountWithTax) {
        this.consignCostAmountWithTax = consignCostAmountWithTax;
    }

    public BigDecimal getConsignCostAmountWithoutTax() {
        return consignCostAmountWithoutTax;
    }

    public void setConsignCostAmountWithoutTax(BigDecimal consignCostAmountWithoutTax) {
        this.consignCostAmountWithoutTax = consignCostAmountWithoutTax;
    }

    public BigDecimal getPoolCostCount() {
        return poolCostCount;
    }

    public void setPoolCostCount(BigDecimal poolCostCount) {
        this.poolCostCount = poolCostCount;
    }

    public BigDecimal getPoolCostAmountWithTax() {
        return poolCostAmountWithTax;
    }

    public void setPoolCostAmountWithTax(BigDecimal poolCostAmountWithTax) {
        this.poolCostAmountWithTax = poolCostAmountWithTax;
    }

    public BigDecimal getPoolCostAmountWithoutTax() {
        return poolCostAmountWithoutTax;
    }

    public void setPoolCostAmountWithoutTax(BigDecimal poolCostAmountWithoutTax) {
        this.poolCostAmountWithoutTax = poolCostAmountWithoutTax;
    }

    /**
     * Returns the stored value only; nothing here recomputes grossAmount when the sale or cost
     * fields change.
     */
    public BigDecimal getGrossAmount() {
        return grossAmount;
    }

    public void setGrossAmount(BigDecimal grossAmount) {
        this.grossAmount = grossAmount;
    }
}
