/*
 * Holds one fin_batch_inventory row: batch, warehouse, item, merchant, supplier, store, contract,
 * category and brand details, end quantity and amounts and unit costs, plus paging values, id and
 * batch-number lists and boolean flags. Each instance field is set and read through its own
 * accessor, with no validation, copying or derivation.
 */
package com.calvatro.finance.model.po.inventory;

import com.calvatro.db.annotation.Transient;
import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Row of table fin_batch_inventory; the audit columns come from BasePO.
 */
public class FinBatchInventoryPO extends BasePO implements Serializable {

    /**
     * Fixed at 1L so serialized instances stay readable after fields are added, with new fields
     * left at their defaults.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The same boxed paging pair as in FinBatchInventoryLogPO; both are null until set, with no
     * sign check.
     */
    private Integer currentPage;

    private Integer itemsPerPage;

    /**
     * An Integer, not a boolean, so it can be null or any number; nothing here limits it to two
     * values.
     */
    private Integer inventorySumFlag;

    /**
     * A primitive boolean, false unless set, so it cannot carry an unset state the way
     * discountOrder can.
     */
    @Transient
    private boolean moreZero;

    private String supplierCode;

    /**
     * billCode, billType and businessCode are Strings, so compare them with equals; none is
     * checked for format.
     */
    private String billCode;

    /**
     * A boxed Boolean, so it has three states, null, TRUE and FALSE; unboxing it in an if without
     * a null check throws NullPointerException.
     */
    private Boolean discountOrder;

    private Long mpId;

    /**
     * Only end values are kept here, with no begin or change; nothing in this class computes
     * endNum.
     */
    private BigDecimal endNum;

    /**
     * Held as a String apart from the quantities; nothing here converts quantities between units.
     */
    private String mpMeasureUnit;

    /**
     * The non-Bc unit costs and the Bc unit costs further down are set separately; exchangeRate is
     * never applied between them here.
     */
    private BigDecimal costWithoutTaxUnitAmt;

    /**
     * Stored as given; the class does not check that costWithTaxUnitAmt equals
     * costWithoutTaxUnitAmt grown by this rate.
     */
    private BigDecimal costTaxRate;

    private BigDecimal costWithTaxUnitAmt;

    /**
     * The end Bc triple is stored as set; nothing checks that with-tax equals without-tax plus
     * tax, so a caller has to set all three together.
     */
    private BigDecimal endWithoutTaxBcAmt;

    private BigDecimal endTaxBcAmt;

    private BigDecimal endWithTaxBcAmt;

    /**
     * Boxed Long, null until set; unboxing it without a check throws NullPointerException.
     */
    private Long merchantId;

    /**
     * getIdList returns this very list, not a copy, so adding to the returned list changes this
     * object; it is null until set.
     */
    @Transient
    private List<Long> idList;

    /**
     * Same name and type as in FinBatchInventoryLogPO; a String, compared with equals.
     */
    private String batchInventoryNo;

    private String warehouseCode;

    /**
     * Stored by reference like idList and held apart from the single batchInventoryNo; setting one
     * leaves the other unchanged.
     */
    @Transient
    private List<String> batchInventoryNoList;

    /**
     * warehouseId, warehouseCode and warehouseName are independent; changing one leaves the others
     * as they were.
     */
    private Long warehouseId;

    private String warehouseName;

    private BigDecimal costWithTaxUnitBcAmt;

    private BigDecimal costWithoutTaxUnitBcAmt;

    /**
     * warehouseInventoryId and warehouseInventoryLogId are two Long keys, each null until set;
     * both also appear with the same type in FinBatchInventoryLogPO.
     */
    private Long warehouseInventoryId;

    /**
     * mpCode, mpName and mpBarcode are separate Strings beside mpId; nothing here checks that they
     * match.
     */
    private String mpCode;

    private String mpName;

    private String mpBarcode;

    private String inventoryOrgCode;

    private String inventoryOrgName;

    /**
     * Held beside merchantId; setting the id does not refresh the code or name.
     */
    private String merchantCode;

    private String merchantName;

    private String supplierName;

    private Long warehouseInventoryLogId;

    private String billType;

    private String businessCode;

    /**
     * currencyCode and bcCurrencyCode are independent Strings; the same value in both is allowed,
     * and nothing then forces exchangeRate to 1.
     */
    private String currencyCode;

    private String bcCurrencyCode;

