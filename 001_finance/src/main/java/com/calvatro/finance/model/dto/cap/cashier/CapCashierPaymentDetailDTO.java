/*
 * Serializable record of one payment-method line: an amount with a method code and name, a payment
 * time with its own start and end pair, and a merchant id list. Accessors store and return values
 * unchanged.
 */
package com.calvatro.finance.model.dto.cap.cashier;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class CapCashierPaymentDetailDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The start, point and end times are three independent fields. The class sets none of them
     * from another and never compares them.
     */
    private Date paymentTimeStart;

    private Date paymentTime;

    private Date paymentTimeEnd;

    /**
     * Null until set, so callers that sum detail amounts must skip or reject nulls before calling
     * BigDecimal.add.
     */
    private BigDecimal paymentAmt;

    private String paymentMethodCode;

    private String paymentMethodName;

    /**
     * The list reference is shared with the caller in both directions, so changes made through the
     * getter alter this object's list.
     */
    private List<Long> merchantIds;

    public Date getPaymentTimeStart() {
        return paymentTimeStart;
    }

    public void setPaymentTimeStart(Date paymentTimeStart) {
        this.paymentTimeStart = paymentTimeStart;
    }

    public Date getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(Date paymentTime) {
        this.paymentTime = paymentTime;
    }

    public Date getPaymentTimeEnd() {
        return paymentTimeEnd;
    }

    public void setPaymentTimeEnd(Date paymentTimeEnd) {
        this.paymentTimeEnd = paymentTimeEnd;
    }

    public BigDecimal getPaymentAmt() {
        return paymentAmt;
    }

    public void setPaymentAmt(BigDecimal paymentAmt) {
        this.paymentAmt = paymentAmt;
    }

    public String getPaymentMethodCode() {
        return paymentMethodCode;
    }

    public void setPaymentMethodCode(String paymentMethodCode) {
        this.paymentMethodCode = paymentMethodCode;
    }

    public String getPaymentMethodName() {
        return paymentMethodName;
    }

    public void setPaymentMethodName(String paymentMethodName) {
        this.paymentMethodName = paymentMethodName;
    }

    public List<Long> getMerchantIds() {
        return merchantIds;
    }

    public void setMerchantIds(List<Long> merchantIds) {
        this.merchantIds = merchantIds;
    }
}
