// Stand-in for the purchase system (opms): purchase contracts and goods receipts from soa/opms.json;
// answers the opms requests of SoaSdk.
package ody.soa.remote;

import java.util.ArrayList;
import java.util.List;

import ody.soa.SoaSdk;
import ody.soa.opms.request.OpmsContractQueryContractInfoRequest;
import ody.soa.opms.request.OpmsPurchaseReceiveOrderQueryPurchaseReceiveProductRequest;
import ody.soa.opms.response.OpmsContractQueryContractInfoResponse;
import ody.soa.opms.response.OpmsPurchaseReceiveOrderQueryPurchaseReceiveProductResponse;

public final class OpmsRemote {

    private static final RemoteData DATA = RemoteData.load("opms");

    private OpmsRemote() {
    }

    static void register() {
        SoaSdk.register(OpmsContractQueryContractInfoRequest.class, OpmsRemote::contracts);
        SoaSdk.register(OpmsPurchaseReceiveOrderQueryPurchaseReceiveProductRequest.class, OpmsRemote::receiveProducts);
    }

    static List<OpmsContractQueryContractInfoResponse> contracts(OpmsContractQueryContractInfoRequest request) {
        if (request.getContractCodes() == null || request.getContractCodes().isEmpty()) {
            return new ArrayList<>();
        }
        return DATA.find("contracts", c -> RemoteData.in(c, "contractCode", request.getContractCodes()),
                OpmsContractQueryContractInfoResponse.class);
    }

    static List<OpmsPurchaseReceiveOrderQueryPurchaseReceiveProductResponse> receiveProducts(
            OpmsPurchaseReceiveOrderQueryPurchaseReceiveProductRequest request) {
        return DATA.find("receiveProducts", r -> request.getReceiveCode() != null
                && RemoteData.eq(r, "receiveCode", request.getReceiveCode()),
                OpmsPurchaseReceiveOrderQueryPurchaseReceiveProductResponse.class);
    }
}
