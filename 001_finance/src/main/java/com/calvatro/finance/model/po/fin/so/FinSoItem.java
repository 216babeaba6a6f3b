/*
 * Describes one item of an order: keys such as mpId, brand, category, store and merchant, the item
 * amount, its coupon, promotion and delivery-fee share amounts, the currency, rate and quantity,
 * all stored as set with nothing derived.
 */
package com.calvatro.finance.model.po.fin.so;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Row of table fin_so_item; the audit columns come from BasePO.
 */
public class FinSoItem extends BasePO implements Serializable {

    /**
     * Fixed so serialized instances stay readable after fields are added or removed.
     */
    private static final long serialVersionUID = 1L;

    private String orderCode;

    /**
     * Every id field here is a boxed Long, so each is null until set and must be null-checked
     * before unboxing.
     */
    private Long mpId;

    private Long brandId;

    /**
     * Stored beside brandId as given; nothing here checks that the name matches the id, and the
     * same holds for categoryName and categoryId.
     */
    private String brandName;

    private Long categoryId;

    private String categoryName;

    /**
     * A separate Long from mpId; the two are set independently.
     */
    private Long storeMpId;

    private Long merchantId;

    private Long storeId;

    /**
     * Stored as given; nothing here multiplies it by productItemNum or totals it with the share
     * amounts below.
     */
    private BigDecimal productItemAmount;

    /**
     * The same three share fields, with the same names and type, also appear in FinSoShareAmount.
     */
    private BigDecimal amountShareCoupon;

    private BigDecimal amountSharePromotion;

    private BigDecimal amountShareDeliveryFee;

    /**
     * A String code held next to productItemCurrencyRate; no amount in this class is converted
     * with that rate.
     */
    private String productItemCurrency;

    /**
     * Kept with whatever scale is passed; compare rates with compareTo, since equals sees 7.0 and
     * 7.00 as unequal.
     */
    private BigDecimal productItemCurrencyRate;

    /**
     * A BigDecimal rather than an integer type, so fractional quantities such as 1.5 fit.
     */
    private BigDecimal productItemNum;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public Long getBrandId() {
        return brandId;
    }

    public void setBrandId(Long brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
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

    public Long getStoreMpId() {
        return storeMpId;
    }

    public void setStoreMpId(Long storeMpId) {
        this.storeMpId = storeMpId;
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

    public BigDecimal getAmountShareDeliveryFee() {
        return amountShareDeliveryFee;
    }

    public void setAmountShareDeliveryFee(BigDecimal amountShareDeliveryFee) {
        this.amountShareDeliveryFee = amountShareDeliveryFee;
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

    public void setProductItemNum(BigDecimal productItemNum) {
        this.productItemNum = productItemNum;
    }
}
