// Stand-in for the vendor's finance request class: a plain bean with the fields this program uses.
package ody.soa.finance.request;

import ody.soa.util.SoaDTO;

public class InvoiceGetInvoiceByOrderCodeRequest extends SoaDTO {

    private String orderCode;

    public String getOrderCode() {
        return orderCode;
    }

    public InvoiceGetInvoiceByOrderCodeRequest setOrderCode(String orderCode) {
        this.orderCode = orderCode;
        return this;
    }
}
