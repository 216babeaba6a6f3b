/*
 * Carries per-order money figures keyed by order code: income, payment, a net receipts sum, the
 * user's paid price, a platform commission and serviceChargeWx. It is a plain class with accessors
 * only, so each figure is whatever a caller sets.
 */
package com.calvatro.finance.model.vo.fin;

import java.math.BigDecimal;

public class NetReceiptsSumAmountVO {
    private String orderCode;
    private BigDecimal incomeAmount;
    private BigDecimal payAmount;
    /**
     * Stored, not computed: with income 50.00 and pay 20.00 this field stays null unless a caller
     * sets it, so it is not kept in step with the other amounts.
     */
    private BigDecimal netReceiptsSumAmount;
    private BigDecimal userPayPrice;
    private BigDecimal platformCommissionAmount;
    private BigDecimal serviceChargeWx;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public BigDecimal getIncomeAmount() {
        return incomeAmount;
    }

    public void setIncomeAmount(BigDecimal incomeAmount) {
        this.incomeAmount = incomeAmount;
    }

    public BigDecimal getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(BigDecimal payAmount) {
        this.payAmount = payAmount;
    }

    public BigDecimal getNetReceiptsSumAmount() {
        return netReceiptsSumAmount;
    }

    public void setNetReceiptsSumAmount(BigDecimal netReceiptsSumAmount) {
        this.netReceiptsSumAmount = netReceiptsSumAmount;
    }

    public BigDecimal getUserPayPrice() {
        return userPayPrice;
    }

    public void setUserPayPrice(BigDecimal userPayPrice) {
        this.userPayPrice = userPayPrice;
    }

    public BigDecimal getPlatformCommissionAmount() {
        return platformCommissionAmount;
    }

    public void setPlatformCommissionAmount(BigDecimal platformCommissionAmount) {
        this.platformCommissionAmount = platformCommissionAmount;
    }

    public BigDecimal getServiceChargeWx() {
        return serviceChargeWx;
    }

    public void setServiceChargeWx(BigDecimal serviceChargeWx) {
        this.serviceChargeWx = serviceChargeWx;
    }
}
