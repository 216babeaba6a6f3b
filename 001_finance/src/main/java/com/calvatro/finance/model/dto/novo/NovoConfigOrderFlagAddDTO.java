/*
 * Carries the values for adding an order-flag setting for one store: channel code and name, store
 * id, name and code, and the flag string. It is a mutable bean with no logic, and each setter
 * stores its argument as given, with no null or format checks.
 */
package com.calvatro.finance.model.dto.novo;

import java.io.Serializable;

public class NovoConfigOrderFlagAddDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 渠道编码
     */
    private String channelCode;

    /**
     * 渠道名称
     */
    private String channelName;

    /**
     * Numeric store key, kept next to storeCode and storeName; nothing here checks that the three
     * refer to the same store.
     */
    private Long storeId;

    /**
     * 店铺名称
     */
    private String storeName;

    /**
     * 店铺编码
     */
    private String storeCode;

    private String orderFlag;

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

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getOrderFlag() {
        return orderFlag;
    }

    public void setOrderFlag(String orderFlag) {
        this.orderFlag = orderFlag;
    }
}
