package com.calvatro.finance.model.client.supplier;

import java.io.Serializable;

public class SupplierResponseVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String currencyCode;

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }
}
