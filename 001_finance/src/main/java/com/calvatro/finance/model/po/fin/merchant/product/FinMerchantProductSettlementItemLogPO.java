/*
 * Holds one line of a manually created merchant product settlement. Each line pairs a forward
 * order item with the after-sale return or refund-only record settled against it, and with the
 * resulting received amount. It is a plain mutable bean over BasePO: each field has its own getter
 * and setter, with no validation, derivation or cross-field checks. Callers must therefore keep
 * amounts, counts and status codes consistent themselves. Status and type codes are primitive ints
 * that read as 0 until set, while ids, counts and the cross-period flag are wrappers that stay
 * null.
 */
package com.calvatro.finance.model.po.fin.merchant.product;

import com.calvatro.project.support.base.model.BasePO;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 商家商品结算单手动-明细
 */
public class FinMerchantProductSettlementItemLogPO extends BasePO {


    /**
     * A nullable Long that this class never assigns, so it stays null until a caller sets it.
     */
    @ApiModelProperty(value = "手动结算单明细主键")
    private Long itemId;

    @ApiModelProperty(value = "商家商品结算编号")
    private String settlementCode;

    @ApiModelProperty(value = "商品标品id")
    private String productCode;

    @ApiModelProperty(value = "商家编码")
    private String merchantCode;

    /**
     * The price is stored with whatever scale the caller passed, so 10.0 and 10.00 differ under
     * equals and match only under compareTo.
     */
    @ApiModelProperty(value = "结算标品价")
    private BigDecimal settlementPrice;

    @ApiModelProperty(value = "正向订单编号")
    private String soOrderCode;

    @ApiModelProperty(value = "正向订单商品行id")
    private Long soItemId;

    /**
     * Because this is a primitive int, an unset row reads 0, which is neither of the annotated
     * codes 1 and 2, so row builders must set it explicitly.
     */
    @ApiModelProperty(value = "商品类型：1、 单品 2、 组合商品")
    private int productType;

    @ApiModelProperty(value = "正向订单商品数")
    private Integer soProductNum;

    /**
     * The original, discount and paid amounts are stored independently, and nothing enforces paid
     * equals original minus discount; with original 100.00 and discount 20.00, any paid value is
     * accepted.
     */
    @ApiModelProperty(value = "正向订单原始金额")
    private BigDecimal soOriginAmount;

    @ApiModelProperty(value = "正向订单优惠金额")
    private BigDecimal soShareAmount;

    @ApiModelProperty(value = "正向订单实付金额")
    private BigDecimal soPaymentAmount;

    /**
     * Primitive int, so an unset value reads 0, which is outside the annotated codes 1 and 2.
     */
    @ApiModelProperty(value = "订单状态：1、 已支付 2、 已完成")
    private int soOrderStatus;

    @ApiModelProperty(value = "正向订单支付完成时间")
    private Date soOrderPaymentConfirmDate;

    @ApiModelProperty(value = "正向订单完成时间")
    private Date soOrderCompleteDate;

    @ApiModelProperty(value = "售后订单编号")
    private String returnCode;

    /**
     * Nullable like the other return fields, so a line with no after-sale return simply leaves
     * this group null.
     */
    @ApiModelProperty(value = "售后订单商品明细id")
    private Long returnItemId;

    @ApiModelProperty(value = "售后订单商品数")
    private Integer returnProductNum;

    @ApiModelProperty(value = "售后订单金额")
    private BigDecimal returnAmount;

    /**
     * As a primitive int, an unset return status reads 0, which the annotated codes treat as not
     * completed.
     */
    @ApiModelProperty(value = "售后订单状态：0、 未完成 1、 已完成")
    private int returnStatus;

    @ApiModelProperty(value = "售后单完成时间")
    private Date returnCompletionTime;

    @ApiModelProperty(value = "退款单号id")
    private Long refundManageId;

    @ApiModelProperty(value = "退款单商品数")
    private Integer refundProductNum;

    @ApiModelProperty(value = "退款单金额")
    private BigDecimal refundAmount;

