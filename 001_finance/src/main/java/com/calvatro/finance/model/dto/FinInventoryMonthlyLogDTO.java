/*
 * Carries one log entry per merchant and month, with a run status and an error message, as a
 * mutable bean with plain accessors. No field is marked @NotNull, so an instance with every field
 * null passes validation. Only string lengths are checked, and only when a Bean Validation
 * validator runs.
 */
package com.calvatro.finance.model.dto;

import com.calvatro.project.base.IEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.Size;

@ApiModel(value = "月加权运行日志表DTO")
public class FinInventoryMonthlyLogDTO implements IEntity {
	@ApiModelProperty
	private Long id;
	/**
	 * 月份
	 会计期间 yyyy-MM 例如： 2019-05
	 */
	@Size(min = 0, max = 20)
	@ApiModelProperty(value = "月份 会计期间 yyyy-MM 例如： 2019-05", notes = "最大长度：20")
	private String month;
	/**
	 * 商家id
	 */
	@ApiModelProperty(value = "商家id", notes = "最大长度：19")
	private Long merchantId;
	/**
	 * 商家名称
	 */
	@Size(min = 0, max = 255)
	@ApiModelProperty(value = "商家名称", notes = "最大长度：255")
	private String merchantName;
	/**
	 * 0 待运行 1运行中 2运行成功 3运行失败
	 */
	@ApiModelProperty(value = "0 待运行 1运行中 2运行成功 3运行失败", notes = "最大长度：3")
	private Integer status;
	/**
	 * 期末金额为负时记录的错误信息
	 */
	@Size(min = 0, max = 500)
	@ApiModelProperty(value = "期末金额为负时记录的错误信息", notes = "最大长度：500")
	private String errorMsg;
	/**
	 * 版本号:默认0,每次更新+1
	 */
	@ApiModelProperty(value = "版本号:默认0,每次更新+1", notes = "最大长度：10")
	private Integer versionNo;

	public void setId(Long id) {
		 this.id = id;
	}
	
	public Long getId() {
		 return this.id;
	}
	
	/**
	 * month is checked only for a length of up to 20, so a value not in yyyy-MM form, such as
	 * "May", still passes.
	 */
	public void setMonth(String month) {
		 this.month = month;
	}
	
	public String getMonth() {
		 return this.month;
	}
	
	public void setMerchantId(Long merchantId) {
		 this.merchantId = merchantId;
	}
	
	public Long getMerchantId() {
		 return this.merchantId;
	}
	
	public void setMerchantName(String merchantName) {
		 this.merchantName = merchantName;
	}
	
	public String getMerchantName() {
		 return this.merchantName;
	}
	
	/**
	 * status is nullable and unbounded, and nothing enforces the 0 to 3 codes.
	 */
	public void setStatus(Integer status) {
		 this.status = status;
	}
	
	public Integer getStatus() {
		 return this.status;
	}
	
	/**
	 * An errorMsg longer than 500 characters fails validation, while null is accepted.
	 */
	public void setErrorMsg(String errorMsg) {
		 this.errorMsg = errorMsg;
	}
	
	public String getErrorMsg() {
		 return this.errorMsg;
	}
	
	public void setVersionNo(Integer versionNo) {
		 this.versionNo = versionNo;
	}
	
	public Integer getVersionNo() {
		 return this.versionNo;
	}
	

}
