/*
 * Holds one detail line of a supplier payment as private fields with plain getters and setters and
 * no checks, so any value, null included, is stored as given and returned unchanged. Its
 * paymentCode field also appears on ApSupplierPaymentPO in this package, so a detail row and a
 * header row can be matched on that value.
 */
package com.calvatro.finance.model.po.ap.payment;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Row of table ap_supplier_payment_detail; the audit columns come from BasePO.
 */
public class ApSupplierPaymentDetailPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String paymentCode;

    /**
     * payableAmt and payAmt are independent BigDecimal values, and nothing here keeps one within
     * the other. Compare them with compareTo rather than equals, because BigDecimal.equals treats
     * 10.0 and 10.00 as different.
     */
    private BigDecimal payableAmt;

    private BigDecimal payAmt;

    /**
     * Boxed Integer, so null means the value was never set rather than zero.
     */
    private Integer refOrderType;

    private String refOrderCode;

    public String getPaymentCode() {
        return paymentCode;
    }

    public void setPaymentCode(String paymentCode) {
        this.paymentCode = paymentCode;
    }

    public BigDecimal getPayableAmt() {
        return payableAmt;
    }

    public void setPayableAmt(BigDecimal payableAmt) {
        this.payableAmt = payableAmt;
    }

    public BigDecimal getPayAmt() {
        return payAmt;
    }

    public void setPayAmt(BigDecimal payAmt) {
        this.payAmt = payAmt;
    }

    public Integer getRefOrderType() {
        return refOrderType;
    }

    public void setRefOrderType(Integer refOrderType) {
        this.refOrderType = refOrderType;
    }

    public String getRefOrderCode() {
        return refOrderCode;
    }

    public void setRefOrderCode(String refOrderCode) {
        this.refOrderCode = refOrderCode;
    }
}
