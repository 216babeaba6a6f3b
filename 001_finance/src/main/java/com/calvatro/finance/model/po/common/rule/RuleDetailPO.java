/*
 * Holds one rule_detail row, a ruleCode with one eKey and eValue string pair, beside the audit
 * columns from BasePO.
 */
package com.calvatro.finance.model.po.common.rule;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table rule_detail; the audit columns come from BasePO.
 */
public class RuleDetailPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String ruleCode;

    private String eKey;

    private String eValue;

    public String getRuleCode() {
        return ruleCode;
    }

    public void setRuleCode(String ruleCode) {
        this.ruleCode = ruleCode;
    }

    /**
     * JavaBeans introspection reads geteKey and seteKey as the property eKey. Renaming them
     * getEKey and setEKey would change the derived property name to EKey.
     */
    public String geteKey() {
        return eKey;
    }

    public void seteKey(String eKey) {
        this.eKey = eKey;
    }

    public String geteValue() {
        return eValue;
    }

    public void seteValue(String eValue) {
        this.eValue = eValue;
    }
}
