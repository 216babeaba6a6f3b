/*
 * Holds one order type as a code and display-name pair plus an availability flag, as a
 * Swagger-annotated bean extending BaseVO whose accessors store and return values unchanged.
 */
package com.calvatro.finance.model.vo.report.so;

import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(value = "VO")
public class SoTypeVO extends BaseVO {
    @ApiModelProperty(value = "订单类型编码", required = false)
	private String code;
    @ApiModelProperty(value = "订单类型", required = false)
	private String name;
    /**
     是否可用:默认0否;1是
     */
    @ApiModelProperty(value = "是否可用:默认0否;1是", required = false)
	private Integer isAvailable;


    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return this.code;
    }

   
    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    /**
     * No range check is made, so values other than 0 and 1 are stored as given.
     */
    public void setIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
    }

    public Integer getIsAvailable() {
        return this.isAvailable;
    }

}
