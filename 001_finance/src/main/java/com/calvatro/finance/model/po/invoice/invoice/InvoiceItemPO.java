/*
 * Holds one invoice_item record in plain fields: an invoiceId, the item's name, itemMpCode,
 * itemThirdMpCode and itemType, and its count, unit amounts, totals and tax rate as BigDecimal. It
 * computes nothing; every accessor reads or overwrites one field, so the amounts stay exactly as
 * their setters received them.
 */
package com.calvatro.finance.model.po.invoice.invoice;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Row of table invoice_item; the audit columns come from BasePO.
 */
public class InvoiceItemPO extends BasePO implements Serializable {

    /**
     * Pinned at 1 so that earlier serialized forms still deserialize after fields are added.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Holds only the id value, not an InvoicePO reference. It is a boxed Long and stays null until
     * set.
     */
    private Long invoiceId;

    /**
     * No relation among the amount fields is checked or derived here. Setting itemWithoutTaxAmount
     * to 100 and itemTaxAmount to 13 leaves this field null until it is set as well.
     */
    private BigDecimal itemWithTaxAmount;

    private BigDecimal itemWithoutTaxAmount;

    private BigDecimal itemTaxAmount;

    /**
     * A BigDecimal, so fractional counts such as 1.5 and any scale are accepted. Compare with
     * compareTo, since 2 and 2.00 are not equals.
     */
    private BigDecimal itemCount;

    private BigDecimal itemWithTaxUnitAmount;

    private BigDecimal itemWithoutTaxUnitAmount;

    /**
     * Not used to compute any amount here. Changing the rate does not update itemTaxAmount or the
     * unit amounts.
     */
    private BigDecimal itemTaxRate;

    private String itemName;

    private String itemThirdMpCode;

    private BigDecimal itemAmount;

    private String itemMpCode;

    /**
     * Compare type codes with equals. Integer == works only for cached values between -128 and
     * 127, and an unset value is null.
     */
    private Integer itemType;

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

    public BigDecimal getItemWithTaxUnitAmount() {
        return itemWithTaxUnitAmount;
    }

    public void setItemWithTaxUnitAmount(BigDecimal itemWithTaxUnitAmount) {
        this.itemWithTaxUnitAmount = itemWithTaxUnitAmount;
    }

    public BigDecimal getItemWithoutTaxUnitAmount() {
        return itemWithoutTaxUnitAmount;
    }

    public void setItemWithoutTaxUnitAmount(BigDecimal itemWithoutTaxUnitAmount) {
        this.itemWithoutTaxUnitAmount = itemWithoutTaxUnitAmount;
    }

    public BigDecimal getItemTaxRate() {
        return itemTaxRate;
    }

    public void setItemTaxRate(BigDecimal itemTaxRate) {
        this.itemTaxRate = itemTaxRate;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemThirdMpCode() {
        return itemThirdMpCode;
    }

    public void setItemThirdMpCode(String itemThirdMpCode) {
        this.itemThirdMpCode = itemThirdMpCode;
    }

    public BigDecimal getItemAmount() {
        return itemAmount;
    }

    public void setItemAmount(BigDecimal itemAmount) {
        this.itemAmount = itemAmount;
    }

    public String getItemMpCode() {
        return itemMpCode;
    }

    public void setItemMpCode(String itemMpCode) {
        this.itemMpCode = itemMpCode;
    }

    public Integer getItemType() {
        return itemType;
    }

    public void setItemType(Integer itemType) {
        this.itemType = itemType;
    }
}
