/*
 * Mutable holder extending BaseVO that links a configId to one store's id and name plus a channel
 * code. Its plain accessors store and return values unchanged.
 */
package com.calvatro.finance.model.vo.b2b;

import com.calvatro.project.support.base.model.BaseVO;

public class B2bStoreRelationVO extends BaseVO {
    /**
     * Boxed Long, null until set, and nothing here checks that it refers to an existing
     * configuration.
     */
    private Long configId;
    private Long storeId;
    private String storeName;
    private String channelCode;

    public Long getConfigId() {
        return configId;
    }

    public void setConfigId(Long configId) {
        this.configId = configId;
    }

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

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }
}
