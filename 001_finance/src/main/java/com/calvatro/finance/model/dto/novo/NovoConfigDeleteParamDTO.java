/*
 * Identifies a configuration record to delete by its type code and id, and both are required.
 */
package com.calvatro.finance.model.dto.novo;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.Range;

public class NovoConfigDeleteParamDTO {

    @ApiModelProperty(value = "配置类型：0-订单标识 1-批采商品/0元商品维护,2-物流费用规则,3-仓储费用规则,4-打包费用规则 5-技术服务费规则",required = true)
    @Range(min = 0, max = 5, message = "配置类型：0-订单标识 1-批采商品/0元商品维护,2-物流费用规则,3-仓储费用规则,4-打包费用规则 5-技术服务费规则 不合法")
    @NotNull(message = "不能为空")
    private Integer type;

    @ApiModelProperty(value = "配置id",required = true)
    @NotNull(message = "不能为空")
    private Long id;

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
}
