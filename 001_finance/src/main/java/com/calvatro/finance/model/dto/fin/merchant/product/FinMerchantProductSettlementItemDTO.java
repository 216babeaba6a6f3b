/*
 * Carries one order line of a merchant product settlement, or the filter used to look such lines
 * up. It holds the settlement and order codes, start and end dates for payment confirmation and
 * for completion, order and refund status codes, and quantities and amounts. Each field has a
 * plain getter and setter, and nothing ties the fields together, so ranges, codes and amounts are
 * taken as given. Jackson handles the four Date bounds with one fixed pattern and time zone.
 */
package com.calvatro.finance.model.dto.fin.merchant.product;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.calvatro.project.base.IEntity;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Only the implicit no-argument constructor exists, and every field is a boxed or reference type,
 * so a new instance has all fields null.
 */
public class FinMerchantProductSettlementItemDTO implements IEntity {
    private Long id;

    @ApiModelProperty("商家商品结算编号")
    private String settlementCode;

    @ApiModelProperty("订单编号")
    private String soOrderCode;

    /**
     * Each start/end pair is two independent Dates, with no check that both are set or that start
     * comes before end. With pattern yyyy-MM-dd HH:mm:ss in GMT+8, an instant at midnight UTC
     * reads as 08:00:00 on the same day.
     */
    @ApiModelProperty("订单支付完成开始时间")
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss", timezone="GMT+8")
    private Date orderPaymentConfirmDateStart;

    @ApiModelProperty("订单支付完成截止时间")
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss", timezone="GMT+8")
    private Date orderPaymentConfirmDateEnd;

    @ApiModelProperty("订单完成开始时间")
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss", timezone="GMT+8")
    private Date orderCompleteDateStart;

    @ApiModelProperty("订单完成截止时间")
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss", timezone="GMT+8")
    private Date orderCompleteDateEnd;

    /**
     * Per its annotation, 0 is none, 1 is after-sale and 2 is refund only; the Integer has no
     * range check.
     */
    @ApiModelProperty("退款单类型：0、 无 1、 售后 2、仅退款 ")
    private Integer settlementReType;

    /**
     * Per its annotation, 1 is paid and 2 is completed; any other value or null is accepted.
     */
    @ApiModelProperty("订单状态：1、 已支付 2、 已完成")
    private Integer soOrderStatus;

    @ApiModelProperty("商品类型：1、 单品 2、 组合商品")
    private Integer productType;

    @ApiModelProperty("商品数量")
    private Integer soProductNum;

    @ApiModelProperty("优惠金额")
    private BigDecimal soShareAmount;

    /**
     * Refund quantity and refund amount are stored apart from the order values. Nothing keeps
     * settlementReProductNum at or below soProductNum, or settlementReAmount at or below the order
     * amounts.
     */
    @ApiModelProperty("退款销量")
    private Integer settlementReProductNum;

    @ApiModelProperty("退款单金额")
    private BigDecimal settlementReAmount;

    /**
     * This flag and the fields after it carry no Swagger description. originalItemId holds another
     * item's id as a plain Long, and no link to that item is enforced here.
     */
    private Integer hasFixFlag;

    private Long originalItemId;

    /**
     * The two BigDecimals have no derived relation. The class does not compute soPaymentAmount
     * from soOriginAmount and soShareAmount, so callers must set each one.
     */
    private BigDecimal soOriginAmount;
    private BigDecimal soPaymentAmount;


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getProductType() {
        return productType;
    }

    public void setProductType(Integer productType) {
        this.productType = productType;
    }

    public String getSettlementCode() {
        return settlementCode;
    }

    public void setSettlementCode(String settlementCode) {
        this.settlementCode = settlementCode;
    }

    public String getSoOrderCode() {
        return soOrderCode;
    }

    public void setSoOrderCode(String soOrderCode) {
        this.soOrderCode = soOrderCode;
    }

    public Date getOrderPaymentConfirmDateStart() {
        return orderPaymentConfirmDateStart;
    }

    public void setOrderPaymentConfirmDateStart(Date orderPaymentConfirmDateStart) {
        this.orderPaymentConfirmDateStart = orderPaymentConfirmDateStart;
    }

    public Date getOrderPaymentConfirmDateEnd() {
        return orderPaymentConfirmDateEnd;
    }

    public void setOrderPaymentConfirmDateEnd(Date orderPaymentConfirmDateEnd) {
        this.orderPaymentConfirmDateEnd = orderPaymentConfirmDateEnd;
    }

    public Date getOrderCompleteDateStart() {
        return orderCompleteDateStart;
    }

    public void setOrderCompleteDateStart(Date orderCompleteDateStart) {
        this.orderCompleteDateStart = orderCompleteDateStart;
    }

    public Date getOrderCompleteDateEnd() {
        return orderCompleteDateEnd;
    }

    public void setOrderCompleteDateEnd(Date orderCompleteDateEnd) {
        this.orderCompleteDateEnd = orderCompleteDateEnd;
    }

    public Integer getSettlementReType() {
        return settlementReType;
    }

    public void setSettlementReType(Integer settlementReType) {
        this.settlementReType = settlementReType;
    }

    public Integer getSoOrderStatus() {
        return soOrderStatus;
    }

    public void setSoOrderStatus(Integer soOrderStatus) {
        this.soOrderStatus = soOrderStatus;
    }

    public Integer getSoProductNum() {
        return soProductNum;
    }

    public void setSoProductNum(Integer soProductNum) {
        this.soProductNum = soProductNum;
    }

    public BigDecimal getSoShareAmount() {
        return soShareAmount;
    }

    public void setSoShareAmount(BigDecimal soShareAmount) {
        this.soShareAmount = soShareAmount;
    }

    public Integer getSettlementReProductNum() {
        return settlementReProductNum;
    }

    public void setSettlementReProductNum(Integer settlementReProductNum) {
        this.settlementReProductNum = settlementReProductNum;
    }

    public BigDecimal getSettlementReAmount() {
        return settlementReAmount;
    }

    public void setSettlementReAmount(BigDecimal settlementReAmount) {
        this.settlementReAmount = settlementReAmount;
    }

    public Integer getHasFixFlag() {
        return hasFixFlag;
    }

    public void setHasFixFlag(Integer hasFixFlag) {
        this.hasFixFlag = hasFixFlag;
    }

    public Long getOriginalItemId() {
        return originalItemId;
    }

    public void setOriginalItemId(Long originalItemId) {
        this.originalItemId = originalItemId;
    }

    public BigDecimal getSoOriginAmount() {
        return soOriginAmount;
    }

    public void setSoOriginAmount(BigDecimal soOriginAmount) {
        this.soOriginAmount = soOriginAmount;
    }

    public BigDecimal getSoPaymentAmount() {
        return soPaymentAmount;
    }

    public void setSoPaymentAmount(BigDecimal soPaymentAmount) {
        this.soPaymentAmount = soPaymentAmount;
    }
}
