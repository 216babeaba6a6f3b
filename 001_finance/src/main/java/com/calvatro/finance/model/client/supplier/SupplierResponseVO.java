package com.calvatro.finance.model.client.supplier;

import java.io.Serializable;

public class SupplierResponseVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String currencyCode;

    private Long supplierId;

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }
}
