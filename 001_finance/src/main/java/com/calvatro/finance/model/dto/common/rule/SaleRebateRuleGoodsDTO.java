/*
 * Holds the goods and promotion restrictions of one sale rebate rule: integer flags for rebate
 * exclusivity, promotion scope, goods scope and reward type, plus promotion and goods codes kept
 * both as arrays and as strings. Nothing here converts between the array and string forms, so a
 * caller that fills one must also fill the other if both are read.
 */
package com.calvatro.finance.model.dto.common.rule;

import com.calvatro.finance.model.po.FinanceBasePo;

import java.io.Serializable;

public class SaleRebateRuleGoodsDTO extends FinanceBasePo implements Serializable {

	/**
	 * Explicit, so serialized forms stay compatible until this number is changed.
	 */
	private static final long serialVersionUID = 5338895545577156766L;

	private Long id;
	/**
	 * 返利活动互斥: 1 支持, 0 不支持
	 */
	private Integer commissionRestrict;
	//是否享受活动, 0: 不限, 1: 享受所有活动, 2: 指定活动, 3: 排除指定活动
	private Integer promotionType;
	/**
	 * 规则id
	 */
	private Long saleRebateRuleId;
	/**
	 * 促销编码
	 */
	private String[] promotionCode;

	/**
	 * 限定商品标识, 0: 不限, 1: 仅享受指定商品, 2: 排除指定商品
	 */
	private Integer goodsRestrict;
	/**
	 * 商品编码
	 */
	private String[] goodsCode;


	/**
	 * 享受部分商品返利-活动编码
	 */
	private String promotionCodeStr;
	/**
	 * 享受部分商品返利-商品编码
	 */
	private String goodsCodeStr;

	/**
	 * 特殊豁免,享受免费赠品返利
	 */
	private Integer rewardType;

	/**
	 * Does not call super, so the id lives only in this class's own field.
	 */
	@Override
	public Long getId() {
		return id;
	}

	@Override
	public void setId(Long id) {
		this.id = id;
	}

	public Integer getCommissionRestrict() {
		return commissionRestrict;
	}

	public void setCommissionRestrict(Integer commissionRestrict) {
		this.commissionRestrict = commissionRestrict;
	}


	public Long getSaleRebateRuleId() {
		return saleRebateRuleId;
	}

	public void setSaleRebateRuleId(Long saleRebateRuleId) {
		this.saleRebateRuleId = saleRebateRuleId;
	}

	/**
	 * Any Integer is stored, including null and values outside the listed 0 to 3.
	 */
	public Integer getPromotionType() {
		return promotionType;
	}

	public void setPromotionType(Integer promotionType) {
		this.promotionType = promotionType;
	}

	public Integer getGoodsRestrict() {
		return goodsRestrict;
	}

	public void setGoodsRestrict(Integer goodsRestrict) {
		this.goodsRestrict = goodsRestrict;
	}

	/**
	 * Returns the array itself, so writing one of its elements changes this DTO.
	 */
	public String[] getPromotionCode() {
		return promotionCode;
	}

	public void setPromotionCode(String[] promotionCode) {
		this.promotionCode = promotionCode;
	}

	public String[] getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String[] goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getPromotionCodeStr() {
		return promotionCodeStr;
	}

	public void setPromotionCodeStr(String promotionCodeStr) {
		this.promotionCodeStr = promotionCodeStr;
	}

	public String getGoodsCodeStr() {
		return goodsCodeStr;
	}

	public void setGoodsCodeStr(String goodsCodeStr) {
		this.goodsCodeStr = goodsCodeStr;
	}

	public Integer getRewardType() {
		return rewardType;
	}

	public void setRewardType(Integer rewardType) {
		this.rewardType = rewardType;
	}
}
