/*
 * Holds one chk_supplier_so_bill row as mutable fields with plain get/set pairs and no logic of
 * its own, beside the audit columns inherited from BasePO. Every value is stored and returned
 * exactly as given. Any link between fields therefore holds only if the code that fills the object
 * keeps it, such as between its cost and sale amounts or among its several status codes.
 */
package com.calvatro.finance.model.po.chk.supplier.sale;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table chk_supplier_so_bill; the audit columns come from BasePO.
 */
public class ChkSupplierSoBillPO extends BasePO implements Serializable {

    /**
     * Java serialization compares this fixed value with the one recorded in a stream. Changing it
     * makes instances serialized before the change fail to read back with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String billCode;

    /**
     * The status codes are boxed Integers, so an unset one is null. Unboxing it into an int, for
     * example in a switch, throws NullPointerException.
     */
    private Integer chkStatus;

    private Integer billType;

    private String supplierCode;

    private Integer chkMerchantStatus;

    private Integer chkSupplierStatus;

    /**
     * The getter returns, and the setter keeps, the same mutable Date reference. Calling setTime
     * on a Date obtained from or passed to this object therefore changes the stored time too.
     */
    private Date chkTime;

    private Long chkUserid;

    private String chkUsername;

    private Integer paymentStatus;

    private Integer settleStatus;

    private Date saleStartTime;

    private Date saleEndTime;

    /**
     * Amounts are BigDecimal, whose equals also compares scale. For example, 1.0 and 1.00 are not
     * equal by equals, but compareTo returns 0, so compare amounts with compareTo.
     */
    private BigDecimal costTaxAmount;

    private BigDecimal costWithTaxAmount;

    private BigDecimal costWithoutTaxAmount;

    /**
     * saleNum is an Integer count stored separately from the sale amounts. Nothing here relates it
     * to them or checks its sign.
     */
    private Integer saleNum;

    /**
     * None of the tax, with-tax and without-tax amounts is computed from the others. Each is
     * whatever the caller last set, so updating one leaves the other two unchanged.
     */
    private BigDecimal saleTaxAmount;

    private BigDecimal saleWithTaxAmount;

    private BigDecimal saleWithoutTaxAmount;

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public Integer getChkStatus() {
        return chkStatus;
    }

    public void setChkStatus(Integer chkStatus) {
        this.chkStatus = chkStatus;
    }

    public Integer getChkMerchantStatus() {
        return chkMerchantStatus;
    }

    public void setChkMerchantStatus(Integer chkMerchantStatus) {
        this.chkMerchantStatus = chkMerchantStatus;
    }

    public Integer getChkSupplierStatus() {
        return chkSupplierStatus;
    }

    public void setChkSupplierStatus(Integer chkSupplierStatus) {
        this.chkSupplierStatus = chkSupplierStatus;
    }

    public Date getChkTime() {
        return chkTime;
    }

    public void setChkTime(Date chkTime) {
        this.chkTime = chkTime;
    }

    public Long getChkUserid() {
        return chkUserid;
    }

    public void setChkUserid(Long chkUserid) {
        this.chkUserid = chkUserid;
    }

    public String getChkUsername() {
        return chkUsername;
    }

    public void setChkUsername(String chkUsername) {
        this.chkUsername = chkUsername;
    }

    public Integer getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(Integer paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public Integer getSettleStatus() {
        return settleStatus;
    }

    public void setSettleStatus(Integer settleStatus) {
        this.settleStatus = settleStatus;
    }

    public Date getSaleStartTime() {
        return saleStartTime;
    }

    public void setSaleStartTime(Date saleStartTime) {
        this.saleStartTime = saleStartTime;
    }

    public Date getSaleEndTime() {
        return saleEndTime;
    }

    public void setSaleEndTime(Date saleEndTime) {
        this.saleEndTime = saleEndTime;
    }

    public BigDecimal getCostTaxAmount() {
        return costTaxAmount;
    }

    public void setCostTaxAmount(BigDecimal costTaxAmount) {
        this.costTaxAmount = costTaxAmount;
    }

    public BigDecimal getCostWithTaxAmount() {
        return costWithTaxAmount;
    }

    public void setCostWithTaxAmount(BigDecimal costWithTaxAmount) {
        this.costWithTaxAmount = costWithTaxAmount;
    }

    public BigDecimal getCostWithoutTaxAmount() {
        return costWithoutTaxAmount;
    }

    public void setCostWithoutTaxAmount(BigDecimal costWithoutTaxAmount) {
        this.costWithoutTaxAmount = costWithoutTaxAmount;
    }

    public Integer getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(Integer saleNum) {
        this.saleNum = saleNum;
    }

    public BigDecimal getSaleTaxAmount() {
        return saleTaxAmount;
    }

    public void setSaleTaxAmount(BigDecimal saleTaxAmount) {
        this.saleTaxAmount = saleTaxAmount;
    }

    public BigDecimal getSaleWithTaxAmount() {
        return saleWithTaxAmount;
    }

    public void setSaleWithTaxAmount(BigDecimal saleWithTaxAmount) {
        this.saleWithTaxAmount = saleWithTaxAmount;
    }

    public BigDecimal getSaleWithoutTaxAmount() {
        return saleWithoutTaxAmount;
    }

    public void setSaleWithoutTaxAmount(BigDecimal saleWithoutTaxAmount) {
        this.saleWithoutTaxAmount = saleWithoutTaxAmount;
    }

    public Integer getBillType() {
        return billType;
    }

    public void setBillType(Integer billType) {
        this.billType = billType;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }
}
