/*
 * Holds one purchase bookkeeping detail line: supplier, goods and bill identifiers, the
 * bookkeeping company, type and business codes, the bill date and month, and the amounts and rates
 * for that line. All members are private fields with pass-through accessors, so nothing is
 * computed or validated when a line is built or read. The statistics and bookkeeping row classes
 * repeat many of these field names, and any copying between them happens outside this class.
 */
package com.calvatro.finance.model.po.erp.purchase;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table erp_purchase_bookkeeping_detail; the audit columns come from BasePO.
 */
public class ErpPurchaseBookkeepingDetailPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * includeTaxAmount, notIncludeTaxAmount, taxAmount and costAmount each have their own setter,
     * and no relation such as included equals excluded plus tax is kept here. Equal values with
     * different scales, such as 10.0 and 10.00, are unequal under BigDecimal.equals but equal
     * under compareTo.
     */
    private BigDecimal includeTaxAmount;

    private String supplierNo;

    private String supplierName;

    private String erpBillingType;

    /**
     * taxRate and computeRate are BigDecimal fields with no range check, so the scale and sign the
     * caller sets are stored as given.
     */
    private BigDecimal taxRate;

    /**
     * erpDtId is a Long that starts null; unboxing it into a long before it is set throws
     * NullPointerException.
     */
    private Long erpDtId;

    private Long bookkeepingCompanyId;

    private String bookkeepingCompanyName;

    private Integer bookkeepingType;

    private Integer bookkeepingBusiness;

    /**
     * billDate and billMonth are separate Date fields. Nothing here derives the month from the
     * date or truncates it, and both setters keep the caller's mutable Date reference.
     */
    private Date billDate;

    private Date billMonth;

    private String orgName;

    private String billCode;

    /**
     * refundPriceType is a nullable Integer like the other type codes, so null and 0 are distinct
     * values.
     */
    private Integer refundPriceType;

    private BigDecimal taxAmount;

    private BigDecimal costAmount;

    /**
     * goodsCode, goodsName and goodsSpec are stored as given, so an empty string and null stay
     * different.
     */
    private String goodsCode;

    private String goodsName;

    private String goodsSpec;

    private BigDecimal computeRate;

    private BigDecimal notIncludeTaxAmount;

    public BigDecimal getIncludeTaxAmount() {
        return includeTaxAmount;
    }

    public void setIncludeTaxAmount(BigDecimal includeTaxAmount) {
        this.includeTaxAmount = includeTaxAmount;
    }

    public String getSupplierNo() {
        return supplierNo;
    }

    public void setSupplierNo(String supplierNo) {
        this.supplierNo = supplierNo;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getErpBillingType() {
        return erpBillingType;
    }

    public void setErpBillingType(String erpBillingType) {
        this.erpBillingType = erpBillingType;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public Long getErpDtId() {
        return erpDtId;
    }

    public void setErpDtId(Long erpDtId) {
        this.erpDtId = erpDtId;
    }

    public Long getBookkeepingCompanyId() {
        return bookkeepingCompanyId;
    }

    public void setBookkeepingCompanyId(Long bookkeepingCompanyId) {
        this.bookkeepingCompanyId = bookkeepingCompanyId;
    }

    public String getBookkeepingCompanyName() {
        return bookkeepingCompanyName;
    }

    public void setBookkeepingCompanyName(String bookkeepingCompanyName) {
        this.bookkeepingCompanyName = bookkeepingCompanyName;
    }

    public Integer getBookkeepingType() {
        return bookkeepingType;
    }

    public void setBookkeepingType(Integer bookkeepingType) {
        this.bookkeepingType = bookkeepingType;
    }

    public Integer getBookkeepingBusiness() {
        return bookkeepingBusiness;
    }

    public void setBookkeepingBusiness(Integer bookkeepingBusiness) {
        this.bookkeepingBusiness = bookkeepingBusiness;
    }

    public Date getBillDate() {
        return billDate;
    }

    public void setBillDate(Date billDate) {
        this.billDate = billDate;
    }

    public Date getBillMonth() {
        return billMonth;
    }

    public void setBillMonth(Date billMonth) {
        this.billMonth = billMonth;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public Integer getRefundPriceType() {
        return refundPriceType;
    }

    public void setRefundPriceType(Integer refundPriceType) {
        this.refundPriceType = refundPriceType;
    }

    public BigDecimal getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
    }

    public BigDecimal getCostAmount() {
        return costAmount;
    }

    public void setCostAmount(BigDecimal costAmount) {
        this.costAmount = costAmount;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsSpec() {
        return goodsSpec;
    }

    public void setGoodsSpec(String goodsSpec) {
        this.goodsSpec = goodsSpec;
    }

    public BigDecimal getComputeRate() {
        return computeRate;
    }

    public void setComputeRate(BigDecimal computeRate) {
        this.computeRate = computeRate;
    }

    public BigDecimal getNotIncludeTaxAmount() {
        return notIncludeTaxAmount;
    }

    public void setNotIncludeTaxAmount(BigDecimal notIncludeTaxAmount) {
        this.notIncludeTaxAmount = notIncludeTaxAmount;
    }
}
