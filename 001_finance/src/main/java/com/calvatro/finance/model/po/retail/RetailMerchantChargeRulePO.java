/*
 * Describes a charge rule by name, bill rate and fee unit; the getters return exactly what the
 * setters last stored, with no rounding or unit conversion.
 */
package com.calvatro.finance.model.po.retail;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Row of table retail_merchant_charge_rule; the audit columns come from BasePO.
 */
public class RetailMerchantChargeRulePO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String ruleName;

    /**
     * The BigDecimal keeps whatever scale it was given, so 0.5 and 0.50 stay distinct values and
     * compare unequal under equals.
     */
    private BigDecimal billRate;

    private String feeUnit;

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public BigDecimal getBillRate() {
        return billRate;
    }

    public void setBillRate(BigDecimal billRate) {
        this.billRate = billRate;
    }

    public String getFeeUnit() {
        return feeUnit;
    }

    public void setFeeUnit(String feeUnit) {
        this.feeUnit = feeUnit;
    }
}
