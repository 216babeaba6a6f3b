/*
 * Holds one detail row of a brand's goods-payment reconciliation statement: settlement and
 * original-order types with display text, order and after-sale numbers, goods data, and deduction,
 * promotion, coupon, discount, delivery and adjustment amounts with the settlement totals. Apart
 * from accessors that read and write fields directly, its only behavior is compareTo, which sorts
 * rows by original-order type and then order number, both descending. It also carries a CommonPO
 * created with each instance and two Long limit fields, which are set separately from the row
 * data. No method derives a text field from its code, or any amount from others, so callers must
 * fill each one.
 */
package com.calvatro.finance.model.vo.stm.brand;

import com.calvatro.finance.model.common.CommonPO;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 货款清算对账单明细
 */
public class BrandBusinessReconciliateDetailVO implements Serializable, Comparable<BrandBusinessReconciliateDetailVO>{
	
	/**
	 * 结算类型
	 */
	private Integer settlement_type;
	/**
	 * Display text kept beside settlement_type; nothing here fills it from the code, so it stays
	 * null unless set, and the same holds for the other text fields.
	 */
	private String settlementTypeText;
	private Integer old_order_type;
	private String oldOrderTypeText;

	/* 子订单编号或售后服务单号 */
	private String order_no;
	private Long brandBusinessReconciliateId;
	private String aftersale_code;

	/* 货号或入库单号 */
	private String goods_code;
	
	/* 商品名称 */
	private String goods_name;
	
	/* 商品类目 */
	private String goods_category;
	
	/* 购买/退单数量 */
	private Integer goods_count;
	
	/* 商品品类扣点 */
	private BigDecimal category_reduce_point;

	private String category_reduce_point_text;
	
	/* 商品品类扣款金额 */
	private BigDecimal category_reduce_amount;
	
	/* 活动名称 */
	private String promotion_name;

	/* 活动费用 */
	private BigDecimal promotion_reduce_amount;

	/* 优惠券分摊金额 */
	private BigDecimal share_coupon_amount;
	private BigDecimal share_promotion_amount;

	/**
	 * A Boolean has three states: true, false, and null when never set, and the setter stores null
	 * as given.
	 */
	private Boolean is_platform_discount;
	private String is_platform_discount_text;
	private BigDecimal platform_discount_amount;

	/* 配送费 */
	private BigDecimal order_delivery_fee;

	/* 结算调整金额 */
	private BigDecimal adjustment_amount;

	/* 结算调整原因 */
	private String adjustment_comment;
	/**
	 * Stored apart from adjustment_comment and adjustReasonTypeText, so setting one updates
	 * neither of the others.
	 */
	private Integer adjustReasonType;
	private String adjustReasonTypeText;
	
	/* 结算金额 */
	private BigDecimal settlement_amount;
	
	/* 清算金额 */
	private BigDecimal goods_settlement_amount;
	
	/* 商品售价 */
	private BigDecimal goods_sale_price;

	private Long subOrderGoodsId;


	/**
	 * Created for each instance, so getPage returns a non-null CommonPO unless setPage(null) is
	 * called, and rows do not share one page object.
	 */
	private CommonPO page = new CommonPO();

	private Long limitClauseStart;
	private Long limitClauseCount;


	/* 按原单类型倒序，再按单号倒序 */
	@Override
	public int compareTo(BrandBusinessReconciliateDetailVO o) {
		// Calling compareTo on the other row with this row's value reverses the natural order, so
		// larger types sort first: with this row at 1 and the other at 2, 2.compareTo(1) is
		// positive and this row sorts after it. Both old_order_type values must be non-null, or a
		// NullPointerException is thrown.
		if (o.getOld_order_type().compareTo(old_order_type) != 0) {
			return o.getOld_order_type().compareTo(old_order_type);
		} else {
			// This is reached only on equal types, and it compares order_no as text, descending
			// and character by character, so "9" sorts before "10" because '9' is greater than
			// '1'. Both order numbers must be non-null.
			return o.getOrder_no().compareTo(order_no);
		}
	}

	public String getCategory_reduce_point_text() {
		return category_reduce_point_text;
	}

	public void setCategory_reduce_point_text(String category_reduce_point_text) {
		this.category_reduce_point_text = category_reduce_point_text;
	}

	public BigDecimal getShare_promotion_amount() {
		return share_promotion_amount;
	}

	public void setShare_promotion_amount(BigDecimal share_promotion_amount) {
		this.share_promotion_amount = share_promotion_amount;
	}

	public BigDecimal getShare_coupon_amount() {
		return share_coupon_amount;
	}

	public void setShare_coupon_amount(BigDecimal share_coupon_amount) {
		this.share_coupon_amount = share_coupon_amount;
	}

	public BigDecimal getGoods_settlement_amount() {
		return goods_settlement_amount;
	}

	public void setGoods_settlement_amount(BigDecimal goods_settlement_amount) {
		this.goods_settlement_amount = goods_settlement_amount;
	}

	public Long getSubOrderGoodsId() {
		return subOrderGoodsId;
	}

	public void setSubOrderGoodsId(Long subOrderGoodsId) {
		this.subOrderGoodsId = subOrderGoodsId;
	}

	public Long getBrandBusinessReconciliateId() {
		return brandBusinessReconciliateId;
	}

	public void setBrandBusinessReconciliateId(Long brandBusinessReconciliateId) {
		this.brandBusinessReconciliateId = brandBusinessReconciliateId;
	}

	public CommonPO getPage() {
		return page;
	}

