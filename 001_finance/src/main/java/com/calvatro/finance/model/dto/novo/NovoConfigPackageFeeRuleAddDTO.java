/*
 * Holds the request body for creating a package fee rule, which Bean Validation checks before use.
 * It names a channel and a store, adds a product restriction switched by a required flag, and sets
 * a unit price. Unlike the logistics rule, it has no date, company or province restrictions and no
 * calculation type.
 */
package com.calvatro.finance.model.dto.novo;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

public class NovoConfigPackageFeeRuleAddDTO {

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

    /**
     * A missing flag fails validation; false is not assumed.
     */
    @ApiModelProperty(value = "是否限制商品：true-限制，false-不限",required = true)
    @NotNull(message = "不能为空")
    private Boolean isLimitStoreMp;

    /**
     * This field and the two after it carry no constraints, so they may be null even when
     * isLimitStoreMp is true.
     */
    @ApiModelProperty(value = "店铺商品id")
    private Long storeMpId;

    @ApiModelProperty(value = "店铺商品名称")
    private String storeMpName;

    @ApiModelProperty(value = "发货码")
    private String thirdMerchantProductCode;

    /**
     * Only null fails validation; zero or a negative price passes.
     */
    @ApiModelProperty(value = "单价",required = true)
    @NotNull(message = "不能为空")
    private BigDecimal price;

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

    public Boolean getIsLimitStoreMp() {
        return isLimitStoreMp;
    }

    public void setIsLimitStoreMp(Boolean limitStoreMp) {
        isLimitStoreMp = limitStoreMp;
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

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }
}
