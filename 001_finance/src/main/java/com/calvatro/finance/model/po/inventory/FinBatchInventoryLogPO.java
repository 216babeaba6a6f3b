/*
 * Holds one fin_batch_inventory_log row: keys for the batch, warehouse, merchant, bill and item,
 * the begin, change and end quantities and amounts, unit costs, currency data, paging values and a
 * sort flag. Each instance field is set and read through its own accessor, with no validation or
 * derivation. Amounts come in with-tax, without-tax and tax triples, in Bc and non-Bc forms, and
 * the class keeps each one independent of the others.
 */
package com.calvatro.finance.model.po.inventory;

import com.calvatro.db.annotation.Transient;
import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table fin_batch_inventory_log; the audit columns come from BasePO.
 */
public class FinBatchInventoryLogPO extends BasePO implements Serializable {

    /**
     * Fixed at 1L so Java serialization does not compute a UID from the class; adding a field
     * keeps old streams readable, with the new field left at its default.
     */
    private static final long serialVersionUID = 1L;

    /**
     * currentPage and itemsPerPage are boxed Integers, null when unset; nothing here checks that
     * they are positive.
     */
    private Integer currentPage;

    private Integer itemsPerPage;

    /**
     * A String key kept as given; the same name and type appear in FinBatchInventoryPO.
     */
    private String batchInventoryNo;

    /**
     * The batchEnd fields are held apart from endNum and the end amounts further down; the class
     * never copies one group into the other.
     */
    private BigDecimal batchEndNum;

    private BigDecimal batchEndWithTaxBcAmt;

    private BigDecimal batchEndWithoutTaxBcAmt;

    private BigDecimal batchEndTaxBcAmt;

    /**
     * setTradeTime stores the caller's Date object, not a copy, and getTradeTime returns that same
     * object, so later changes to it show up here.
     */
    private Date tradeTime;

    /**
     * warehouseId, warehouseCode and warehouseName are independent fields; setting one does not
     * update the others, so a caller changing the warehouse has to set all three.
     */
    private Long warehouseId;

    private String warehouseCode;

    private String warehouseName;

    private String inventoryOrgCode;

    private String inventoryOrgName;

    /**
     * Boxed Long, null until set; unboxing it without a check throws NullPointerException.
     */
    private Long merchantId;

    /**
     * billCode, businessCode and billType are all Strings, so compare codes with equals, not ==.
     */
    private String billCode;

    private String businessCode;

    private Long mpId;

    /**
     * Two separate Long keys, each null until set.
     */
    private Long warehouseInventoryId;

    private Long warehouseInventoryLogId;

    private String billType;

    /**
     * turnoverType and createSrcType are Integer codes with no range check; any value or null is
     * stored.
     */
    private Integer turnoverType;

    private Integer createSrcType;

    /**
     * A Long beside the String batchInventoryNo; the class stores both and does not check that
     * they point to the same batch.
     */
    private Long batchInventoryId;

    /**
     * mpCode, mpName and mpBarcode are separate Strings kept beside mpId; nothing here looks them
     * up or checks that they match.
     */
    private String mpCode;

    private String mpName;

    private String mpBarcode;

    /**
     * Nothing here enforces that beginNum plus changeNum equals endNum: with beginNum 10 and
     * changeNum -3 the object keeps whatever endNum was set, not 7.
     */
    private BigDecimal beginNum;

    /**
     * A BigDecimal, so it can hold a negative or fractional change; no sign is checked.
     */
    private BigDecimal changeNum;

    private BigDecimal endNum;

    /**
     * For each of begin, change and end, the with-tax, without-tax and tax amounts are stored
     * separately; the class does not check that with-tax equals without-tax plus tax.
     */
    private BigDecimal beginWithTaxBcAmt;

    private BigDecimal beginWithoutTaxBcAmt;

    private BigDecimal beginTaxBcAmt;

    private BigDecimal changeWithTaxBcAmt;

    private BigDecimal changeWithoutTaxBcAmt;

    private BigDecimal changeTaxBcAmt;

    /**
     * Separate from batchEndWithTaxBcAmt above; both are null by default, so code summing either
     * must handle null.
     */
    private BigDecimal endWithTaxBcAmt;

    private BigDecimal endWithoutTaxBcAmt;

    private BigDecimal endTaxBcAmt;

    /**
     * Unit costs are stored, not derived; nothing here divides an end amount by endNum, so a unit
     * cost and an amount set inconsistently stay that way.
     */
    private BigDecimal costWithTaxUnitBcAmt;

