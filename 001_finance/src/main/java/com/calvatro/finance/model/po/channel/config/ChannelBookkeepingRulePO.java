/*
 * Holds one bookkeeping rule row as a logic-free bean that names a rule type and a channel, and
 * optionally a store. Two constructors cover the cases: one fills both channel and store, the
 * other fills only the channel and leaves storeId, storeCode and storeName null.
 */
package com.calvatro.finance.model.po.channel.config;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table channel_bookkeeping_rule; the audit columns come from BasePO.
 */
public class ChannelBookkeepingRulePO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long storeId;

    private Integer ruleType;

    private String channelCode;

    private String channelName;

    private String storeCode;

    private String storeName;

    public ChannelBookkeepingRulePO() {
    }

    /**
     * Unlike the check-channel and check-store rows, neither constructor here takes an id or calls
     * setId. An id must therefore be set afterwards through the inherited setter if one is needed.
     */
    public ChannelBookkeepingRulePO(Integer ruleType, String channelCode, String channelName, Long storeId, String storeCode, String storeName) {
        this.ruleType = ruleType;
        this.channelCode = channelCode;
        this.channelName = channelName;
        this.storeId = storeId;
        this.storeCode = storeCode;
        this.storeName = storeName;
    }

    /**
     * Use this form for a rule that covers a whole channel. The store fields stay null until they
     * are set, so readers must allow for a null storeId.
     */
    public ChannelBookkeepingRulePO(Integer ruleType, String channelCode, String channelName) {
        this.ruleType = ruleType;
        this.channelCode = channelCode;
        this.channelName = channelName;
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
