/*
 * Request body for changing the two yes/no flags of an existing bulk-purchase goods configuration,
 * identified by id. All three fields are required, and each flag must be 1 or 2 under an inclusive
 * range check. id is a public field that also has a getter and setter, so it can be bound either
 * way.
 */
package com.calvatro.finance.model.dto.novo;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.Range;

public class  NovoConfigBulkPurchaseGoodsEditDTO {

    @ApiModelProperty(value = "配置id",required = true)
    @NotNull(message = "不能为空")
    public  Long id;

    @ApiModelProperty(value = "否批采/0元商品：1-是，2-否",required = true)
    @NotNull(message = "不能为空")
    @Range(min = 1,max = 2,message = "否批采/0元商品：1-是，2-否 不合法")
    private Integer isBulkPurchase;

    @ApiModelProperty(value = "是否同步月末库存：1-是，2-否",required = true)
    @NotNull(message = "不能为空")
    @Range(min = 1,max = 2,message = "是否同步月末库存：1-是，2-否 不合法")
    private Integer isSyncStock;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIsBulkPurchase() {
        return isBulkPurchase;
    }

    public void setIsBulkPurchase(Integer isBulkPurchase) {
        this.isBulkPurchase = isBulkPurchase;
    }

    public Integer getIsSyncStock() {
        return isSyncStock;
    }

    public void setIsSyncStock(Integer isSyncStock) {
        this.isSyncStock = isSyncStock;
    }
}
