package com.calvatro.finance.model.dto.channel;

import java.io.Serializable;

public class ChannelCheckRuleDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long storeId;

    private String storeName;

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
