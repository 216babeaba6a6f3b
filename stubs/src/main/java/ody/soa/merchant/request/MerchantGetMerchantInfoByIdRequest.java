// Stand-in for the vendor's merchant request: a plain bean with the fields this program uses;
// SoaSdk.invoke answers it with MerchantGetMerchantInfoByIdResponse from the merchant stand-in.
package ody.soa.merchant.request;

import ody.soa.SoaSdkRequest;
import ody.soa.merchant.response.MerchantGetMerchantInfoByIdResponse;

public class MerchantGetMerchantInfoByIdRequest extends SoaSdkRequest<MerchantGetMerchantInfoByIdResponse> {

    private Long value;

    public Long getValue() {
        return value;
    }

    public MerchantGetMerchantInfoByIdRequest setValue(Long value) {
        this.value = value;
        return this;
    }
}
