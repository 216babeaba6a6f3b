/*
 * Names a rule by three strings, a rule type code, a rule type name and a rule code, in a
 * serializable bean with plain getters and setters.
 */
package com.calvatro.finance.model.dto.common.rule;

import java.io.Serializable;

public class RuleDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String ruleTypeCode;

    /**
     * Set independently of ruleTypeCode; the two are not kept in step.
     */
    private String ruleTypeName;

    private String ruleCode;

    public String getRuleTypeCode() {
        return ruleTypeCode;
    }

    public void setRuleTypeCode(String ruleTypeCode) {
        this.ruleTypeCode = ruleTypeCode;
    }

    public String getRuleTypeName() {
        return ruleTypeName;
    }

    public void setRuleTypeName(String ruleTypeName) {
        this.ruleTypeName = ruleTypeName;
    }

    public String getRuleCode() {
        return ruleCode;
    }

    public void setRuleCode(String ruleCode) {
        this.ruleCode = ruleCode;
    }
}
