/*
 * Holds one detail row of a payment order as plain mutable state: four columns with public getters
 * and setters, plus the audit columns inherited from BasePO. paymentOrderCode is a String code,
 * not a numeric id, and nothing here checks that it matches an existing order.
 */
package com.calvatro.finance.model.po.cap.payment;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table cap_payment_order_detail; the audit columns come from BasePO.
 */
public class CapPaymentOrderDetailPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String paymentOrderCode;

    private Integer referOrderType;

    private String referOrderCode;

    /**
     * Long wrapper, so an unset amount is null, and unboxing it to a long throws
     * NullPointerException.
     */
    private Long payAmount;

    public String getPaymentOrderCode() {
        return paymentOrderCode;
    }

    public void setPaymentOrderCode(String paymentOrderCode) {
        this.paymentOrderCode = paymentOrderCode;
    }

    public Integer getReferOrderType() {
        return referOrderType;
    }

    public void setReferOrderType(Integer referOrderType) {
        this.referOrderType = referOrderType;
    }

    public String getReferOrderCode() {
        return referOrderCode;
    }

    public void setReferOrderCode(String referOrderCode) {
        this.referOrderCode = referOrderCode;
    }

    public Long getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(Long payAmount) {
        this.payAmount = payAmount;
    }
}
