/*
 * Carries one order's values as plain get/set pairs: two identifiers, name strings, BigDecimal
 * money fields, Integer codes for payment type, payment status, order status and order type, and
 * two Date stamps. It is declared as an IEntity as well as Serializable. Each method only reads or
 * writes its one field, so any value, null included, is stored and returned exactly as given. No
 * amount is derived from another.
 */
package com.calvatro.finance.model.dto.report;

import com.calvatro.project.base.IEntity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class FinSoDTO implements IEntity, Serializable {
    /**
     * Fixed at 1L; changing it makes streams written under the current value fail to deserialize
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * orderCode and id are separate identifiers, and nothing here keeps them consistent with each
     * other.
     */
    private String orderCode;

    private Long id;

    private String merchantName;

    private String sysSource;

    private String storeName;

    private String userName;

    private String currencyName;

    /**
     * BigDecimal equals also compares scale, so 10.0 and 10.00 are unequal while compareTo treats
     * them as equal, which matters when matching amounts from these fields.
     */
    private BigDecimal productAmount;

    private BigDecimal orderPromotionDiscount;

    private BigDecimal orderDeliveryFee;

    /**
     * Stored as given, not derived from productAmount, orderPromotionDiscount or orderDeliveryFee;
     * any relation among them rests with the code that sets them.
     */
    private BigDecimal orderAmount;

    /**
     * Integer codes whose meanings are not defined in this type; null is allowed, and unboxing a
     * null into int throws NullPointerException.
     */
    private Integer orderPaymentType;

    private Integer orderPaymentStatus;

    private Integer orderStatus;

    /**
     * Held and returned by reference, like orderPaymentConfirmDate, so mutating the returned Date
     * changes this object too.
     */
    private Date orderCreateTime;

    /**
     * Each amount field from here on is independent, and none is checked against orderAmount.
     */
    private BigDecimal amountShareDeliveryFee;

    private BigDecimal pmGiftCardAmount;

    private BigDecimal pmPaidByAccount;

    private BigDecimal pmUsedMoney;

    private Integer orderType;

    /**
     * No ordering against orderCreateTime is enforced, so either date may be null or later than
     * the other.
     */
    private Date orderPaymentConfirmDate;

    private BigDecimal orderPaidByCoupon;

    /**
     * Like orderPaidByCoupon, only stored and read here.
     */
    private BigDecimal orderReferralAmount;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    /**
     * Returns null until setId runs, since the field is a boxed Long with no default.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getSysSource() {
        return sysSource;
    }

    public void setSysSource(String sysSource) {
        this.sysSource = sysSource;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public BigDecimal getProductAmount() {
        return productAmount;
    }

    public void setProductAmount(BigDecimal productAmount) {
        this.productAmount = productAmount;
    }

    public BigDecimal getOrderPromotionDiscount() {
        return orderPromotionDiscount;
    }

    public void setOrderPromotionDiscount(BigDecimal orderPromotionDiscount) {
        this.orderPromotionDiscount = orderPromotionDiscount;
    }

    public BigDecimal getOrderDeliveryFee() {
        return orderDeliveryFee;
    }

    public void setOrderDeliveryFee(BigDecimal orderDeliveryFee) {
        this.orderDeliveryFee = orderDeliveryFee;
    }

    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }

    /**
     * Returns the raw code, so callers that map it to text must handle null and values they do not
     * recognise.
     */
    public Integer getOrderPaymentType() {
        return orderPaymentType;
    }

    public void setOrderPaymentType(Integer orderPaymentType) {
        this.orderPaymentType = orderPaymentType;
    }

    public Integer getOrderPaymentStatus() {
        return orderPaymentStatus;
    }

    public void setOrderPaymentStatus(Integer orderPaymentStatus) {
        this.orderPaymentStatus = orderPaymentStatus;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Date getOrderCreateTime() {
        return orderCreateTime;
    }

    public void setOrderCreateTime(Date orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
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

    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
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
}
