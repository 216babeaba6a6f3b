/*
 * Pairs a settlement bill code with its bill month; both are strings, so the month format is
 * whatever the caller supplies.
 */
package com.calvatro.finance.model.dto.novo;

import java.io.Serializable;

public class SettlementBillDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String code;

    private String billMonth;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getBillMonth() {
        return billMonth;
    }

    public void setBillMonth(String billMonth) {
        this.billMonth = billMonth;
    }
}
