/*
 * Carries one settlement detail line for a merchant product: the sales order line it settles, any
 * after-sales return and any refund-only record against it, and the amount finally counted for
 * settlement. The forward-order fields, the return fields and the refund fields each describe a
 * separate document. The settlementRe fields hold the quantity, amount and status counted for
 * settlement, and settlementReType records which kind of document that is. All fields are nullable
 * wrappers set and read through plain accessors, with no checks or derived values.
 */
package com.calvatro.finance.model.vo.fin.merchant.product;

import com.calvatro.project.base.IEntity;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

public class FinMerchantProductSettlementItemVO implements IEntity {

    /**
     * Primary key of this detail row; a new instance holds null here until it is assigned.
     */
    @ApiModelProperty("唯一主键")
    private Long id;

    @ApiModelProperty("商家商品结算编号")
    private String settlementCode;

    @ApiModelProperty("商家编码")
    private String merchantCode;

    @ApiModelProperty("结算标品价")
    private BigDecimal settlementPrice;

    @ApiModelProperty("订单编号")
    private String soOrderCode;

    /**
     * Described as the sales order's item line id; soOrderCode holds the order number that line
     * belongs to.
     */
    @ApiModelProperty("正向订单商品行id")
    private Long soItemId;

    @ApiModelProperty("商品类型：1、 单品 2、 组合商品")
    private Integer productType;

    @ApiModelProperty("正向订单商品数")
    private Integer soProductNum;

    @ApiModelProperty("正向订单原始金额")
    private BigDecimal soOriginAmount;

    @ApiModelProperty("正向订单优惠金额")
    private BigDecimal soShareAmount;

    @ApiModelProperty("正向订单实付金额")
    private BigDecimal soPaymentAmount;

    /**
     * Integer, unlike the primitive int in FinMerchantProductSettlementItemLogVO: null stays null
     * here, but copying it into that class's setter unboxes it and throws NullPointerException.
     */
    @ApiModelProperty("订单状态：1、 已支付 2、 已完成")
    private Integer soOrderStatus;

    @ApiModelProperty("正向订单支付完成时间")
    private Date soOrderPaymentConfirmDate;

    @ApiModelProperty("正向订单完成时间")
    private Date soOrderCompleteDate;

    /**
     * Start of the after-sales group: returnCode, returnItemId, returnProductNum, returnAmount,
     * returnStatus (0 not completed, 1 completed) and returnCompletionTime describe the return
     * document apart from the refund group below.
     */
    @ApiModelProperty("售后订单编号")
    private String returnCode;

    @ApiModelProperty("售后订单商品明细id")
    private Long returnItemId;

    @ApiModelProperty("售后订单商品数")
    private Integer returnProductNum;

    @ApiModelProperty("售后订单金额")
    private BigDecimal returnAmount;

    @ApiModelProperty("售后订单状态：0、 未完成 1、 已完成")
    private Integer returnStatus;

    @ApiModelProperty("售后单完成时间")
    private Date returnCompletionTime;

    /**
     * Described as the refund document number but held as a Long, whereas the after-sales number
     * returnCode is a String.
     */
    @ApiModelProperty("退款单编号")
    private Long refundManageId;

    @ApiModelProperty("退款单商品数")
    private Integer refundProductNum;

    @ApiModelProperty("退款单金额")
    private BigDecimal refundAmount;

    @ApiModelProperty("退款单状态：0、 未完成 1、 已完成")
    private Integer refundStatus;

    @ApiModelProperty("退款单完成时间")
    private Date refundCompletionTime;

    /**
     * Values per description: 0 none, 1 after-sales, 2 refund only. The settlementRe quantity,
     * amount and status below describe the after-sales or refund document counted for settlement,
     * so they should be read together with this type.
     */
    @ApiModelProperty("结算售后或退款类型：0、”无“，1、”售后“，2、”仅退款“")
    private Integer settlementReType;

    @ApiModelProperty("结算售后或退款单商品数")
    private Integer settlementReProductNum;

    @ApiModelProperty("结算售后或退款单金额")
    private BigDecimal settlementReAmount;

    @ApiModelProperty("结算售后或退款单状态：0、 未完成 1、 已完成")
    private Integer settlementReStatus;

    /**
     * Nothing in this class computes it. Per its description it is the forward order's received
     * amount minus settlementReAmount: for example, 100.00 paid and 30.00 settled back gives
     * 70.00. A caller that changes either input has to set this again.
     */
    @ApiModelProperty("实收，正向订单实收金额-结算售后或退款单金额")
    private BigDecimal actualRevenueAmount;

