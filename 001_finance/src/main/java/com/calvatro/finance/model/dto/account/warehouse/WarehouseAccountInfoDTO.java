/*
 * Stores an account id, a warehouse id and a currency code as one serializable bean. Each accessor
 * reads or writes its field directly, with no checks or defaults, so any of the three values stays
 * null until its setter is called.
 */
package com.calvatro.finance.model.dto.account.warehouse;

import java.io.Serializable;

public class WarehouseAccountInfoDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long accountId;

    private Long warehouseId;

    private String currencyCode;

    public Long getAccountId() {
        return accountId;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public Long getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(Long warehouseId) {
        this.warehouseId = warehouseId;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }
}
