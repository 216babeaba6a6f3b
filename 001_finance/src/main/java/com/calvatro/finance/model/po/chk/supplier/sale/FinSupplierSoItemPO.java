/*
 * Holds one fin_supplier_so_item row as mutable fields with get/set pairs and no logic, alongside
 * the audit columns inherited from BasePO. Several names differ from ChkSupplierSoBillPO's for
 * similar values: saleTaxAmt here against saleTaxAmount there, and payStatus here against
 * paymentStatus there. A copy that matches properties by name passes over those fields.
 */
package com.calvatro.finance.model.po.chk.supplier.sale;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table fin_supplier_so_item; the audit columns come from BasePO.
 */
public class FinSupplierSoItemPO extends BasePO implements Serializable {

    /**
     * Kept at 1L. Altering it breaks reading back instances that were serialized with the old
     * value.
     */
    private static final long serialVersionUID = 1L;

    /**
     * orderCode and storeCode are plain strings stored as given, with no trimming, case change or
     * format check.
     */
    private String orderCode;

    private Integer orderType;

    private String storeCode;

    private String supplierCode;

    private Integer contractType;

    /**
     * Each Date field (saleDate, chkTime, settleTime, payTime, apDate) is held by reference.
     * Mutating the instance passed in or returned changes this object as well.
     */
    private Date saleDate;

    private Integer saleNum;

    /**
     * Each of the six sale and cost amounts is set on its own. For example, setting
     * saleWithoutTaxAmt to 100 and saleTaxAmt to 13 leaves saleWithTaxAmt at whatever it held
     * before, not 113.
     */
    private BigDecimal saleTaxAmt;

    private BigDecimal saleWithTaxAmt;

    private BigDecimal saleWithoutTaxAmt;

    private BigDecimal costTaxAmt;

    private BigDecimal costWithTaxAmt;

    private BigDecimal costWithoutTaxAmt;

    /**
     * chkStatus and chkBillCode are not tied to each other: either can be null while the other is
     * set, and changing one leaves the other as it was.
     */
    private Integer chkStatus;

    private String chkBillCode;

    private Date chkTime;

    /**
     * settleStatus and settleTime, like payStatus and payTime, are set separately, so a status can
     * be present with a null time or the reverse. These status Integers may be null, and unboxing
     * null into an int throws NullPointerException.
     */
    private Integer settleStatus;

    private Date settleTime;

    private Integer payStatus;

    private Date payTime;

    private Date apDate;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public Integer getContractType() {
        return contractType;
    }

    public void setContractType(Integer contractType) {
        this.contractType = contractType;
    }

    public Date getSaleDate() {
        return saleDate;
    }

    public void setSaleDate(Date saleDate) {
        this.saleDate = saleDate;
    }

    public Integer getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(Integer saleNum) {
        this.saleNum = saleNum;
    }

    public BigDecimal getSaleTaxAmt() {
        return saleTaxAmt;
    }

    public void setSaleTaxAmt(BigDecimal saleTaxAmt) {
        this.saleTaxAmt = saleTaxAmt;
    }

    public BigDecimal getSaleWithTaxAmt() {
        return saleWithTaxAmt;
    }

    public void setSaleWithTaxAmt(BigDecimal saleWithTaxAmt) {
        this.saleWithTaxAmt = saleWithTaxAmt;
    }

    public BigDecimal getSaleWithoutTaxAmt() {
        return saleWithoutTaxAmt;
    }

    public void setSaleWithoutTaxAmt(BigDecimal saleWithoutTaxAmt) {
        this.saleWithoutTaxAmt = saleWithoutTaxAmt;
    }

    public BigDecimal getCostTaxAmt() {
        return costTaxAmt;
    }

    public void setCostTaxAmt(BigDecimal costTaxAmt) {
        this.costTaxAmt = costTaxAmt;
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

    public Integer getChkStatus() {
        return chkStatus;
    }

    public void setChkStatus(Integer chkStatus) {
        this.chkStatus = chkStatus;
    }

    public String getChkBillCode() {
        return chkBillCode;
    }

    public void setChkBillCode(String chkBillCode) {
        this.chkBillCode = chkBillCode;
    }

    public Date getChkTime() {
        return chkTime;
    }

    public void setChkTime(Date chkTime) {
        this.chkTime = chkTime;
    }

    public Integer getSettleStatus() {
        return settleStatus;
    }

    public void setSettleStatus(Integer settleStatus) {
        this.settleStatus = settleStatus;
    }

    public Date getSettleTime() {
        return settleTime;
    }

    public void setSettleTime(Date settleTime) {
        this.settleTime = settleTime;
    }

    public Integer getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }

    public Date getPayTime() {
        return payTime;
    }

    public void setPayTime(Date payTime) {
        this.payTime = payTime;
    }

    public Date getApDate() {
        return apDate;
    }

    public void setApDate(Date apDate) {
        this.apDate = apDate;
    }
}
