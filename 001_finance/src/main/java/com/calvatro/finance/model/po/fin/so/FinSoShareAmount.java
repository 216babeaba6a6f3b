/*
 * Holds a set of BigDecimal amounts for one soItemId and orderCode, each stored in its own field,
 * with nothing summed or checked.
 */
package com.calvatro.finance.model.po.fin.so;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Row of table fin_so_share_amount; the audit columns come from BasePO.
 */
public class FinSoShareAmount extends BasePO implements Serializable {

    /**
     * Fixed so serialized instances stay readable after fields are added or removed.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Boxed Long, null until set; the class holds only this key and no FinSoItem object.
     */
    private Long soItemId;

    /**
     * A separate field with no link to any other amount here.
     */
    private BigDecimal orderReferralAmount;

    private BigDecimal amountShareDeliveryFee;

    /**
     * The three pm-prefixed amounts sit beside the share amounts; no method here adds them to
     * amount or subtracts them from it.
     */
    private BigDecimal pmGiftCardAmount;

    private BigDecimal pmPaidByAccount;

    private BigDecimal pmUsedMoney;

    /**
     * Same names and type as the share fields in FinSoItem.
     */
    private BigDecimal amountShareCoupon;

    private BigDecimal amountSharePromotion;

    private String orderCode;

    /**
     * Stored as given; since every amount is null by default, code that adds these must first map
     * null, for example to BigDecimal.ZERO, or add throws NullPointerException.
     */
    private BigDecimal amount;

    public Long getSoItemId() {
        return soItemId;
    }

    public void setSoItemId(Long soItemId) {
        this.soItemId = soItemId;
    }

    public BigDecimal getOrderReferralAmount() {
        return orderReferralAmount;
    }

    public void setOrderReferralAmount(BigDecimal orderReferralAmount) {
        this.orderReferralAmount = orderReferralAmount;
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

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }
}
