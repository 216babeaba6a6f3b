/*
 * Pairs a bill number with an int count; because the count is primitive it reads 0, not null, when
 * never set.
 */
package com.calvatro.finance.model.po.ap.invoice;

public class ApSupplierInvoiceNumberPO {
    private String billNumber;
    private int total;

    public String getBillNumber() {
        return billNumber;
    }

    public void setBillNumber(String billNumber) {
        this.billNumber = billNumber;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