    /**
     * Same default as the return status: an unset refund status reads 0, meaning not completed
     * under the annotated codes.
     */
    @ApiModelProperty(value = "退款单状态：0、 未完成 1、 已完成")
    private int refundStatus;

    @ApiModelProperty(value = "退款单完成时间")
    private Date refundCompletionTime;

    /**
     * An unset int reads 0, the annotated "none" code; per the annotation, 1 makes the following
     * settlement fields describe an after-sale return and 2 a refund-only record, but the class
     * copies nothing itself.
     */
    @ApiModelProperty(value = "结算售后或退款类型：0、”无“，1、”售后“，2、”仅退款“")
    private int settlementReType;

    @ApiModelProperty(value = "结算售后或退款单商品数")
    private Integer settlementReProductNum;

    @ApiModelProperty(value = "结算售后或退款单金额")
    private BigDecimal settlementReAmount;

    /**
     * Also a primitive int defaulting to 0, so a settlement return or refund reads as not
     * completed until set.
     */
    @ApiModelProperty(value = "结算售后或退款单状态：0、 未完成 1、 已完成")
    private int settlementReStatus;

    /**
     * The value is stored, never computed here; per its annotation, a received amount of 100.00
     * with a settled return or refund of 30.00 gives 70.00, and keeping it in step with the other
     * amounts is up to the caller.
     */
    @ApiModelProperty(value = "实收，正向订单实收金额-结算售后或退款单金额")
    private BigDecimal actualRevenueAmount;

    /**
     * Although the annotation gives 0 as the default, this Integer starts as null, and unboxing a
     * null into an int throws NullPointerException.
     */
    @ApiModelProperty(value = "跨周期售后|退款单:默认0否;1是")
    private Integer skippingReFlag;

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

    public Long getSoItemId() {
        return soItemId;
    }

    public void setSoItemId(Long soItemId) {
        this.soItemId = soItemId;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    /**
     * Can return null, so callers doing arithmetic on it must handle the unset case before
     * unboxing.
     */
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

    public int getSoOrderStatus() {
        return soOrderStatus;
    }

    public void setSoOrderStatus(int soOrderStatus) {
        this.soOrderStatus = soOrderStatus;
    }

    /**
     * Returns the stored Date instance itself, so mutating the returned object changes this line's
     * value.
     */
    public Date getSoOrderPaymentConfirmDate() {
        return soOrderPaymentConfirmDate;
    }

    /**
     * Stores the caller's Date instance rather than a copy, so later changes to that object show
     * through this field.
     */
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

    public Long getReturnItemId() {
        return returnItemId;
    }

    public void setReturnItemId(Long returnItemId) {
        this.returnItemId = returnItemId;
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

    public int getReturnStatus() {
        return returnStatus;
    }

    public void setReturnStatus(int returnStatus) {
        this.returnStatus = returnStatus;
    }

    /**
     * Like the other Date getters, this hands out the stored instance, which callers share with
     * the row.
     */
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

    public int getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    public Date getRefundCompletionTime() {
        return refundCompletionTime;
    }

    public void setRefundCompletionTime(Date refundCompletionTime) {
        this.refundCompletionTime = refundCompletionTime;
    }

    public int getSettlementReType() {
        return settlementReType;
    }

    public void setSettlementReType(int settlementReType) {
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

    public int getSettlementReStatus() {
        return settlementReStatus;
    }

    public void setSettlementReStatus(int settlementReStatus) {
        this.settlementReStatus = settlementReStatus;
    }

    public BigDecimal getActualRevenueAmount() {
        return actualRevenueAmount;
    }

    public void setActualRevenueAmount(BigDecimal actualRevenueAmount) {
        this.actualRevenueAmount = actualRevenueAmount;
    }

    /**
     * May return null even though the annotated default is 0; compare with equals or check for
     * null before unboxing.
     */
    public Integer getSkippingReFlag() {
        return skippingReFlag;
    }

    /**
     * Accepts any Integer, including null and values other than the annotated 0 and 1.
     */
    public void setSkippingReFlag(Integer skippingReFlag) {
        this.skippingReFlag = skippingReFlag;
    }

}
