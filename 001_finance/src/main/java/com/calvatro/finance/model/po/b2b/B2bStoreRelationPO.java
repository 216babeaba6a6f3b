/*
 * Maps one store to a config id and a channel code as a plain bean: each getter returns its field
 * as it was set and each setter assigns it with no check, so any of the four values can be null
 * and nothing here ties storeName to storeId.
 */
package com.calvatro.finance.model.po.b2b;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table b2b_store_relation; the audit columns come from BasePO.
 */
public class B2bStoreRelationPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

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
