/*
 * Carries one payment request against a user account as a serializable bean: user, merchant, order
 * code, payAmount and orderAmount, a batch-pay flag and a trade batch number. Each value is stored
 * and returned unchanged, with no check that payAmount relates to orderAmount.
 */
package com.calvatro.finance.model.dto.account.user;

import java.io.Serializable;
import java.math.BigDecimal;

public class CapUserAccountOrderDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long userId;

    private String orderCode;

    private BigDecimal payAmount;

    /**
     * Boxed Boolean, so it can be null; unboxing it in a condition throws NullPointerException
     * when it was never set.
     */
    private Boolean isBatchPay;

    private String tradeBatchNo;

    private Long merchantId;

    private BigDecimal orderAmount;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public BigDecimal getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(BigDecimal payAmount) {
        this.payAmount = payAmount;
    }

    /**
     * Named getIsBatchPay, which JavaBeans introspection reads as a property called isBatchPay.
     */
    public Boolean getIsBatchPay() {
        return isBatchPay;
    }

    public void setIsBatchPay(Boolean isBatchPay) {
        this.isBatchPay = isBatchPay;
    }

    public String getTradeBatchNo() {
        return tradeBatchNo;
    }

    public void setTradeBatchNo(String tradeBatchNo) {
        this.tradeBatchNo = tradeBatchNo;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }
}
