/*
 * Holds one order row for a finance order export. Payment type, payment status, order status and
 * order type stay as raw integer codes and become display names only when the matching Str getter
 * is read. Those names come from dictionary lookups through DictUtils and FinanceDictUtils at the
 * moment of the call, not from anything stored in the object. The getters for the shared delivery
 * fee, gift card, account-paid and used-money amounts turn null into zero, while every other
 * amount getter returns its field unchanged.
 */
package com.calvatro.finance.model.vo.report.so;

import com.calvatro.finance.util.FinanceDictUtils;
import com.calvatro.project.support.base.model.BaseVO;
import com.calvatro.project.support.cache.DictUtils;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

/**
 * <p>
 * 原始订单表
 * </p>
 *
 */
@ApiModel("原始订单表ExportVO")
public class FinSoExportVO extends BaseVO {

    @ApiModelProperty(value = "订单编号")
    private String orderCode;

    /**
     * getOrderTypeStr builds its result from orderType and does not read this field, so a value
     * stored through setOrderTypeStr is not what that getter returns.
     */
    @ApiModelProperty(value = "订单类型")
    private String orderTypeStr;

    @ApiModelProperty(value = "商家名称")
    private String merchantName;

    /**
     * Kept apart from sysSourceStr below; neither is filled from the other in this class.
     */
    @ApiModelProperty(value = "渠道")
    private String sysSource;

    @ApiModelProperty(value = "店铺")
    private String storeName;

    @ApiModelProperty(value = "下单用户账号")
    private String userName;

    @ApiModelProperty(value = "结算币种")
    private String currencyName;

    @ApiModelProperty(value = "订单销售金额")
    private BigDecimal productAmount;

    @ApiModelProperty(value = "订单优惠金额")
    private BigDecimal orderPromotionDiscount;

    @ApiModelProperty(value = "运费")
    private BigDecimal orderDeliveryFee;

    @ApiModelProperty(value = "订单实付金额")
    private BigDecimal orderAmount;

    /**
     * Raw code that getOrderPaymentTypeStr maps to a name through the ORDER_PAYMENT_TYPE
     * dictionary.
     */
    @ApiModelProperty(value = "支付方式")
    private Integer orderPaymentType;

    @ApiModelProperty(value = "支付状态")
    private Integer orderPaymentStatus;

    /**
     * Raw code that getOrderStatusStr reads through the ORDER_STATUS dictionary.
     */
    @ApiModelProperty(value = "订单状态")
    private Integer orderStatus;

    /**
     * Neither this nor orderPaymentConfirmDate carries a format annotation, unlike reportTime in
     * DistributorPayReportVO.
     */
    @ApiModelProperty(value = "下单时间")
    private Date orderCreateTime;

    /**
     * This amount and the next three have no ApiModelProperty, and their getters expose them with
     * a zero default.
     */
    private BigDecimal amountShareDeliveryFee;

    private BigDecimal pmGiftCardAmount;

    private BigDecimal pmPaidByAccount;

    private BigDecimal pmUsedMoney;
    /**
     * Source value for getOrderTypeStr; when it is null, that getter returns null without a
     * lookup.
     */
    private Integer orderType;

    @ApiModelProperty(value = "销售渠道名称")
    private String sysSourceStr;

    @ApiModelProperty(value = "支付时间")
    private Date orderPaymentConfirmDate;

    /**
     * This amount and orderReferralAmount are returned as stored, so unlike the pm amounts they
     * can come back null.
     */
    private BigDecimal orderPaidByCoupon;
    private BigDecimal orderReferralAmount;


    /**
	* setter for 订单编号
	*
	*/
	public void setOrderCode(String orderCode) {
 		this.orderCode = orderCode;
 	}

    /**
	* getter for 订单编号
	*
	*/
	public String getOrderCode() {
 		return orderCode;
 	}
    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setSysSource(String sysSource) {
        this.sysSource = sysSource;
    }

