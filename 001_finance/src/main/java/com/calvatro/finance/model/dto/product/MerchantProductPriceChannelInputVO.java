/*
 * Request for channel prices of several products at once: a list of product items, plus a channel
 * code, an online flag, a store id and a data type shared by the whole request. It is only a plain
 * bean, so the rule in the descriptions that an offline request needs a store id is not enforced
 * here.
 */
package com.calvatro.finance.model.dto.product;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.calvatro.soa.annotation.ApiModel;
import com.calvatro.soa.annotation.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@ApiModel(desc = "MerchantProductPriceChannelInputVO")
@io.swagger.annotations.ApiModel
public class MerchantProductPriceChannelInputVO implements Serializable {


    /**
     * Holds the VO items rather than MerchantProductPirceChannelInputDataDTO, so the customer,
     * currency and contract codes travel with each product.
     */
    @ApiModelProperty(desc = "商品ids，是虚品id/子品/普通品id")
    @io.swagger.annotations.ApiModelProperty("商品ids，是虚品id/子品/普通品id")
    private List<MerchantProductPirceChannelInputDataVO> merchantProductList;

    /**
     * From here down only the project's ApiModelProperty is applied, without the Swagger
     * counterpart used on the product list.
     */
    @ApiModelProperty(desc = "渠道code")
    private String channelCode;

    @ApiModelProperty(desc = "1-线上，2-线下")
    private Integer isOnLine;

    @ApiModelProperty(desc = "门店id 线下是必传")
    private Long storeId;

    @ApiModelProperty(desc = "商品类型")
    private Integer dataType;

    public Integer getDataType() {
        return dataType;
    }

    public void setDataType(Integer dataType) {
        this.dataType = dataType;
    }

    public Integer getIsOnLine() {
        return isOnLine;
    }

    public void setIsOnLine(Integer isOnLine) {
        this.isOnLine = isOnLine;
    }

    public List<MerchantProductPirceChannelInputDataVO> getMerchantProductList() {
        return merchantProductList;
    }

    public void setMerchantProductList(List<MerchantProductPirceChannelInputDataVO> merchantProductList) {
        this.merchantProductList = merchantProductList;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

	public Long getStoreId() {
		return storeId;
	}

	public void setStoreId(Long storeId) {
		this.storeId = storeId;
	}
}
