// Stand-in for the vendor's merchant request: a plain bean with the fields this program uses;
// SoaSdk.invoke answers it with MerchantQueryDefaultMerchantResponse from the merchant stand-in.
package ody.soa.merchant.request;

import ody.soa.SoaSdkRequest;
import ody.soa.merchant.response.MerchantQueryDefaultMerchantResponse;

public class MerchantQueryDefaultMerchantRequest extends SoaSdkRequest<MerchantQueryDefaultMerchantResponse> {

    private Long companyId;

    public Long getCompanyId() {
        return companyId;
    }

    public MerchantQueryDefaultMerchantRequest setCompanyId(Long companyId) {
        this.companyId = companyId;
        return this;
    }
}