    /**
     * Stored at whatever scale is given; a plain BigDecimal.divide by it with no rounding throws
     * ArithmeticException for a rate such as 3, since 1/3 has no exact decimal.
     */
    private BigDecimal exchangeRate;

    /**
     * Boxed Integer with no range check; any value or null is kept.
     */
    private Integer createSrcType;

    private String mpSpec;

    private String storeCode;

    private String storeName;

    /**
     * Stored apart from currencyCode; nothing keeps the two in step.
     */
    private String currencyName;

    /**
     * A separate list from idList; an id may sit in both, since nothing here checks for overlap.
     */
    @Transient
    private List<Long> idListNotIn;

    /**
     * False unless set, like moreZero; the two primitive flags are independent of each other.
     */
    @Transient
    private boolean orderByCreateTimeAsc;

    /**
     * Boxed Integer with no range check; the same field appears in FinBatchInventoryLogPO.
     */
    private Integer settlementPartyType;

    private String contractCode;

    /**
     * contractCode is a String and contractType a boxed Integer; both are null until set.
     */
    private Integer contractType;

    /**
     * A Long beside storeCode and storeName; the three are set separately.
     */
    private Long storeId;

    /**
     * Category and brand each come as separate code and name Strings; no id for either is held
     * here.
     */
    private String firstCategoryName;

    private String mpBrandName;

    private String mpBrandCode;

    private String firstCategoryCode;

    /**
     * Held beside supplierCode and supplierName; the three are set one by one with no cross-check.
     */
    private Long supplierId;

    public Integer getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public Integer getItemsPerPage() {
        return itemsPerPage;
    }

    public void setItemsPerPage(Integer itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }

    public Integer getInventorySumFlag() {
        return inventorySumFlag;
    }

    public void setInventorySumFlag(Integer inventorySumFlag) {
        this.inventorySumFlag = inventorySumFlag;
    }

    public boolean isMoreZero() {
        return moreZero;
    }

