// Stand-in for the vendor's merchant request class: a plain bean with the fields this program uses.
package ody.soa.merchant.request;

import java.util.List;
import ody.soa.util.SoaDTO;

public class StoreQueryBasicInfoCacheByStoreIdsRequest extends SoaDTO {

    private List<Long> storeIds;

    public List<Long> getStoreIds() {
        return storeIds;
    }

    public StoreQueryBasicInfoCacheByStoreIdsRequest setStoreIds(List<Long> storeIds) {
        this.storeIds = storeIds;
        return this;
    }
}
