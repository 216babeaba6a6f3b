/*
 * Holds one row of WeChat Pay billing detail used for reconciliation: order and journal
 * identifiers from both sides, a transaction time, trade, coupon, refund and fee amounts as
 * BigDecimal, status strings, and five free extension slots. It has no logic beyond getters and
 * setters, so each value is whatever a caller last set, and every field starts as null because all
 * of them use object types. Only reconciliationType carries a Swagger annotation, so it is the
 * only field given a description in generated API model docs.
 */
package com.calvatro.finance.model.po;

import com.calvatro.project.support.base.model.BasePO;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

public class WxBillingDetailsPO extends BasePO {
    /**
     * 1-对账类型
     */
    @ApiModelProperty("1-对账类型")
    private Integer reconciliationType;
    /**
     * Integer code with no range check here, so any number, or null, is stored as given.
     */
    private Integer platformType;
    /**
     * Kept apart from orderCode; nothing in this class requires the two codes to match or both be
     * present.
     */
    private String outwardOrderCode;
    /**
     * 订单编码
     */
    private String orderCode;
    /**
     * 交易时间
     */
    private Date transactionTime;
    /**
     * Account and merchant identifiers are plain strings, so leading zeros and letters are kept
     * exactly as received.
     */
    private String outwardAccount;
    private String merchantNumber;
    /**
     * 微信支付交易单号
     */
    private String wxJournalNumber;
    /**
     * Status is free text rather than an enum, so any comparison must match the exact spelling and
     * case that was stored.
     */
    private String transactionStatus;
    /**
     * Amounts here are BigDecimal rather than Long cents. BigDecimal.equals also compares scale,
     * so 1.0 and 1.00 are unequal; compareTo treats them as the same.
     */
    private BigDecimal deservedlyAmount;
    private BigDecimal couponAmount;//交易腾讯优惠券金额
    private String wxRefundOrder;
    private String merchantRefundOrder;
    /**
     * refundOrderAmount and applyRefundOrderAmount are set independently, and nothing here keeps
     * one from exceeding the other.
     */
    private BigDecimal refundOrderAmount;
    /**
     * 微信优惠充值退款金额
     */
    private BigDecimal rechargeRefundOrderAmount;
    private String refundOrderStatus;
    private String merchantAnnotation;
    /**
     * serviceCharge is numeric, but the rate next to it is text, so it must be parsed before any
     * arithmetic with the charge.
     */
    private BigDecimal serviceCharge;
    private String rate;
    private BigDecimal orderAmount;
    private BigDecimal applyRefundOrderAmount;
    private String rateRemark;
    /**
     * extField1 to extField5 are five generic text slots with no meaning fixed in this class.
     */
    private String extField1;
    private String extField2;
    private String extField3;
    private String extField4;
    private String extField5;
    /**
     * Integer code like reconciliationType and platformType; each is set separately and none is
     * checked against the others.
     */
    private Integer dataType;//微信对账明细数据类型
    private String businessName;

    /**
     * businessType and amountType are free strings, while the accountMoney that follows them is a
     * BigDecimal amount.
     */
    private String businessType;
    private String amountType;
    private BigDecimal accountMoney;
    private String submitter;  //提报人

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

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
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

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getAmountType() {
        return amountType;
    }

    public void setAmountType(String amountType) {
        this.amountType = amountType;
    }

    public BigDecimal getAccountMoney() {
        return accountMoney;
    }

    /**
     * The parameter name differs from the field, so the bare assignment already targets the field
     * and needs no this qualifier.
     */
    public void setAccountMoney(BigDecimal account_money) {
        accountMoney = account_money;
    }

    public String getSubmitter() {
        return submitter;
    }

    public void setSubmitter(String submitter) {
        this.submitter = submitter;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }
}
