/*
 * Holds the input for changing an existing storage-fee rule, found by id, where only the
 * calculation type and the price can be replaced. The same presence checks and 1-to-3 range check
 * as the add request apply.
 */
package com.calvatro.finance.model.dto.novo;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.Range;

public class NovoConfigStorageFeeRuleEditDTO {

    /**
     * The id is checked for presence only; whether a rule with this id exists is not decided in
     * this class.
     */
    @ApiModelProperty(value = "配置id",required = true)
    @NotNull(message = "不能为空")
    public Long id;
    @ApiModelProperty(value = "仓储费用计算方式：1-按月结算，2-按月初数量*天单价*月天数计算，3-按天单价*月天数计算",required = true)
    @NotNull(message = "不能为空")
    @Range(min = 1,max = 3,message = "仓储费用计算方式：1-按月结算，2-按月初数量*天单价*月天数计算，3-按天单价*月天数计算")
    private Integer calculationType;
    @ApiModelProperty(value = "单价",required = true)
    @NotNull(message = "不能为空")
    private BigDecimal price;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getCalculationType() {
        return calculationType;
    }

    public void setCalculationType(Integer calculationType) {
        this.calculationType = calculationType;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }
}
