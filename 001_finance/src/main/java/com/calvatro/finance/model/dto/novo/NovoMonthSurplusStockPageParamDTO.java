/*
 * Holds the filter for a surplus stock query for a given date. It adds an optional store product
 * id, an optional product name and a required date to whatever ExcelSearchBaseDTO supplies.
 */
package com.calvatro.finance.model.dto.novo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.calvatro.finance.model.dto.common.ExcelSearchBaseDTO;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import javax.validation.constraints.NotNull;

public class NovoMonthSurplusStockPageParamDTO extends ExcelSearchBaseDTO {
    @ApiModelProperty("店铺商品Id")
    private Long storeMpId;
    @ApiModelProperty("商品名称")
    private String storeMpName;
    /**
     * The date must be present and is read as yyyy-MM-dd in GMT+8. The value is therefore a plain
     * day with no time, which maps to midnight GMT+8.
     */
    @ApiModelProperty("查询日期（yyyy-MM-dd）")
    @NotNull(message = "不能为空")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date month;

    public Long getStoreMpId() {
        return storeMpId;
    }

    public void setStoreMpId(Long storeMpId) {
        this.storeMpId = storeMpId;
    }

    public String getStoreMpName() {
        return storeMpName;
    }

    public void setStoreMpName(String storeMpName) {
        this.storeMpName = storeMpName;
    }

    public Date getMonth() {
        return month;
    }

    public void setMonth(Date month) {
        this.month = month;
    }
}
