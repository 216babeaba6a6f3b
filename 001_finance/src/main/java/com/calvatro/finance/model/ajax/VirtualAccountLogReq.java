/*
 * Filter and paging input for listing virtual account log entries by business type and source
 * document type.
 */
package com.calvatro.finance.model.ajax;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel
public class VirtualAccountLogReq {

    /**
     * Both type filters are numeric codes; a null leaves the filter unset, and the code that
     * consumes this request decides how that affects the query.
     */
    @ApiModelProperty("业务类型")
    private Integer businessType;

    @ApiModelProperty("单据类型")
    private Integer sourceOrderType;

    /**
     * Paging values are boxed and have no defaults here, so they stay null unless the client sends
     * them.
     */
    @ApiModelProperty("当前页数")
    private Integer currentPage;

    @ApiModelProperty("每页数量")
    private Integer itemsPerPage;

    public Integer getBusinessType() {
        return businessType;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    public Integer getSourceOrderType() {
        return sourceOrderType;
    }

    public void setSourceOrderType(Integer sourceOrderType) {
        this.sourceOrderType = sourceOrderType;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public Integer getItemsPerPage() {
        return itemsPerPage;
    }

    public void setItemsPerPage(Integer itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }
}
