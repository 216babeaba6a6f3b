/*
 * Holds one warehouse account row as a mutable bean extending BasePO. The row covers warehouse
 * identity, account type, currency, amount, frozen amount and status, each read and written
 * through a plain getter and setter. No method validates or combines values, so every declared
 * field is null in a new instance until it is set.
 */
package com.calvatro.finance.model.po.account.warehouse;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Row of table cap_warehouse_account; the audit columns come from BasePO.
 */
public class CapWarehouseAccountPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long warehouseId;

    private Integer accountType;

    private String currencyCode;

    /**
     * amount and frozenAmount are not linked inside the class; a setter accepts a frozenAmount
     * larger than amount, or null, without complaint.
     */
    private BigDecimal amount;

    private BigDecimal frozenAmount;

    private Integer status;

    /**
     * warehouseCode, warehouseName, currencyName and companyName are stored beside warehouseId and
     * currencyCode with nothing keeping them in step, so changing an id or code leaves these names
     * unchanged.
     */
    private String warehouseCode;

    private String warehouseName;

    private String currencyName;

    private String companyName;

    public Long getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(Long warehouseId) {
        this.warehouseId = warehouseId;
    }

    public Integer getAccountType() {
        return accountType;
    }

    public void setAccountType(Integer accountType) {
        this.accountType = accountType;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public BigDecimal getFrozenAmount() {
        return frozenAmount;
    }

    public void setFrozenAmount(BigDecimal frozenAmount) {
        this.frozenAmount = frozenAmount;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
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

    public String getCurrencyName() {
        return currencyName;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
}