    private BigDecimal costWithoutTaxUnitBcAmt;

    /**
     * Stored as given, at whatever scale the caller uses; compareTo, not equals, compares two
     * rates of differing scale.
     */
    private BigDecimal costTaxRate;

    /**
     * Held as a String apart from the quantities; nothing here converts quantities between units.
     */
    private String mpMeasureUnit;

    /**
     * Stored beside merchantId; setting merchantId does not refresh these.
     */
    private String merchantCode;

    private String merchantName;

    /**
     * Two Strings with no supplier id in this class, unlike FinBatchInventoryPO, which also has
     * supplierId.
     */
    private String supplierCode;

    private String supplierName;

    /**
     * contractCode is a String and contractType a boxed Integer; both are null until set.
     */
    private String contractCode;

    private Integer contractType;

    /**
     * currencyCode, bcCurrencyCode and exchangeRate sit beside both the Bc and the non-Bc change
     * amounts, but no method here converts one into the other.
     */
    private String currencyCode;

    private String bcCurrencyCode;

    /**
     * Stored at whatever scale is passed; a plain BigDecimal.divide by it with no MathContext
     * throws ArithmeticException when the quotient does not terminate, as with 1 divided by 3.
     */
    private BigDecimal exchangeRate;

    /**
     * The non-Bc triple exists only for the change stage; begin and end have Bc amounts only.
     */
    private BigDecimal changeWithTaxAmt;

    private BigDecimal changeWithoutTaxAmt;

    private BigDecimal changeTaxAmt;

    private String mpSpec;

    /**
     * storeCode and storeName are kept apart from the warehouse fields; nothing here relates a
     * store to a warehouse.
     */
    private String storeCode;

    private String storeName;

    /**
     * Stored apart from currencyCode; nothing here keeps name and code in step.
     */
    private String currencyName;

    /**
     * Boxed Integer with no range check; the same field appears in FinBatchInventoryPO.
     */
    private Integer settlementPartyType;

    /**
     * A primitive boolean, so unlike the boxed fields it cannot be null and reads false when never
     * set.
     */
    @Transient
    private boolean orderByCostAmtDesc;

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

    public String getBatchInventoryNo() {
        return batchInventoryNo;
    }

    public void setBatchInventoryNo(String batchInventoryNo) {
        this.batchInventoryNo = batchInventoryNo;
    }

    public BigDecimal getBatchEndNum() {
        return batchEndNum;
    }

    public void setBatchEndNum(BigDecimal batchEndNum) {
        this.batchEndNum = batchEndNum;
    }

    public BigDecimal getBatchEndWithTaxBcAmt() {
        return batchEndWithTaxBcAmt;
    }

    public void setBatchEndWithTaxBcAmt(BigDecimal batchEndWithTaxBcAmt) {
        this.batchEndWithTaxBcAmt = batchEndWithTaxBcAmt;
    }

    public BigDecimal getBatchEndWithoutTaxBcAmt() {
        return batchEndWithoutTaxBcAmt;
    }

    public void setBatchEndWithoutTaxBcAmt(BigDecimal batchEndWithoutTaxBcAmt) {
        this.batchEndWithoutTaxBcAmt = batchEndWithoutTaxBcAmt;
    }

    public BigDecimal getBatchEndTaxBcAmt() {
        return batchEndTaxBcAmt;
    }

    public void setBatchEndTaxBcAmt(BigDecimal batchEndTaxBcAmt) {
        this.batchEndTaxBcAmt = batchEndTaxBcAmt;
    }

