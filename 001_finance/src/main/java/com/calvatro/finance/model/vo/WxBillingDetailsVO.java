/*
 * Holds one row of WeChat billing detail. It pairs the merchant's own order and refund numbers
 * with WeChat's serial numbers, amounts, fee, rate and status text, and adds a group of
 * business-classification fields. The class only stores values: callers fill it through setters
 * and read it through getters. No method derives, checks or links one field from another, so
 * totals and status consistency are up to whoever builds the object. When Jackson serializes it,
 * only the transaction time gets a fixed text format; the Swagger annotations feed the generated
 * model description.
 */
package com.calvatro.finance.model.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Swagger names the model by this lower-case underscored value rather than the class name, so
 * generated API docs list the type under it.
 */
@ApiModel(value="wx_billing_detailsVO")
public class WxBillingDetailsVO extends BaseVO {

    /**
     * reconciliationType and platformType are plain Integer codes with no range check and start
     * null. The Swagger text lists only the value 1, and for platformType 1 means WeChat.
     */
    @ApiModelProperty("1-对账类型")
    private Integer reconciliationType;//对账类型
    //系统编码
    @ApiModelProperty("1-微信")
    private Integer    platformType	;
    //商户订单号(外部订单号)
    @ApiModelProperty("商户订单号(外部订单号)")
    private String    outwardOrderCode	;
    //订单号
    @ApiModelProperty("订单号")
    private String    orderCode	;
    //交易时间
    @ApiModelProperty("交易时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss" ,timezone = "GMT+8")
    private Date    transactionTime	;
    //公众账号ID
    @ApiModelProperty("公众账号ID")
    private String    outwardAccount	;
    //商户号
    @ApiModelProperty("商户号")
    private String    merchantNumber	;
    //微信订单号(流水号)
    @ApiModelProperty("微信订单号(流水号)")
    private String    wxJournalNumber	;
    //交易状态
    @ApiModelProperty("交易状态")
    private String    transactionStatus	;
    //应结订单金额
    @ApiModelProperty("应结订单金额")
    private BigDecimal    deservedlyAmount	;
    //代金券金额
    @ApiModelProperty("代金券金额")
    private BigDecimal    couponAmount	;
    //微信退款单号(流水号)
    @ApiModelProperty("微信退款单号(流水号)")
    private String    wxRefundOrder	;
    //商户退款单号
    @ApiModelProperty("商户退款单号")
    private String    merchantRefundOrder	;
    //退款金额
    @ApiModelProperty("退款金额")
    private BigDecimal    refundOrderAmount	;
    //充值券退款金额
    @ApiModelProperty("充值券退款金额")
    private BigDecimal    rechargeRefundOrderAmount	;
    //退款状态
    @ApiModelProperty("退款状态")
    private String    refundOrderStatus	;
    //商品名称(微信账单明细里的商品名称)
    @ApiModelProperty("商品名称(微信账单明细里的商品名称)")
    private String    merchantAnnotation	;
    //手续费
    @ApiModelProperty("手续费")
    private BigDecimal    serviceCharge	;
    //费率
    @ApiModelProperty("费率")
    private String    rate	;
    //订单金额
    @ApiModelProperty("订单金额")
    private BigDecimal    orderAmount	;
    //申请退款金额
    @ApiModelProperty("申请退款金额")
    private BigDecimal    applyRefundOrderAmount;
    //费率备注
    @ApiModelProperty("费率备注")
    private String    rateRemark	;
    //数据类型
    private Integer dataType;

    //业务类型（业务+交易类型）
    private String businessType;
    //业务名称（业务+交易类型）
    private String businessName;
    //金额类型（业务+交易类型）
    private String amountType;
    //账户金额（业务+交易类型）
    private BigDecimal accountMoney;
    //提交人
    private String submitter;

    /**
     * Returns null until set, so unboxing the result into an int throws NullPointerException on a
     * row that never received a type.
     */
    public Integer getReconciliationType() {
        return reconciliationType;
    }

    public void setReconciliationType(Integer reconciliationType) {
        this.reconciliationType = reconciliationType;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getAmountType() {
        return amountType;
    }

    public void setAmountType(String amountType) {
        this.amountType = amountType;
    }

    /**
     * Compare money values with compareTo rather than equals, because BigDecimal.equals counts
     * scale: 5.0 and 5.00 are unequal under equals but compare as 0.
     */
    public BigDecimal getAccountMoney() {
        return accountMoney;
    }

    public void setAccountMoney(BigDecimal accountMoney) {
        this.accountMoney = accountMoney;
    }

    public String getSubmitter() {
        return submitter;
    }

    public void setSubmitter(String submitter) {
        this.submitter = submitter;
    }

    public Integer getDataType() {
        return dataType;
    }

    /**
     * Any Integer is accepted, null included, since nothing here validates the data type.
     */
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

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public String getOrderCode() {
            return orderCode;
        }

        /**
         * Stores the caller's Date object itself, so if the caller later mutates that Date, this
         * record's transaction time changes too.
         */
        public void setTransactionTime(Date transactionTime) {
            this.transactionTime = transactionTime;
        }

        /**
         * Jackson writes this as yyyy-MM-dd HH:mm:ss in GMT+8, so an instant at 00:00:00 UTC
         * appears as 08:00:00 on the same day. Text in that pattern is read back as GMT+8 time as
         * well.
         */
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

        /**
         * The settled amount, coupon amount and order amount are independent fields, and nothing
         * in this class keeps, for example, order amount equal to settled amount plus coupon.
         */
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

        /**
         * refundOrderAmount, rechargeRefundOrderAmount and applyRefundOrderAmount are stored
         * separately. No code here checks that a refund stays within the applied or order amount.
         */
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

        /**
         * The rate is kept as a String while serviceCharge is a BigDecimal, so any arithmetic with
         * the rate needs the caller to parse it first.
         */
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

        /**
         * The rate remark is free text held beside rate and is null until set.
         */
        public String getRateRemark() {
            return rateRemark;
        }
}
