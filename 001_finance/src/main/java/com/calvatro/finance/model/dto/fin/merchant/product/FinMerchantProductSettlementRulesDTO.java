/*
 * Describes one settlement rule for a product and merchant in a given year: a target quantity, a
 * cost price, a settlement price, and two settlement ratios labelled for before and after the
 * target is met. Bean Validation annotations mark which fields must be present and cap string
 * lengths, but they take effect only when a validator checks the object.
 */
package com.calvatro.finance.model.dto.fin.merchant.product;

import com.calvatro.project.base.IEntity;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

public class FinMerchantProductSettlementRulesDTO  implements IEntity {
	/**
	 * Carries no constraint, so id may be null while every other field passes validation.
	 */
	@ApiModelProperty("ID")
	private Long id;
	/**
	 *商品标品Id
	 */
	@NotNull
	@Size(min = 0, max = 63)
	@ApiModelProperty(value = "商品标品id", notes = "商品标品id值的区间范围为0到63之间")
	private String productCode;
	/**
	 *商家编码
	 */
	@NotNull
	@Size(min = 0, max = 63)
	@ApiModelProperty(value = "商家编码", notes = "商家编码值的区间范围为0到63之间")
	private String merchantCode;
	/**
	 *结算年份
	 */
	@NotNull
	@ApiModelProperty(value = "结算年份", notes = "结算年份值的区间范围为0到6之间")
	private Integer settlementYear;
	/**
	 *目标销量
	 */
	@NotNull
	@ApiModelProperty(value = "目标销量", notes = "目标销量值的区间范围为0到11之间")
	private Long targetNum;
	/**
	 *销售成本价
	 */
	@NotNull
	@ApiModelProperty(value = "销售成本价", notes = "销售成本价值的区间范围为0到11之间")
	private BigDecimal costPrice;
	/**
	 *结算标品价
	 */
	@NotNull
	@ApiModelProperty(value = "结算标品价", notes = "结算标品价值的区间范围为0到11之间")
	private BigDecimal settlementPrice;
	/**
	 *任务达成前结算占比
	 */
	@NotNull
	@ApiModelProperty(value = "任务达成前结算占比", notes = "任务达成前结算占比值的区间范围为0到11之间")
	private BigDecimal beforeRatio;
	/**
	 *任务达成后结算占比
	 */
	@NotNull
	@ApiModelProperty(value = "任务达成后结算占比", notes = "任务达成后结算占比值的区间范围为0到11之间")
	private BigDecimal afterRatio;
	/**
	 *备注
	 */
	@Size(max = 255)
	@ApiModelProperty(value = "备注", notes = "备注长度不能超过:255")
	private String remark;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public String getMerchantCode() {
		return merchantCode;
	}

	public void setMerchantCode(String merchantCode) {
		this.merchantCode = merchantCode;
	}

	public Integer getSettlementYear() {
		return settlementYear;
	}

	public void setSettlementYear(Integer settlementYear) {
		this.settlementYear = settlementYear;
	}

	public Long getTargetNum() {
		return targetNum;
	}

	public void setTargetNum(Long targetNum) {
		this.targetNum = targetNum;
	}

	public BigDecimal getCostPrice() {
		return costPrice;
	}

	public void setCostPrice(BigDecimal costPrice) {
		this.costPrice = costPrice;
	}

	public BigDecimal getSettlementPrice() {
		return settlementPrice;
	}

	public void setSettlementPrice(BigDecimal settlementPrice) {
		this.settlementPrice = settlementPrice;
	}

	public BigDecimal getBeforeRatio() {
		return beforeRatio;
	}

	public void setBeforeRatio(BigDecimal beforeRatio) {
		this.beforeRatio = beforeRatio;
	}

	public BigDecimal getAfterRatio() {
		return afterRatio;
	}

	public void setAfterRatio(BigDecimal afterRatio) {
		this.afterRatio = afterRatio;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	@Override
	public String toString() {
		// Lists all ten fields, with the three strings in single quotes. A null field prints as
		// null, and BigDecimal values use their own toString, so a value built as new
		// BigDecimal("1E+3") shows as 1E+3.
		return "FinMerchantProductSettlementRulesDTO{" +
				"id=" + id +
				", productCode='" + productCode + '\'' +
				", merchantCode='" + merchantCode + '\'' +
				", settlementYear=" + settlementYear +
				", targetNum=" + targetNum +
				", costPrice=" + costPrice +
				", settlementPrice=" + settlementPrice +
				", beforeRatio=" + beforeRatio +
				", afterRatio=" + afterRatio +
				", remark='" + remark + '\'' +
				'}';
	}
}
