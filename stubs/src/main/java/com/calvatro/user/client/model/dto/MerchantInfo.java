// Stand-in for the vendor's MerchantInfo: the merchants the signed-in employee may see.
package com.calvatro.user.client.model.dto;

import java.util.List;

public class MerchantInfo {

    private List<AuthMerchantDTO> authMerchantList;

    public List<AuthMerchantDTO> getAuthMerchantList() {
        return authMerchantList;
    }

    public void setAuthMerchantList(List<AuthMerchantDTO> authMerchantList) {
        this.authMerchantList = authMerchantList;
    }
}
