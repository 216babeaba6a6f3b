/*
 * Holds one tax-rate option as a serializable bean: an Integer code, a display name and the rate
 * itself as a BigDecimal.
 */
package com.calvatro.finance.model.vo.erp.purchase;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * One selectable purchase tax rate: code, display name and the rate.
 */
public class TaxRateVO implements Serializable {

    private Integer code;
    private String name;
    /**
     * BigDecimal keeps the exact decimal value and scale, so compare rates with compareTo: under
     * equals, 0.13 and 0.130 are unequal because their scales differ.
     */
    private BigDecimal taxRate;

    public TaxRateVO() {
    }

    public TaxRateVO(Integer code, String name, BigDecimal taxRate) {
        this.code = code;
        this.name = name;
        this.taxRate = taxRate;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }
}