    /**
     * Described with a default of 0 (no) and 1 (yes) for an after-sales or refund that crosses
     * settlement periods, but the field itself starts as null, so a fresh instance reports null
     * rather than 0.
     */
    @ApiModelProperty("跨周期售后|退款单:默认0否;1是")
    private Integer skippingReFlag;

    @ApiModelProperty("商品标品id")
    private String productCode;

    /**
     * Has no API description; the Integer reads null until set, and nothing in this class gives
     * its values a meaning.
     */
    private Integer hasFixFlag;

    /**
     * Also has no description; it is a Long kept apart from id and soItemId, and nothing here
     * links it to either.
     */
    private Long originalItemId;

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

    public String getSoOrderCode() {
        return soOrderCode;
    }

    public void setSoOrderCode(String soOrderCode) {
        this.soOrderCode = soOrderCode;
    }

    public Integer getReturnStatus() {
        return returnStatus;
    }

    public void setReturnStatus(Integer returnStatus) {
        this.returnStatus = returnStatus;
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

    public Integer getSoOrderStatus() {
        return soOrderStatus;
    }

    public void setSoOrderStatus(Integer soOrderStatus) {
        this.soOrderStatus = soOrderStatus;
    }

    public Integer getProductType() {
        return productType;
    }

    public void setProductType(Integer productType) {
        this.productType = productType;
    }

    public Integer getReturnProductNum() {
        return returnProductNum;
    }

    public void setReturnProductNum(Integer returnProductNum) {
        this.returnProductNum = returnProductNum;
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

    public Integer getRefundStatus() {
        return refundStatus;
    }

    /**
     * Takes Integer, so null is accepted and kept;
     * FinMerchantProductSettlementItemLogVO.setRefundStatus takes int instead.
     */
    public void setRefundStatus(Integer refundStatus) {
        this.refundStatus = refundStatus;
    }

    public Integer getSettlementReProductNum() {
        return settlementReProductNum;
    }

    /**
     * No check against soProductNum, so a settled quantity larger than the ordered quantity is
     * stored as given.
     */
    public void setSettlementReProductNum(Integer settlementReProductNum) {
        this.settlementReProductNum = settlementReProductNum;
    }

    public BigDecimal getSettlementReAmount() {
        return settlementReAmount;
    }

    public void setSettlementReAmount(BigDecimal settlementReAmount) {
        this.settlementReAmount = settlementReAmount;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public Long getSoItemId() {
        return soItemId;
    }

    public void setSoItemId(Long soItemId) {
        this.soItemId = soItemId;
    }

    public Integer getSoProductNum() {
        return soProductNum;
    }

    public void setSoProductNum(Integer soProductNum) {
        this.soProductNum = soProductNum;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public Long getReturnItemId() {
        return returnItemId;
    }

    public void setReturnItemId(Long returnItemId) {
        this.returnItemId = returnItemId;
    }

    public BigDecimal getReturnAmount() {
        return returnAmount;
    }

    public void setReturnAmount(BigDecimal returnAmount) {
        this.returnAmount = returnAmount;
    }

    public Date getReturnCompletionTime() {
        return returnCompletionTime;
    }

    public void setReturnCompletionTime(Date returnCompletionTime) {
        this.returnCompletionTime = returnCompletionTime;
    }

    public Long getRefundManageId() {
        return refundManageId;
    }

    public void setRefundManageId(Long refundManageId) {
        this.refundManageId = refundManageId;
    }

    public Integer getRefundProductNum() {
        return refundProductNum;
    }

    public void setRefundProductNum(Integer refundProductNum) {
        this.refundProductNum = refundProductNum;
    }

    public BigDecimal getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(BigDecimal refundAmount) {
        this.refundAmount = refundAmount;
    }

    public Date getRefundCompletionTime() {
        return refundCompletionTime;
    }

    public void setRefundCompletionTime(Date refundCompletionTime) {
        this.refundCompletionTime = refundCompletionTime;
    }

    public Integer getSettlementReType() {
        return settlementReType;
    }

    public void setSettlementReType(Integer settlementReType) {
        this.settlementReType = settlementReType;
    }

    public Integer getSettlementReStatus() {
        return settlementReStatus;
    }

    public void setSettlementReStatus(Integer settlementReStatus) {
        this.settlementReStatus = settlementReStatus;
    }

    public BigDecimal getActualRevenueAmount() {
        return actualRevenueAmount;
    }

    /**
     * Stores the value as passed, without recomputing it from soPaymentAmount or
     * settlementReAmount.
     */
    public void setActualRevenueAmount(BigDecimal actualRevenueAmount) {
        this.actualRevenueAmount = actualRevenueAmount;
    }

    public Integer getSkippingReFlag() {
        return skippingReFlag;
    }

    public void setSkippingReFlag(Integer skippingReFlag) {
        this.skippingReFlag = skippingReFlag;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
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

}
