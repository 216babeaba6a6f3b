/*
 * Plain holder for one sale-out range configuration row. Every field is private, and its getter
 * and setter store and return the reference unchanged, with no validation, defaults or derived
 * values. Callers fill an instance through the setters and read it back through the getters, so
 * any rule that ties fields together lives outside this class.
 */
package com.calvatro.finance.model.po.erp;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table erp_sale_out_range_config; the audit columns come from BasePO.
 */
public class ErpSaleOutRangeConfigPO extends BasePO implements Serializable {

    /**
     * Fixed at 1, so Java serialization still reads previously serialized instances after
     * compatible field changes; changing the value makes those instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Every field here is a boxed type, so each starts as null and can be set back to null;
     * unboxing an unset Integer or Long into a primitive throws NullPointerException.
     */
    private Long companyBookkeepingBaseRuleId;

    private String easCompanyCode;

    private Integer configType;

    private Integer subConfigType;

    private Integer projectType;

    /**
     * First of three parallel pairs: logicalRelationshipType with projectValue, then the pairs
     * suffixed 1 and 2. The class keeps no link between the pairs, so one pair can be set while
     * the others stay null.
     */
    private Integer logicalRelationshipType;

    private String projectValue;

    /**
     * projectValueExt has no relation type of its own and no counterpart among the numbered pairs;
     * it is stored independently of projectValue.
     */
    private String projectValueExt;

    private Integer logicalRelationshipType1;

    private String projectValue1;

    private Integer logicalRelationshipType2;

    private String projectValue2;

    private String remark;

    public Long getCompanyBookkeepingBaseRuleId() {
        return companyBookkeepingBaseRuleId;
    }

    public void setCompanyBookkeepingBaseRuleId(Long companyBookkeepingBaseRuleId) {
        this.companyBookkeepingBaseRuleId = companyBookkeepingBaseRuleId;
    }

    public String getEasCompanyCode() {
        return easCompanyCode;
    }

    public void setEasCompanyCode(String easCompanyCode) {
        this.easCompanyCode = easCompanyCode;
    }

    public Integer getConfigType() {
        return configType;
    }

    public void setConfigType(Integer configType) {
        this.configType = configType;
    }

    public Integer getSubConfigType() {
        return subConfigType;
    }

    public void setSubConfigType(Integer subConfigType) {
        this.subConfigType = subConfigType;
    }

    public Integer getProjectType() {
        return projectType;
    }

    public void setProjectType(Integer projectType) {
        this.projectType = projectType;
    }

    public Integer getLogicalRelationshipType() {
        return logicalRelationshipType;
    }

    public void setLogicalRelationshipType(Integer logicalRelationshipType) {
        this.logicalRelationshipType = logicalRelationshipType;
    }

    public String getProjectValue() {
        return projectValue;
    }

    public void setProjectValue(String projectValue) {
        this.projectValue = projectValue;
    }

    public String getProjectValueExt() {
        return projectValueExt;
    }

    public void setProjectValueExt(String projectValueExt) {
        this.projectValueExt = projectValueExt;
    }

    public Integer getLogicalRelationshipType1() {
        return logicalRelationshipType1;
    }

    public void setLogicalRelationshipType1(Integer logicalRelationshipType1) {
        this.logicalRelationshipType1 = logicalRelationshipType1;
    }

    public String getProjectValue1() {
        return projectValue1;
    }

    public void setProjectValue1(String projectValue1) {
        this.projectValue1 = projectValue1;
    }

    public Integer getLogicalRelationshipType2() {
        return logicalRelationshipType2;
    }

    public void setLogicalRelationshipType2(Integer logicalRelationshipType2) {
        this.logicalRelationshipType2 = logicalRelationshipType2;
    }

    public String getProjectValue2() {
        return projectValue2;
    }

    public void setProjectValue2(String projectValue2) {
        this.projectValue2 = projectValue2;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
