/*
 * Carries one invoice line's data between layers as a serializable holder with no behavior beyond
 * its getters and setters. Each field is a nullable wrapper or String, so null stands for "not
 * set" and nothing here fills in defaults. The amounts, count and rate use BigDecimal, and none is
 * computed from the others, so whatever combination a caller sets is what a reader gets back. The
 * owning invoice is referenced by id only, not as an object.
 */
package com.calvatro.finance.model.dto.invoice;

import java.io.Serializable;
import java.math.BigDecimal;

public class InvoiceItemDTO implements Serializable {
    /**
     * Declared explicitly so the stream identifier does not change when members are added or
     * reordered; Java serialization rejects a stream whose identifier differs from the loading
     * class's value.
     */
    private static final long serialVersionUID = 1L;

    private Long invoiceId;

    /**
     * The four amount fields here are stored independently and none is derived from another, so a
     * caller that changes one must update the related ones itself.
     */
    private BigDecimal itemWithTaxAmount;

    private BigDecimal itemWithoutTaxAmount;

    private BigDecimal itemTaxAmount;

    private BigDecimal itemAmount;

    /**
     * BigDecimal rather than an integer type, so fractional quantities such as 1.5 can be held;
     * BigDecimal.equals also compares scale, so 2 and 2.00 are unequal under equals while
     * compareTo treats them as equal.
     */
    private BigDecimal itemCount;

    private Long companyId;

    private Integer isDeleted;

    private Integer itemType;

    private String itemName;

    private BigDecimal itemWithTaxUnitAmount;

    private BigDecimal itemTaxRate;

    private String itemMpCode;

    private String itemThirdMpCode;

    private Long id;

    /**
     * Both text fields sit beside itemType and itemTaxRate but are not derived from them, so they
     * stay null until set even when the numeric values are present.
     */
    private String itemTypeText;

    private String itemTaxRateText;

    public Long getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(Long invoiceId) {
        this.invoiceId = invoiceId;
    }

    public BigDecimal getItemWithTaxAmount() {
        return itemWithTaxAmount;
    }

    public void setItemWithTaxAmount(BigDecimal itemWithTaxAmount) {
        this.itemWithTaxAmount = itemWithTaxAmount;
    }

    public BigDecimal getItemWithoutTaxAmount() {
        return itemWithoutTaxAmount;
    }

    public void setItemWithoutTaxAmount(BigDecimal itemWithoutTaxAmount) {
        this.itemWithoutTaxAmount = itemWithoutTaxAmount;
    }

    public BigDecimal getItemTaxAmount() {
        return itemTaxAmount;
    }

    public void setItemTaxAmount(BigDecimal itemTaxAmount) {
        this.itemTaxAmount = itemTaxAmount;
    }

    public BigDecimal getItemCount() {
        return itemCount;
    }

    public void setItemCount(BigDecimal itemCount) {
        this.itemCount = itemCount;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Integer getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Integer isDeleted) {
        this.isDeleted = isDeleted;
    }

    public Integer getItemType() {
        return itemType;
    }

    public void setItemType(Integer itemType) {
        this.itemType = itemType;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public BigDecimal getItemWithTaxUnitAmount() {
        return itemWithTaxUnitAmount;
    }

    public void setItemWithTaxUnitAmount(BigDecimal itemWithTaxUnitAmount) {
        this.itemWithTaxUnitAmount = itemWithTaxUnitAmount;
    }

    public BigDecimal getItemTaxRate() {
        return itemTaxRate;
    }

    public void setItemTaxRate(BigDecimal itemTaxRate) {
        this.itemTaxRate = itemTaxRate;
    }

    public String getItemMpCode() {
        return itemMpCode;
    }

    public void setItemMpCode(String itemMpCode) {
        this.itemMpCode = itemMpCode;
    }

    public String getItemThirdMpCode() {
        return itemThirdMpCode;
    }

    public void setItemThirdMpCode(String itemThirdMpCode) {
        this.itemThirdMpCode = itemThirdMpCode;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getItemTypeText() {
        return itemTypeText;
    }

    public void setItemTypeText(String itemTypeText) {
        this.itemTypeText = itemTypeText;
    }

    public String getItemTaxRateText() {
        return itemTaxRateText;
    }

    public void setItemTaxRateText(String itemTaxRateText) {
        this.itemTaxRateText = itemTaxRateText;
    }

    public BigDecimal getItemAmount() {
        return itemAmount;
    }

    public void setItemAmount(BigDecimal itemAmount) {
        this.itemAmount = itemAmount;
    }
}
