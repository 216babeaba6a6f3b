/*
 * Holds the parameters for a surplus stock task run: an overwrite flag, a channel code, a list of
 * shipping codes and a month. No field has a validation constraint, so any of them may be null.
 */
package com.calvatro.finance.model.dto.novo;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

public class NovoMonthSurplusStockTaskParamDTO {
    @ApiModelProperty("是否覆盖保存 true-是 false-否")
    private Boolean isOverWrite;
    @ApiModelProperty("渠道编码")
    private String channelCode;
    @ApiModelProperty("商品发货码集合")
    private List<String> thirdMerchantProductCodes;
    /**
     * The month is kept as a String, so this class does not parse it or check it against the
     * yyyy-MM-dd pattern.
     */
    @ApiModelProperty("查询月份（yyyy-MM-dd）")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private String month;

    /**
     * Jackson takes the property name isOverWrite from this getter and from the matching setter.
     */
    public Boolean getIsOverWrite() {
        return isOverWrite;
    }

    public void setIsOverWrite(Boolean overWrite) {
        isOverWrite = overWrite;
    }

    public List<String> getThirdMerchantProductCodes() {
        return thirdMerchantProductCodes;
    }

    public void setThirdMerchantProductCodes(List<String> thirdMerchantProductCodes) {
        this.thirdMerchantProductCodes = thirdMerchantProductCodes;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }
}
