/*
 * Request item that names one product for a channel price lookup, with a unit code and the
 * customer, currency and contract codes used by S2B contract pricing. Its descriptions say those
 * three codes are required only for that business, but nothing in the bean checks them.
 */
package com.calvatro.finance.model.dto.product;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.calvatro.soa.annotation.ApiModel;
import com.calvatro.soa.annotation.ApiModelProperty;

import java.io.Serializable;

/**
 * Jackson skips unknown JSON properties instead of failing. The class is annotated twice so that
 * both the project's ApiModel tooling and Swagger describe it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@ApiModel(desc = "MerchantProductPirceChannelInputDataVO")
@io.swagger.annotations.ApiModel
public class MerchantProductPirceChannelInputDataVO  implements Serializable {

	/**
	 * A fixed id keeps serialized forms readable after fields are added or removed.
	 */
	private static final long serialVersionUID = 1768321154145066455L;

    /*单位编码*/
	private String unitCode;
	
	@ApiModelProperty(desc = "商品id，是虚品id/子品/普通品id")
	@io.swagger.annotations.ApiModelProperty("商品id，是虚品id/子品/普通品id")
	private Long merchantProductId;
	
	@ApiModelProperty(desc = "客户Code(S2B合同价业务必传)")
	@io.swagger.annotations.ApiModelProperty("客户Code(S2B合同价业务必传)")
	private String customerCode;
	
	@ApiModelProperty(desc = "币种(S2B合同价业务必传)")
	@io.swagger.annotations.ApiModelProperty("币种(S2B合同价业务必传)")
	private String currencyCode;
	
	@ApiModelProperty(desc = "合同编码(S2B合同价业务必传)")
	@io.swagger.annotations.ApiModelProperty("合同编码(S2B合同价业务必传)")
	private String contractCode;

	public String getCustomerCode() {
		return customerCode;
	}

	public void setCustomerCode(String customerCode) {
		this.customerCode = customerCode;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public String getContractCode() {
		return contractCode;
	}

	public void setContractCode(String contractCode) {
		this.contractCode = contractCode;
	}

	public String getUnitCode() {
		return unitCode;
	}

	public void setUnitCode(String unitCode) {
		this.unitCode = unitCode;
	}

	public Long getMerchantProductId() {return merchantProductId;}

	public void setMerchantProductId(Long merchantProductId) {this.merchantProductId = merchantProductId;}
}
