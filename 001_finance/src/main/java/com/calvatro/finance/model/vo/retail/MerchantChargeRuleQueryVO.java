/*
 * Serializable filter holding an optional rule id, rule name and merchant code; each field stays
 * null until its setter is called.
 */
package com.calvatro.finance.model.vo.retail;

import java.io.Serializable;

public class MerchantChargeRuleQueryVO implements Serializable {

    /**
     * No accessor trims, checks or combines these values; how they are matched is up to the code
     * that reads them.
     */
    private Long chargeRuleId;

    private String ruleName;

    private String merchantCode;

    public Long getChargeRuleId() {
        return chargeRuleId;
    }

    public void setChargeRuleId(Long chargeRuleId) {
        this.chargeRuleId = chargeRuleId;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }
}
