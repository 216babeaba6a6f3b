/*
 * Input for editing a range config, located by its required id. It carries only type and the three
 * payment item codes, all required. Company, business, supplier type and refund price type from
 * the add form have no field here.
 */
package com.calvatro.finance.model.dto.erp.purchase;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

/**
 * erp采购记账业务范围配置信息
 */
public class PurchaseBookkeepingRangeConfigEditDTO {

    /**
     * Only presence is checked; this object does not decide whether the id exists.
     */
    @ApiModelProperty(value = "配置id",required = true)
    @NotNull(message = "不能为空")
    private Long id;

    /**
     * Sent again on edit and checked only for null, so any integer passes.
     */
    @ApiModelProperty(value = "配置类型：1-ERP采购入库记账,2-ERP采购退出记账,3-ERP采购退补价记账",required = true)
    @NotNull(message = "不能为空")
    private Integer type;

    @ApiModelProperty(value = "不含税金额所属款项",required = true)
    @NotNull(message = "不能为空")
    private Integer notIncludeTaxAmountPaymentType;

    @ApiModelProperty(value = "税额所属款项",required = true)
    @NotNull(message = "不能为空")
    private Integer taxAmountPaymentType;

    @ApiModelProperty(value = "含税金额所属款项",required = true)
    @NotNull(message = "不能为空")
    private Integer includeTaxAmountPaymentType;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getNotIncludeTaxAmountPaymentType() {
        return notIncludeTaxAmountPaymentType;
    }

    public void setNotIncludeTaxAmountPaymentType(Integer notIncludeTaxAmountPaymentType) {
        this.notIncludeTaxAmountPaymentType = notIncludeTaxAmountPaymentType;
    }

    public Integer getTaxAmountPaymentType() {
        return taxAmountPaymentType;
    }

    public void setTaxAmountPaymentType(Integer taxAmountPaymentType) {
        this.taxAmountPaymentType = taxAmountPaymentType;
    }

    public Integer getIncludeTaxAmountPaymentType() {
        return includeTaxAmountPaymentType;
    }

    public void setIncludeTaxAmountPaymentType(Integer includeTaxAmountPaymentType) {
        this.includeTaxAmountPaymentType = includeTaxAmountPaymentType;
    }
}
