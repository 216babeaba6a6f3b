// Stand-in for the vendor's opay request: a plain bean with the fields this program uses;
// SoaSdk.invoke answers it with List<PayConfigQueryPaymentGatewayConfigListResponse> from the opay stand-in.
package ody.soa.opay.request;

import java.util.List;
import ody.soa.SoaSdkRequest;
import ody.soa.opay.response.PayConfigQueryPaymentGatewayConfigListResponse;

public class PayConfigQueryPaymentGatewayConfigListRequest extends SoaSdkRequest<List<PayConfigQueryPaymentGatewayConfigListResponse>> {

    private Long id;

    public Long getId() {
        return id;
    }

    public PayConfigQueryPaymentGatewayConfigListRequest setId(Long id) {
        this.id = id;
        return this;
    }
}
