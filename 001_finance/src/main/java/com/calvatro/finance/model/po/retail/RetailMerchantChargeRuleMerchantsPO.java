/*
 * Holds one link between a merchant, given by number and name, and a charge rule id, with no check
 * that the id or the number exists.
 */
package com.calvatro.finance.model.po.retail;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table retail_merchant_charge_rule_merchants; the audit columns come from BasePO.
 */
public class RetailMerchantChargeRuleMerchantsPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String merchantNo;

    /**
     * Boxed Long, so an unset rule id is null rather than 0, and callers that unbox it must handle
     * that case.
     */
    private Long chargeRuleId;

    private String merchantName;

    public String getMerchantNo() {
        return merchantNo;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public Long getChargeRuleId() {
        return chargeRuleId;
    }

    public void setChargeRuleId(Long chargeRuleId) {
        this.chargeRuleId = chargeRuleId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }
}
