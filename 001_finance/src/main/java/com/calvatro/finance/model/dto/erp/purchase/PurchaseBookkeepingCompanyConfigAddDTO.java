/*
 * Input for adding a purchase bookkeeping company config, described for Swagger through
 * @ApiModelProperty and checked by Bean Validation when the framework validates it. type selects
 * either a tax rate config or an organization config. taxRates and orgNames are free text with no
 * constraints.
 */
package com.calvatro.finance.model.dto.erp.purchase;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

/**
 * erp采购记账主体信息
 */
public class PurchaseBookkeepingCompanyConfigAddDTO{

    @ApiModelProperty(value = "配置类型：1-税率;2-机构",required = true)
    @NotNull(message = "不能为空")
    private Integer type;

    @ApiModelProperty(value = "记账公司id",required = true)
    @NotNull(message = "不能为空")
    private Long bookkeepingCompanyId;

    @ApiModelProperty(value = "公司名称",required = true)
    @NotEmpty(message = "不能为空")
    private String bookkeepingCompanyName;

    @ApiModelProperty(value = "EAS公司编码",required = true)
    @NotEmpty(message = "不能为空")
    private String easCompanyCode;

    /**
     * No constraint applies: null, empty or any format passes, whatever type is.
     */
    @ApiModelProperty(value = "税率")
    private String taxRates;

    /**
     * Likewise unchecked, so an organization config can arrive with no names.
     */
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

    public Long getBookkeepingCompanyId() {
        return bookkeepingCompanyId;
    }

    public void setBookkeepingCompanyId(Long bookkeepingCompanyId) {
        this.bookkeepingCompanyId = bookkeepingCompanyId;
    }

    public String getBookkeepingCompanyName() {
        return bookkeepingCompanyName;
    }

    public void setBookkeepingCompanyName(String bookkeepingCompanyName) {
        this.bookkeepingCompanyName = bookkeepingCompanyName;
    }

    public String getEasCompanyCode() {
        return easCompanyCode;
    }

    public void setEasCompanyCode(String easCompanyCode) {
        this.easCompanyCode = easCompanyCode;
    }

    public String getTaxRates() {
        return taxRates;
    }

    public void setTaxRates(String taxRates) {
        this.taxRates = taxRates;
    }
}
