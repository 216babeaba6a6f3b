package com.calvatro.finance.model.dto.report.so;

import java.io.Serializable;

public class FinSoReturnItemDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long storeId;

    private String storeCode;

    private String storeName;

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
