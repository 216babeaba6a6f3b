/*
 * Holds one detail line of a WeChat bill as a plain mutable bean that pairs each column with Bean
 * Validation constraints and Swagger metadata. Values go in through the setters and come out
 * through the getters. No method computes or checks anything, so validity depends on a validator
 * run over the annotations. The row number and data type sit beside the bill columns but carry
 * neither validation nor API documentation. Implementing IBaseId<Long> exposes the id through the
 * overriding accessors.
 */
package com.calvatro.finance.model.dto;

import com.calvatro.db.mybatis.base.IBaseId;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.data.model.ISheetRow;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * 微信对账单明细dto
 */
@ApiModel("wx_billing_detailsDTO")
public class WxBillingDetailsDTO implements IEntity, IBaseId<Long>, ISheetRow {

    /**
     * Identifier with no constraint, so it stays null until setId is called; the empty annotation
     * only lists it in the API model.
     */
    @ApiModelProperty()
    private Long id;

    /**
     * Unconstrained Integer, so null is accepted; the annotation text names 1 as a documented
     * value, but the field takes any number.
     */
    @ApiModelProperty(value = "1-对账类型")
    private Integer reconciliationType;
    @NotNull
    @ApiModelProperty(value = "1-微信", notes = "最大长度：10")
    private Integer platformType;
    @ApiModelProperty(value = "商户订单号(外部订单号)", notes = "最大长度：19")
    private String outwardOrderCode;
    @NotNull
    @ApiModelProperty(value = "订单号", notes = "最大长度：19")
    private String orderCode;
    /**
     * Stored as a Date with no constraint; the 26 in the notes has no effect on validation.
     */
    @ApiModelProperty(value = "交易时间", notes = "最大长度：26")
    private Date transactionTime;
    @Size(min = 0, max = 50, message = "公众账号ID输入不正确")
    @ApiModelProperty(value = "公众账号ID", notes = "最大长度：50")
    private String outwardAccount;
    @Size(min = 0, max = 50, message = "商户号输入不正确")
    @ApiModelProperty(value = "商户号", notes = "最大长度：50")
    private String merchantNumber;
    @Size(min = 0, max = 50, message = "微信订单号(流水号)输入不正确")
    @ApiModelProperty(value = "微信订单号(流水号)", notes = "最大长度：50")
    private String wxJournalNumber;
    @Size(min = 0, max = 45, message = "交易状态输入不正确")
    @ApiModelProperty(value = "交易状态", notes = "最大长度：45")
    private String transactionStatus;
    /**
     * Monetary columns such as this one are BigDecimal with no constraint, so null, negative
     * values and any scale are accepted; the length of 18 in the notes is not checked.
     */
    @ApiModelProperty(value = "应结订单金额", notes = "最大长度：18")
    private BigDecimal deservedlyAmount;
    @ApiModelProperty(value = "代金券金额", notes = "最大长度：18")
    private BigDecimal couponAmount;
    /**
     * Refund identifiers are strings separate from the order numbers above; nothing here links
     * them or requires one when a refund amount is set.
     */
    @Size(min = 0, max = 50, message = "微信退款单号(流水号)输入不正确")
    @ApiModelProperty(value = "微信退款单号(流水号)", notes = "最大长度：50")
    private String wxRefundOrder;
    @Size(min = 0, max = 50, message = "商户退款单号输入不正确")
    @ApiModelProperty(value = "商户退款单号", notes = "最大长度：50")
    private String merchantRefundOrder;
    @ApiModelProperty(value = "退款金额", notes = "最大长度：18")
    private BigDecimal refundOrderAmount;
    @ApiModelProperty(value = "充值券退款金额", notes = "最大长度：18")
    private BigDecimal rechargeRefundOrderAmount;
    @Size(min = 0, max = 50, message = "退款状态输入不正确")
    @ApiModelProperty(value = "退款状态", notes = "最大长度：50")
    private String refundOrderStatus;
    @Size(min = 0, max = 50, message = "商品名称(微信账单明细里的商品名称)输入不正确")
    @ApiModelProperty(value = "商品名称(微信账单明细里的商品名称)", notes = "最大长度：50")
    private String merchantAnnotation;
    @ApiModelProperty(value = "手续费", notes = "最大长度：18")
    private BigDecimal serviceCharge;
    /**
     * The rate is kept as text of up to 50 characters rather than as a number, so any arithmetic
     * on it needs parsing by the caller.
     */
    @Size(min = 0, max = 50, message = "费率输入不正确")
    @ApiModelProperty(value = "费率", notes = "最大长度：50")
    private String rate;
    @ApiModelProperty(value = "订单金额", notes = "最大长度：18")
    private BigDecimal orderAmount;
    @ApiModelProperty(value = "申请退款金额", notes = "最大长度：18")
    private BigDecimal applyRefundOrderAmount;
    @Size(min = 0, max = 50, message = "费率备注输入不正确")
    @ApiModelProperty(value = "费率备注", notes = "最大长度：50")
    private String rateRemark;
    /**
     * The five extension columns allow up to 255 characters each, wider than the other text
     * fields, and like them accept null.
     */
    @Size(min = 0, max = 255, message = "扩展字段1输入不正确")
    @ApiModelProperty(value = "扩展字段1", notes = "最大长度：255")
    private String extField1;
    @Size(min = 0, max = 255, message = "扩展字段2输入不正确")
    @ApiModelProperty(value = "扩展字段2", notes = "最大长度：255")
    private String extField2;
    @Size(min = 0, max = 255, message = "扩展字段3输入不正确")
    @ApiModelProperty(value = "扩展字段3", notes = "最大长度：255")
    private String extField3;
    @Size(min = 0, max = 255, message = "扩展字段4输入不正确")
    @ApiModelProperty(value = "扩展字段4", notes = "最大长度：255")
    private String extField4;
    @Size(min = 0, max = 255, message = "扩展字段5输入不正确")
    @ApiModelProperty(value = "扩展字段5", notes = "最大长度：255")
    private String extField5;
    /**
     * Primitive int, so it reads 0 until setRow is called and can never be null; no annotation
     * documents or validates it.
     */
    private int row;

