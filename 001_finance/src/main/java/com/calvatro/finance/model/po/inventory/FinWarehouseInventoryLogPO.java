/*
 * Holds one fin_warehouse_inventory_log record as plain fields, together with the
 * createTimeStart/createTimeEnd and currentPage/itemsPerPage values, and has no logic of its own.
 * Each getter returns its field exactly as stored, and each setter overwrites it without checks,
 * so any field can be null and the fields can be filled in any order. Whatever BasePO declares is
 * inherited alongside these fields.
 */
package com.calvatro.finance.model.po.inventory;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table fin_warehouse_inventory_log; the audit columns come from BasePO.
 */
public class FinWarehouseInventoryLogPO extends BasePO implements Serializable {

    /**
     * Pinned at 1 so that instances serialized earlier still deserialize after this class gains
     * fields and is recompiled. Changing the number makes those older streams fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Date is mutable and is kept by reference. The setter stores the caller's instance and the
     * getter hands the same one back, so calling setTime on either copy changes this object too.
     */
    private Date createTimeStart;

    /**
     * Nothing here checks that this is on or after createTimeStart. The two are set independently,
     * and either can be null.
     */
    private Date createTimeEnd;

    /**
     * Boxed, so it stays null until it is set. Unboxing an unset value, as in int p =
     * getCurrentPage(), throws NullPointerException.
     */
    private Integer currentPage;

    private Integer itemsPerPage;

    private String currencyCode;

    private String bcCurrencyCode;

    /**
     * Compare status values with equals, not ==. Integer boxes are cached only from -128 to 127,
     * so == between two boxed 1s is true, while == between two boxed 200s can be false.
     */
    private Integer batchInventoryCeateStatus;

    private String batchInventoryErrorMsg;

    private Long warehouseId;

    private String warehouseCode;

    private String warehouseName;

    private String inventoryCode;

    private String inventoryName;

    /**
     * The same caching caveat applies to Long. Compare ids with equals rather than ==.
     */
    private Long merchantId;

    private String billCode;

    private String billType;

    private Long merchantProductId;

    private Long imWarehouseRealStockId;

    private Integer processType;

    /**
     * BigDecimal equality depends on scale: new BigDecimal("5").equals(new BigDecimal("5.0")) is
     * false while compareTo returns 0. Compare quantities with compareTo.
     */
    private BigDecimal stockNum;

    public Date getCreateTimeStart() {
        return createTimeStart;
    }

    public void setCreateTimeStart(Date createTimeStart) {
        this.createTimeStart = createTimeStart;
    }

    public Date getCreateTimeEnd() {
        return createTimeEnd;
    }

    public void setCreateTimeEnd(Date createTimeEnd) {
        this.createTimeEnd = createTimeEnd;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public Integer getItemsPerPage() {
        return itemsPerPage;
    }

    /**
     * Accepts any value, including zero, negative numbers and null; no range is enforced here.
     */
    public void setItemsPerPage(Integer itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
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

    public Integer getBatchInventoryCeateStatus() {
        return batchInventoryCeateStatus;
    }

    public void setBatchInventoryCeateStatus(Integer batchInventoryCeateStatus) {
        this.batchInventoryCeateStatus = batchInventoryCeateStatus;
    }

    public String getBatchInventoryErrorMsg() {
        return batchInventoryErrorMsg;
    }

    public void setBatchInventoryErrorMsg(String batchInventoryErrorMsg) {
        this.batchInventoryErrorMsg = batchInventoryErrorMsg;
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

    public String getInventoryCode() {
        return inventoryCode;
    }

    public void setInventoryCode(String inventoryCode) {
        this.inventoryCode = inventoryCode;
    }

    public String getInventoryName() {
        return inventoryName;
    }

    public void setInventoryName(String inventoryName) {
        this.inventoryName = inventoryName;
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

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public Long getMerchantProductId() {
        return merchantProductId;
    }

    public void setMerchantProductId(Long merchantProductId) {
        this.merchantProductId = merchantProductId;
    }

    public Long getImWarehouseRealStockId() {
        return imWarehouseRealStockId;
    }

    public void setImWarehouseRealStockId(Long imWarehouseRealStockId) {
        this.imWarehouseRealStockId = imWarehouseRealStockId;
    }

    public Integer getProcessType() {
        return processType;
    }

    public void setProcessType(Integer processType) {
        this.processType = processType;
    }

    public BigDecimal getStockNum() {
        return stockNum;
    }

    /**
     * Stores the reference as given. Because BigDecimal is immutable, sharing it with the caller
     * cannot change this object later, unlike the Date fields.
     */
    public void setStockNum(BigDecimal stockNum) {
        this.stockNum = stockNum;
    }
}
