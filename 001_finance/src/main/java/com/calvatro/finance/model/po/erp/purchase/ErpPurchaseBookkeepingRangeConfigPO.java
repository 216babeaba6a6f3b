/*
 * Holds one purchase bookkeeping range configuration: a bookkeeping business, supplier type and
 * refund price type, a payment type code for each of the excluding-tax, tax and including-tax
 * amounts, plus the bookkeeping company and a type code. Each code field sits next to a String
 * name field. Every accessor passes values straight through, so the class never keeps a code and
 * its name in agreement.
 */
package com.calvatro.finance.model.po.erp.purchase;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table erp_purchase_bookkeeping_range_config; the audit columns come from BasePO.
 */
public class ErpPurchaseBookkeepingRangeConfigPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * First of six code and name pairs: business, supplier type, refund price type and the three
     * amount payment types. Each name is stored separately from its code, so updating a code
     * without its name leaves the two out of step.
     */
    private String bookkeepingBusinessName;

    private Integer bookkeepingBusiness;

    private String supplierTypeName;

    private Integer supplierType;

    private String refundPriceTypeName;

    private Integer refundPriceType;

    /**
     * The three payment type pairs are independent: nothing requires them to be set together or to
     * differ, and any of them may stay null.
     */
    private String notIncludeTaxAmountPaymentTypeName;

    private Integer notIncludeTaxAmountPaymentType;

    private String taxAmountPaymentTypeName;

    private Integer taxAmountPaymentType;

    private String includeTaxAmountPaymentTypeName;

    private Integer includeTaxAmountPaymentType;

    /**
     * bookkeepingCompanyId, bookkeepingCompanyName and easCompanyCode are three separate values;
     * the class does not look any of them up from the others.
     */
    private Long bookkeepingCompanyId;

    private String bookkeepingCompanyName;

    private String easCompanyCode;

    /**
     * type is a nullable Integer with no range check. The company config row has a field with the
     * same name, but nothing here links the two.
     */
    private Integer type;

    public String getBookkeepingBusinessName() {
        return bookkeepingBusinessName;
    }

    public void setBookkeepingBusinessName(String bookkeepingBusinessName) {
        this.bookkeepingBusinessName = bookkeepingBusinessName;
    }

    public Integer getBookkeepingBusiness() {
        return bookkeepingBusiness;
    }

    public void setBookkeepingBusiness(Integer bookkeepingBusiness) {
        this.bookkeepingBusiness = bookkeepingBusiness;
    }

    public String getSupplierTypeName() {
        return supplierTypeName;
    }

    public void setSupplierTypeName(String supplierTypeName) {
        this.supplierTypeName = supplierTypeName;
    }

    public Integer getSupplierType() {
        return supplierType;
    }

    public void setSupplierType(Integer supplierType) {
        this.supplierType = supplierType;
    }

    public String getRefundPriceTypeName() {
        return refundPriceTypeName;
    }

    public void setRefundPriceTypeName(String refundPriceTypeName) {
        this.refundPriceTypeName = refundPriceTypeName;
    }

    public Integer getRefundPriceType() {
        return refundPriceType;
    }

    public void setRefundPriceType(Integer refundPriceType) {
        this.refundPriceType = refundPriceType;
    }

    public String getNotIncludeTaxAmountPaymentTypeName() {
        return notIncludeTaxAmountPaymentTypeName;
    }

    public void setNotIncludeTaxAmountPaymentTypeName(String notIncludeTaxAmountPaymentTypeName) {
        this.notIncludeTaxAmountPaymentTypeName = notIncludeTaxAmountPaymentTypeName;
    }

    /**
     * Returns the stored Integer, which may be null. Comparing two of these codes with == compares
     * the boxes and can fail outside the small cached Integer range, so use equals.
     */
    public Integer getNotIncludeTaxAmountPaymentType() {
        return notIncludeTaxAmountPaymentType;
    }

    public void setNotIncludeTaxAmountPaymentType(Integer notIncludeTaxAmountPaymentType) {
        this.notIncludeTaxAmountPaymentType = notIncludeTaxAmountPaymentType;
    }

    public String getTaxAmountPaymentTypeName() {
        return taxAmountPaymentTypeName;
    }

    public void setTaxAmountPaymentTypeName(String taxAmountPaymentTypeName) {
        this.taxAmountPaymentTypeName = taxAmountPaymentTypeName;
    }

    public Integer getTaxAmountPaymentType() {
        return taxAmountPaymentType;
    }

    public void setTaxAmountPaymentType(Integer taxAmountPaymentType) {
        this.taxAmountPaymentType = taxAmountPaymentType;
    }

    public String getIncludeTaxAmountPaymentTypeName() {
        return includeTaxAmountPaymentTypeName;
    }

    public void setIncludeTaxAmountPaymentTypeName(String includeTaxAmountPaymentTypeName) {
        this.includeTaxAmountPaymentTypeName = includeTaxAmountPaymentTypeName;
    }

    public Integer getIncludeTaxAmountPaymentType() {
        return includeTaxAmountPaymentType;
    }

    public void setIncludeTaxAmountPaymentType(Integer includeTaxAmountPaymentType) {
        this.includeTaxAmountPaymentType = includeTaxAmountPaymentType;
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

    public String getEasCompanyCode() {
        return easCompanyCode;
    }

    public void setEasCompanyCode(String easCompanyCode) {
        this.easCompanyCode = easCompanyCode;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
