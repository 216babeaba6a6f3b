/*
 * Holds four per-merchant amount totals alongside merchantNo, payMethod and checkStatus, as a
 * mutable bean whose setters store values unchanged and whose getters return them, with BasePO's
 * fields inherited.
 */
package com.calvatro.finance.model.po.merchant;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Row of table merchant_snapshot_amount_sum; the audit columns come from BasePO.
 */
public class MerchantSnapshotAmountSum extends BasePO implements Serializable {

    /**
     * Explicit so serialized instances stay readable after compatible changes such as adding a
     * field.
     */
    private static final long serialVersionUID = 1L;

    private String merchantNo;

    private Integer payMethod;

    /**
     * Integer code with no range check; it is null until set, and unboxing it while null throws
     * NullPointerException.
     */
    private Integer checkStatus;

    /**
     * Totals are stored as given: the class does not sum rows or check that
     * merchantReceivableAmountTotal equals product plus freight, so a caller that needs that
     * relation must compute it.
     */
    private BigDecimal productReceivableAmountTotal;

    private BigDecimal freightReceivableAmountTotal;

    private BigDecimal merchantReceivableAmountTotal;

    private BigDecimal merchantActualAmountTotal;

    public String getMerchantNo() {
        return merchantNo;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public Integer getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(Integer payMethod) {
        this.payMethod = payMethod;
    }

    public Integer getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(Integer checkStatus) {
        this.checkStatus = checkStatus;
    }

    public BigDecimal getProductReceivableAmountTotal() {
        return productReceivableAmountTotal;
    }

    public void setProductReceivableAmountTotal(BigDecimal productReceivableAmountTotal) {
        this.productReceivableAmountTotal = productReceivableAmountTotal;
    }

    public BigDecimal getFreightReceivableAmountTotal() {
        return freightReceivableAmountTotal;
    }

    public void setFreightReceivableAmountTotal(BigDecimal freightReceivableAmountTotal) {
        this.freightReceivableAmountTotal = freightReceivableAmountTotal;
    }

    public BigDecimal getMerchantReceivableAmountTotal() {
        return merchantReceivableAmountTotal;
    }

    public void setMerchantReceivableAmountTotal(BigDecimal merchantReceivableAmountTotal) {
        this.merchantReceivableAmountTotal = merchantReceivableAmountTotal;
    }

    public BigDecimal getMerchantActualAmountTotal() {
        return merchantActualAmountTotal;
    }

    /**
     * Any BigDecimal scale is kept, so compare totals with compareTo, because equals treats 5.0
     * and 5.00 as different.
     */
    public void setMerchantActualAmountTotal(BigDecimal merchantActualAmountTotal) {
        this.merchantActualAmountTotal = merchantActualAmountTotal;
    }
}
