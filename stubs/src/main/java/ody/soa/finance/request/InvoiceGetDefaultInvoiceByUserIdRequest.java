// Stand-in for the vendor's finance request class: a plain bean with the fields this program uses.
package ody.soa.finance.request;

import ody.soa.util.SoaDTO;

public class InvoiceGetDefaultInvoiceByUserIdRequest extends SoaDTO {

    private Long userId;
    private Long companyId;

    public Long getUserId() {
        return userId;
    }

    public InvoiceGetDefaultInvoiceByUserIdRequest setUserId(Long userId) {
        this.userId = userId;
        return this;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public InvoiceGetDefaultInvoiceByUserIdRequest setCompanyId(Long companyId) {
        this.companyId = companyId;
        return this;
    }
}
