/*
 * Filter for listing range configs by the required type code; @NotNull rejects a missing type, but
 * values outside 1 to 3 pass.
 */
package com.calvatro.finance.model.dto.erp.purchase;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

/**
 * erp采购记账业务范围配置信息
 */
public class PurchaseBookkeepingRangeConfigListDTO {

    @ApiModelProperty(value = "配置类型：1-ERP采购入库记账,2-ERP采购退出记账,3-ERP采购退补价记账",required = true)
    @NotNull(message = "不能为空")
    private Integer type;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
