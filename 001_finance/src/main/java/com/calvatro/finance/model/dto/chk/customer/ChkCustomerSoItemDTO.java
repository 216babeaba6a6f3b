/*
 * Holds one line item's sale amounts without tax, with tax and as tax alone, tied to a parent
 * record through chkCustomerSoId.
 */
package com.calvatro.finance.model.dto.chk.customer;

import java.io.Serializable;
import java.math.BigDecimal;

public class ChkCustomerSoItemDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Only a Long id is kept; it matches ChkCustomerSoDTO's id field by type, and no object link
     * is held.
     */
    private Long chkCustomerSoId;

    /**
     * The three amounts are set one at a time and are not checked against each other, so a
     * mismatch between them goes unnoticed here.
     */
    private BigDecimal saleWithoutTaxAmount;

    private BigDecimal saleWithTaxAmount;

    private BigDecimal saleTaxAmount;

    public Long getChkCustomerSoId() {
        return chkCustomerSoId;
    }

    public void setChkCustomerSoId(Long chkCustomerSoId) {
        this.chkCustomerSoId = chkCustomerSoId;
    }

    public BigDecimal getSaleWithoutTaxAmount() {
        return saleWithoutTaxAmount;
    }

    public void setSaleWithoutTaxAmount(BigDecimal saleWithoutTaxAmount) {
        this.saleWithoutTaxAmount = saleWithoutTaxAmount;
    }

    public BigDecimal getSaleWithTaxAmount() {
        return saleWithTaxAmount;
    }

    public void setSaleWithTaxAmount(BigDecimal saleWithTaxAmount) {
        this.saleWithTaxAmount = saleWithTaxAmount;
    }

    public BigDecimal getSaleTaxAmount() {
        return saleTaxAmount;
    }

    public void setSaleTaxAmount(BigDecimal saleTaxAmount) {
        this.saleTaxAmount = saleTaxAmount;
    }
}
