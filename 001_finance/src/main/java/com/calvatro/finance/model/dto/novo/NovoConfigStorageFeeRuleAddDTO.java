/*
 * Holds the input for creating a storage-fee rule for one channel, store and store product. Its
 * Bean Validation annotations take effect only when a caller validates the object, for example as
 * a validated request body, before the values are used. Every field except
 * thirdMerchantProductCode is required, and the calculation type is limited to three codes.
 */
package com.calvatro.finance.model.dto.novo;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.Range;

public class NovoConfigStorageFeeRuleAddDTO {

    /**
     * NotBlank rejects null, empty and whitespace-only text, so a channel code of "  " fails in
     * the same way as a missing one.
     */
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
    private Long  storeMpId;
    @ApiModelProperty(value = "店铺商品名称",required = true)
    @NotBlank(message = "不能为空")
    private String storeMpName;
    /**
     * This is the only field without a constraint, so it may be null or empty when the rule is
     * submitted.
     */
    @ApiModelProperty(value = "发货码")
    private String thirdMerchantProductCode;
    /**
     * Range alone lets null through, which is why NotNull is also present. A value of 0 or 4 fails
     * Range and returns the message listing the valid codes, while 1, 2 or 3 passes.
     */
    @ApiModelProperty(value = "仓储费用计算方式：1-按月结算，2-按月初数量*天单价*月天数计算，3-按天单价*月天数计算",required = true)
    @NotNull(message = "不能为空")
    @Range(min = 1,max = 3,message = "仓储费用计算方式：1-按月结算，2-按月初数量*天单价*月天数计算，3-按天单价*月天数计算")
    private Integer calculationType;
    /**
     * Only presence is checked, so this class puts no limit on the sign or scale of the price.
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

    public Integer getCalculationType() {
        return calculationType;
    }

    public void setCalculationType(Integer calculationType) {
        this.calculationType = calculationType;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }
}
