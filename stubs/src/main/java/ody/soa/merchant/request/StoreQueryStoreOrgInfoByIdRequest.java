// Stand-in for the vendor's merchant request: a plain bean with the fields this program uses;
// SoaSdk.invoke answers it with StoreQueryStoreOrgInfoByIdResponse from the merchant stand-in.
package ody.soa.merchant.request;

import ody.soa.SoaSdkRequest;
import ody.soa.merchant.response.StoreQueryStoreOrgInfoByIdResponse;

public class StoreQueryStoreOrgInfoByIdRequest extends SoaSdkRequest<StoreQueryStoreOrgInfoByIdResponse> {

    private Long storeId;

    public Long getStoreId() {
        return storeId;
    }

    public StoreQueryStoreOrgInfoByIdRequest setStoreId(Long storeId) {
        this.storeId = storeId;
        return this;
    }
}
