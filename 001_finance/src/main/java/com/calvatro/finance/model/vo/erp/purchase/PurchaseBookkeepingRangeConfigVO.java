/*
 * Holds one purchase bookkeeping range configuration as a mutable bean on top of BaseVO, with no
 * behaviour beyond field access. Most settings come in pairs, an Integer code and a String name
 * for the same setting, such as supplierType with supplierTypeName. Each accessor only reads or
 * writes its own field, so setting a code never refreshes its name. Every field is a boxed type or
 * a String and starts as null, which callers reading the codes must allow for. Nothing here checks
 * ranges, the order of calls or agreement between a code and its name.
 */
package com.calvatro.finance.model.vo.erp.purchase;

import com.calvatro.project.support.base.model.BaseVO;

public class PurchaseBookkeepingRangeConfigVO extends BaseVO {
    /**
     * Boxed Integer with no range check, so an unset type reads back as null rather than 0.
     * Comparing it with == against an int literal unboxes it and throws NullPointerException when
     * it is null.
     */
    private Integer type;

    /**
     * Kept next to bookkeepingCompanyName and easCompanyCode, but the three are independent
     * fields, so changing the id leaves the other two as they were.
     */
    private Long bookkeepingCompanyId;

    private String bookkeepingCompanyName;

    private String easCompanyCode;

    private Integer bookkeepingBusiness;

    private String bookkeepingBusinessName;

    private Integer supplierType;

    private String supplierTypeName;

    /**
     * The three tax-related payment type codes below are separate fields, each with its own name
     * field, and the class neither ties them together nor requires all three to be set.
     */
    private Integer notIncludeTaxAmountPaymentType;

    private String notIncludeTaxAmountPaymentTypeName;

    private Integer taxAmountPaymentType;

    private String taxAmountPaymentTypeName;

    private Integer includeTaxAmountPaymentType;

    private String includeTaxAmountPaymentTypeName;

    private Integer refundPriceType;

    private String refundPriceTypeName;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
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

    public Integer getBookkeepingBusiness() {
        return bookkeepingBusiness;
    }

    public void setBookkeepingBusiness(Integer bookkeepingBusiness) {
        this.bookkeepingBusiness = bookkeepingBusiness;
    }

    public String getBookkeepingBusinessName() {
        return bookkeepingBusinessName;
    }

    public void setBookkeepingBusinessName(String bookkeepingBusinessName) {
        this.bookkeepingBusinessName = bookkeepingBusinessName;
    }

    public Integer getSupplierType() {
        return supplierType;
    }

    public void setSupplierType(Integer supplierType) {
        this.supplierType = supplierType;
    }

    public String getSupplierTypeName() {
        return supplierTypeName;
    }

    public void setSupplierTypeName(String supplierTypeName) {
        this.supplierTypeName = supplierTypeName;
    }

    public Integer getNotIncludeTaxAmountPaymentType() {
        return notIncludeTaxAmountPaymentType;
    }

    public void setNotIncludeTaxAmountPaymentType(Integer notIncludeTaxAmountPaymentType) {
        this.notIncludeTaxAmountPaymentType = notIncludeTaxAmountPaymentType;
    }

    public String getNotIncludeTaxAmountPaymentTypeName() {
        return notIncludeTaxAmountPaymentTypeName;
    }

    public void setNotIncludeTaxAmountPaymentTypeName(String notIncludeTaxAmountPaymentTypeName) {
        this.notIncludeTaxAmountPaymentTypeName = notIncludeTaxAmountPaymentTypeName;
    }

    public Integer getTaxAmountPaymentType() {
        return taxAmountPaymentType;
    }

    public void setTaxAmountPaymentType(Integer taxAmountPaymentType) {
        this.taxAmountPaymentType = taxAmountPaymentType;
    }

    public String getTaxAmountPaymentTypeName() {
        return taxAmountPaymentTypeName;
    }

    public void setTaxAmountPaymentTypeName(String taxAmountPaymentTypeName) {
        this.taxAmountPaymentTypeName = taxAmountPaymentTypeName;
    }

    public Integer getIncludeTaxAmountPaymentType() {
        return includeTaxAmountPaymentType;
    }

    public void setIncludeTaxAmountPaymentType(Integer includeTaxAmountPaymentType) {
        this.includeTaxAmountPaymentType = includeTaxAmountPaymentType;
    }

    public String getIncludeTaxAmountPaymentTypeName() {
        return includeTaxAmountPaymentTypeName;
    }

    public void setIncludeTaxAmountPaymentTypeName(String includeTaxAmountPaymentTypeName) {
        this.includeTaxAmountPaymentTypeName = includeTaxAmountPaymentTypeName;
    }

    public Integer getRefundPriceType() {
        return refundPriceType;
    }

    public void setRefundPriceType(Integer refundPriceType) {
        this.refundPriceType = refundPriceType;
    }

    public String getRefundPriceTypeName() {
        return refundPriceTypeName;
    }

    /**
     * Like the other paired setters, this accepts null and any string, so the name can drift from
     * refundPriceType if only one of the two is updated.
     */
    public void setRefundPriceTypeName(String refundPriceTypeName) {
        this.refundPriceTypeName = refundPriceTypeName;
    }
}
