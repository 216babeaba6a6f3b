/*
 * Carries one line item of a supplier invoice as a flat, mutable bean. Each private field has a
 * plain getter and setter that store or return the value as is, with no validation, defaults or
 * derived values. The invoiceId and invoiceCode fields tie the line to its invoice, several
 * BigDecimal fields hold the line's quantity, unit and total amounts, and a second group of item
 * descriptors uses the itemMp prefix. Because it is Serializable and an IEntity, an instance can
 * go through Java serialization and be passed wherever the IEntity type is expected.
 */
package com.calvatro.finance.model.dto.ap.invoice;

import com.calvatro.project.base.IEntity;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Every field is a boxed or reference type, so a freshly built instance holds null everywhere
 * until its setters run, and readers must treat each value as possibly null.
 */
public class ApSupplierInvoiceDetailDTO implements Serializable, IEntity {
    /**
     * An explicit serialVersionUID keeps Java serialization from deriving one from the class
     * shape, so adding or removing a field does not by itself reject streams written earlier;
     * changing a field's type can still make old streams unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Holds the numeric key of the owning invoice, while invoiceCode holds a separate code for it;
     * nothing here keeps the two consistent.
     */
    private Long invoiceId;

    private String itemName;

    private String itemSpec;

    private String itemUnit;

    /**
     * Stored as given with no scale or range check, so the form of the rate is set by whatever
     * code fills it.
     */
    private BigDecimal itemTaxRate;

    private String remark;

    private String refOrderCode;

    private Long itemMpId;

    private String itemMpSpec;

    private String itemMpMeasureUnit;

    private String itemThirdMpCode;

    private BigDecimal itemTaxedUnitAmt;

    private String itemCategoryCode;

    private String invoiceCode;

    /**
     * The taxed and untaxed unit amounts, the line totals and the tax amount are each set on their
     * own. No setter computes one from the others, so a caller that changes one must update the
     * related ones itself.
     */
    private BigDecimal itemUnTaxedAmt;

    private BigDecimal itemTaxAmt;

    private BigDecimal itemTaxedAmt;

    /**
     * This is the line's own key, distinct from invoiceId; both are nullable Long values that
     * start as null.
     */
    private Long id;

    private BigDecimal itemUnTaxedUnitAmt;

    /**
     * companyId is stored on each line, so it can differ between lines of the same invoice unless
     * callers keep it aligned.
     */
    private Long companyId;

    /**
     * The quantity is a BigDecimal, so fractional values are allowed, and no rounding is applied
     * here.
     */
    private BigDecimal itemNum;

    private String itemMpName;

    private String itemMpCode;

    /**
     * A second order reference kept apart from refOrderCode; the class treats both as independent
     * strings.
     */
    private String chkOrderCode;

    public Long getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(Long invoiceId) {
        this.invoiceId = invoiceId;
    }

    public String getInvoiceCode() {
        return invoiceCode;
    }

    public void setInvoiceCode(String invoiceCode) {
        this.invoiceCode = invoiceCode;
    }

    public BigDecimal getItemUnTaxedAmt() {
        return itemUnTaxedAmt;
    }

    public void setItemUnTaxedAmt(BigDecimal itemUnTaxedAmt) {
        this.itemUnTaxedAmt = itemUnTaxedAmt;
    }

    public BigDecimal getItemTaxAmt() {
        return itemTaxAmt;
    }

    public void setItemTaxAmt(BigDecimal itemTaxAmt) {
        this.itemTaxAmt = itemTaxAmt;
    }

    public BigDecimal getItemTaxedAmt() {
        return itemTaxedAmt;
    }

    public void setItemTaxedAmt(BigDecimal itemTaxedAmt) {
        this.itemTaxedAmt = itemTaxedAmt;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public BigDecimal getItemUnTaxedUnitAmt() {
        return itemUnTaxedUnitAmt;
    }

    public void setItemUnTaxedUnitAmt(BigDecimal itemUnTaxedUnitAmt) {
        this.itemUnTaxedUnitAmt = itemUnTaxedUnitAmt;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public BigDecimal getItemNum() {
        return itemNum;
    }

    public void setItemNum(BigDecimal itemNum) {
        this.itemNum = itemNum;
    }

    public String getItemMpName() {
        return itemMpName;
    }

    public void setItemMpName(String itemMpName) {
        this.itemMpName = itemMpName;
    }

    public String getItemMpCode() {
        return itemMpCode;
    }

    public void setItemMpCode(String itemMpCode) {
        this.itemMpCode = itemMpCode;
    }

    public String getChkOrderCode() {
        return chkOrderCode;
    }

    public void setChkOrderCode(String chkOrderCode) {
        this.chkOrderCode = chkOrderCode;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemSpec() {
        return itemSpec;
    }

    public void setItemSpec(String itemSpec) {
        this.itemSpec = itemSpec;
    }

    public String getItemUnit() {
        return itemUnit;
    }

    public void setItemUnit(String itemUnit) {
        this.itemUnit = itemUnit;
    }

    public BigDecimal getItemTaxRate() {
        return itemTaxRate;
    }

    public void setItemTaxRate(BigDecimal itemTaxRate) {
        this.itemTaxRate = itemTaxRate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRefOrderCode() {
        return refOrderCode;
    }

    public void setRefOrderCode(String refOrderCode) {
        this.refOrderCode = refOrderCode;
    }

    public Long getItemMpId() {
        return itemMpId;
    }

    public void setItemMpId(Long itemMpId) {
        this.itemMpId = itemMpId;
    }

    public String getItemMpSpec() {
        return itemMpSpec;
    }

    public void setItemMpSpec(String itemMpSpec) {
        this.itemMpSpec = itemMpSpec;
    }

    public String getItemMpMeasureUnit() {
        return itemMpMeasureUnit;
    }

    public void setItemMpMeasureUnit(String itemMpMeasureUnit) {
        this.itemMpMeasureUnit = itemMpMeasureUnit;
    }

    public String getItemThirdMpCode() {
        return itemThirdMpCode;
    }

    public void setItemThirdMpCode(String itemThirdMpCode) {
        this.itemThirdMpCode = itemThirdMpCode;
    }

    public BigDecimal getItemTaxedUnitAmt() {
        return itemTaxedUnitAmt;
    }

    public void setItemTaxedUnitAmt(BigDecimal itemTaxedUnitAmt) {
        this.itemTaxedUnitAmt = itemTaxedUnitAmt;
    }

    public String getItemCategoryCode() {
        return itemCategoryCode;
    }

    public void setItemCategoryCode(String itemCategoryCode) {
        this.itemCategoryCode = itemCategoryCode;
    }
}