    public String getSysSource() {
        return sysSource;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public void setProductAmount(BigDecimal productAmount) {
        this.productAmount = productAmount;
    }

    public BigDecimal getProductAmount() {
        return productAmount;
    }

    public void setOrderPromotionDiscount(BigDecimal orderPromotionDiscount) {
        this.orderPromotionDiscount = orderPromotionDiscount;
    }

    public BigDecimal getOrderPromotionDiscount() {
        return orderPromotionDiscount;
    }

    public void setOrderDeliveryFee(BigDecimal orderDeliveryFee) {
        this.orderDeliveryFee = orderDeliveryFee;
    }

    public BigDecimal getOrderDeliveryFee() {
        return orderDeliveryFee;
    }

    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }

    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public void setOrderPaymentType(Integer orderPaymentType) {
        this.orderPaymentType = orderPaymentType;
    }

    public Integer getOrderPaymentType() {
        return orderPaymentType;
    }

    public void setOrderPaymentStatus(Integer orderPaymentStatus) {
        this.orderPaymentStatus = orderPaymentStatus;
    }

    public Integer getOrderPaymentStatus() {
        return orderPaymentStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderCreateTime(Date orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public Date getOrderCreateTime() {
        return orderCreateTime;
    }

    /**
     * A null field is reported as BigDecimal.ZERO, so adding it to another amount cannot fail. For
     * example, this left unset plus a gift card amount of 12.50 sums to 12.50. The setter still
     * stores null, so the field itself keeps the unset state.
     */
    public BigDecimal getAmountShareDeliveryFee() {
        return amountShareDeliveryFee == null ? BigDecimal.ZERO : amountShareDeliveryFee;
    }

    public void setAmountShareDeliveryFee(BigDecimal amountShareDeliveryFee) {
        this.amountShareDeliveryFee = amountShareDeliveryFee;
    }

    public BigDecimal getPmGiftCardAmount() {
        return pmGiftCardAmount == null ? BigDecimal.ZERO : pmGiftCardAmount;
    }

    public void setPmGiftCardAmount(BigDecimal pmGiftCardAmount) {
        this.pmGiftCardAmount = pmGiftCardAmount;
    }

    public BigDecimal getPmPaidByAccount() {
        return pmPaidByAccount == null ? BigDecimal.ZERO : pmPaidByAccount;
    }

    public void setPmPaidByAccount(BigDecimal pmPaidByAccount) {
        this.pmPaidByAccount = pmPaidByAccount;
    }

    public BigDecimal getPmUsedMoney() {
        return pmUsedMoney == null ? BigDecimal.ZERO : pmUsedMoney;
    }

    public void setPmUsedMoney(BigDecimal pmUsedMoney) {
        this.pmUsedMoney = pmUsedMoney;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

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
    /**
     * The integer code is turned into its string form before the lookup, so an orderType of 3 is
     * looked up as "3". The name is fetched on every call and nothing is cached in this object.
     */
    public String getOrderTypeStr() {
        if(orderType !=null){
            return FinanceDictUtils.getSoTypeName(orderType.toString());
        }
        return null;
    }

    public void setOrderTypeStr(String orderTypeStr) {
        this.orderTypeStr = orderTypeStr;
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
     * Passes the Integer code unconverted with the ORDER_PAYMENT_TYPE key, and there is no null
     * check here, so a missing code reaches DictUtils as null. With no backing field or setter,
     * this is a read-only bean property named orderPaymentTypeStr.
     */
    public String getOrderPaymentTypeStr(){
        return DictUtils.getName("ORDER_PAYMENT_TYPE",this.orderPaymentType);
    }

    public String getOrderPaymentStatusStr(){
        return DictUtils.getName("ORDER_PAYMENT_STATUS",this.orderPaymentStatus);
    }

    /**
     * Same lookup pattern as the two getters above, keyed by ORDER_STATUS; the result follows
     * orderStatus at the moment of the call.
     */
    public String getOrderStatusStr(){
        return DictUtils.getName("ORDER_STATUS",this.orderStatus);
    }

}
