/*
 * Holds one purchase bookkeeping statistics row: supplier, billing type and tax rate with the
 * three tax amounts, alongside settlement code, bookkeeping type, bill month, business, refund
 * price type, company and grouping codes. Its field names overlap those of the detail and
 * bookkeeping rows. The class only stores values through plain accessors, so any totals in these
 * amounts are computed outside this class.
 */
package com.calvatro.finance.model.po.erp.purchase;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table erp_purchase_bookkeeping_statistics; the audit columns come from BasePO.
 */
public class ErpPurchaseBookkeepingStatisticsPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String supplierNo;

    private String supplierName;

    private String erpBillingType;

    /**
     * taxRate is a BigDecimal, so 0.13 and 0.130 differ under equals; use compareTo when grouping
     * or matching rows by rate.
     */
    private BigDecimal taxRate;

    /**
     * The three amounts are set one by one, and no check here keeps includeTaxAmount equal to
     * notIncludeTaxAmount plus taxAmount. For example, setting 113.00 and 100.00 while leaving the
     * tax unset leaves taxAmount null rather than 13.00.
     */
    private BigDecimal includeTaxAmount;

    private BigDecimal notIncludeTaxAmount;

    private BigDecimal taxAmount;

    /**
     * settlementCode is plain text with no format check; the same field name appears in the
     * settlement bill and bookkeeping rows.
     */
    private String settlementCode;

    private Integer bookkeepingType;

    /**
     * billMonth keeps the caller's Date reference and is not truncated to a month here, so any day
     * or time in the value stays stored.
     */
    private Date billMonth;

    private Integer bookkeepingBusiness;

    private Integer refundPriceType;

    /**
     * The company id and name are stored separately, with no lookup between them.
     */
    private Long bookkeepingCompanyId;

    private String bookkeepingCompanyName;

    /**
     * dataType, groupType and groupTypeName are independent; setting groupType leaves
     * groupTypeName unchanged.
     */
    private Integer dataType;

    private Integer groupType;

    private String groupTypeName;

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

    public BigDecimal getIncludeTaxAmount() {
        return includeTaxAmount;
    }

    public void setIncludeTaxAmount(BigDecimal includeTaxAmount) {
        this.includeTaxAmount = includeTaxAmount;
    }

    public BigDecimal getNotIncludeTaxAmount() {
        return notIncludeTaxAmount;
    }

    public void setNotIncludeTaxAmount(BigDecimal notIncludeTaxAmount) {
        this.notIncludeTaxAmount = notIncludeTaxAmount;
    }

    public BigDecimal getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
    }

    public String getSettlementCode() {
        return settlementCode;
    }

    public void setSettlementCode(String settlementCode) {
        this.settlementCode = settlementCode;
    }

    public Integer getBookkeepingType() {
        return bookkeepingType;
    }

    public void setBookkeepingType(Integer bookkeepingType) {
        this.bookkeepingType = bookkeepingType;
    }

    public Date getBillMonth() {
        return billMonth;
    }

    public void setBillMonth(Date billMonth) {
        this.billMonth = billMonth;
    }

    public Integer getBookkeepingBusiness() {
        return bookkeepingBusiness;
    }

    public void setBookkeepingBusiness(Integer bookkeepingBusiness) {
        this.bookkeepingBusiness = bookkeepingBusiness;
    }

    public Integer getRefundPriceType() {
        return refundPriceType;
    }

    public void setRefundPriceType(Integer refundPriceType) {
        this.refundPriceType = refundPriceType;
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

    public Integer getDataType() {
        return dataType;
    }

    public void setDataType(Integer dataType) {
        this.dataType = dataType;
    }

    public Integer getGroupType() {
        return groupType;
    }

    public void setGroupType(Integer groupType) {
        this.groupType = groupType;
    }

    public String getGroupTypeName() {
        return groupTypeName;
    }

    public void setGroupTypeName(String groupTypeName) {
        this.groupTypeName = groupTypeName;
    }
}
