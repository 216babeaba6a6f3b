/*
 * Pairs a business type's Integer code with its String form. The two fields are set separately,
 * and nothing keeps them in step.
 */
package com.calvatro.finance.model.dto.channel;

public class BusinessTypeDTO {

    private Integer businessTypeEnum;

    private String businessType;

    public Integer getBusinessTypeEnum() {
        return businessTypeEnum;
    }

    public void setBusinessTypeEnum(Integer businessTypeEnum) {
        this.businessTypeEnum = businessTypeEnum;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }
}
