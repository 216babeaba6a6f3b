/*
 * Holds a rule id and type, an integer enum key with its name, its own id, and a check code and
 * name. Each getter returns the value its setter last stored, and returns null until that setter
 * is called.
 */
package com.calvatro.finance.model.dto.channel;

import java.io.Serializable;

public class ChannelBookkeepingRuleCheckStoreDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long ruleId;

    private Integer ruleType;

    /**
     * As in ChannelBookkeepingRuleCheckChannelDTO, the key and name are stored separately, and
     * nothing checks that they match.
     */
    private Integer enumKey;

    private String enumName;

    private Long id;

    /**
     * These generic check fields take the place of the customer code and name that
     * ChannelBookkeepingRuleCheckChannelDTO carries.
     */
    private String checkCode;

    private String checkName;

    public Long getRuleId() {
        return ruleId;
    }

    public void setRuleId(Long ruleId) {
        this.ruleId = ruleId;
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

    public String getEnumName() {
        return enumName;
    }

    public void setEnumName(String enumName) {
        this.enumName = enumName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCheckCode() {
        return checkCode;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public String getCheckName() {
        return checkName;
    }

    public void setCheckName(String checkName) {
        this.checkName = checkName;
    }
}
