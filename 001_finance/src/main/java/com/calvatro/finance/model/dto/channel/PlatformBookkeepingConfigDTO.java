/*
 * Extends the base bookkeeping config with the lookups for one platform reconciliation rule: the
 * rule id, one store-direction record, and four maps from an Integer type code to a rule-config
 * record. The maps start as empty HashMaps, so reading code can call get or put on them without a
 * null check until a setter replaces one, and a lookup of an unconfigured type returns null rather
 * than throwing. Getters hand out the live map and setters keep the caller's map reference, so
 * changes made on either side are seen by this object.
 */
package com.calvatro.finance.model.dto.channel;

import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRuleBusinessChannelPO;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRuleCheckChannelPO;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRuleCheckStorePO;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRuleDirectionStorePO;

import java.util.HashMap;
import java.util.Map;

/**
 * 平台规则配置信息
 */
public class PlatformBookkeepingConfigDTO extends BaseBookkeepingConfigDTO {
    /**
     * 对账规则
     */
    private Long ruleId;
    /**
     * 平台对账规则与业务类型关联信息集合map
     * key：业务类型
     * value：对应规则配置信息
     */
    private Map<Integer, ChannelBookkeepingRuleBusinessChannelPO> channelBusinessTypePaymentMap = new HashMap<>();
    /**
     * 渠道对账规则对应门店方向
     */
    private ChannelBookkeepingRuleDirectionStorePO storeDirectionPO;

    /**
     * 渠道对账规则对账条件集合
     * key：业务类型 type
     * value：对账条件配置信息 po
     */
    private Map<Integer, ChannelBookkeepingRuleCheckChannelPO> channelBusinessTypeCheckMap = new HashMap<>();

    /**
     * 渠道对账规则对账条件集合
     * key：支付方式 type
     * value：对账条件配置信息 po
     */
    private Map<Integer, ChannelBookkeepingRuleCheckChannelPO> channelBasePaymentTypeCheckMap = new HashMap<>();

    /**
     * 门店对账条件表
     * key：业务类型 type
     * value：对账条件配置信息 po
     */
    private Map<Integer, ChannelBookkeepingRuleCheckStorePO> storeCheckInfoMap = new HashMap<>();

    public Long getRuleId() {
        return ruleId;
    }

    public void setRuleId(Long ruleId) {
        this.ruleId = ruleId;
    }

    public Map<Integer, ChannelBookkeepingRuleBusinessChannelPO> getChannelBusinessTypePaymentMap() {
        return channelBusinessTypePaymentMap;
    }

    /**
     * Accepts null, after which the getter returns null and a call such as get on the result
     * throws NullPointerException.
     */
    public void setChannelBusinessTypePaymentMap(Map<Integer, ChannelBookkeepingRuleBusinessChannelPO> channelBusinessTypePaymentMap) {
        this.channelBusinessTypePaymentMap = channelBusinessTypePaymentMap;
    }

    /**
     * Unlike the maps, this starts as null and stays null until set.
     */
    public ChannelBookkeepingRuleDirectionStorePO getStoreDirectionPO() {
        return storeDirectionPO;
    }

    public void setStoreDirectionPO(ChannelBookkeepingRuleDirectionStorePO storeDirectionPO) {
        this.storeDirectionPO = storeDirectionPO;
    }

    /**
     * Has the same value type as the payment-type map below but is keyed by business type; both
     * keys are plain Integers, so passing a payment-type code here still compiles and finds
     * nothing or the wrong entry.
     */
    public Map<Integer, ChannelBookkeepingRuleCheckChannelPO> getChannelBusinessTypeCheckMap() {
        return channelBusinessTypeCheckMap;
    }

    public void setChannelBusinessTypeCheckMap(Map<Integer, ChannelBookkeepingRuleCheckChannelPO> channelBusinessTypeCheckMap) {
        this.channelBusinessTypeCheckMap = channelBusinessTypeCheckMap;
    }

    public Map<Integer, ChannelBookkeepingRuleCheckChannelPO> getChannelBasePaymentTypeCheckMap() {
        return channelBasePaymentTypeCheckMap;
    }

    public void setChannelBasePaymentTypeCheckMap(Map<Integer, ChannelBookkeepingRuleCheckChannelPO> channelBasePaymentTypeCheckMap) {
        this.channelBasePaymentTypeCheckMap = channelBasePaymentTypeCheckMap;
    }

    /**
     * HashMap keeps one value per key, so putting a second record for the same business type
     * replaces the first.
     */
    public Map<Integer, ChannelBookkeepingRuleCheckStorePO> getStoreCheckInfoMap() {
        return storeCheckInfoMap;
    }

    public void setStoreCheckInfoMap(Map<Integer, ChannelBookkeepingRuleCheckStorePO> storeCheckInfoMap) {
        this.storeCheckInfoMap = storeCheckInfoMap;
    }
}
