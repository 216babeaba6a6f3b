/*
 * Holds one rule-check channel row as a mutable bean with no logic. Each column is a boxed field
 * with a plain getter and setter, so any field can be null. Callers either use the empty
 * constructor and then the setters, or use the full constructor, which also stores the id through
 * the inherited setId.
 */
package com.calvatro.finance.model.po.channel.config;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table channel_bookkeeping_rule_check_channel; the audit columns come from BasePO.
 */
public class ChannelBookkeepingRuleCheckChannelPO extends BasePO implements Serializable {

    /**
     * Changing this value makes instances serialized under the old value fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String checkCustomerCode;

    private String checkCustomerName;

    private Integer ruleType;

    private Integer enumKey;

    private Long ruleId;

    private String enumName;

    public ChannelBookkeepingRuleCheckChannelPO() {
    }

    /**
     * Arguments are positional and several share a type: id and ruleId are both Long, ruleType and
     * enumKey are both Integer, and three are String. A swapped pair still compiles, so follow
     * this parameter order rather than the field order above.
     */
    public ChannelBookkeepingRuleCheckChannelPO(Long id, Long ruleId, Integer ruleType, Integer enumKey, String enumName, String checkCustomerCode, String checkCustomerName) {
        setId(id);
        this.ruleId = ruleId;
        this.ruleType = ruleType;
        this.enumKey = enumKey;
        this.enumName = enumName;
        this.checkCustomerCode = checkCustomerCode;
        this.checkCustomerName = checkCustomerName;
    }

    public String getCheckCustomerCode() {
        return checkCustomerCode;
    }

    public void setCheckCustomerCode(String checkCustomerCode) {
        this.checkCustomerCode = checkCustomerCode;
    }

    public String getCheckCustomerName() {
        return checkCustomerName;
    }

    public void setCheckCustomerName(String checkCustomerName) {
        this.checkCustomerName = checkCustomerName;
    }

    public Integer getRuleType() {
        return ruleType;
    }

    public void setRuleType(Integer ruleType) {
        this.ruleType = ruleType;
    }

    public Integer getEnumKey() {
        return enumKey;
    }

    public void setEnumKey(Integer enumKey) {
        this.enumKey = enumKey;
    }

    public Long getRuleId() {
        return ruleId;
    }

    public void setRuleId(Long ruleId) {
        this.ruleId = ruleId;
    }

    public String getEnumName() {
        return enumName;
    }

    public void setEnumName(String enumName) {
        this.enumName = enumName;
    }
}
