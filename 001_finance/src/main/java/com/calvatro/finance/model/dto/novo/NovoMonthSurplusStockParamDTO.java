/*
 * Holds a paged surplus stock query for one channel and one month, which can be narrowed to at
 * most 100 shipping codes. Page number, page size, channel code and month must all be present, and
 * page size must be between 1 and 200.
 */
package com.calvatro.finance.model.dto.novo;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.List;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import org.hibernate.validator.constraints.Range;

public class NovoMonthSurplusStockParamDTO {
    /**
     * Only presence is checked, so a zero or negative page number is not rejected here.
     */
    @ApiModelProperty("页码")
    @NotNull(message = "pageNum 页码不能为空")
    private Integer pageNum;
    @ApiModelProperty("每页条数")
    @NotNull(message = "pageSize 每页条数不能为空")
    @Range(min = 1,max = 200, message = "每页条数不合法（1-200）")
    private Integer pageSize;
    /**
     * NotNull, unlike NotBlank, lets an empty string through as a channel code.
     */
    @ApiModelProperty("渠道编码")
    @NotNull(message = "渠道编码")
    private String channelCode;
    /**
     * Size ignores null, so leaving out the list passes. An empty list also passes because min is
     * 0, while a list of 101 codes fails.
     */
    @ApiModelProperty("商品发货码集合")
    @Size(min =0,max = 100,message = "最多100个商品发货码")
    private List<String> thirdMerchantProductCodes;
    @ApiModelProperty("查询月份（yyyy-MM-dd）")
    @NotNull(message = "month 查询月份不能为空")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date month;

    public List<String> getThirdMerchantProductCodes() {
        return thirdMerchantProductCodes;
    }

    public void setThirdMerchantProductCodes(List<String> thirdMerchantProductCodes) {
        this.thirdMerchantProductCodes = thirdMerchantProductCodes;
    }

    public Date getMonth() {
        return month;
    }

    public void setMonth(Date month) {
        this.month = month;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }
}
