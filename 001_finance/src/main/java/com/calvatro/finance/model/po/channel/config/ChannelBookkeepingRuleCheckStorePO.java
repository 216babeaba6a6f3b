/*
 * Same shape as the rule-check channel row, with checkCode and checkName in place of the customer
 * pair. It is a logic-free bean whose boxed fields start null. It is filled either by setters
 * after the empty constructor or all at once by the full constructor.
 */
package com.calvatro.finance.model.po.channel.config;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table channel_bookkeeping_rule_check_store; the audit columns come from BasePO.
 */
public class ChannelBookkeepingRuleCheckStorePO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String checkName;

    private Integer enumKey;

    private Long ruleId;

    private String checkCode;

    private Integer ruleType;

    private String enumName;

    public ChannelBookkeepingRuleCheckStorePO() {
    }

    /**
     * As in the channel variant, id comes first and goes to the inherited setId. The arguments are
     * two Longs, two Integers and three Strings in a row, so swapped arguments compile; follow
     * this parameter order rather than the field declaration order.
     */
    public ChannelBookkeepingRuleCheckStorePO(Long id, Long ruleId, Integer ruleType, Integer enumKey, String enumName, String checkCode, String checkName) {
        setId(id);
        this.ruleId = ruleId;
        this.ruleType = ruleType;
        this.enumKey = enumKey;
        this.enumName = enumName;
        this.checkCode = checkCode;
        this.checkName = checkName;
    }

    public String getCheckName() {
        return checkName;
    }

    public void setCheckName(String checkName) {
        this.checkName = checkName;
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

    public String getCheckCode() {
        return checkCode;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public Integer getRuleType() {
        return ruleType;
    }

    public void setRuleType(Integer ruleType) {
        this.ruleType = ruleType;
    }

    public String getEnumName() {
        return enumName;
    }

    public void setEnumName(String enumName) {
        this.enumName = enumName;
    }
}
