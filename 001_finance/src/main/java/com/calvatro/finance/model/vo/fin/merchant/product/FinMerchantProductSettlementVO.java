/*
 * Holds one merchant product settlement statement as a mutable data carrier. It carries the
 * statement's identifiers, cycle bounds, order, refund and return counts and amounts, gift counts,
 * settlement totals and a lock status. Each field is private and has a plain getter and setter,
 * and no method computes, checks or derives anything. Totals are therefore only as consistent as
 * the code that fills them. All fields use boxed types, so an unset value reads back as null
 * rather than zero. Every field except hasFixFlag carries a Swagger description, and the two Date
 * fields carry a Jackson text format.
 */
package com.calvatro.finance.model.vo.fin.merchant.product;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.calvatro.project.base.IEntity;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 商家商品结算单
 */
public class FinMerchantProductSettlementVO implements IEntity {
	/** 唯一主键 */
    @ApiModelProperty(value = "唯一主键")
    private Long id;
    /** 商家商品结算编号 */
    @ApiModelProperty(value = "商家商品结算编号")
    private String settlementCode;
    /** 商品标品id集合字符串 */
    @ApiModelProperty(value = "商品标品id集合字符串")
    private String productCode;    
    /** 商家编码集合字符串 */
    @ApiModelProperty(value = "商家编码集合字符串")
    private String merchantCode;
    /** 结算单类型：1、"周" 2、"月" 3、"年" */
    @ApiModelProperty(value = "结算单类型：1、\"周\" 2、\"月\"3、\"年\"")
    private Integer cycleType;
    /** 截止上周期累计正品数量总数  */
    @ApiModelProperty(value = "截止上周期累计正品数量总数")
    private Long lastTotalSaleNum;
    /** 结算周期 */
    @ApiModelProperty(value = "结算周期")
    private String settlementDate;
    
