/*
 * Pairs a billType code with a billTypeText label in a serializable bean; the two are set
 * separately and never checked against each other.
 */
package com.calvatro.finance.model.dto.chk.supplier.sale;

import java.io.Serializable;

public class ChkSupplierBillStoreDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String billTypeText;

    private Integer billType;

    public String getBillTypeText() {
        return billTypeText;
    }

    public void setBillTypeText(String billTypeText) {
        this.billTypeText = billTypeText;
    }

    public Integer getBillType() {
        return billType;
    }

    public void setBillType(Integer billType) {
        this.billType = billType;
    }
}
