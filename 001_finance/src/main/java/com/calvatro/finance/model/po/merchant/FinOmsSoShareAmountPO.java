/*
 * Holds an order code and ten BigDecimal reduction, discount, cost and coupon-share amounts. Each
 * amount is stored and returned as given, with no sums, signs or scales enforced. The amounts
 * carry platform, seller and third prefixes, but nothing in the class relates them. A total such
 * as platform plus seller coupon share must be computed by the caller.
 */
package com.calvatro.finance.model.po.merchant;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Row of table fin_oms_so_share_amount; the audit columns come from BasePO.
 */
public class FinOmsSoShareAmountPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * This is a plain String key, and nothing here checks it for null or blank.
     */
    private String orderCode;

    /**
     * Every amount field starts as null, not zero. Code that sums them must handle null
     * explicitly; for example, BigDecimal.ZERO.add(null) throws NullPointerException.
     */
    private BigDecimal platformFreightReducedAmount;

    private BigDecimal thirdFreightReducedAmount;

    private BigDecimal platformGoodsReducedAmount;

    private BigDecimal platformPromotionDiscountAmount;

    /**
     * mktCostPlatform and mktCostSeller are independent of the promotion discount fields, so
     * setting one leaves the others unchanged.
     */
    private BigDecimal mktCostPlatform;

    private BigDecimal sellerPromotionDiscountAmount;

    private BigDecimal mktCostSeller;

    private BigDecimal thirdShareAmountPromotion;

    private BigDecimal sellerAmountShareCoupon;

    private BigDecimal platformAmountShareCoupon;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public BigDecimal getPlatformFreightReducedAmount() {
        return platformFreightReducedAmount;
    }

    /**
     * Stores the reference as passed. Because BigDecimal is immutable, the caller cannot later
     * alter the stored amount through it.
     */
    public void setPlatformFreightReducedAmount(BigDecimal platformFreightReducedAmount) {
        this.platformFreightReducedAmount = platformFreightReducedAmount;
    }

    public BigDecimal getThirdFreightReducedAmount() {
        return thirdFreightReducedAmount;
    }

    public void setThirdFreightReducedAmount(BigDecimal thirdFreightReducedAmount) {
        this.thirdFreightReducedAmount = thirdFreightReducedAmount;
    }

    public BigDecimal getPlatformGoodsReducedAmount() {
        return platformGoodsReducedAmount;
    }

    public void setPlatformGoodsReducedAmount(BigDecimal platformGoodsReducedAmount) {
        this.platformGoodsReducedAmount = platformGoodsReducedAmount;
    }

    public BigDecimal getPlatformPromotionDiscountAmount() {
        return platformPromotionDiscountAmount;
    }

    public void setPlatformPromotionDiscountAmount(BigDecimal platformPromotionDiscountAmount) {
        this.platformPromotionDiscountAmount = platformPromotionDiscountAmount;
    }

    public BigDecimal getMktCostPlatform() {
        return mktCostPlatform;
    }

    public void setMktCostPlatform(BigDecimal mktCostPlatform) {
        this.mktCostPlatform = mktCostPlatform;
    }

    public BigDecimal getSellerPromotionDiscountAmount() {
        return sellerPromotionDiscountAmount;
    }

    public void setSellerPromotionDiscountAmount(BigDecimal sellerPromotionDiscountAmount) {
        this.sellerPromotionDiscountAmount = sellerPromotionDiscountAmount;
    }

    public BigDecimal getMktCostSeller() {
        return mktCostSeller;
    }

    public void setMktCostSeller(BigDecimal mktCostSeller) {
        this.mktCostSeller = mktCostSeller;
    }

    public BigDecimal getThirdShareAmountPromotion() {
        return thirdShareAmountPromotion;
    }

    public void setThirdShareAmountPromotion(BigDecimal thirdShareAmountPromotion) {
        this.thirdShareAmountPromotion = thirdShareAmountPromotion;
    }

    public BigDecimal getSellerAmountShareCoupon() {
        return sellerAmountShareCoupon;
    }

    /**
     * Scale is kept as supplied, so 1.5 and 1.50 stay distinct here. Use compareTo rather than
     * equals when checking whether two amounts are equal.
     */
    public void setSellerAmountShareCoupon(BigDecimal sellerAmountShareCoupon) {
        this.sellerAmountShareCoupon = sellerAmountShareCoupon;
    }

    public BigDecimal getPlatformAmountShareCoupon() {
        return platformAmountShareCoupon;
    }

    public void setPlatformAmountShareCoupon(BigDecimal platformAmountShareCoupon) {
        this.platformAmountShareCoupon = platformAmountShareCoupon;
    }
}
