/*
 * Serializable request bean that carries only an order code, stored and returned as given with no
 * validation.
 */
package com.calvatro.finance.model.ajax;

import java.io.Serializable;

public class OffinePayOrderReq implements Serializable {
    private static final long serialVersionUID = 1L;

    private String orderCode;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }
}