    /** 结算周期开始时间 */
    @ApiModelProperty(value = "结算周期开始时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    private Date cycleStartTime;
    
    /** 结算周期截止时间 */
    @ApiModelProperty(value = "结算周期截止时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    private Date cycleEndTime;
    
    /** 商品类型：1、单品 2、组合商品*/
    @ApiModelProperty(value = "商品类型：1、 单品 2、 组合商品")
    private Integer productType;
    /** 正向订单总数 */
    @ApiModelProperty(value = "正向订单总数")
    private Long soNum;
    /** 正向销量 */
    @ApiModelProperty(value = "正向销量")
    private Long soProductNum;
    /** 订单原始金额 */
    @ApiModelProperty(value = "订单原始金额")
    private BigDecimal soOriginAmount;
    /** 优惠金额 */
    @ApiModelProperty(value = "优惠金额")
    private BigDecimal soShareAmount;
    /** 订单实付金额 */
    @ApiModelProperty(value = "订单实付金额")
    private BigDecimal soPaymentAmount;
    /** 退款订单数 */
    @ApiModelProperty(value = "退款订单数")
    private Long refundNum;
    /** 退款销量 */
    @ApiModelProperty(value = "退款销量")
    private Long refundProductNum;
    /** 仅退款无售后订单金额 */
    @ApiModelProperty(value = "仅退款无售后订单金额")
    private BigDecimal refundAmount;
    /** 售后订单数 */
    @ApiModelProperty(value = "售后订单数")
    private Long returnNum;
    /** 售后订单商品数 */
    @ApiModelProperty(value = "售后订单商品数")
    private Long returnProductNum;
    /** 售后订单金额 */
    @ApiModelProperty(value = "售后订单金额")
    private BigDecimal returnAmount;
    /** 总计-退款订单数 */
    @ApiModelProperty(value = "总计-退款订单数")
    private Long totalReNum;
    /** 总计-退款商品数 */
    @ApiModelProperty(value = "总计-退款商品数")
    private Long totalReProductNum;
    /** 总计-退款金额 */
    @ApiModelProperty(value = "总计-退款金额")
    private BigDecimal totalReAmount;
    /** 结算订单数 */
    @ApiModelProperty(value = "结算订单数")
    private Long settlementOrderNum;
    /** 结算销量 */
    @ApiModelProperty(value = "结算销量")
    private Long settlementSaleNum;
    /** 无值赠品销量 */
    @ApiModelProperty(value = "无值赠品销量")
    private Long freeGiveProductNum;
    /** 无值赠品对应的原品 */
    @ApiModelProperty(value = "无值赠品对应的原品")
    private Long freeGiveProductOriginNum;
    /** 有值赠品销量 */
    @ApiModelProperty(value = "有值赠品销量")
    private Long giveProductNum;
    /** 有值赠品对应的原品 */
    @ApiModelProperty(value = "有值赠品对应的原品")
    private Long giveProductOriginNum;
    /** 有值赠品+有值赠品对应的原品合计*/
    @ApiModelProperty(value = "有值赠品+有值赠品对应的原品合计")
    private Long allGiveProductOriginNum;
    /** 原品销量 */
    @ApiModelProperty(value = "原品销量")
    private Long originProductNum;
    /** 结算总金额 */
    @ApiModelProperty(value = "结算总金额")
    private BigDecimal totalSettlementAmount;
    /** 合作方A结算 */
    @ApiModelProperty(value = "合作方A结算")
    private BigDecimal costSettlementAmount;
    /** 合作方B结算 */
    @ApiModelProperty(value = "合作方B结算")
    private BigDecimal jztSettlementAmount;
    /** 是否锁定 */
    @ApiModelProperty(value = "是否锁定")
    private Integer status;
    /** 备注说明 */
    @ApiModelProperty(value = "备注说明")
    private String remark;
	
	/**
	 * Unlike the other fields, this one has neither Javadoc nor a Swagger description, so
	 * generated API docs list it without text. The class gives its values no meaning, and only the
	 * accessor pair at the end reads or writes it.
	 */
	private Integer hasFixFlag;

	/**
	 * The id is a boxed Long, so it reads back null until setId is called. A caller that unboxes
	 * it to long before then gets a NullPointerException.
	 */
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getSettlementCode() {
		return settlementCode;
	}

	public void setSettlementCode(String settlementCode) {
		this.settlementCode = settlementCode;
	}

	/**
	 * The period label is a free String kept apart from cycleStartTime and cycleEndTime. Nothing
	 * here keeps the label and the two Date bounds in step, so each must be set on its own.
	 */
	public String getSettlementDate() {
		return settlementDate;
	}

	public void setSettlementDate(String settlementDate) {
		this.settlementDate = settlementDate;
	}

	/**
	 * Returns the stored Date object itself, so a caller that mutates it also changes this
	 * statement's cycle start. In JSON, Jackson writes it in GMT+8 with the field's pattern, so an
	 * instant at 16:30 UTC appears as 00:30:00 on the next calendar day.
	 */
	public Date getCycleStartTime() {
		return cycleStartTime;
	}

	/**
	 * Keeps the caller's Date reference as is, so later changes to that Date show up here. There
	 * is no check that it falls before cycleEndTime.
	 */
	public void setCycleStartTime(Date cycleStartTime) {
		this.cycleStartTime = cycleStartTime;
	}

	public Date getCycleEndTime() {
		return cycleEndTime;
	}

	public void setCycleEndTime(Date cycleEndTime) {
		this.cycleEndTime = cycleEndTime;
	}

	/**
	 * Any Integer or null is stored; the setter does not limit it to the two codes named on the
	 * field.
	 */
	public Integer getProductType() {
		return productType;
	}

	public void setProductType(Integer productType) {
		this.productType = productType;
	}

	public Long getSoNum() {
		return soNum;
	}

	public void setSoNum(Long soNum) {
		this.soNum = soNum;
	}

	public Long getSoProductNum() {
		return soProductNum;
	}

	public void setSoProductNum(Long soProductNum) {
		this.soProductNum = soProductNum;
	}

	public BigDecimal getSoOriginAmount() {
		return soOriginAmount;
	}

	/**
	 * Amounts are stored exactly as passed, with no rounding or scale change. For example, 10.0
	 * and 10.00 come back as given and differ under BigDecimal.equals, though compareTo treats
	 * them as equal.
	 */
	public void setSoOriginAmount(BigDecimal soOriginAmount) {
		this.soOriginAmount = soOriginAmount;
	}

	public BigDecimal getSoShareAmount() {
		return soShareAmount;
	}

	public void setSoShareAmount(BigDecimal soShareAmount) {
		this.soShareAmount = soShareAmount;
	}

	public BigDecimal getSoPaymentAmount() {
		return soPaymentAmount;
	}

	/**
	 * The paid amount is stored on its own; nothing here computes it from soOriginAmount and
	 * soShareAmount.
	 */
	public void setSoPaymentAmount(BigDecimal soPaymentAmount) {
		this.soPaymentAmount = soPaymentAmount;
	}

	public Long getRefundNum() {
		return refundNum;
	}

	public void setRefundNum(Long refundNum) {
		this.refundNum = refundNum;
	}

	public Long getRefundProductNum() {
		return refundProductNum;
	}

	public void setRefundProductNum(Long refundProductNum) {
		this.refundProductNum = refundProductNum;
	}

	public BigDecimal getRefundAmount() {
		return refundAmount;
	}

	public void setRefundAmount(BigDecimal refundAmount) {
		this.refundAmount = refundAmount;
	}

	public Long getSettlementOrderNum() {
		return settlementOrderNum;
	}

	public void setSettlementOrderNum(Long settlementOrderNum) {
		this.settlementOrderNum = settlementOrderNum;
	}

	public Long getSettlementSaleNum() {
		return settlementSaleNum;
	}

	public void setSettlementSaleNum(Long settlementSaleNum) {
		this.settlementSaleNum = settlementSaleNum;
	}

	public Long getFreeGiveProductNum() {
		return freeGiveProductNum;
	}

	public void setFreeGiveProductNum(Long freeGiveProductNum) {
		this.freeGiveProductNum = freeGiveProductNum;
	}

	public Long getFreeGiveProductOriginNum() {
		return freeGiveProductOriginNum;
	}

	public void setFreeGiveProductOriginNum(Long freeGiveProductOriginNum) {
		this.freeGiveProductOriginNum = freeGiveProductOriginNum;
	}

	public Long getAllGiveProductOriginNum() {
		return allGiveProductOriginNum;
	}

	/**
	 * The value is stored as supplied and is not computed from giveProductNum and
	 * giveProductOriginNum. Setting those to 5 and 3 leaves this field at whatever was set before,
	 * or null if it was never set, rather than 8.
	 */
	public void setAllGiveProductOriginNum(Long allGiveProductOriginNum) {
		this.allGiveProductOriginNum = allGiveProductOriginNum;
	}

	public BigDecimal getReturnAmount() {
		return returnAmount;
	}

	public void setReturnAmount(BigDecimal returnAmount) {
		this.returnAmount = returnAmount;
	}

	public Long getGiveProductNum() {
		return giveProductNum;
	}

	public void setGiveProductNum(Long giveProductNum) {
		this.giveProductNum = giveProductNum;
	}

	public Long getGiveProductOriginNum() {
		return giveProductOriginNum;
	}

	public void setGiveProductOriginNum(Long giveProductOriginNum) {
		this.giveProductOriginNum = giveProductOriginNum;
	}

	public Long getOriginProductNum() {
		return originProductNum;
	}

	public void setOriginProductNum(Long originProductNum) {
		this.originProductNum = originProductNum;
	}

	/**
	 * The total and the two partner amounts are independent fields, each set separately, and no
	 * method here relates them to one another.
	 */
	public BigDecimal getTotalSettlementAmount() {
		return totalSettlementAmount;
	}

	public void setTotalSettlementAmount(BigDecimal totalSettlementAmount) {
		this.totalSettlementAmount = totalSettlementAmount;
	}

	public BigDecimal getCostSettlementAmount() {
		return costSettlementAmount;
	}

	public void setCostSettlementAmount(BigDecimal costSettlementAmount) {
		this.costSettlementAmount = costSettlementAmount;
	}

	public BigDecimal getJztSettlementAmount() {
		return jztSettlementAmount;
	}

	public void setJztSettlementAmount(BigDecimal jztSettlementAmount) {
		this.jztSettlementAmount = jztSettlementAmount;
	}

	public Long getReturnNum() {
		return returnNum;
	}

	public void setReturnNum(Long returnNum) {
		this.returnNum = returnNum;
	}

	public Long getReturnProductNum() {
		return returnProductNum;
	}

	public void setReturnProductNum(Long returnProductNum) {
		this.returnProductNum = returnProductNum;
	}

	/**
	 * The lock state is an Integer, and this class defines no codes for it, so any value or null
	 * is accepted.
	 */
	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getProductCode() {
		return productCode;
	}

	/**
	 * Though described as a set of product ids, the value is held as one String. This class
	 * neither splits nor validates it, so any delimiter handling belongs to the code that builds
	 * or reads it.
	 */
	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public String getMerchantCode() {
		return merchantCode;
	}

	public void setMerchantCode(String merchantCode) {
		this.merchantCode = merchantCode;
	}

	public Integer getCycleType() {
		return cycleType;
	}

	/**
	 * Accepts any Integer, including null and values outside the three documented cycle codes.
	 */
	public void setCycleType(Integer cycleType) {
		this.cycleType = cycleType;
	}

	public Long getLastTotalSaleNum() {
		return lastTotalSaleNum;
	}

	/**
	 * This count stays null, not zero, until set. Adding it to a period's figures with long
	 * arithmetic unboxes it and throws a NullPointerException when it is unset.
	 */
	public void setLastTotalSaleNum(Long lastTotalSaleNum) {
		this.lastTotalSaleNum = lastTotalSaleNum;
	}

	public Long getTotalReNum() {
		return totalReNum;
	}

	/**
	 * The totals are stored independently of refundNum and returnNum, so updating either of those
	 * leaves this value unchanged.
	 */
	public void setTotalReNum(Long totalReNum) {
		this.totalReNum = totalReNum;
	}

	public Long getTotalReProductNum() {
		return totalReProductNum;
	}

	public void setTotalReProductNum(Long totalReProductNum) {
		this.totalReProductNum = totalReProductNum;
	}

	public BigDecimal getTotalReAmount() {
		return totalReAmount;
	}

	public void setTotalReAmount(BigDecimal totalReAmount) {
		this.totalReAmount = totalReAmount;
	}

	public Integer getHasFixFlag() {
		return hasFixFlag;
	}

	/**
	 * Stores any Integer or null without a check.
	 */
	public void setHasFixFlag(Integer hasFixFlag) {
		this.hasFixFlag = hasFixFlag;
	}
    
}
