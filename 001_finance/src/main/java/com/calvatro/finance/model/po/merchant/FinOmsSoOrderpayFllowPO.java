/*
 * Pairs an order code with an Integer payment channel, each held in a private field behind a plain
 * getter and setter.
 */
package com.calvatro.finance.model.po.merchant;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table fin_oms_so_orderpay_fllow; the audit columns come from BasePO.
 */
public class FinOmsSoOrderpayFllowPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String orderCode;

    /**
     * This is null until set. Unboxing null into an int throws NullPointerException.
     */
    private Integer paymentChannel;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Integer getPaymentChannel() {
        return paymentChannel;
    }

    public void setPaymentChannel(Integer paymentChannel) {
        this.paymentChannel = paymentChannel;
    }
}
