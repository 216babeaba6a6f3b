// Stand-in for the vendor's opms request: a plain bean with the fields this program uses;
// SoaSdk.invoke answers it with List<OpmsContractQueryContractInfoResponse> from the opms stand-in.
package ody.soa.opms.request;

import java.util.List;
import ody.soa.SoaSdkRequest;
import ody.soa.opms.response.OpmsContractQueryContractInfoResponse;

public class OpmsContractQueryContractInfoRequest extends SoaSdkRequest<List<OpmsContractQueryContractInfoResponse>> {

    private List<String> contractCodes;

    public List<String> getContractCodes() {
        return contractCodes;
    }

    public OpmsContractQueryContractInfoRequest setContractCodes(List<String> contractCodes) {
        this.contractCodes = contractCodes;
        return this;
    }
}
