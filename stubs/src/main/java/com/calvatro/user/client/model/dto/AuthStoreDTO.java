// Stand-in for the vendor's AuthStoreDTO: a store the signed-in user may see.
package com.calvatro.user.client.model.dto;

public class AuthStoreDTO {

    private Long storeId;

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }
}
