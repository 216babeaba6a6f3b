// Stand-in for the vendor's crm request: a plain bean with the fields this program uses;
// SoaSdk.invoke answers it with Object from the crm stand-in.
package ody.soa.crm.request;

import ody.soa.SoaSdkRequest;

public class GiftCardUpdateGiftCardStatusWithTxRequest extends SoaSdkRequest<Object> {

    private Long id;
    private Integer status;

    public Long getId() {
        return id;
    }

    public GiftCardUpdateGiftCardStatusWithTxRequest setId(Long id) {
        this.id = id;
        return this;
    }

    public Integer getStatus() {
        return status;
    }

    public GiftCardUpdateGiftCardStatusWithTxRequest setStatus(Integer status) {
        this.status = status;
        return this;
    }
}
