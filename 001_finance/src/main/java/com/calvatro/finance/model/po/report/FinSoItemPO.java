/*
 * Holds one order line as plain data: order identifiers, names and Integer status codes, product
 * description fields, and BigDecimal prices, quantities and shared amounts. Each field has a
 * getter that returns it and a setter that overwrites it. No method computes, validates or
 * cross-checks a value, so related fields such as the item amount and the price agree only if the
 * code filling the object makes them agree. Every instance field is a reference type, so an unset
 * field reads as null rather than zero.
 */
package com.calvatro.finance.model.po.report;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table fin_so_item; columns as in its sibling FinSoItemVO; the audit columns come from BasePO.
 */
public class FinSoItemPO extends BasePO implements Serializable {

    /**
     * The explicit serialVersionUID keeps the serialized class identity fixed when fields are
     * added or removed. Changing it makes streams written with the old value fail to deserialize
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String orderCode;

    /**
     * orderType and the payment and order status fields further down are raw Integer codes with no
     * checks here. Unboxing a null one into an int throws NullPointerException, so callers should
     * guard for null or compare with equals.
     */
    private Integer orderType;

    private String merchantName;

    private String storeName;

    private String currencyName;

    /**
     * code is independent of orderCode above; setting one leaves the other unchanged, and nothing
     * here links them.
     */
    private String code;

    private String productCname;

    private String standard;

    private String unit;

    private String barCode;

    private String artNo;

    /**
     * Prices are BigDecimal so decimal amounts stay exact. BigDecimal.equals also compares scale,
     * so 2.5 and 2.50 are not equal; compareTo is the way to compare amounts.
     */
    private BigDecimal productPriceFinal;

    private BigDecimal productPriceSale;

    /**
     * The quantity is a BigDecimal rather than an integer type, so fractional quantities such as
     * 1.5 are representable.
     */
    private BigDecimal productItemNum;

    /**
     * Stored as set and never derived here. With productPriceFinal 2.50 and productItemNum 3, this
     * field stays null until a caller sets it, and setting it to something other than 7.50 is not
     * rejected.
     */
    private BigDecimal productItemAmount;

    private Integer orderPaymentType;

    private Integer orderPaymentStatus;

    private Integer orderStatus;

    /**
     * Both order dates are mutable java.util.Date objects kept by reference. The getter returns
     * the stored instance, so calling setTime on it alters this object's value.
     */
    private Date orderCreateTime;

    private Date orderPaymentConfirmDate;

    /**
     * The amount fields from here to productPriceOriginal are independent values; nothing in the
     * class sums them or relates them to productItemAmount.
     */
    private BigDecimal amountShareDeliveryFee;

    private BigDecimal pmGiftCardAmount;

    private BigDecimal pmPaidByAccount;

    private BigDecimal pmUsedMoney;

    private BigDecimal amountSharePromotion;

    private BigDecimal amountShareCoupon;

    private BigDecimal productPriceOriginal;

    private String sysSource;

    private String userName;

    /**
     * productItemCurrency and productItemCurrencyName are separate from currencyName above, and
     * the class does not keep the three in step.
     */
    private String productItemCurrency;

    private String productItemCurrencyName;

    /**
     * Like the other amounts, null here means unset. A null check is needed before any arithmetic,
     * since a null on either side of a BigDecimal operation ends in NullPointerException.
     */
    private BigDecimal orderReferralAmount;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getProductCname() {
        return productCname;
    }

    public void setProductCname(String productCname) {
        this.productCname = productCname;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getArtNo() {
        return artNo;
    }

    public void setArtNo(String artNo) {
        this.artNo = artNo;
    }

    public BigDecimal getProductPriceFinal() {
        return productPriceFinal;
    }

    public void setProductPriceFinal(BigDecimal productPriceFinal) {
        this.productPriceFinal = productPriceFinal;
    }

    public BigDecimal getProductPriceSale() {
        return productPriceSale;
    }

    public void setProductPriceSale(BigDecimal productPriceSale) {
        this.productPriceSale = productPriceSale;
    }

    public BigDecimal getProductItemNum() {
        return productItemNum;
    }

    public void setProductItemNum(BigDecimal productItemNum) {
        this.productItemNum = productItemNum;
    }

    public BigDecimal getProductItemAmount() {
        return productItemAmount;
    }

    public void setProductItemAmount(BigDecimal productItemAmount) {
        this.productItemAmount = productItemAmount;
    }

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

    public Date getOrderPaymentConfirmDate() {
        return orderPaymentConfirmDate;
    }

    public void setOrderPaymentConfirmDate(Date orderPaymentConfirmDate) {
        this.orderPaymentConfirmDate = orderPaymentConfirmDate;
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

    public BigDecimal getAmountSharePromotion() {
        return amountSharePromotion;
    }

    public void setAmountSharePromotion(BigDecimal amountSharePromotion) {
        this.amountSharePromotion = amountSharePromotion;
    }

    public BigDecimal getAmountShareCoupon() {
        return amountShareCoupon;
    }

    public void setAmountShareCoupon(BigDecimal amountShareCoupon) {
        this.amountShareCoupon = amountShareCoupon;
    }

    public BigDecimal getProductPriceOriginal() {
        return productPriceOriginal;
    }

    public void setProductPriceOriginal(BigDecimal productPriceOriginal) {
        this.productPriceOriginal = productPriceOriginal;
    }

    public String getSysSource() {
        return sysSource;
    }

    public void setSysSource(String sysSource) {
        this.sysSource = sysSource;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getProductItemCurrency() {
        return productItemCurrency;
    }

    public void setProductItemCurrency(String productItemCurrency) {
        this.productItemCurrency = productItemCurrency;
    }

    public String getProductItemCurrencyName() {
        return productItemCurrencyName;
    }

    public void setProductItemCurrencyName(String productItemCurrencyName) {
        this.productItemCurrencyName = productItemCurrencyName;
    }

    public BigDecimal getOrderReferralAmount() {
        return orderReferralAmount;
    }

    public void setOrderReferralAmount(BigDecimal orderReferralAmount) {
        this.orderReferralAmount = orderReferralAmount;
    }
}
