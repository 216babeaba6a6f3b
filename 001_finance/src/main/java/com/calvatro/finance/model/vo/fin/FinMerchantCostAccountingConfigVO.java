/*
 * Holds one merchant's cost accounting method setting, naming the merchant by id, code and name
 * alongside a remark and a version number; it adds to BaseVO only private fields with plain
 * getters and setters, so no validation, defaults or derived values live here.
 */
package com.calvatro.finance.model.vo.fin;

import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("商户成本核算方式配置VO")
public class FinMerchantCostAccountingConfigVO extends BaseVO {

	@ApiModelProperty("商家ID")
	private Long merchantId;

	@ApiModelProperty("商家编码")
	private String merchantCode;

	@ApiModelProperty("商家名称")
	private String merchantName;

	/**
	 * Kept as a raw Integer code; nothing here checks it against the dictionary, so any number or
	 * null passes through.
	 */
	@ApiModelProperty("成本核算方式见字典表 COST_ACCOUNTING_METHOD")
	private Integer costAccountingMethod;

	@ApiModelProperty("备注")
	private String remark;

	/**
	 * Despite the stated default of 0, the field has no initialiser, so it reads null until
	 * setVersionNo is called.
	 */
	@ApiModelProperty("版本号 默认0")
	private Integer versionNo;

	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}

	public Long getMerchantId() {
		return merchantId;
	}

	public void setMerchantCode(String merchantCode) {
		this.merchantCode = merchantCode;
	}

	public String getMerchantCode() {
		return merchantCode;
	}

	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	public String getMerchantName() {
		return merchantName;
	}

	public void setCostAccountingMethod(Integer costAccountingMethod) {
		this.costAccountingMethod = costAccountingMethod;
	}

	public Integer getCostAccountingMethod() {
		return costAccountingMethod;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getRemark() {
		return remark;
	}

	public void setVersionNo(Integer versionNo) {
		this.versionNo = versionNo;
	}

	public Integer getVersionNo() {
		return versionNo;
	}

}
