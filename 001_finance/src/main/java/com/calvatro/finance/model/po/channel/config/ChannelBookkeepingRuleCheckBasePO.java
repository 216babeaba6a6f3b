/*
 * Holds one bookkeeping rule check row as a plain bean: a rule type, a key with its description, a
 * value with its display name, and a companyRuleId. Accessors pass values straight through.
 */
package com.calvatro.finance.model.po.channel.config;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table channel_bookkeeping_rule_check_base; the audit columns come from BasePO.
 */
public class ChannelBookkeepingRuleCheckBasePO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer ruleType;

    /**
     * ruleKey, ruleValue and their descriptive names are four independent Strings; nothing here
     * checks that a name matches its key or value.
     */
    private String ruleKey;

    private String ruleValue;

    private String ruleValueName;

    private String ruleKeyDesc;

    /**
     * A Long id naming another rule record; only the id is held, not the record itself.
     */
    private Long companyRuleId;

    public Integer getRuleType() {
        return ruleType;
    }

    public void setRuleType(Integer ruleType) {
        this.ruleType = ruleType;
    }

    public String getRuleKey() {
        return ruleKey;
    }

    public void setRuleKey(String ruleKey) {
        this.ruleKey = ruleKey;
    }

    public String getRuleValue() {
        return ruleValue;
    }

    public void setRuleValue(String ruleValue) {
        this.ruleValue = ruleValue;
    }

    public String getRuleValueName() {
        return ruleValueName;
    }

    public void setRuleValueName(String ruleValueName) {
        this.ruleValueName = ruleValueName;
    }

    public String getRuleKeyDesc() {
        return ruleKeyDesc;
    }

    public void setRuleKeyDesc(String ruleKeyDesc) {
        this.ruleKeyDesc = ruleKeyDesc;
    }

    public Long getCompanyRuleId() {
        return companyRuleId;
    }

    public void setCompanyRuleId(Long companyRuleId) {
        this.companyRuleId = companyRuleId;
    }
}
