/*
 * Holds one settlement detail row for a merchant's product: a forward order line (the so* fields),
 * an optional after-sale return, an optional refund-only record, and the chosen settlement return
 * or refund with the resulting actual revenue. The class only stores values through plain getters
 * and setters and computes nothing, so whoever fills it must keep the derived fields consistent.
 * settlementCode, productCode and merchantCode also appear on FinMerchantProductSettlementPO,
 * which carries per-cycle totals. Every field is a boxed or reference type, so each one starts as
 * null rather than zero.
 */
package com.calvatro.finance.model.po.fin.merchant.product;

import com.calvatro.project.support.base.model.BasePO;
import com.calvatro.project.support.base.model.BeforePolicy;
import com.calvatro.project.support.db.SeqIdInsertPolicy;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

/**
 * The id insertion policy is set to SeqIdInsertPolicy through this annotation, which
 * FinMerchantProductSettlementPO does not carry.
 */
@BeforePolicy(idInsertPolicy = SeqIdInsertPolicy.class)
public class FinMerchantProductSettlementItemPO extends BasePO {
    /**
     * Same name and description as the field on FinMerchantProductSettlementPO, so a detail row
     * and a cycle total share this code value along with productCode and merchantCode.
     */
    @ApiModelProperty("商家商品结算编号")
    private String settlementCode;
    @ApiModelProperty("商品标品id")
    private String productCode;
    @ApiModelProperty("商家编码")
    private String merchantCode;
    /**
     * This and the other money fields are BigDecimal, whose equals also compares scale (1.0 is not
     * equal to 1.00), so compare amounts with compareTo.
     */
    @ApiModelProperty("结算标品价")
    private BigDecimal settlementPrice;
    @ApiModelProperty("正向订单编号")
    private String soOrderCode;
    /**
     * The line ids here, returnItemId and refundManageId are Long, while the order and return
     * codes are String.
     */
    @ApiModelProperty("正向订单商品行id")
    private Long soItemId;
    /**
     * Stored as a raw Integer with no range check, so codes outside the annotated 1 and 2 are
     * accepted.
     */
    @ApiModelProperty("商品类型：1、 单品 2、 组合商品")
    private Integer productType;
    /**
     * This count is an Integer here but a Long on FinMerchantProductSettlementPO, so summing
     * detail rows into a cycle total widens the values.
     */
    @ApiModelProperty("正向订单商品数")
    private Integer soProductNum;
    /**
     * Original, discount and paid amounts are set independently, and nothing here checks how they
     * relate or turns a null into zero.
     */
    @ApiModelProperty("正向订单原始金额")
    private BigDecimal soOriginAmount;
    @ApiModelProperty("正向订单优惠金额")
    private BigDecimal soShareAmount;
    @ApiModelProperty("正向订单实付金额")
    private BigDecimal soPaymentAmount;
    @ApiModelProperty("订单状态：0、 已支付 ；1、 已完成；2、已关闭")
    private Integer soOrderStatus;
    @ApiModelProperty("正向订单支付完成时间")
    private Date soOrderPaymentConfirmDate;
    @ApiModelProperty("正向订单完成时间")
    private Date soOrderCompleteDate;

    /**
     * Nothing in the class ties the return, refund and settlement groups together, so a row may
     * hold values in any of them or in none, and each needs its own null check.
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
     * This field is a numeric Long, unlike returnCode, which is a String.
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
     * This code is not checked against the return* or refund* fields. A value of 1 or 2 does not
     * make those groups non-null, and values outside 0 to 2 are stored unchanged.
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
     * Never computed here. Per its annotation it is the forward order's received amount minus
     * settlementReAmount: for example, 100.00 received and a 30.00 settlement return gives 70.00.
     * If settlementReType is 0, callers should expect the full received amount.
     */
    @ApiModelProperty("实收，正向订单实收金额-结算售后或退款单金额")
    private BigDecimal actualRevenueAmount;

    /**
     * The annotation gives 0 as the default, but the Java field starts as null, so any default of
     * 0 has to come from whoever fills or persists the row.
     */
    @ApiModelProperty("跨周期售后|退款单:默认0否;1是")
    private Integer skippingReFlag;

    /**
     * Has no description annotation, and neither does originalItemId. The setters store whatever
     * value they are given.
     */
    private Integer hasFixFlag;

    private Long originalItemId;



    /**
     * Accessors read and write fields directly with no validation. Date getters hand out the
     * stored instance, so changing a returned Date changes this row.
     */
    public String getSettlementCode() {
        return settlementCode;
    }

    public void setSettlementCode(String settlementCode) {
        this.settlementCode = settlementCode;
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

    public BigDecimal getSettlementPrice() {
        return settlementPrice;
    }

    public void setSettlementPrice(BigDecimal settlementPrice) {
        this.settlementPrice = settlementPrice;
    }

    public String getSoOrderCode() {
        return soOrderCode;
    }

    public void setSoOrderCode(String soOrderCode) {
        this.soOrderCode = soOrderCode;
    }

    public Integer getProductType() {
        return productType;
    }

    public void setProductType(Integer productType) {
        this.productType = productType;
    }

    public Integer getSoProductNum() {
        return soProductNum;
    }

    public void setSoProductNum(Integer soProductNum) {
        this.soProductNum = soProductNum;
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

    public Integer getSoOrderStatus() {
        return soOrderStatus;
    }

    public void setSoOrderStatus(Integer soOrderStatus) {
        this.soOrderStatus = soOrderStatus;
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

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public Integer getReturnProductNum() {
        return returnProductNum;
    }

    public void setReturnProductNum(Integer returnProductNum) {
        this.returnProductNum = returnProductNum;
    }

    public BigDecimal getReturnAmount() {
        return returnAmount;
    }

    public void setReturnAmount(BigDecimal returnAmount) {
        this.returnAmount = returnAmount;
    }

    public Integer getReturnStatus() {
        return returnStatus;
    }

    public void setReturnStatus(Integer returnStatus) {
        this.returnStatus = returnStatus;
    }

    public Date getReturnCompletionTime() {
        return returnCompletionTime;
    }

    public void setReturnCompletionTime(Date returnCompletionTime) {
        this.returnCompletionTime = returnCompletionTime;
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

    public Integer getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(Integer refundStatus) {
        this.refundStatus = refundStatus;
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

    public Integer getSettlementReStatus() {
        return settlementReStatus;
    }

    public void setSettlementReStatus(Integer settlementReStatus) {
        this.settlementReStatus = settlementReStatus;
    }

    public BigDecimal getActualRevenueAmount() {
        return actualRevenueAmount;
    }

    public void setActualRevenueAmount(BigDecimal actualRevenueAmount) {
        this.actualRevenueAmount = actualRevenueAmount;
    }

    public Integer getSkippingReFlag() {
        return skippingReFlag;
    }

    public void setSkippingReFlag(Integer skippingReFlag) {
        this.skippingReFlag = skippingReFlag;
    }

    public Long getSoItemId() {
        return soItemId;
    }

    public void setSoItemId(Long soItemId) {
        this.soItemId = soItemId;
    }

    public Long getReturnItemId() {
        return returnItemId;
    }

    public void setReturnItemId(Long returnItemId) {
        this.returnItemId = returnItemId;
    }

    public Long getRefundManageId() {
        return refundManageId;
    }

    public void setRefundManageId(Long refundManageId) {
        this.refundManageId = refundManageId;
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
