/*
 * Holds one line of a receive-use bill (the product and the quantity taken, plus availability and
 * version fields) as a mutable bean whose accessors store values unchanged. Only its
 * javax.validation annotations are enforced, and only when a validator checks the object. The
 * Swagger notes merely document the API.
 */
package com.calvatro.finance.model.dto;

import com.calvatro.project.base.IEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@ApiModel(value = "库存领用单明细表DTO")
public class FinImReceiveUseBillDetailDTO implements IEntity {
	@ApiModelProperty
	private Long id;
	/**
	 * 领用单据主键ID
	 */
	@NotNull
	@ApiModelProperty(value = "领用单据主键ID", notes = "最大长度：19")
	private Long billId;
	/**
	 * 商家商品ID
	 */
	@NotNull
	@ApiModelProperty(value = "商家商品ID", notes = "最大长度：19")
	private Long merchantProductId;
	/**
	 * 领用数量
	 */
	@ApiModelProperty(value = "领用数量", notes = "最大长度：12")
	private BigDecimal receiveUseNum;
	/**
	 * 是否可用:0-否;1-是;
	 */
	@ApiModelProperty(value = "是否可用:0-否;1-是;", notes = "最大长度：1")
	private Integer isAvailable;
	/**
	 * 版本号:默认0, 每次更新+1
	 */
	@NotNull
	@ApiModelProperty(value = "版本号:默认0, 每次更新+1", notes = "最大长度：10")
	private Integer versionNo;
	/**
	 * 客户端程序的版本号
	 */
	@Size(min = 0, max = 40)
	@ApiModelProperty(value = "客户端程序的版本号", notes = "最大长度：40")
	private String clientVersionno;

	public void setId(Long id) {
		 this.id = id;
	}
	
	public Long getId() {
		 return this.id;
	}
	
	/**
	 * billId must be non-null, but nothing here checks that it refers to an existing bill header.
	 */
	public void setBillId(Long billId) {
		 this.billId = billId;
	}
	
	public Long getBillId() {
		 return this.billId;
	}
	
	public void setMerchantProductId(Long merchantProductId) {
		 this.merchantProductId = merchantProductId;
	}
	
	public Long getMerchantProductId() {
		 return this.merchantProductId;
	}
	
	/**
	 * receiveUseNum has no constraint, so null, zero, negative values and any scale all pass
	 * validation. The BigDecimal is kept exactly as given.
	 */
	public void setReceiveUseNum(BigDecimal receiveUseNum) {
		 this.receiveUseNum = receiveUseNum;
	}
	
	public BigDecimal getReceiveUseNum() {
		 return this.receiveUseNum;
	}
	
	public void setIsAvailable(Integer isAvailable) {
		 this.isAvailable = isAvailable;
	}
	
	public Integer getIsAvailable() {
		 return this.isAvailable;
	}
	
	/**
	 * versionNo must be non-null to validate, and the class never changes it itself.
	 */
	public void setVersionNo(Integer versionNo) {
		 this.versionNo = versionNo;
	}
	
	public Integer getVersionNo() {
		 return this.versionNo;
	}
	
	public void setClientVersionno(String clientVersionno) {
		 this.clientVersionno = clientVersionno;
	}
	
	public String getClientVersionno() {
		 return this.clientVersionno;
	}
	

}
