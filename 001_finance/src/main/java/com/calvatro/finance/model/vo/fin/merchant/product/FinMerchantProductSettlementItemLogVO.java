/*
 * Plain data holder for one logged settlement detail row. It holds a merchant product settlement
 * code, the sales order it came from with its dates, status, quantity and amounts, and the
 * after-sales or refund quantity and amount counted against it. Values are only stored and
 * returned through accessors, with no validation or derived values. Its fields repeat a subset of
 * FinMerchantProductSettlementItemVO, but the order status, product type and refund status here
 * are primitive int where that class uses Integer.
 */
package com.calvatro.finance.model.vo.fin.merchant.product;

import com.calvatro.project.support.base.model.BasePO;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

public class FinMerchantProductSettlementItemLogVO extends BasePO {

    /**
     * Described as the primary key of a manual settlement detail; it is the only identifier among
     * this class's own fields and, being a Long, can be null.
     */
    @ApiModelProperty("手动结算单明细主键")
    private Long itemId;

    @ApiModelProperty("正向订单编号")
    private String soOrderCode;

    @ApiModelProperty("商家商品结算编号")
    private String settlementCode;

    @ApiModelProperty("正向订单支付完成时间")
    private Date soOrderPaymentConfirmDate;

    @ApiModelProperty("正向订单完成时间")
    private Date soOrderCompleteDate;

    /**
     * Primitive int, so an instance whose status was never set reads as 0, which is outside the
     * two described values (1 paid, 2 completed).
     */
    @ApiModelProperty("订单状态：1、 已支付 2、 已完成")
    private int soOrderStatus;

    @ApiModelProperty("商品类型：1、 单品 2、 组合商品")
    private int productType;

    @ApiModelProperty("正向订单商品数")
    private Integer soProductNum;

    @ApiModelProperty("结算标品价")
    private BigDecimal settlementPrice;

    @ApiModelProperty("正向订单原始金额")
    private BigDecimal soOriginAmount;

    @ApiModelProperty("正向订单优惠金额")
    private BigDecimal soShareAmount;

    @ApiModelProperty("正向订单实付金额")
    private BigDecimal soPaymentAmount;

    /**
     * Also a primitive int, but here the default 0 matches the described "not completed" value, so
     * an instance whose status was never set looks the same as an open refund.
     */
    @ApiModelProperty("退款单状态：0、 未完成 1、 已完成")
    private int refundStatus;

    @ApiModelProperty("结算售后或退款单商品数")
    private Integer settlementReProductNum;

    @ApiModelProperty("结算售后或退款单金额")
    private BigDecimal settlementReAmount;

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public String getSettlementCode() {
        return settlementCode;
    }

    public void setSettlementCode(String settlementCode) {
        this.settlementCode = settlementCode;
    }

    public Date getSoOrderPaymentConfirmDate() {
        return soOrderPaymentConfirmDate;
    }

    public void setSoOrderPaymentConfirmDate(Date soOrderPaymentConfirmDate) {
        this.soOrderPaymentConfirmDate = soOrderPaymentConfirmDate;
    }

    public Date getSoOrderCompleteDate() {
        return soOrderCompleteDate;
    }

    public void setSoOrderCompleteDate(Date soOrderCompleteDate) {
        this.soOrderCompleteDate = soOrderCompleteDate;
    }

    public int getSoOrderStatus() {
        return soOrderStatus;
    }

    /**
     * Takes a primitive int, so passing the result of
     * FinMerchantProductSettlementItemVO.getSoOrderStatus() when it is null throws
     * NullPointerException on unboxing; setProductType and setRefundStatus behave the same way.
     */
    public void setSoOrderStatus(int soOrderStatus) {
        this.soOrderStatus = soOrderStatus;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public Integer getSoProductNum() {
        return soProductNum;
    }

    public void setSoProductNum(Integer soProductNum) {
        this.soProductNum = soProductNum;
    }

    public BigDecimal getSettlementPrice() {
        return settlementPrice;
    }

    public void setSettlementPrice(BigDecimal settlementPrice) {
        this.settlementPrice = settlementPrice;
    }

    public BigDecimal getSoOriginAmount() {
        return soOriginAmount;
    }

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

    public void setSoPaymentAmount(BigDecimal soPaymentAmount) {
        this.soPaymentAmount = soPaymentAmount;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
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

    public String getSoOrderCode() {
        return soOrderCode;
    }

    public void setSoOrderCode(String soOrderCode) {
        this.soOrderCode = soOrderCode;
    }
}
