/*
 * Serializable pair of a return code and an order code, each stored and returned unchanged with no
 * validation; either may be null.
 */
package com.calvatro.finance.model.client.order;

import java.io.Serializable;

public class SoReturnDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String returnCode;

    private String orderCode;

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }
}
