/*
 * Holds one return record as a mutable bean extending BasePO. It carries the return code and type,
 * links to the receipt and purchase documents, and the supplier and purchasing merchant. It also
 * carries the store, warehouse and merchant on the returning side, cost totals, audit and
 * completion details, status codes, the cost-accounting unit, the source system, and a currency
 * with its exchange rate. Accessors pass values through with no validation, so every field starts
 * null and no total or status is derived. Unlike the check-order classes, it has a single currency
 * field and no second set of converted amounts.
 */
package com.calvatro.finance.model.po.chk.purchase;

import com.calvatro.project.support.base.model.BasePO;

import java.math.BigDecimal;
import java.util.Date;

/**
 * @Description: 退货单、差异退货单
 */
public class PurchaseReturnOrderJobPO extends BasePO {

    private String returnCode;
    /**
     * Integer code with no range check; its values are defined outside this class.
     */
    private Integer returnType;
    /**
     * Other documents are referenced by code only; nothing here checks that they exist or belong
     * to the same supplier.
     */
    private String receiveCode;
    private String purchaseCode;
    private String purchaseMerchantCode;
    private String purchaseMerchantName;
    private String supplierCode;
    private String supplierName;
    /**
     * Three id, code and name groups follow, for store, warehouse and merchant. Each field is set
     * separately, so a caller updating an id must also update the matching code and name.
     */
    private Long returnStoreId;
    private String returnStoreCode;
    private String returnStoreName;
    private Long returnWarehouseId;
    private String returnWarehouseCode;
    private String returnWarehouseName;
    private Long returnMerchantId;
    private String returnMerchantCode;
    private String returnMerchantName;
    private String operatorName;
    /**
     * Totals set by callers; nothing computes costWithTaxAmt from the other two amounts or from
     * any line items.
     */
    private BigDecimal costWithTaxAmt;
    private BigDecimal costWithoutTaxAmt;
    private BigDecimal costTaxAmt;
    /**
     * Date fields are returned by reference, so mutating a returned Date changes this record.
     */
    private java.util.Date returnDate;
    private java.util.Date auditTime;
    /**
     * The field name is used as it stands, and getAuditUsename and setAuditUsename follow it.
     * Renaming the field means renaming both accessors and updating their callers.
     */
    private String auditUsename;
    private java.util.Date completeTime;
    /**
     * Two independent status codes with no transition checks; either can be set to any value at
     * any time.
     */
    private Integer orderStatus;
    private Integer returnStatus;
    /**
     * Integer rather than Boolean, so it can hold null or any number; no check limits it to two
     * values.
     */
    private Integer isMpq;
    private String costAccountingCode;
    private String costAccountingName;
    /**
     * Integer code with no range check, set only by callers.
     */
    private Integer srcSystem;
    private String remark;
    /**
     * Plain Integer with no increment logic in this class.
     */
    private Integer versionNo;
    /**
     * 币种
     */
    private String currencyCode;

    /**
     * 汇率
     */
    private BigDecimal exchangeRate;


    /**
     * The accessors below are pass-throughs that store and return references unchanged, null
     * included.
     */
    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public Integer getReturnType() {
        return returnType;
    }

    public void setReturnType(Integer returnType) {
        this.returnType = returnType;
    }

    public String getReceiveCode() {
        return receiveCode;
    }

    public void setReceiveCode(String receiveCode) {
        this.receiveCode = receiveCode;
    }

    public String getPurchaseCode() {
        return purchaseCode;
    }

    public void setPurchaseCode(String purchaseCode) {
        this.purchaseCode = purchaseCode;
    }

    public String getPurchaseMerchantCode() {
        return purchaseMerchantCode;
    }

    public void setPurchaseMerchantCode(String purchaseMerchantCode) {
        this.purchaseMerchantCode = purchaseMerchantCode;
    }

    public String getPurchaseMerchantName() {
        return purchaseMerchantName;
    }

