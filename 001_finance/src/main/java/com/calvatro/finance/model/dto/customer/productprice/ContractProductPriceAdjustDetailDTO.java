/*
 * Holds one line of a price adjustment: the contract and mpId it applies to, a sale tax rate, and
 * with-tax and without-tax sale unit amounts.
 */
package com.calvatro.finance.model.dto.customer.productprice;

import java.io.Serializable;
import java.math.BigDecimal;

public class ContractProductPriceAdjustDetailDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long contractId;

    private Long mpId;

    /**
     * The three sale figures are stored independently and nothing here computes one from the
     * others; BigDecimal.equals treats 0.13 and 0.130 as different, so compare them with
     * compareTo.
     */
    private BigDecimal saleTaxRate;

    private BigDecimal saleWithoutTaxUnitAmt;

    private BigDecimal saleWithTaxUnitAmt;

    private Long id;

    /**
     * Repeats the header's field of the same name; it is not filled from the parent automatically.
     */
    private String adjustCode;

    public Long getContractId() {
        return contractId;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public BigDecimal getSaleTaxRate() {
        return saleTaxRate;
    }

    public void setSaleTaxRate(BigDecimal saleTaxRate) {
        this.saleTaxRate = saleTaxRate;
    }

    public BigDecimal getSaleWithoutTaxUnitAmt() {
        return saleWithoutTaxUnitAmt;
    }

    public void setSaleWithoutTaxUnitAmt(BigDecimal saleWithoutTaxUnitAmt) {
        this.saleWithoutTaxUnitAmt = saleWithoutTaxUnitAmt;
    }

    public BigDecimal getSaleWithTaxUnitAmt() {
        return saleWithTaxUnitAmt;
    }

    public void setSaleWithTaxUnitAmt(BigDecimal saleWithTaxUnitAmt) {
        this.saleWithTaxUnitAmt = saleWithTaxUnitAmt;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAdjustCode() {
        return adjustCode;
    }

    public void setAdjustCode(String adjustCode) {
        this.adjustCode = adjustCode;
    }
}
