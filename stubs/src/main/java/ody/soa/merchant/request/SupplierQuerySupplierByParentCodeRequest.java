// Stand-in for the vendor's merchant request: a plain bean with the fields this program uses;
// SoaSdk.invoke answers it with the suppliers under the given parent codes from the merchant stand-in.
package ody.soa.merchant.request;

import java.util.List;
import ody.soa.SoaSdkRequest;
import ody.soa.merchant.response.SupplierQuerySupplierByParentCodeResponse;

public class SupplierQuerySupplierByParentCodeRequest extends SoaSdkRequest<List<SupplierQuerySupplierByParentCodeResponse>> {

    private List<String> parentCodes;

    public List<String> getParentCodes() {
        return parentCodes;
    }

    public SupplierQuerySupplierByParentCodeRequest setParentCodes(List<String> parentCodes) {
        this.parentCodes = parentCodes;
        return this;
    }
}
