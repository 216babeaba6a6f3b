/*
 * Pairs a rule id and rule type with an integer enum key and name, a check customer code and name,
 * and its own id. It is a serializable bean with no logic, and every instance field starts null.
 */
package com.calvatro.finance.model.dto.channel;

import java.io.Serializable;

public class ChannelBookkeepingRuleCheckChannelDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer ruleType;

    private Long id;

    private Long ruleId;

    /**
     * enumKey and enumName are set independently; nothing keeps the name in step with the key, so
     * changing one leaves the other as it was.
     */
    private Integer enumKey;

    private String enumName;

    /**
     * The layout matches ChannelBookkeepingRuleCheckStoreDTO, except that these two customer
     * fields stand where that class has checkCode and checkName.
     */
    private String checkCustomerCode;

    private String checkCustomerName;

    public Integer getRuleType() {
        return ruleType;
    }

    public void setRuleType(Integer ruleType) {
        this.ruleType = ruleType;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getRuleId() {
        return ruleId;
    }

    public void setRuleId(Long ruleId) {
        this.ruleId = ruleId;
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
}
