/*
 * Gathers a channel (code, name), a store (id, name, code), a list of order flags, an initJson
 * string, a nested ChannelRuleDetailDTO, and a map from Integer keys to
 * ChannelBookkeepingRuleCheckStorePO values into one serializable bean. toString prints every
 * instance field, and it is the only method here that does more than store or return a value.
 */
package com.calvatro.finance.model.dto.channel;

import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRuleCheckStorePO;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ChannelParamDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String channelCode;

    private String channelName;

    private Long storeId;

    private String storeName;

    private String storeCode;

    /**
     * The getter hands back the stored list itself, so changes made through it are seen by every
     * holder of this object.
     */
    private List<String> orderFlagList;

    private String initJson;

    /**
     * Java serialization of this bean needs ChannelRuleDetailDTO, the map implementation and each
     * ChannelBookkeepingRuleCheckStorePO value to be serializable; otherwise it throws
     * NotSerializableException.
     */
    private ChannelRuleDetailDTO channelRuleDetailDTO;

    /**
     * Keyed by Integer; the map is held by reference, so entries put in by a caller after setting
     * it appear here too.
     */
    private Map<Integer, ChannelBookkeepingRuleCheckStorePO> ruleCheckStorePOMap;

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

    public List<String> getOrderFlagList() {
        return orderFlagList;
    }

    public void setOrderFlagList(List<String> orderFlagList) {
        this.orderFlagList = orderFlagList;
    }

    public String getInitJson() {
        return initJson;
    }

    public void setInitJson(String initJson) {
        this.initJson = initJson;
    }

    public ChannelRuleDetailDTO getChannelRuleDetailDTO() {
        return channelRuleDetailDTO;
    }

    public void setChannelRuleDetailDTO(ChannelRuleDetailDTO channelRuleDetailDTO) {
        this.channelRuleDetailDTO = channelRuleDetailDTO;
    }

    public Map<Integer, ChannelBookkeepingRuleCheckStorePO> getRuleCheckStorePOMap() {
        return ruleCheckStorePOMap;
    }

    public void setRuleCheckStorePOMap(Map<Integer, ChannelBookkeepingRuleCheckStorePO> ruleCheckStorePOMap) {
        this.ruleCheckStorePOMap = ruleCheckStorePOMap;
    }

    @Override
    public String toString() {
        // Concatenates all nine fields. A null field prints as null, the nested DTO and the map
        // print through their own toString, and initJson appears in full, so the output grows with
        // the JSON and the map size.
        return "ChannelParamDTO{channelCode=" + channelCode + ", channelName=" + channelName + ", storeId=" + storeId + ", storeName=" + storeName + ", storeCode=" + storeCode + ", orderFlagList=" + orderFlagList + ", initJson=" + initJson + ", channelRuleDetailDTO=" + channelRuleDetailDTO + ", ruleCheckStorePOMap=" + ruleCheckStorePOMap + "}";
    }
}
