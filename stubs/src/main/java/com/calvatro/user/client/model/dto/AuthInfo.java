// Stand-in for the vendor's AuthInfo: the data permissions of the signed-in employee.
package com.calvatro.user.client.model.dto;

import java.util.List;

public class AuthInfo {

    private List<ChannelInfoOutDTO> authChannelList;

    private List<AuthMerchantDTO> authMerchantList;

    private List<AuthStoreDTO> authStoreList;

    public List<ChannelInfoOutDTO> getAuthChannelList() {
        return authChannelList;
    }

    public void setAuthChannelList(List<ChannelInfoOutDTO> authChannelList) {
        this.authChannelList = authChannelList;
    }

    public List<AuthMerchantDTO> getAuthMerchantList() {
        return authMerchantList;
    }

    public void setAuthMerchantList(List<AuthMerchantDTO> authMerchantList) {
        this.authMerchantList = authMerchantList;
    }

    public List<AuthStoreDTO> getAuthStoreList() {
        return authStoreList;
    }

    public void setAuthStoreList(List<AuthStoreDTO> authStoreList) {
        this.authStoreList = authStoreList;
    }
}
