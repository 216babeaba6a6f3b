/*
 * Carries one app-and-store pairing for a channel: the app id, the store's numeric id, code and
 * name, and the channel's code and name, each kept as an independent field with plain accessors.
 */
package com.calvatro.finance.model.dto.channel;

import java.io.Serializable;

public class ChannelRuleStoreDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String appId;

    /**
     * storeId is a Long, so a missing store reads as null, and unboxing it into a long without a
     * check throws NullPointerException.
     */
    private Long storeId;

    private String channelCode;

    private String channelName;

    private String storeCode;

    private String storeName;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