    public Date getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(Date tradeTime) {
        this.tradeTime = tradeTime;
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

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getBusinessCode() {
        return businessCode;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public Long getWarehouseInventoryId() {
        return warehouseInventoryId;
    }

    public void setWarehouseInventoryId(Long warehouseInventoryId) {
        this.warehouseInventoryId = warehouseInventoryId;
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

    public Integer getTurnoverType() {
        return turnoverType;
    }

    public void setTurnoverType(Integer turnoverType) {
        this.turnoverType = turnoverType;
    }

    public Integer getCreateSrcType() {
        return createSrcType;
    }

    public void setCreateSrcType(Integer createSrcType) {
        this.createSrcType = createSrcType;
    }

    public Long getBatchInventoryId() {
        return batchInventoryId;
    }

    public void setBatchInventoryId(Long batchInventoryId) {
        this.batchInventoryId = batchInventoryId;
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

    public BigDecimal getBeginNum() {
        return beginNum;
    }

    public void setBeginNum(BigDecimal beginNum) {
        this.beginNum = beginNum;
    }

    public BigDecimal getChangeNum() {
        return changeNum;
    }

    public void setChangeNum(BigDecimal changeNum) {
        this.changeNum = changeNum;
    }

    public BigDecimal getEndNum() {
        return endNum;
    }

    public void setEndNum(BigDecimal endNum) {
        this.endNum = endNum;
    }

    public BigDecimal getBeginWithTaxBcAmt() {
        return beginWithTaxBcAmt;
    }

    public void setBeginWithTaxBcAmt(BigDecimal beginWithTaxBcAmt) {
        this.beginWithTaxBcAmt = beginWithTaxBcAmt;
    }

    public BigDecimal getBeginWithoutTaxBcAmt() {
        return beginWithoutTaxBcAmt;
    }

    public void setBeginWithoutTaxBcAmt(BigDecimal beginWithoutTaxBcAmt) {
        this.beginWithoutTaxBcAmt = beginWithoutTaxBcAmt;
    }

    public BigDecimal getBeginTaxBcAmt() {
        return beginTaxBcAmt;
    }

    public void setBeginTaxBcAmt(BigDecimal beginTaxBcAmt) {
        this.beginTaxBcAmt = beginTaxBcAmt;
    }

    public BigDecimal getChangeWithTaxBcAmt() {
        return changeWithTaxBcAmt;
    }

    public void setChangeWithTaxBcAmt(BigDecimal changeWithTaxBcAmt) {
        this.changeWithTaxBcAmt = changeWithTaxBcAmt;
    }

    public BigDecimal getChangeWithoutTaxBcAmt() {
        return changeWithoutTaxBcAmt;
    }

    public void setChangeWithoutTaxBcAmt(BigDecimal changeWithoutTaxBcAmt) {
        this.changeWithoutTaxBcAmt = changeWithoutTaxBcAmt;
    }

    public BigDecimal getChangeTaxBcAmt() {
        return changeTaxBcAmt;
    }

    public void setChangeTaxBcAmt(BigDecimal changeTaxBcAmt) {
        this.changeTaxBcAmt = changeTaxBcAmt;
    }

    public BigDecimal getEndWithTaxBcAmt() {
        return endWithTaxBcAmt;
    }

    public void setEndWithTaxBcAmt(BigDecimal endWithTaxBcAmt) {
        this.endWithTaxBcAmt = endWithTaxBcAmt;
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

    public BigDecimal getCostTaxRate() {
        return costTaxRate;
    }

    public void setCostTaxRate(BigDecimal costTaxRate) {
        this.costTaxRate = costTaxRate;
    }

    public String getMpMeasureUnit() {
        return mpMeasureUnit;
    }

    public void setMpMeasureUnit(String mpMeasureUnit) {
        this.mpMeasureUnit = mpMeasureUnit;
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

    public BigDecimal getChangeWithTaxAmt() {
        return changeWithTaxAmt;
    }

    public void setChangeWithTaxAmt(BigDecimal changeWithTaxAmt) {
        this.changeWithTaxAmt = changeWithTaxAmt;
    }

    public BigDecimal getChangeWithoutTaxAmt() {
        return changeWithoutTaxAmt;
    }

    public void setChangeWithoutTaxAmt(BigDecimal changeWithoutTaxAmt) {
        this.changeWithoutTaxAmt = changeWithoutTaxAmt;
    }

    public BigDecimal getChangeTaxAmt() {
        return changeTaxAmt;
    }

    public void setChangeTaxAmt(BigDecimal changeTaxAmt) {
        this.changeTaxAmt = changeTaxAmt;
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

    public Integer getSettlementPartyType() {
        return settlementPartyType;
    }

    public void setSettlementPartyType(Integer settlementPartyType) {
        this.settlementPartyType = settlementPartyType;
    }

    /**
     * Uses the is prefix, which JavaBeans introspection accepts for a primitive boolean, so bean
     * tools see a property named orderByCostAmtDesc.
     */
    public boolean isOrderByCostAmtDesc() {
        return orderByCostAmtDesc;
    }

    public void setOrderByCostAmtDesc(boolean orderByCostAmtDesc) {
        this.orderByCostAmtDesc = orderByCostAmtDesc;
    }
}