    public void setPurchaseMerchantName(String purchaseMerchantName) {
        this.purchaseMerchantName = purchaseMerchantName;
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

    public Long getReturnStoreId() {
        return returnStoreId;
    }

    public void setReturnStoreId(Long returnStoreId) {
        this.returnStoreId = returnStoreId;
    }

    public String getReturnStoreCode() {
        return returnStoreCode;
    }

    public void setReturnStoreCode(String returnStoreCode) {
        this.returnStoreCode = returnStoreCode;
    }

    public String getReturnStoreName() {
        return returnStoreName;
    }

    public void setReturnStoreName(String returnStoreName) {
        this.returnStoreName = returnStoreName;
    }

    public Long getReturnWarehouseId() {
        return returnWarehouseId;
    }

    public void setReturnWarehouseId(Long returnWarehouseId) {
        this.returnWarehouseId = returnWarehouseId;
    }

    public String getReturnWarehouseCode() {
        return returnWarehouseCode;
    }

    public void setReturnWarehouseCode(String returnWarehouseCode) {
        this.returnWarehouseCode = returnWarehouseCode;
    }

    public String getReturnWarehouseName() {
        return returnWarehouseName;
    }

    public void setReturnWarehouseName(String returnWarehouseName) {
        this.returnWarehouseName = returnWarehouseName;
    }

    public Long getReturnMerchantId() {
        return returnMerchantId;
    }

    public void setReturnMerchantId(Long returnMerchantId) {
        this.returnMerchantId = returnMerchantId;
    }

    public String getReturnMerchantCode() {
        return returnMerchantCode;
    }

    public void setReturnMerchantCode(String returnMerchantCode) {
        this.returnMerchantCode = returnMerchantCode;
    }

    public String getReturnMerchantName() {
        return returnMerchantName;
    }

    public void setReturnMerchantName(String returnMerchantName) {
        this.returnMerchantName = returnMerchantName;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public BigDecimal getCostWithTaxAmt() {
        return costWithTaxAmt;
    }

    public void setCostWithTaxAmt(BigDecimal costWithTaxAmt) {
        this.costWithTaxAmt = costWithTaxAmt;
    }

    public BigDecimal getCostWithoutTaxAmt() {
        return costWithoutTaxAmt;
    }

    public void setCostWithoutTaxAmt(BigDecimal costWithoutTaxAmt) {
        this.costWithoutTaxAmt = costWithoutTaxAmt;
    }

    public BigDecimal getCostTaxAmt() {
        return costTaxAmt;
    }

    public void setCostTaxAmt(BigDecimal costTaxAmt) {
        this.costTaxAmt = costTaxAmt;
    }

    public java.util.Date getReturnDate() {
        return returnDate;
    }

    public void setReturnDate(java.util.Date returnDate) {
        this.returnDate = returnDate;
    }

    public java.util.Date getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(java.util.Date auditTime) {
        this.auditTime = auditTime;
    }

    public String getAuditUsename() {
        return auditUsename;
    }

    public void setAuditUsename(String auditUsename) {
        this.auditUsename = auditUsename;
    }

    public java.util.Date getCompleteTime() {
        return completeTime;
    }

    public void setCompleteTime(java.util.Date completeTime) {
        this.completeTime = completeTime;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Integer getReturnStatus() {
        return returnStatus;
    }

    public void setReturnStatus(Integer returnStatus) {
        this.returnStatus = returnStatus;
    }

    public Integer getIsMpq() {
        return isMpq;
    }

    public void setIsMpq(Integer isMpq) {
        this.isMpq = isMpq;
    }

    public String getCostAccountingCode() {
        return costAccountingCode;
    }

    public void setCostAccountingCode(String costAccountingCode) {
        this.costAccountingCode = costAccountingCode;
    }

    public String getCostAccountingName() {
        return costAccountingName;
    }

    public void setCostAccountingName(String costAccountingName) {
        this.costAccountingName = costAccountingName;
    }

    public Integer getSrcSystem() {
        return srcSystem;
    }

    public void setSrcSystem(Integer srcSystem) {
        this.srcSystem = srcSystem;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(Integer versionNo) {
        this.versionNo = versionNo;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public BigDecimal getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(BigDecimal exchangeRate) {
        this.exchangeRate = exchangeRate;
    }
}