    public void setMoreZero(boolean moreZero) {
        this.moreZero = moreZero;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    /**
     * Named get, not is, because the field is a Boolean object; JavaBeans reserves the is prefix
     * for primitive boolean.
     */
    public Boolean getDiscountOrder() {
        return discountOrder;
    }

    public void setDiscountOrder(Boolean discountOrder) {
        this.discountOrder = discountOrder;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public BigDecimal getEndNum() {
        return endNum;
    }

    public void setEndNum(BigDecimal endNum) {
        this.endNum = endNum;
    }

    public String getMpMeasureUnit() {
        return mpMeasureUnit;
    }

    public void setMpMeasureUnit(String mpMeasureUnit) {
        this.mpMeasureUnit = mpMeasureUnit;
    }

    public BigDecimal getCostWithoutTaxUnitAmt() {
        return costWithoutTaxUnitAmt;
    }

    public void setCostWithoutTaxUnitAmt(BigDecimal costWithoutTaxUnitAmt) {
        this.costWithoutTaxUnitAmt = costWithoutTaxUnitAmt;
    }

    public BigDecimal getCostTaxRate() {
        return costTaxRate;
    }

    public void setCostTaxRate(BigDecimal costTaxRate) {
        this.costTaxRate = costTaxRate;
    }

    public BigDecimal getCostWithTaxUnitAmt() {
        return costWithTaxUnitAmt;
    }

    public void setCostWithTaxUnitAmt(BigDecimal costWithTaxUnitAmt) {
        this.costWithTaxUnitAmt = costWithTaxUnitAmt;
    }

    public BigDecimal getEndWithoutTaxBcAmt() {
        return endWithoutTaxBcAmt;
    }

    public void setEndWithoutTaxBcAmt(BigDecimal endWithoutTaxBcAmt) {
        this.endWithoutTaxBcAmt = endWithoutTaxBcAmt;
    }

    public BigDecimal getEndTaxBcAmt() {
        return endTaxBcAmt;
    }

    public void setEndTaxBcAmt(BigDecimal endTaxBcAmt) {
        this.endTaxBcAmt = endTaxBcAmt;
    }

    public BigDecimal getEndWithTaxBcAmt() {
        return endWithTaxBcAmt;
    }

    public void setEndWithTaxBcAmt(BigDecimal endWithTaxBcAmt) {
        this.endWithTaxBcAmt = endWithTaxBcAmt;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public List<Long> getIdList() {
        return idList;
    }

    public void setIdList(List<Long> idList) {
        this.idList = idList;
    }

    public String getBatchInventoryNo() {
        return batchInventoryNo;
    }

    public void setBatchInventoryNo(String batchInventoryNo) {
        this.batchInventoryNo = batchInventoryNo;
    }

    public String getWarehouseCode() {
        return warehouseCode;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    public List<String> getBatchInventoryNoList() {
        return batchInventoryNoList;
    }

    public void setBatchInventoryNoList(List<String> batchInventoryNoList) {
        this.batchInventoryNoList = batchInventoryNoList;
    }

    public Long getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(Long warehouseId) {
        this.warehouseId = warehouseId;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public BigDecimal getCostWithTaxUnitBcAmt() {
        return costWithTaxUnitBcAmt;
    }

    public void setCostWithTaxUnitBcAmt(BigDecimal costWithTaxUnitBcAmt) {
        this.costWithTaxUnitBcAmt = costWithTaxUnitBcAmt;
    }

    public BigDecimal getCostWithoutTaxUnitBcAmt() {
        return costWithoutTaxUnitBcAmt;
    }

    public void setCostWithoutTaxUnitBcAmt(BigDecimal costWithoutTaxUnitBcAmt) {
        this.costWithoutTaxUnitBcAmt = costWithoutTaxUnitBcAmt;
    }

    public Long getWarehouseInventoryId() {
        return warehouseInventoryId;
    }

    public void setWarehouseInventoryId(Long warehouseInventoryId) {
        this.warehouseInventoryId = warehouseInventoryId;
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

    public String getMpBarcode() {
        return mpBarcode;
    }

    public void setMpBarcode(String mpBarcode) {
        this.mpBarcode = mpBarcode;
    }

    public String getInventoryOrgCode() {
        return inventoryOrgCode;
    }

    public void setInventoryOrgCode(String inventoryOrgCode) {
        this.inventoryOrgCode = inventoryOrgCode;
    }

    public String getInventoryOrgName() {
        return inventoryOrgName;
    }

    public void setInventoryOrgName(String inventoryOrgName) {
        this.inventoryOrgName = inventoryOrgName;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public Long getWarehouseInventoryLogId() {
        return warehouseInventoryLogId;
    }

    public void setWarehouseInventoryLogId(Long warehouseInventoryLogId) {
        this.warehouseInventoryLogId = warehouseInventoryLogId;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getBusinessCode() {
        return businessCode;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getBcCurrencyCode() {
        return bcCurrencyCode;
    }

    public void setBcCurrencyCode(String bcCurrencyCode) {
        this.bcCurrencyCode = bcCurrencyCode;
    }

    public BigDecimal getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(BigDecimal exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public Integer getCreateSrcType() {
        return createSrcType;
    }

    public void setCreateSrcType(Integer createSrcType) {
        this.createSrcType = createSrcType;
    }

    public String getMpSpec() {
        return mpSpec;
    }

    public void setMpSpec(String mpSpec) {
        this.mpSpec = mpSpec;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public List<Long> getIdListNotIn() {
        return idListNotIn;
    }

    public void setIdListNotIn(List<Long> idListNotIn) {
        this.idListNotIn = idListNotIn;
    }

    public boolean isOrderByCreateTimeAsc() {
        return orderByCreateTimeAsc;
    }

    public void setOrderByCreateTimeAsc(boolean orderByCreateTimeAsc) {
        this.orderByCreateTimeAsc = orderByCreateTimeAsc;
    }

    public Integer getSettlementPartyType() {
        return settlementPartyType;
    }

    public void setSettlementPartyType(Integer settlementPartyType) {
        this.settlementPartyType = settlementPartyType;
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

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getFirstCategoryName() {
        return firstCategoryName;
    }

    public void setFirstCategoryName(String firstCategoryName) {
        this.firstCategoryName = firstCategoryName;
    }

    public String getMpBrandName() {
        return mpBrandName;
    }

    public void setMpBrandName(String mpBrandName) {
        this.mpBrandName = mpBrandName;
    }

    public String getMpBrandCode() {
        return mpBrandCode;
    }

    public void setMpBrandCode(String mpBrandCode) {
        this.mpBrandCode = mpBrandCode;
    }

    public String getFirstCategoryCode() {
        return firstCategoryCode;
    }

    public void setFirstCategoryCode(String firstCategoryCode) {
        this.firstCategoryCode = firstCategoryCode;
    }

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }
}
