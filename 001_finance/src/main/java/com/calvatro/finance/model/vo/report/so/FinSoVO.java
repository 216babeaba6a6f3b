/*
 * Holds one order record for a finance report view as a bean of strings, BigDecimal amounts,
 * Integer codes and Dates, extending BaseVO, with Swagger annotations supplying field
 * descriptions. Plain accessors store and return each field without checks or conversion. Four
 * getters turn integer codes into display names at call time: getOrderTypeStr through
 * FinanceDictUtils.getSoTypeName on the code's string form, and the payment-type, payment-status
 * and order-status getters through DictUtils.getName, each with a fixed dictionary key. Because
 * those labels are computed from the codes, the codes must be set before the labels are read.
 */
package com.calvatro.finance.model.vo.report.so;

import com.calvatro.finance.util.FinanceDictUtils;
import com.calvatro.project.support.base.model.BaseVO;
import com.calvatro.project.support.cache.DictUtils;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

@ApiModel(value = "原始订单表VO")
public class FinSoVO extends BaseVO {
    /**
     * 订单编号
     */
    @ApiModelProperty(value = "订单编号", required = false)
    private String orderCode;
    /**
     * 订单类型
     */
    @ApiModelProperty(value = "订单类型描述", required = false)
    private String orderTypeStr;
    /**
     * 商家名称
     */
    @ApiModelProperty(value = "商家名称", required = false)
    private String merchantName;
    /**
     * 渠道
     */
    @ApiModelProperty(value = "渠道", required = false)
    private String sysSource;
    /**
     * 店铺名称
     */
    @ApiModelProperty(value = "店铺", required = false)
    private String storeName;
    /**
     * 用户账号
     */
    @ApiModelProperty(value = "下单用户账号", required = false)
    private String userName;
    /**
     * 结算币种
     */
    @ApiModelProperty(value = "结算币种", required = false)
    private String currencyName;
    /**
     * 订单商品金额
     */
    @ApiModelProperty(value = "订单销售金额", required = false)
    private BigDecimal productAmount;
    /**
     * 订单促销金额
     */
    @ApiModelProperty(value = "订单优惠金额", required = false)
    private BigDecimal orderPromotionDiscount;
    /**
     * 配送费
     */
    @ApiModelProperty(value = "运费", required = false)
    private BigDecimal orderDeliveryFee;
    /**
     * 订单实际支付金额
     */
    @ApiModelProperty(value = "订单实付金额", required = false)
    private BigDecimal orderAmount;
    /**
     * 支付方式
     */
    @ApiModelProperty(value = "支付方式", required = false)
    private Integer orderPaymentType;
    /**
     * 支付状态
     */
    @ApiModelProperty(value = "支付状态", required = false)
    private Integer orderPaymentStatus;

    /**
     * 订单状态
     */
    @ApiModelProperty(value = "订单状态", required = false)
    private Integer orderStatus;
    /**
     * 下单时间
     */
    @ApiModelProperty(value = "下单时间", required = false)
    private Date orderCreateTime;
    /**
     * 原运费
     */
    private BigDecimal amountShareDeliveryFee;
    /**
     * 抵扣的礼品卡金额
     */
    private BigDecimal pmGiftCardAmount;
    /**
     * 使用用户余额支付的平台积分数
     */
    private BigDecimal pmPaidByAccount;
    /**
     * 订单支付金额
     */
    private BigDecimal pmUsedMoney;
    /**
     * 订单类型
     */
    private Integer orderType;
    /**
     * 订单渠道
     */
    private String sysSourceStr;
    /**
     * 订单支付完成时间
     */
    @ApiModelProperty(value = "支付时间", required = false)
    private Date orderPaymentConfirmDate;
    /**
     * 优惠券抵扣金额
     */
    private BigDecimal orderPaidByCoupon;
    /**
     * 销售返利
     */
    private BigDecimal orderReferralAmount;

    /**
     * Leaves every field null, so each amount, code and date stays absent until its setter runs,
     * and callers that add amounts must handle null.
     */
    public FinSoVO() {
    }

