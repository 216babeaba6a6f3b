/*
 * Holds one receipt detail line: six fields with getters and setters and no logic, on top of what
 * BasePO holds. Amounts are BigDecimal and may be null.
 */
package com.calvatro.finance.model.po.ar.receipt;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Row of table ar_merchant_receipt_detail; the audit columns come from BasePO.
 */
public class ArMerchantReceiptDetailPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Same name and type as the receiptCode field of ArMerchantReceiptPO; neither class checks
     * that a detail's code matches a receipt.
     */
    private String receiptCode;

    private String refOrderCode;

    /**
     * Integer code paired with refOrderCode; the class defines no values for it.
     */
    private Integer refOrderType;

    /**
     * receivableAmount, receivableBalanceAmount and totalReceivableAmount are stored
     * independently; no method here sums or subtracts them, so a balance larger than the amount is
     * kept as set.
     */
    private BigDecimal receivableAmount;

    private BigDecimal receivableBalanceAmount;

    private BigDecimal totalReceivableAmount;

    public String getReceiptCode() {
        return receiptCode;
    }

    public void setReceiptCode(String receiptCode) {
        this.receiptCode = receiptCode;
    }

    public String getRefOrderCode() {
        return refOrderCode;
    }

    public void setRefOrderCode(String refOrderCode) {
        this.refOrderCode = refOrderCode;
    }

    public Integer getRefOrderType() {
        return refOrderType;
    }

    public void setRefOrderType(Integer refOrderType) {
        this.refOrderType = refOrderType;
    }

    public BigDecimal getReceivableAmount() {
        return receivableAmount;
    }

    public void setReceivableAmount(BigDecimal receivableAmount) {
        this.receivableAmount = receivableAmount;
    }

    public BigDecimal getReceivableBalanceAmount() {
        return receivableBalanceAmount;
    }

    public void setReceivableBalanceAmount(BigDecimal receivableBalanceAmount) {
        this.receivableBalanceAmount = receivableBalanceAmount;
    }

    public BigDecimal getTotalReceivableAmount() {
        return totalReceivableAmount;
    }

    public void setTotalReceivableAmount(BigDecimal totalReceivableAmount) {
        this.totalReceivableAmount = totalReceivableAmount;
    }
}
