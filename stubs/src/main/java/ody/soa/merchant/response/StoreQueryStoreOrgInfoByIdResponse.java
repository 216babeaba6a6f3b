// Stand-in for the vendor's merchant response class: a plain bean with the fields this program uses.
package ody.soa.merchant.response;

import ody.soa.util.SoaDTO;

public class StoreQueryStoreOrgInfoByIdResponse extends SoaDTO {

    private String storeName;
    private String storeCode;

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }
}