    /**
     * Setters here do no validation, so null or empty strings are stored as passed.
     */
    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderCode() {
        return this.orderCode;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMerchantName() {
        return this.merchantName;
    }

    public void setSysSource(String sysSource) {
        this.sysSource = sysSource;
    }

    public String getSysSource() {
        return this.sysSource;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreName() {
        return this.storeName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public String getCurrencyName() {
        return this.currencyName;
    }

    /**
     * Nothing here sets scale or rounding, so 10.5 and 10.50 are kept as given, and
     * BigDecimal.equals treats them as unequal.
     */
    public void setProductAmount(BigDecimal productAmount) {
        this.productAmount = productAmount;
    }

    public BigDecimal getProductAmount() {
        return this.productAmount;
    }

    public void setOrderPromotionDiscount(BigDecimal orderPromotionDiscount) {
        this.orderPromotionDiscount = orderPromotionDiscount;
    }

    public BigDecimal getOrderPromotionDiscount() {
        return this.orderPromotionDiscount;
    }

    public void setOrderDeliveryFee(BigDecimal orderDeliveryFee) {
        this.orderDeliveryFee = orderDeliveryFee;
    }

    public BigDecimal getOrderDeliveryFee() {
        return this.orderDeliveryFee;
    }

    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }

    public BigDecimal getOrderAmount() {
        return this.orderAmount;
    }

    /**
     * This code is what getOrderPaymentTypeStr looks up under PAY_METHOD, so setting it changes
     * that label on the next read.
     */
    public void setOrderPaymentType(Integer orderPaymentType) {
        this.orderPaymentType = orderPaymentType;
    }

    public Integer getOrderPaymentType() {
        return this.orderPaymentType;
    }

    /**
     * Feeds getOrderPaymentStatusStr through the ORDER_PAYMENT_STATUS dictionary.
     */
    public void setOrderPaymentStatus(Integer orderPaymentStatus) {
        this.orderPaymentStatus = orderPaymentStatus;
    }

    public Integer getOrderPaymentStatus() {
        return this.orderPaymentStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Integer getOrderStatus() {
        return this.orderStatus;
    }

    /**
     * The Date reference is stored directly, so if a caller later changes the passed Date, the
     * value seen here changes too.
     */
    public void setOrderCreateTime(Date orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public Date getOrderCreateTime() {
        return this.orderCreateTime;
    }

    public BigDecimal getAmountShareDeliveryFee() {
        return amountShareDeliveryFee;
    }

    public void setAmountShareDeliveryFee(BigDecimal amountShareDeliveryFee) {
        this.amountShareDeliveryFee = amountShareDeliveryFee;
    }

    public BigDecimal getPmGiftCardAmount() {
        return pmGiftCardAmount;
    }

    public void setPmGiftCardAmount(BigDecimal pmGiftCardAmount) {
        this.pmGiftCardAmount = pmGiftCardAmount;
    }

    public BigDecimal getPmPaidByAccount() {
        return pmPaidByAccount;
    }

    public void setPmPaidByAccount(BigDecimal pmPaidByAccount) {
        this.pmPaidByAccount = pmPaidByAccount;
    }

    public BigDecimal getPmUsedMoney() {
        return pmUsedMoney;
    }

    public void setPmUsedMoney(BigDecimal pmUsedMoney) {
        this.pmUsedMoney = pmUsedMoney;
    }

    /**
     * orderType is the only source for getOrderTypeStr, and a null here makes that getter return
     * null.
     */
    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    /**
     * No code here derives sysSourceStr from sysSource or the reverse, so both must be set
     * separately.
     */
    public String getSysSourceStr() {
        return sysSourceStr;
    }

    public void setSysSourceStr(String sysSourceStr) {
        this.sysSourceStr = sysSourceStr;
    }

    public Date getOrderPaymentConfirmDate() {
        return orderPaymentConfirmDate;
    }

    public void setOrderPaymentConfirmDate(Date orderPaymentConfirmDate) {
        this.orderPaymentConfirmDate = orderPaymentConfirmDate;
    }


    public BigDecimal getOrderPaidByCoupon() {
        return orderPaidByCoupon;
    }

    public void setOrderPaidByCoupon(BigDecimal orderPaidByCoupon) {
        this.orderPaidByCoupon = orderPaidByCoupon;
    }

    public BigDecimal getOrderReferralAmount() {
        return orderReferralAmount;
    }

    public void setOrderReferralAmount(BigDecimal orderReferralAmount) {
        this.orderReferralAmount = orderReferralAmount;
    }

    /**
     * Computes the label on each call by turning a non-null orderType into its decimal string and
     * passing that to FinanceDictUtils.getSoTypeName. For example, orderType 3 is looked up as
     * "3". The orderTypeStr field is not read.
     */
    public String getOrderTypeStr() {
        if(this.orderType!=null){
            return FinanceDictUtils.getSoTypeName(this.orderType.toString());
        }
        // A null orderType yields null without any dictionary lookup.
        return null;

    }

    /**
     * The value stored here is not what getOrderTypeStr returns, since that getter derives its
     * result from orderType.
     */
    public void setOrderTypeStr(String orderTypeStr) {
        this.orderTypeStr = orderTypeStr;
    }

    /**
     * Passes the Integer code itself, possibly null, to DictUtils.getName with the PAY_METHOD key.
     * What comes back for an unknown or null code depends on DictUtils.
     */
    public String getOrderPaymentTypeStr() {
        return DictUtils.getName("PAY_METHOD",this.orderPaymentType);
    }
    /**
     * Same lookup pattern, using the ORDER_PAYMENT_STATUS key and orderPaymentStatus.
     */
    public String getOrderPaymentStatusStr() {
        return DictUtils.getName("ORDER_PAYMENT_STATUS",this.orderPaymentStatus);
    }

    /**
     * Same lookup pattern, using the ORDER_STATUS key. None of the three dictionary-label getters
     * has a backing field or setter.
     */
    public String getOrderStatusStr() {
        return DictUtils.getName("ORDER_STATUS",this.orderStatus);
    }
}
