// Stand-in for the vendor's finance request class: a plain bean with the fields this program uses.
package ody.soa.finance.request;

import ody.soa.util.SoaDTO;

public class InvoiceGetInvoiceByUserIdRequest extends SoaDTO {

    private String orderCode;
    private Long userId;
    private Long companyId;

    public String getOrderCode() {
        return orderCode;
    }

    public InvoiceGetInvoiceByUserIdRequest setOrderCode(String orderCode) {
        this.orderCode = orderCode;
        return this;
    }

    public Long getUserId() {
        return userId;
    }

    public InvoiceGetInvoiceByUserIdRequest setUserId(Long userId) {
        this.userId = userId;
        return this;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public InvoiceGetInvoiceByUserIdRequest setCompanyId(Long companyId) {
        this.companyId = companyId;
        return this;
    }
}
