package com.calvatro.finance.model.dto.novo;

import java.io.Serializable;

public class NovoConfigOrderFlagAddDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long storeId;

    private String orderFlag;

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getOrderFlag() {
        return orderFlag;
    }

    public void setOrderFlag(String orderFlag) {
        this.orderFlag = orderFlag;
    }
}
