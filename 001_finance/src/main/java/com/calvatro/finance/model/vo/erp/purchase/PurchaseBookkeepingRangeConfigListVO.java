/*
 * Holds one row of a purchase bookkeeping range configuration list for JSON output. Each rule
 * value sits in a pair: an Integer code and a String name for display. The pairs cover bookkeeping
 * business, supplier type, one payment type for each of the three amounts (excluding tax, tax,
 * including tax) and a refund price type. Nothing here maps a code to its name, so the caller
 * fills both. It has no base class and no Excel annotations.
 */
package com.calvatro.finance.model.vo.erp.purchase;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

public class PurchaseBookkeepingRangeConfigListVO {

    private Long id;

    /**
     * Integer code with no paired name field, the same type as the type field in
     * PurchaseBookkeepingCompanyConfigVO.
     */
    private Integer type;

    /**
     * A Long like the company config VOs, but ErpPurchaseSettlementBillVO holds
     * bookkeepingCompanyId as a String, so matching rows across them needs a conversion.
     */
    private Long bookkeepingCompanyId;

    private String bookkeepingCompanyName;

    private String easCompanyCode;

    /**
     * Same Integer type as bookkeepingBusiness on the settlement bill VOs, so the codes can be
     * compared directly; the display text goes in bookkeepingBusinessName.
     */
    private Integer bookkeepingBusiness;

    private String bookkeepingBusinessName;

    /**
     * Supplier type code, with its display text kept separately in supplierTypeName.
     */
    private Integer supplierType;

    private String supplierTypeName;

    /**
     * First of three payment type codes, one for each amount the settlement bills carry: the
     * amount excluding tax here, then the tax amount and the amount including tax. Each has its
     * own Name field, filled apart from the code.
     */
    private Integer notIncludeTaxAmountPaymentType;

    private String notIncludeTaxAmountPaymentTypeName;

    private Integer taxAmountPaymentType;

    private String taxAmountPaymentTypeName;

    private Integer includeTaxAmountPaymentType;

    private String includeTaxAmountPaymentTypeName;

    /**
     * Refund price type code with a paired display name; nothing here checks it against the
     * payment type codes.
     */
    private Integer refundPriceType;

    private String refundPriceTypeName;

    /**
     * No timezone is set, so the mapper's default zone decides the output, unlike the GMT+8 fixed
     * on the settlement bill VOs.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;

    /**
     * Each accessor below stores or returns the field unchanged, with no null check and no
     * code-to-name lookup.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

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

    /**
     * Setting a code through these accessors leaves its Name field unchanged, so a new code shows
     * stale text until the name is set as well.
     */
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

    /**
     * Returns the stored code, which may be null when no refund price type was set.
     */
    public Integer getRefundPriceType() {
        return refundPriceType;
    }

    public void setRefundPriceType(Integer refundPriceType) {
        this.refundPriceType = refundPriceType;
    }

    public String getRefundPriceTypeName() {
        return refundPriceTypeName;
    }

    public void setRefundPriceTypeName(String refundPriceTypeName) {
        this.refundPriceTypeName = refundPriceTypeName;
    }
}
