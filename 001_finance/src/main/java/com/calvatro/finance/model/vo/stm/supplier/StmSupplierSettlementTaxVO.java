/*
 * Holds one tax-rate line of a supplier settlement: the rate, amounts with and without tax, sale
 * count and tax amount, all as Strings, tied to a settlement id and a company id.
 */
package com.calvatro.finance.model.vo.stm.supplier;

public class StmSupplierSettlementTaxVO {

    /**
     * The fields are public as well as having getters and setters, so they can be read or written
     * directly. No value is parsed or validated, and each String starts as null.
     */
    public String taxRate;

    public String hasTaxAmount;

    public String hasNoTaxAmount;

    public String saleCount;

    public String taxAmount;

    public Long settlementId;

    public Long companyId;

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(String taxRate) {
        this.taxRate = taxRate;
    }

    public String getHasTaxAmount() {
        return hasTaxAmount;
    }

    public void setHasTaxAmount(String hasTaxAmount) {
        this.hasTaxAmount = hasTaxAmount;
    }

    public String getHasNoTaxAmount() {
        return hasNoTaxAmount;
    }

    public void setHasNoTaxAmount(String hasNoTaxAmount) {
        this.hasNoTaxAmount = hasNoTaxAmount;
    }

    public String getSaleCount() {
        return saleCount;
    }

    public void setSaleCount(String saleCount) {
        this.saleCount = saleCount;
    }

    public String getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(String taxAmount) {
        this.taxAmount = taxAmount;
    }

    public Long getSettlementId() {
        return settlementId;
    }

    public void setSettlementId(Long settlementId) {
        this.settlementId = settlementId;
    }
}