    /**
     * Nullable Integer with no constraint or API annotation, changed only through setDataType.
     */
    private Integer dataType;

    public Integer getReconciliationType() {
        return reconciliationType;
    }

    public void setReconciliationType(Integer reconciliationType) {
        this.reconciliationType = reconciliationType;
    }

    public Integer getDataType() {
        return dataType;
    }

    public void setDataType(Integer dataType) {
        this.dataType = dataType;
    }

    /**
     * Overrides an inherited declaration that matches the Long type argument given to IBaseId; the
     * value is stored as given with no check.
     */
    @Override
    public void setId(Long id) {
        this.id = id;
    }


    @Override
    public Long getId() {
        return id;
    }

    public void setPlatformType(Integer platformType) {
        this.platformType = platformType;
    }

    public Integer getPlatformType() {
        return platformType;
    }

    public void setOutwardOrderCode(String outwardOrderCode) {
        this.outwardOrderCode = outwardOrderCode;
    }

    public String getOutwardOrderCode() {
        return outwardOrderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setTransactionTime(Date transactionTime) {
        this.transactionTime = transactionTime;
    }

    public Date getTransactionTime() {
        return transactionTime;
    }

    public void setOutwardAccount(String outwardAccount) {
        this.outwardAccount = outwardAccount;
    }

    public String getOutwardAccount() {
        return outwardAccount;
    }

    public void setMerchantNumber(String merchantNumber) {
        this.merchantNumber = merchantNumber;
    }

    public String getMerchantNumber() {
        return merchantNumber;
    }

    public void setWxJournalNumber(String wxJournalNumber) {
        this.wxJournalNumber = wxJournalNumber;
    }

    public String getWxJournalNumber() {
        return wxJournalNumber;
    }

    public void setTransactionStatus(String transactionStatus) {
        this.transactionStatus = transactionStatus;
    }

    public String getTransactionStatus() {
        return transactionStatus;
    }

    public void setDeservedlyAmount(BigDecimal deservedlyAmount) {
        this.deservedlyAmount = deservedlyAmount;
    }

    public BigDecimal getDeservedlyAmount() {
        return deservedlyAmount;
    }

    public void setCouponAmount(BigDecimal couponAmount) {
        this.couponAmount = couponAmount;
    }

    public BigDecimal getCouponAmount() {
        return couponAmount;
    }

    public void setWxRefundOrder(String wxRefundOrder) {
        this.wxRefundOrder = wxRefundOrder;
    }

    public String getWxRefundOrder() {
        return wxRefundOrder;
    }

    public void setMerchantRefundOrder(String merchantRefundOrder) {
        this.merchantRefundOrder = merchantRefundOrder;
    }

    public String getMerchantRefundOrder() {
        return merchantRefundOrder;
    }

    public void setRefundOrderAmount(BigDecimal refundOrderAmount) {
        this.refundOrderAmount = refundOrderAmount;
    }

    public BigDecimal getRefundOrderAmount() {
        return refundOrderAmount;
    }

    public void setRechargeRefundOrderAmount(BigDecimal rechargeRefundOrderAmount) {
        this.rechargeRefundOrderAmount = rechargeRefundOrderAmount;
    }

    public BigDecimal getRechargeRefundOrderAmount() {
        return rechargeRefundOrderAmount;
    }

    public void setRefundOrderStatus(String refundOrderStatus) {
        this.refundOrderStatus = refundOrderStatus;
    }

    public String getRefundOrderStatus() {
        return refundOrderStatus;
    }

    public void setMerchantAnnotation(String merchantAnnotation) {
        this.merchantAnnotation = merchantAnnotation;
    }

    public String getMerchantAnnotation() {
        return merchantAnnotation;
    }

    public void setServiceCharge(BigDecimal serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public BigDecimal getServiceCharge() {
        return serviceCharge;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getRate() {
        return rate;
    }

    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }

    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public void setApplyRefundOrderAmount(BigDecimal applyRefundOrderAmount) {
        this.applyRefundOrderAmount = applyRefundOrderAmount;
    }

    public BigDecimal getApplyRefundOrderAmount() {
        return applyRefundOrderAmount;
    }

    public void setRateRemark(String rateRemark) {
        this.rateRemark = rateRemark;
    }

    public String getRateRemark() {
        return rateRemark;
    }

    public void setExtField1(String extField1) {
        this.extField1 = extField1;
    }

    public String getExtField1() {
        return extField1;
    }

    public void setExtField2(String extField2) {
        this.extField2 = extField2;
    }

    public String getExtField2() {
        return extField2;
    }

    public void setExtField3(String extField3) {
        this.extField3 = extField3;
    }

    public String getExtField3() {
        return extField3;
    }

    public void setExtField4(String extField4) {
        this.extField4 = extField4;
    }

    public String getExtField4() {
        return extField4;
    }

    public void setExtField5(String extField5) {
        this.extField5 = extField5;
    }

    public String getExtField5() {
        return extField5;
    }

    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }

}
