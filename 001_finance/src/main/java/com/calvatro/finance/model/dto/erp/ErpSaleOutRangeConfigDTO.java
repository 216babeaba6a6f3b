/*
 * Request body for one sale-out range configuration entry, checked with Hibernate Validator.
 * configType and subConfigType are @NotNull. The nested ParamProvider, registered through
 * @GroupSequenceProvider, builds the group sequence for each instance. The class itself always
 * comes first; SaleoutRange is added when subConfigType is 1, and CarryOverCost is added when
 * configType is 4 and subConfigType is 2. The other fields hold the value type, the logical
 * relations and the project values, plus an id, a base rule id, a company code, a list of config
 * types and neqId.
 */
package com.calvatro.finance.model.dto.erp;

import com.google.common.collect.Lists;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import javax.validation.constraints.NotNull;

import org.hibernate.validator.group.GroupSequenceProvider;
import org.hibernate.validator.spi.group.DefaultGroupSequenceProvider;

/**
 * Hibernate Validator asks ParamProvider for the group sequence of each instance. The bean class
 * in that list stands for the Default group, which a provider's sequence must include.
 */
@GroupSequenceProvider(ErpSaleOutRangeConfigDTO.ParamProvider.class)
public class ErpSaleOutRangeConfigDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;

    /**
     * Declares no groups, so this check and the one on subConfigType belong to the Default group
     * and run on every validation.
     */
    @NotNull(message = "不能为空")
    private Integer configType;

    private Long companyBookkeepingBaseRuleId;

    private String easCompanyCode;

    private List<Integer> configTypeList;

    /**
     * Empty marker interfaces serve only as validation group names. Constraints that declare one
     * of them run only when the provider adds that group to the sequence.
     */
    public interface SaleoutRange {

    }

    public interface CarryOverCost {

    }

    public interface salesRevenue {

    }


    /**
     * 子类型
     */
    @NotNull(message = "不能为空")
    private Integer subConfigType;

    /**
     * 取值类型
     */
    private Integer projectType;

    /**
     * 逻辑关系类型
     */
    private Integer logicalRelationshipType;

    private String projectValue;

    private String projectValue1;

    private Integer logicalRelationshipType1;

    //兼容扩展配置
    private String projectValueExt;

    /**
     * Unlike logicalRelationshipType and logicalRelationshipType1, which are Integer, this field
     * is a Long, so moving a value between them needs a conversion.
     */
    private Long logicalRelationshipType2;

    private String projectValue2;

    private Long neqId;

    public Long getNeqId() {
        return neqId;
    }

    public void setNeqId(Long neqId) {
        this.neqId = neqId;
    }

    /**
     * 按子类型和配置类型追加校验分组
     */
    public static class ParamProvider implements DefaultGroupSequenceProvider<ErpSaleOutRangeConfigDTO> {

        /**
         * When req is null, the returned list holds only the class entry, because both checks are
         * skipped.
         */
        @Override
        public List<Class<?>> getValidationGroups(ErpSaleOutRangeConfigDTO req) {
            List<Class<?>> defaultGroupSequence = Lists.newArrayList(ErpSaleOutRangeConfigDTO.class);

            if (Objects.nonNull(req)) {

                // Objects.equals with Integer.valueOf compares by value and is false for a null
                // subConfigType. A missing sub type therefore adds no group, and only the Default
                // @NotNull check reports it.
                if (Objects.equals(req.subConfigType, Integer.valueOf(1))) {
                    defaultGroupSequence.add(SaleoutRange.class);
                }

                // Worked cases: configType 4 with subConfigType 2 adds CarryOverCost only.
                // configType 4 with subConfigType 1 adds SaleoutRange only. The two groups can
                // never both be added, because subConfigType cannot be 1 and 2 at once.
                if ( Objects.equals(req.configType, Integer.valueOf(4))
                        && Objects.equals(req.subConfigType, Integer.valueOf(2))  )  {
                    defaultGroupSequence.add(CarryOverCost.class);
                }

            }
            // Order matters. A group sequence is validated one group at a time and stops at the
            // first group with violations, so a failing Default constraint keeps the added groups
            // from running.
            return defaultGroupSequence;
        }
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getProjectValue1() {
        return projectValue1;
    }

    public void setProjectValue1(String projectValue1) {
        this.projectValue1 = projectValue1;
    }

    public List<Integer> getConfigTypeList() {
        return configTypeList;
    }

    public void setConfigTypeList(List<Integer> configTypeList) {
        this.configTypeList = configTypeList;
    }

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

    public String getProjectValueExt() {
        return projectValueExt;
    }

    public void setProjectValueExt(String projectValueExt) {
        this.projectValueExt = projectValueExt;
    }

    public Long getLogicalRelationshipType2() {
        return logicalRelationshipType2;
    }

    public void setLogicalRelationshipType2(Long logicalRelationshipType2) {
        this.logicalRelationshipType2 = logicalRelationshipType2;
    }

    public String getProjectValue2() {
        return projectValue2;
    }

    public void setProjectValue2(String projectValue2) {
        this.projectValue2 = projectValue2;
    }

    public Integer getLogicalRelationshipType1() {
        return logicalRelationshipType1;
    }

    public void setLogicalRelationshipType1(Integer logicalRelationshipType1) {
        this.logicalRelationshipType1 = logicalRelationshipType1;
    }
}
