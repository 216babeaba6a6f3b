/*
 * Ties a rule id and type to a channel (code and name) and a store (id, code and name) in a
 * serializable bean; every instance field starts null.
 */
package com.calvatro.finance.model.dto.channel;

import java.io.Serializable;

public class ChannelBookkeepingRuleDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String channelCode;

    /**
     * The store is carried both as a Long id and as code and name strings, set independently, so
     * nothing here guarantees they describe the same store.
     */
    private Long storeId;

    /**
     * ruleType is an Integer code with no range check, and null is allowed.
     */
    private Integer ruleType;

    private String channelName;

    private Long id;

    private String storeCode;

    private String storeName;

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public Integer getRuleType() {
        return ruleType;
    }

    public void setRuleType(Integer ruleType) {
        this.ruleType = ruleType;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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
