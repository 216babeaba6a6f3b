/*
 * Holds one payment voucher's display data as a serializable bean: status text, two codes, two
 * times, an amount and a remark. Each field is read and written only through its own getter and
 * setter, with no checks or conversion.
 */
package com.calvatro.finance.model.ajax;

import java.io.Serializable;
import java.math.BigDecimal;

public class ArPaymentVoucherVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String statusText;

    private String paymentVoucherCode;

    private String payerTransOrderNo;

    /**
     * Times are kept as plain text, and nothing here parses or formats them, so whoever fills the
     * bean decides the format.
     */
    private String auditTime;

    /**
     * BigDecimal keeps scale, so 10.0 and 10.00 differ under equals; compare amounts with
     * compareTo instead.
     */
    private BigDecimal amount;

    private String createTime;

    private String remark;

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public String getPaymentVoucherCode() {
        return paymentVoucherCode;
    }

    public void setPaymentVoucherCode(String paymentVoucherCode) {
        this.paymentVoucherCode = paymentVoucherCode;
    }

    public String getPayerTransOrderNo() {
        return payerTransOrderNo;
    }

    public void setPayerTransOrderNo(String payerTransOrderNo) {
        this.payerTransOrderNo = payerTransOrderNo;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
