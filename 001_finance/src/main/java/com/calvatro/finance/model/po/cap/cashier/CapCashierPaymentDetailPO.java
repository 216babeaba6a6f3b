/*
 * Holds one payment line: a payment code, an exact decimal amount, and a payment method given by
 * both code and name, with plain field access only.
 */
package com.calvatro.finance.model.po.cap.cashier;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Row of table cap_cashier_payment_detail; the audit columns come from BasePO.
 */
public class CapCashierPaymentDetailPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * paymentCode shares its field name with the cashier payment row in this document, but nothing
     * here enforces that a matching payment exists.
     */
    private String paymentCode;

    private BigDecimal paymentAmt;

    /**
     * Code and name are set separately, so they can disagree or one can be null.
     */
    private String paymentMethodCode;

    private String paymentMethodName;

    public String getPaymentCode() {
        return paymentCode;
    }

    public void setPaymentCode(String paymentCode) {
        this.paymentCode = paymentCode;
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
}
