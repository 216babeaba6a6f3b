/*
 * Holds one row of batch figures as plain data. It does not extend BasePO and therefore declares
 * its own id, company, deletion, version and create/update audit fields. Alongside descriptive
 * fields for merchant, warehouse, product, supplier and store, it carries sale, pool, rent,
 * consign and cost figures, a gross amount and rate, and begin, change and end counts and amounts,
 * all as BigDecimal. It also holds three List<Long> fields marked @Transient, two Integer limit
 * values, String report date bounds, a merchant id and a contract type. Every accessor reads or
 * writes its field directly, with no checks or derivation.
 */
package com.calvatro.finance.model.po.report.invoicing;

import com.calvatro.db.annotation.Transient;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.math.BigDecimal;

/**
 * Row of table rep_batch_invoicing_day; it declares its own audit columns (isDeleted/versionNo as its callers set them).
 */
public class RepBatchInvoicingDayPO implements Serializable {

    /**
     * Since this class implements Serializable directly rather than through BasePO, the whole
     * field set below makes up its serialized form. Keeping this value fixed lets instances
     * written before a field change still be read.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Descriptive fields from merchantName through storeCode are stored as given. Paired ids,
     * codes and names such as warehouseId, warehouseCode and warehouseName are separate fields
     * that nothing here keeps consistent.
     */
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

    private String batchInventoryNo;

    private String supplierCode;

    private String supplierName;

    private String storeCode;

    /**
     * Each sale and cost figure comes as a count with with-tax and without-tax amounts. The class
     * never checks that the with-tax amount is at least the without-tax amount, and never computes
     * one from the other.
     */
    private BigDecimal saleAmountCount;

    private BigDecimal saleAmountWithTax;

    private BigDecimal saleAmountWithoutTax;

    private BigDecimal saleCostWithTax;

    private BigDecimal saleCostWithoutTax;

    /**
     * Pool and rent sale figures are separate from the sale totals above; nothing sums them into
     * saleAmountCount or its amounts.
     */
    private BigDecimal poolSaleCount;

    private BigDecimal poolSaleAmountWithTax;

    private BigDecimal poolSaleAmountWithoutTax;

    private BigDecimal rentSaleCount;

    private BigDecimal rentSaleAmountWithTax;

    private BigDecimal rentSaleAmountWithoutTax;

    /**
     * Consign and pool cost figures follow the same count, with-tax and without-tax pattern. They
     * are likewise stored without cross-checks against saleCostWithTax or saleCostWithoutTax.
     */
    private BigDecimal consignCostCount;

    private BigDecimal consignCostAmountWithTax;

    private BigDecimal consignCostAmountWithoutTax;

    private BigDecimal poolCostCount;

    private BigDecimal poolCostAmountWithTax;

    private BigDecimal poolCostAmountWithoutTax;

    /**
     * Stored as given. With saleAmountWithoutTax 100 and saleCostWithoutTax 80, grossAmount stays
     * null until set, because no method here computes 20 or any other value.
     */
    private BigDecimal grossAmount;

    /**
     * grossRate is likewise stored, not computed, so no division by a zero sale amount can happen
     * inside this class; any such division happens in the caller.
     */
    private BigDecimal grossRate;

    /**
     * These audit fields are declared here rather than inherited. isDeleted is a Long and
     * versionNo an Integer, both nullable and unchecked, so any deletion or versioning rule
     * depends on the code that sets and reads them.
     */
    private Long id;

    private Long companyId;

    private Long isDeleted;

    private Integer versionNo;

    private Long createUserid;

    private String createUsername;

    /**
     * createTime and updateTime are mutable Dates shared by reference with the caller.
     */
    private Date createTime;

    private Long updateUserid;

    private String updateUsername;

    private Date updateTime;

    @Transient
    private List<Long> firstCategoryIds;

    @Transient
    private List<Long> merchantCategoryIds;

    /**
     * The limit values are Integer here, while RepDistributorAccountPO holds its limit values as
     * Long, so moving a value between the two needs an explicit conversion.
     */
    private Integer limitClauseStartItem;

    private Integer limitClauseCount;

    @Transient
    private List<Long> merchantIds;

    /**
     * reportDateStart and reportDateEnd are Strings, unlike the Date-typed reportDate below. No
     * parsing or format check happens here, so the text format is set by whoever fills and reads
     * them.
     */
    private String reportDateStart;

    private String reportDateEnd;

    private Long merchantId;

    /**
     * contractType is a raw Integer code with no validation; null is accepted.
     */
    private Integer contractType;

    private Date reportDate;

    /**
     * Begin, change and end figures are independent. With beginCount 10 and changeCount 3,
     * endCount stays null until set, since no method adds them.
     */
    private BigDecimal beginCount;

    private BigDecimal beginAmountWithTax;

    private BigDecimal beginAmountWithoutTax;

    private BigDecimal changeCount;

    private BigDecimal changeAmountWithTax;

    private BigDecimal changeAmountWithoutTax;

    private BigDecimal endCount;

    private BigDecimal endAmountWithTax;

    private BigDecimal endAmountWithoutTax;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Long getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Long isDeleted) {
        this.isDeleted = isDeleted;
    }

    public Integer getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(Integer versionNo) {
        this.versionNo = versionNo;
    }

    public Long getCreateUserid() {
        return createUserid;
    }

    public void setCreateUserid(Long createUserid) {
        this.createUserid = createUserid;
    }

    public String getCreateUsername() {
        return createUsername;
    }

    public void setCreateUsername(String createUsername) {
        this.createUsername = createUsername;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Long getUpdateUserid() {
        return updateUserid;
    }

    public void setUpdateUserid(Long updateUserid) {
        this.updateUserid = updateUserid;
    }

    public String getUpdateUsername() {
        return updateUsername;
    }

    public void setUpdateUsername(String updateUsername) {
        this.updateUsername = updateUsername;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Returns the stored list itself, so adding to or removing from it changes this object's
     * state. The setter likewise keeps the caller's list without copying.
     */
    public List<Long> getFirstCategoryIds() {
        return firstCategoryIds;
    }

    public void setFirstCategoryIds(List<Long> firstCategoryIds) {
        this.firstCategoryIds = firstCategoryIds;
    }

    public List<Long> getMerchantCategoryIds() {
        return merchantCategoryIds;
    }

    public void setMerchantCategoryIds(List<Long> merchantCategoryIds) {
        this.merchantCategoryIds = merchantCategoryIds;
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

    public List<Long> getMerchantIds() {
        return merchantIds;
    }

    public void setMerchantIds(List<Long> merchantIds) {
        this.merchantIds = merchantIds;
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

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Integer getContractType() {
        return contractType;
    }

    public void setContractType(Integer contractType) {
        this.contractType = contractType;
    }

    public Date getReportDate() {
        return reportDate;
    }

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
     * Though named as a count, saleAmountCount is a BigDecimal, so fractional values are accepted.
     */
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

    public BigDecimal getGrossAmount() {
        return grossAmount;
    }

    public void setGrossAmount(BigDecimal grossAmount) {
        this.grossAmount = grossAmount;
    }

    /**
     * Returns the rate exactly as set. Its scale, and whether it is a fraction or a percentage,
     * are not fixed by this class.
     */
    public BigDecimal getGrossRate() {
        return grossRate;
    }

    public void setGrossRate(BigDecimal grossRate) {
        this.grossRate = grossRate;
    }
}
