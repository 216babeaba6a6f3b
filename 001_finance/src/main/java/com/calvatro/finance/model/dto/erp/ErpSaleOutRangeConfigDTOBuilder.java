/*
 * Fluent builder for ErpSaleOutRangeConfigDTO. builder() creates an empty builder, each with
 * method stores one value and returns the same builder, and build() copies the stored values into
 * a new DTO through its setters. It covers id, config and sub types, project type, the first
 * logical relation, projectValue, projectValue1 and neqId. The DTO's other fields, such as
 * projectValueExt, companyBookkeepingBaseRuleId or the second relation pair, are left null by it.
 */
package com.calvatro.finance.model.dto.erp;

public final class ErpSaleOutRangeConfigDTOBuilder {
    private Long id;
    private Integer configType;
    private Integer subConfigType;
    private Integer projectType;
    private Integer logicalRelationshipType;
    private String projectValue;
    private String projectValue1;

    private Long neqId;

    /**
     * Private, so instances can be obtained only through builder().
     */
    private ErpSaleOutRangeConfigDTOBuilder() {
    }

    public static ErpSaleOutRangeConfigDTOBuilder builder() {
        return new ErpSaleOutRangeConfigDTOBuilder();
    }

    public ErpSaleOutRangeConfigDTOBuilder withId(Long id) {
        this.id = id;
        return this;
    }

    public ErpSaleOutRangeConfigDTOBuilder withConfigType(Integer configType) {
        this.configType = configType;
        return this;
    }

    public ErpSaleOutRangeConfigDTOBuilder withSubConfigType(Integer subConfigType) {
        this.subConfigType = subConfigType;
        return this;
    }

    public ErpSaleOutRangeConfigDTOBuilder withProjectType(Integer projectType) {
        this.projectType = projectType;
        return this;
    }

    public ErpSaleOutRangeConfigDTOBuilder withLogicalRelationshipType(Integer logicalRelationshipType) {
        this.logicalRelationshipType = logicalRelationshipType;
        return this;
    }

    public ErpSaleOutRangeConfigDTOBuilder withProjectValue(String projectValue) {
        this.projectValue = projectValue;
        return this;
    }

    public ErpSaleOutRangeConfigDTOBuilder withProjectValue1(String projectValue1) {
        this.projectValue1 = projectValue1;
        return this;
    }

    public ErpSaleOutRangeConfigDTOBuilder withNeqId(Long neqId) {
        this.neqId = neqId;
        return this;
    }

    public ErpSaleOutRangeConfigDTO build() {
        ErpSaleOutRangeConfigDTO erpSaleOutRangeConfigDTO = new ErpSaleOutRangeConfigDTO();
        erpSaleOutRangeConfigDTO.setId(id);
        erpSaleOutRangeConfigDTO.setConfigType(configType);
        erpSaleOutRangeConfigDTO.setSubConfigType(subConfigType);
        erpSaleOutRangeConfigDTO.setProjectType(projectType);
        erpSaleOutRangeConfigDTO.setLogicalRelationshipType(logicalRelationshipType);
        erpSaleOutRangeConfigDTO.setProjectValue(projectValue);
        erpSaleOutRangeConfigDTO.setProjectValue1(projectValue1);
        erpSaleOutRangeConfigDTO.setNeqId(neqId);
        return erpSaleOutRangeConfigDTO;
    }
}
