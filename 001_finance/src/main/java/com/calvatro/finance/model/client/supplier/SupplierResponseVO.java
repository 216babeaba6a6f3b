/*
 * Serializable bean describing one supplier by a Long id, a code and a name, plus a currency code,
 * each set and read as given.
 */
package com.calvatro.finance.model.client.supplier;

import java.io.Serializable;

public class SupplierResponseVO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * currencyCode is free text, and no check limits it to a known code.
     */
    private String currencyCode;

    /**
     * supplierId is a boxed Long that stays null when unset, and nothing here checks that it
     * matches supplierCode.
     */
    private Long supplierId;

    private String supplierCode;

    private String supplierName;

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

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }
}
