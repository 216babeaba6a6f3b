/*
 * Input for editing a company config, located by its required id. Only type, taxRates and orgNames
 * can be sent, so this object carries no company name or EAS code.
 */
package com.calvatro.finance.model.dto.erp.purchase;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

/**
 * erp采购记账主体信息
 */
public class PurchaseBookkeepingCompanyConfigEditDTO {

    @ApiModelProperty(value = "配置类型：1-税率;2-机构",required = true)
    @NotNull(message = "不能为空")
    private Integer type;

    @ApiModelProperty(value = "配置id",required = true)
    @NotNull(message = "不能为空")
    private Long id;

    /**
     * Unlike type and id, both text fields are unconstrained, so either may be null or empty.
     */
    @ApiModelProperty(value = "税率")
    private String taxRates;

    @ApiModelProperty(value = "机构名称集合")
    private String orgNames;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getOrgNames() {
        return orgNames;
    }

    public void setOrgNames(String orgNames) {
        this.orgNames = orgNames;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTaxRates() {
        return taxRates;
    }

    public void setTaxRates(String taxRates) {
        this.taxRates = taxRates;
    }
}
