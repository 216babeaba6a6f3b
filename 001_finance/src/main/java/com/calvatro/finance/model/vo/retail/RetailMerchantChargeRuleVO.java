/*
 * Describes a charge rule by name, a rate and a fee unit kept as text, added to the BaseVO fields.
 */
package com.calvatro.finance.model.vo.retail;

import com.calvatro.project.support.base.model.BaseVO;

import java.math.BigDecimal;

public class RetailMerchantChargeRuleVO extends BaseVO {

    private String ruleName;
    /**
     * Stored exactly as given, scale included; no rounding or range check happens here.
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
