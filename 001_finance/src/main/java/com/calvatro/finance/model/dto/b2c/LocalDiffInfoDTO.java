/*
 * Holds, per order, the amounts and attributes used to compare the order's own figures with ERP
 * figures, plus the expression that passed. It only stores and returns values. No field is
 * computed from another, so a caller that fills the whole-order totals must keep them consistent
 * itself. Every field except passExpression starts as null, and the BigDecimal and Integer getters
 * return that null until a setter runs.
 */
package com.calvatro.finance.model.dto.b2c;

import java.math.BigDecimal;

/**
 * 订单与erp差异信息-临时dto
 */
public class LocalDiffInfoDTO {

    /**
     * 订单与erp的实收差异
     */
    private BigDecimal diffErpActualAmount;

    /**
     * 订单维度erp销售总金额
     */
    private BigDecimal wholeErpSaleAmount;

    /**
     * 订单维度erp退款总金额
     */
    private BigDecimal wholeErpRefundAmount;

    /**
     * 订单维度erp总金额
     */
    private BigDecimal wholeErpAmount;

    /**
     * 缺货的原子订单号
     */
    private String outOfStockOrderNo;

    /**
     * 订单维度实收总金额
     */
    private BigDecimal wholeActualIncomeAmount;

    /**
     * 订单维度实付总金额
     */
    private BigDecimal wholeActualPayAmount;

    /**
     * 订单维度实收-实付总金额
     */
    private BigDecimal wholeActualAmount;

    /**
     * 订单应收金额
     */
    private BigDecimal orderReceivableAmount;

    /**
     * 订单金额
     */
    private BigDecimal orderAmount;

    /**
     * 订单标签
     */
    private String orderLabel;

    /**
     * 订单状态
     */
    private Integer orderStatus;

    /**
     * 退货类型
     */
    private Integer returnType;

    /**
     * 实际退款金额
     */
    private BigDecimal actualReturnAmount;

    /**
     * 售后商家实付金额
     */
    private BigDecimal afterSalesSellerPaidAmount;

    /**
     * 直付退款扣留金额
     */
    private BigDecimal directPaidRefundWithholdAmount;


    /**
     * 通过的表达式
     */
    private String passExpression = "";

    /**
     * Returns the difference exactly as a caller stored it. The class never subtracts one amount
     * from another, so this stays null unless set, even when the ERP and actual totals are both
     * present.
     */
    public BigDecimal getDiffErpActualAmount() {
        return diffErpActualAmount;
    }

    public void setDiffErpActualAmount(BigDecimal diffErpActualAmount) {
        this.diffErpActualAmount = diffErpActualAmount;
    }

    public BigDecimal getActualReturnAmount() {
        return actualReturnAmount;
    }

    public void setActualReturnAmount(BigDecimal actualReturnAmount) {
        this.actualReturnAmount = actualReturnAmount;
    }

    public BigDecimal getWholeErpSaleAmount() {
        return wholeErpSaleAmount;
    }

    public void setWholeErpSaleAmount(BigDecimal wholeErpSaleAmount) {
        this.wholeErpSaleAmount = wholeErpSaleAmount;
    }

    public BigDecimal getWholeErpRefundAmount() {
        return wholeErpRefundAmount;
    }

    public void setWholeErpRefundAmount(BigDecimal wholeErpRefundAmount) {
        this.wholeErpRefundAmount = wholeErpRefundAmount;
    }

    public BigDecimal getWholeErpAmount() {
        return wholeErpAmount;
    }

    /**
     * Stored apart from the sale and refund totals, so setting those two leaves this value
     * unchanged.
     */
    public void setWholeErpAmount(BigDecimal wholeErpAmount) {
        this.wholeErpAmount = wholeErpAmount;
    }

    /**
     * Holds a single order number as one String; the class does not split or check it.
     */
    public String getOutOfStockOrderNo() {
        return outOfStockOrderNo;
    }

    public void setOutOfStockOrderNo(String outOfStockOrderNo) {
        this.outOfStockOrderNo = outOfStockOrderNo;
    }

    public BigDecimal getWholeActualIncomeAmount() {
        return wholeActualIncomeAmount;
    }

    public void setWholeActualIncomeAmount(BigDecimal wholeActualIncomeAmount) {
        this.wholeActualIncomeAmount = wholeActualIncomeAmount;
    }

    public BigDecimal getWholeActualPayAmount() {
        return wholeActualPayAmount;
    }

    public void setWholeActualPayAmount(BigDecimal wholeActualPayAmount) {
        this.wholeActualPayAmount = wholeActualPayAmount;
    }

    /**
     * Not derived from the income and pay totals: with income 100 and pay 30, this returns 70 only
     * if a caller has set 70.
     */
    public BigDecimal getWholeActualAmount() {
        return wholeActualAmount;
    }

    public void setWholeActualAmount(BigDecimal wholeActualAmount) {
        this.wholeActualAmount = wholeActualAmount;
    }

    public BigDecimal getOrderReceivableAmount() {
        return orderReceivableAmount;
    }

    public void setOrderReceivableAmount(BigDecimal orderReceivableAmount) {
        this.orderReceivableAmount = orderReceivableAmount;
    }

    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getOrderLabel() {
        return orderLabel;
    }

    public void setOrderLabel(String orderLabel) {
        this.orderLabel = orderLabel;
    }

    /**
     * The Integer wrapper may be null; unboxing it into an int without a check throws a
     * NullPointerException.
     */
    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * Same as orderStatus: null until set, so compare with equals or check for null before
     * unboxing.
     */
    public Integer getReturnType() {
        return returnType;
    }

    public void setReturnType(Integer returnType) {
        this.returnType = returnType;
    }

    public BigDecimal getAfterSalesSellerPaidAmount() {
        return afterSalesSellerPaidAmount;
    }

    public void setAfterSalesSellerPaidAmount(BigDecimal afterSalesSellerPaidAmount) {
        this.afterSalesSellerPaidAmount = afterSalesSellerPaidAmount;
    }

    public BigDecimal getDirectPaidRefundWithholdAmount() {
        return directPaidRefundWithholdAmount;
    }

    public void setDirectPaidRefundWithholdAmount(BigDecimal directPaidRefundWithholdAmount) {
        this.directPaidRefundWithholdAmount = directPaidRefundWithholdAmount;
    }

    /**
     * Unlike the other fields this starts as an empty String, so it returns non-null until a
     * caller passes null to the setter.
     */
    public String getPassExpression() {
        return passExpression;
    }

    /**
     * Replaces the default outright; passing null here makes the getter return null.
     */
    public void setPassExpression(String passExpression) {
        this.passExpression = passExpression;
    }
}
