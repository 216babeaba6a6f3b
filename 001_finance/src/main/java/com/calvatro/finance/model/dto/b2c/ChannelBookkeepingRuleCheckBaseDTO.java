/*
 * Carries one bookkeeping-rule row as a plain Serializable bean. It holds its own id, the
 * companyRuleId it belongs to, a rule type, a key/value pair with separate name and description
 * text, a platform type code, three business-line type codes, and free-text ecDesc and remark.
 * Every field is a boxed number or a String behind a plain getter and setter, so any field may be
 * null when not supplied. The class does no checking or conversion of its own.
 */
package com.calvatro.finance.model.dto.b2c;

import java.io.Serializable;

/**
 * Implements Serializable so instances can go through Java serialization. Every field is a Long,
 * Integer or String, all of which are serializable, so no field has to be marked transient.
 */
public class ChannelBookkeepingRuleCheckBaseDTO implements Serializable {

    private Long id;

    /**
     * Links this row to a company-level rule only by its numeric id; no object reference is held,
     * so nothing here confirms that the id exists.
     */
    private Long companyRuleId;

    private Integer ruleType;

    /**
     * ruleKey and ruleValue hold the rule's key and value as raw strings. The setters never derive
     * ruleKeyName, ruleKeyDesc or ruleValueName from them, so each of those must be filled
     * separately and can drift out of step with the key and value.
     */
    private String ruleKey;

    /**
     * 规则键描述
     */
    private String ruleKeyDesc;

    private String ruleValue;

    private String ruleValueName;

    private Integer platformNameType;

    /**
     * The three business-line levels are independent Integer codes. Setting one level neither
     * clears nor checks the other two.
     */
    private Integer businessLineOneType;

    private Integer businessLineTwoType;

    private Integer businessLineThreeType;

    private String ecDesc;

    private String remark;

    private String ruleKeyName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCompanyRuleId() {
        return companyRuleId;
    }

    public void setCompanyRuleId(Long companyRuleId) {
        this.companyRuleId = companyRuleId;
    }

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

    public Integer getPlatformNameType() {
        return platformNameType;
    }

    public void setPlatformNameType(Integer platformNameType) {
        this.platformNameType = platformNameType;
    }

    public Integer getBusinessLineOneType() {
        return businessLineOneType;
    }

    public void setBusinessLineOneType(Integer businessLineOneType) {
        this.businessLineOneType = businessLineOneType;
    }

    public Integer getBusinessLineTwoType() {
        return businessLineTwoType;
    }

    public void setBusinessLineTwoType(Integer businessLineTwoType) {
        this.businessLineTwoType = businessLineTwoType;
    }

    public Integer getBusinessLineThreeType() {
        return businessLineThreeType;
    }

    public void setBusinessLineThreeType(Integer businessLineThreeType) {
        this.businessLineThreeType = businessLineThreeType;
    }

    public String getEcDesc() {
        return ecDesc;
    }

    public void setEcDesc(String ecDesc) {
        this.ecDesc = ecDesc;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRuleKeyDesc() {
        return ruleKeyDesc;
    }

    public void setRuleKeyDesc(String ruleKeyDesc) {
        this.ruleKeyDesc = ruleKeyDesc;
    }

    public String getRuleKeyName() {
        return ruleKeyName;
    }

    public void setRuleKeyName(String ruleKeyName) {
        this.ruleKeyName = ruleKeyName;
    }
}
