/*
 * Holds one rule row as mutable fields with get/set pairs, plus the audit columns inherited from
 * BasePO. The row carries a ruleCode, a ruleTypeCode and two limitClause Integers.
 */
package com.calvatro.finance.model.po.common.rule;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table rule; the audit columns come from BasePO.
 */
public class RulePO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The two limitClause values are Integers that are null until set, and their range is not
     * checked. CurrencyTypePO declares same-named fields as Long, so moving values across needs
     * conversion.
     */
    private Integer limitClauseStart;

    private Integer limitClauseCount;

    private String ruleTypeCode;

    private String ruleCode;

    public Integer getLimitClauseStart() {
        return limitClauseStart;
    }

    public void setLimitClauseStart(Integer limitClauseStart) {
        this.limitClauseStart = limitClauseStart;
    }

    public Integer getLimitClauseCount() {
        return limitClauseCount;
    }

    public void setLimitClauseCount(Integer limitClauseCount) {
        this.limitClauseCount = limitClauseCount;
    }

    public String getRuleTypeCode() {
        return ruleTypeCode;
    }

    public void setRuleTypeCode(String ruleTypeCode) {
        this.ruleTypeCode = ruleTypeCode;
    }

    public String getRuleCode() {
        return ruleCode;
    }

    public void setRuleCode(String ruleCode) {
        this.ruleCode = ruleCode;
    }
}
