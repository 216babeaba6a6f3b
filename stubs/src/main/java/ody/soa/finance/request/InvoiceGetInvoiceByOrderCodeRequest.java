// Stand-in for the vendor's finance request class: a plain bean with the fields this program uses.
package ody.soa.finance.request;

import ody.soa.util.SoaDTO;

public class InvoiceGetInvoiceByOrderCodeRequest extends SoaDTO {

    private String orderCode;
    private Long userId;
    private Long companyId;

    public String getOrderCode() {
        return orderCode;
    }

    public InvoiceGetInvoiceByOrderCodeRequest setOrderCode(String orderCode) {
        this.orderCode = orderCode;
        return this;
    }

    public Long getUserId() {
        return userId;
    }

    public InvoiceGetInvoiceByOrderCodeRequest setUserId(Long userId) {
        this.userId = userId;
        return this;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public InvoiceGetInvoiceByOrderCodeRequest setCompanyId(Long companyId) {
        this.companyId = companyId;
        return this;
    }
}
