/*
 * Names an existing order-flag record by id and gives the new flag value; setters store values
 * unchecked, so either may be null.
 */
package com.calvatro.finance.model.dto.novo;

import java.io.Serializable;

public class NovoConfigOrderFlagEditDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;

    private String orderFlag;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOrderFlag() {
        return orderFlag;
    }

    public void setOrderFlag(String orderFlag) {
        this.orderFlag = orderFlag;
    }
}