	public void setPage(CommonPO page) {
		this.page = page;
	}

	public Long getLimitClauseStart() {
		return limitClauseStart;
	}

	public void setLimitClauseStart(Long limitClauseStart) {
		this.limitClauseStart = limitClauseStart;
	}

	public Long getLimitClauseCount() {
		return limitClauseCount;
	}

	public void setLimitClauseCount(Long limitClauseCount) {
		this.limitClauseCount = limitClauseCount;
	}

	public Integer getSettlement_type() {
		return settlement_type;
	}

	public void setSettlement_type(Integer settlement_type) {
		this.settlement_type = settlement_type;
	}

	/**
	 * Getters and setters keep the underscores of their fields, so JavaBeans introspection reports
	 * the property as old_order_type, and renaming the method renames that property for any code
	 * that maps rows by property name.
	 */
	public Integer getOld_order_type() {
		return old_order_type;
	}

	public void setOld_order_type(Integer old_order_type) {
		this.old_order_type = old_order_type;
	}

	public String getOrder_no() {
		return order_no;
	}

	public void setOrder_no(String order_no) {
		this.order_no = order_no;
	}

	public String getGoods_code() {
		return goods_code;
	}

	public void setGoods_code(String goods_code) {
		this.goods_code = goods_code;
	}

	public String getGoods_name() {
		return goods_name;
	}

	public void setGoods_name(String goods_name) {
		this.goods_name = goods_name;
	}

	public String getGoods_category() {
		return goods_category;
	}

	public void setGoods_category(String goods_category) {
		this.goods_category = goods_category;
	}

	public Integer getGoods_count() {
		return goods_count;
	}

	public void setGoods_count(Integer goods_count) {
		this.goods_count = goods_count;
	}

	public BigDecimal getCategory_reduce_point() {
		return category_reduce_point;
	}

	public void setCategory_reduce_point(BigDecimal category_reduce_point) {
		this.category_reduce_point = category_reduce_point;
	}

	public BigDecimal getCategory_reduce_amount() {
		return category_reduce_amount;
	}

	public void setCategory_reduce_amount(BigDecimal category_reduce_amount) {
		this.category_reduce_amount = category_reduce_amount;
	}

	public String getPromotion_name() {
		return promotion_name;
	}

	public void setPromotion_name(String promotion_name) {
		this.promotion_name = promotion_name;
	}

	public BigDecimal getPromotion_reduce_amount() {
		return promotion_reduce_amount;
	}

	public void setPromotion_reduce_amount(BigDecimal promotion_reduce_amount) {
		this.promotion_reduce_amount = promotion_reduce_amount;
	}

	public Boolean getIs_platform_discount() {
		return is_platform_discount;
	}

	public void setIs_platform_discount(Boolean is_platform_discount) {
		this.is_platform_discount = is_platform_discount;
	}

	public BigDecimal getGoods_sale_price() {
		return goods_sale_price;
	}

	public void setGoods_sale_price(BigDecimal goods_sale_price) {
		this.goods_sale_price = goods_sale_price;
	}

	public BigDecimal getPlatform_discount_amount() {
		return platform_discount_amount;
	}

	public void setPlatform_discount_amount(BigDecimal platform_discount_amount) {
		this.platform_discount_amount = platform_discount_amount;
	}

	public BigDecimal getOrder_delivery_fee() {
		return order_delivery_fee;
	}

	public void setOrder_delivery_fee(BigDecimal order_delivery_fee) {
		this.order_delivery_fee = order_delivery_fee;
	}

	public BigDecimal getAdjustment_amount() {
		return adjustment_amount;
	}

	public void setAdjustment_amount(BigDecimal adjustment_amount) {
		this.adjustment_amount = adjustment_amount;
	}

	public String getAdjustment_comment() {
		return adjustment_comment;
	}

	public void setAdjustment_comment(String adjustment_comment) {
		this.adjustment_comment = adjustment_comment;
	}

	/**
	 * Returned as stored: this class does not add up the deduction, promotion, coupon, delivery
	 * and adjustment amounts to produce it.
	 */
	public BigDecimal getSettlement_amount() {
		return settlement_amount;
	}

	public void setSettlement_amount(BigDecimal settlement_amount) {
		this.settlement_amount = settlement_amount;
	}

	public String getAftersale_code() {
		return aftersale_code;
	}

	public void setAftersale_code(String aftersale_code) {
		this.aftersale_code = aftersale_code;
	}

	public String getSettlementTypeText() {
		return settlementTypeText;
	}

	public void setSettlementTypeText(String settlementTypeText) {
		this.settlementTypeText = settlementTypeText;
	}

	public String getOldOrderTypeText() {
		return oldOrderTypeText;
	}

	public void setOldOrderTypeText(String oldOrderTypeText) {
		this.oldOrderTypeText = oldOrderTypeText;
	}

	public String getIs_platform_discount_text() {
		return is_platform_discount_text;
	}

	public void setIs_platform_discount_text(String is_platform_discount_text) {
		this.is_platform_discount_text = is_platform_discount_text;
	}

	public Integer getAdjustReasonType() {
		return adjustReasonType;
	}

	public void setAdjustReasonType(Integer adjustReasonType) {
		this.adjustReasonType = adjustReasonType;
	}

	public String getAdjustReasonTypeText() {
		return adjustReasonTypeText;
	}

	public void setAdjustReasonTypeText(String adjustReasonTypeText) {
		this.adjustReasonTypeText = adjustReasonTypeText;
	}
}
