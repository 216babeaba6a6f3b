/*
 * Describes one sold item: its order and status, the buyer, referral and selling-side identifiers,
 * product brand and category, and the item's amount, quantity, currency and rate. Every field is a
 * nullable wrapper or reference with a plain getter and setter, and no method computes or checks
 * one value against another. Any total, discount split or currency conversion built from these
 * fields happens in code that reads the bean.
 */
package com.calvatro.finance.model.po.stm.so;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table stm_so_item; the audit columns come from BasePO.
 */
public class StmSoItemPO extends BasePO implements Serializable {

    /**
     * Fixed serialization id; instances serialized before a field change still load only while
     * this stays 1.
     */
    private static final long serialVersionUID = 1L;

    private String orderCode;

    private Integer orderStatus;

    /**
     * Both order dates stay null until set, and nothing here keeps the completion date at or after
     * the payment confirmation date.
     */
    private Date orderPaymentConfirmDate;

    private Date orderCompleteDate;

    private String sysSource;

    private Long mpId;

    private Long mpBrandId;

    private String mpBrandName;

    private Long categoryId;

    private String categoryName;

    private Long userId;

    /**
     * The three referral fields are set independently, so an item can hold a referral code with no
     * theme or bound user, or the reverse.
     */
    private Long referralCodeThemeId;

    private String referralCode;

    private Long referralCodeBindUserId;

    private Long distributorId;

    private Long storeMpId;

    private Long shoppingGuiderId;

    /**
     * Only the ids are stored; code that needs a merchant or store name must look it up elsewhere.
     */
    private Long merchantId;

    private Long storeId;

    /**
     * The item amount and the three share amounts are separate BigDecimals; setting a coupon share
     * of 5.00 leaves the item amount unchanged, because no method here subtracts one from the
     * other.
     */
    private BigDecimal productItemAmount;

    private BigDecimal amountShareCoupon;

    private BigDecimal amountSharePromotion;

    private BigDecimal amountShareDeliveryFeeAccounting;

    /**
     * Currency code and rate are only stored together; no method applies the rate, so any
     * converted amount has to be computed by the caller.
     */
    private String productItemCurrency;

    private BigDecimal productItemCurrencyRate;

    /**
     * BigDecimal here, so fractional quantities such as 1.5 fit, unlike the Integer item counts on
     * return rows; converting with intValue() turns 1.5 into 1, while intValueExact() throws
     * instead.
     */
    private BigDecimal productItemNum;

    /**
     * Its own timestamp field, set only through its setter and separate from any time kept by the
     * superclass.
     */
    private Date soItemCreateTime;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Date getOrderPaymentConfirmDate() {
        return orderPaymentConfirmDate;
    }

    public void setOrderPaymentConfirmDate(Date orderPaymentConfirmDate) {
        this.orderPaymentConfirmDate = orderPaymentConfirmDate;
    }

    public Date getOrderCompleteDate() {
        return orderCompleteDate;
    }

    public void setOrderCompleteDate(Date orderCompleteDate) {
        this.orderCompleteDate = orderCompleteDate;
    }

    public String getSysSource() {
        return sysSource;
    }

    public void setSysSource(String sysSource) {
        this.sysSource = sysSource;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public Long getMpBrandId() {
        return mpBrandId;
    }

    public void setMpBrandId(Long mpBrandId) {
        this.mpBrandId = mpBrandId;
    }

    public String getMpBrandName() {
        return mpBrandName;
    }

    public void setMpBrandName(String mpBrandName) {
        this.mpBrandName = mpBrandName;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getReferralCodeThemeId() {
        return referralCodeThemeId;
    }

    public void setReferralCodeThemeId(Long referralCodeThemeId) {
        this.referralCodeThemeId = referralCodeThemeId;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public Long getReferralCodeBindUserId() {
        return referralCodeBindUserId;
    }

    public void setReferralCodeBindUserId(Long referralCodeBindUserId) {
        this.referralCodeBindUserId = referralCodeBindUserId;
    }

    public Long getDistributorId() {
        return distributorId;
    }

    public void setDistributorId(Long distributorId) {
        this.distributorId = distributorId;
    }

    public Long getStoreMpId() {
        return storeMpId;
    }

    public void setStoreMpId(Long storeMpId) {
        this.storeMpId = storeMpId;
    }

    public Long getShoppingGuiderId() {
        return shoppingGuiderId;
    }

    public void setShoppingGuiderId(Long shoppingGuiderId) {
        this.shoppingGuiderId = shoppingGuiderId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public BigDecimal getProductItemAmount() {
        return productItemAmount;
    }

    public void setProductItemAmount(BigDecimal productItemAmount) {
        this.productItemAmount = productItemAmount;
    }

    public BigDecimal getAmountShareCoupon() {
        return amountShareCoupon;
    }

    public void setAmountShareCoupon(BigDecimal amountShareCoupon) {
        this.amountShareCoupon = amountShareCoupon;
    }

    public BigDecimal getAmountSharePromotion() {
        return amountSharePromotion;
    }

    public void setAmountSharePromotion(BigDecimal amountSharePromotion) {
        this.amountSharePromotion = amountSharePromotion;
    }

    public BigDecimal getAmountShareDeliveryFeeAccounting() {
        return amountShareDeliveryFeeAccounting;
    }

    public void setAmountShareDeliveryFeeAccounting(BigDecimal amountShareDeliveryFeeAccounting) {
        this.amountShareDeliveryFeeAccounting = amountShareDeliveryFeeAccounting;
    }

    public String getProductItemCurrency() {
        return productItemCurrency;
    }

    public void setProductItemCurrency(String productItemCurrency) {
        this.productItemCurrency = productItemCurrency;
    }

    public BigDecimal getProductItemCurrencyRate() {
        return productItemCurrencyRate;
    }

    public void setProductItemCurrencyRate(BigDecimal productItemCurrencyRate) {
        this.productItemCurrencyRate = productItemCurrencyRate;
    }

    public BigDecimal getProductItemNum() {
        return productItemNum;
    }

    /**
     * Accepts null, zero or negative quantities unchanged; any range rule belongs to the caller.
     */
    public void setProductItemNum(BigDecimal productItemNum) {
        this.productItemNum = productItemNum;
    }

    public Date getSoItemCreateTime() {
        return soItemCreateTime;
    }

    public void setSoItemCreateTime(Date soItemCreateTime) {
        this.soItemCreateTime = soItemCreateTime;
    }
}
