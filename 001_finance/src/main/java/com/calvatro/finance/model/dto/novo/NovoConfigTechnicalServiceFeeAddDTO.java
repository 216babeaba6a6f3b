/*
 * Holds the input for creating a monthly technical service fee setting for one store on one
 * channel, and every field is required. Text fields use NotBlank and the id and fee use NotNull,
 * and these constraints take effect only when the object is validated.
 */
package com.calvatro.finance.model.dto.novo;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

public class NovoConfigTechnicalServiceFeeAddDTO {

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
     * Unlike the storage-fee add request, this one also requires a store code alongside the store
     * id and name.
     */
    @ApiModelProperty(value = "店铺编码",required = true)
    @NotBlank(message = "不能为空")
    private String storeCode;
    /**
     * The annotation labels the amount as yuan per month. Only presence is checked, so a zero or
     * negative amount is not rejected here.
     */
    @ApiModelProperty(value = "技术服务费(元/月)",required = true)
    @NotNull(message = "不能为空")
    private BigDecimal technicalServiceFee;

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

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

    public BigDecimal getTechnicalServiceFee() {
        return technicalServiceFee;
    }

    public void setTechnicalServiceFee(BigDecimal technicalServiceFee) {
        this.technicalServiceFee = technicalServiceFee;
    }
}
