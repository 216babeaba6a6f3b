/*
 * Request body for adding a bulk-purchase or zero-price goods entry for one store product. It
 * names the product's channel, store and store product, and carries two yes/no flags. Every field
 * except the delivery code is required: text fields must be non-blank, and ids and flags non-null.
 * Validation only takes effect when a validator is run on the object, for example through @Valid
 * on a controller parameter.
 */
package com.calvatro.finance.model.dto.novo;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.Range;

public class NovoConfigBulkPurchaseGoodsAddDTO {

    @ApiModelProperty(value = "渠道编码",required = true)
    @NotBlank(message = "不能为空")
    private String channelCode;

    @ApiModelProperty(value = "渠道名称",required = true)
    @NotBlank(message = "不能为空")
    private String channelName;

    @ApiModelProperty(value = "店铺id",required = true)
    @NotNull(message = "不能为空")
    private Long storeId;

    @ApiModelProperty(value = "店铺名称",required = true)
    @NotBlank(message = "不能为空")
    private String storeName;

    @ApiModelProperty(value = "店铺商品id",required = true)
    @NotNull(message = "不能为空")
    private Long storeMpId;

    @ApiModelProperty(value = "店铺商品名称",required = true)
    @NotBlank(message = "不能为空")
    private String storeMpName;

    /**
     * Optional here: with no constraint, a null or empty delivery code is accepted, whereas the
     * stock-adding request requires one.
     */
    @ApiModelProperty("发货码")
    private String thirdMerchantProductCode;

    @ApiModelProperty(value = "否批采/0元商品：1-是，2-否",required = true)
    @NotNull(message = "不能为空")
    @Range(min = 1,max = 2,message = "否批采/0元商品：1-是，2-否 不合法")
    private Integer isBulkPurchase;

    /**
     * Whether month-end stock is synchronised: 1 yes, 2 no, with the same inclusive range and
     * not-null checks as the flag above.
     */
    @ApiModelProperty(value = "是否同步月末库存：1-是，2-否",required = true)
    @NotNull(message = "不能为空")
    @Range(min = 1,max = 2,message = "是否同步月末库存：1-是，2-否 不合法")
    private Integer isSyncStock;

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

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

    public String getThirdMerchantProductCode() {
        return thirdMerchantProductCode;
    }

    public void setThirdMerchantProductCode(String thirdMerchantProductCode) {
        this.thirdMerchantProductCode = thirdMerchantProductCode;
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
