/*
 * Adds a required configuration type to what ExcelSearchBaseDTO carries, with the accepted codes 0
 * to 5 listed in the Javadoc below.
 */
package com.calvatro.finance.model.dto.novo;

import com.calvatro.finance.model.dto.common.ExcelSearchBaseDTO;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.Range;

public class NovoConfigParamDTO extends ExcelSearchBaseDTO {

    /**
     * 0-订单标识 1-批采商品/0元商品维护,2-物流费用规则,3-仓储费用规则,4-打包费用规则 5-技术服务费规则
     **/
    @ApiModelProperty(value = "配置类型：0-订单标识 1-批采商品/0元商品维护,2-物流费用规则,3-仓储费用规则,4-打包费用规则 5-技术服务费规则",required = true)
    @Range(min = 0, max = 5, message = "配置类型：0-订单标识 1-批采商品/0元商品维护,2-物流费用规则,3-仓储费用规则,4-打包费用规则 5-技术服务费规则 不合法")
    @NotNull(message = "不能为空")
    public Integer type;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

}
