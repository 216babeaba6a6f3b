// Stand-in for the vendor's opay response class: a plain bean with the fields this program uses.
package ody.soa.opay.response;

import ody.soa.util.SoaDTO;

public class PayConfigQueryPaymentMethodListResponse extends SoaDTO {

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
