/*
 * Holds the input for replacing the monthly technical service fee of an existing setting, and it
 * carries only the setting id and the new fee, both required.
 */
package com.calvatro.finance.model.dto.novo;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import javax.validation.constraints.NotNull;

public class NovoConfigTechnicalServiceFeeEditDTO {

    @ApiModelProperty(value = "配置id",required = true)
    @NotNull(message = "不能为空")
    public Long id;
    /**
     * This request has no fields for store or channel, so those values cannot be changed through
     * it.
     */
    @ApiModelProperty(value = "技术服务费(元/月)",required = true)
    @NotNull(message = "不能为空")
    private BigDecimal technicalServiceFee;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public BigDecimal getTechnicalServiceFee() {
        return technicalServiceFee;
    }

    public void setTechnicalServiceFee(BigDecimal technicalServiceFee) {
        this.technicalServiceFee = technicalServiceFee;
    }
}
