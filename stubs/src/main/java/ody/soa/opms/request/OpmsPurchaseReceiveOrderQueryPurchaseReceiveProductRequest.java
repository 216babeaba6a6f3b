// Stand-in for the vendor's opms request: a plain bean with the fields this program uses;
// SoaSdk.invoke answers it with List<OpmsPurchaseReceiveOrderQueryPurchaseReceiveProductResponse> from the opms stand-in.
package ody.soa.opms.request;

import java.util.List;
import ody.soa.SoaSdkRequest;
import ody.soa.opms.response.OpmsPurchaseReceiveOrderQueryPurchaseReceiveProductResponse;

public class OpmsPurchaseReceiveOrderQueryPurchaseReceiveProductRequest extends SoaSdkRequest<List<OpmsPurchaseReceiveOrderQueryPurchaseReceiveProductResponse>> {

    private String receiveCode;

    public String getReceiveCode() {
        return receiveCode;
    }

    public OpmsPurchaseReceiveOrderQueryPurchaseReceiveProductRequest setReceiveCode(String receiveCode) {
        this.receiveCode = receiveCode;
        return this;
    }
}
