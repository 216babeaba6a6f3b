/*
 * Holds an order code and two BigDecimal amounts, each set and read directly. The class never adds
 * or compares personPay and healthPayAmount.
 */
package com.calvatro.finance.model.po.merchant;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Row of table fin_oms_so_info; the audit columns come from BasePO.
 */
public class FinOmsSoInfoPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String orderCode;

    /**
     * BigDecimal is immutable, so sharing the stored reference is harmless. Compare amounts with
     * compareTo, because equals treats 5.0 and 5.00 as different.
     */
    private BigDecimal personPay;

    private BigDecimal healthPayAmount;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public BigDecimal getPersonPay() {
        return personPay;
    }

    public void setPersonPay(BigDecimal personPay) {
        this.personPay = personPay;
    }

    public BigDecimal getHealthPayAmount() {
        return healthPayAmount;
    }

    public void setHealthPayAmount(BigDecimal healthPayAmount) {
        this.healthPayAmount = healthPayAmount;
    }
}
