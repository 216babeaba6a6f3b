/*
 * Extends the base bookkeeping rules with rules scoped to one channel code and store id. It adds
 * channel payment mappings and check rules keyed by business type or base payment type, a single
 * store direction rule, and store check rules keyed by business type or new finance type. The maps
 * start empty and the direction rule starts null. The class only holds these lookups and has no
 * logic of its own.
 */
package com.calvatro.finance.model.dto.channel;

import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRuleBusinessChannelPO;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRuleCheckChannelPO;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRuleCheckStorePO;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRuleDirectionStorePO;

import java.util.HashMap;
import java.util.Map;

/**
 * Inherits the five base maps, so one instance holds both the base rules and the channel-store
 * rules.
 */
public class ChannelBookkeepingConfigDTO extends BaseBookkeepingConfigDTO {

    /**
     * channelCode and storeId name the scope these rules were loaded for. Nothing here checks that
     * the map contents match them.
     */
    private String channelCode;

    private Long storeId;

    /* 业务类型-渠道支付方式映射信息  key：businessType*/
    private Map<Integer, ChannelBookkeepingRuleBusinessChannelPO> channelBusinessTypePaymentMap = new HashMap<>();

    /* 业务类型-报错渠道类型信息  key：businessType*/
    private Map<Integer, ChannelBookkeepingRuleCheckChannelPO> channelBusinessTypeCheckMap = new HashMap<>();

    /* 基本支付方式-渠道报错支付方式信息  key：basePaymentType*/
    private Map<Integer, ChannelBookkeepingRuleCheckChannelPO> channelBasePaymentTypeCheckMap = new HashMap<>();

    /* 基本支付方式-ERP方向规则 */
    private ChannelBookkeepingRuleDirectionStorePO storeDirectionPO;

    /* 业务类型-ERP账单类型  key：businessType*/
    private Map<String, ChannelBookkeepingRuleCheckStorePO> storeNewFinanceTypeCheckMap = new HashMap<>();

    /* ERP账单类型-ERP报表报错  key：newFinanceType*/
    private Map<Integer, ChannelBookkeepingRuleCheckStorePO> storeCheckInfoMap = new HashMap<>();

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

    /**
     * This map is keyed by Integer, while the base class keys its business-type maps by String.
     * The same business type therefore needs its Integer form here and its String form there.
     */
    public Map<Integer, ChannelBookkeepingRuleBusinessChannelPO> getChannelBusinessTypePaymentMap() {
        return channelBusinessTypePaymentMap;
    }

    public void setChannelBusinessTypePaymentMap(Map<Integer, ChannelBookkeepingRuleBusinessChannelPO> channelBusinessTypePaymentMap) {
        this.channelBusinessTypePaymentMap = channelBusinessTypePaymentMap;
    }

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
     * Unlike the maps, this is a single object with no default. It returns null until
     * setStoreDirectionPO is called.
     */
    public ChannelBookkeepingRuleDirectionStorePO getStoreDirectionPO() {
        return storeDirectionPO;
    }

    public void setStoreDirectionPO(ChannelBookkeepingRuleDirectionStorePO storeDirectionPO) {
        this.storeDirectionPO = storeDirectionPO;
    }

    /**
     * This map is keyed by a String business type, whereas storeCheckInfoMap below is keyed by an
     * Integer new finance type.
     */
    public Map<String, ChannelBookkeepingRuleCheckStorePO> getStoreNewFinanceTypeCheckMap() {
        return storeNewFinanceTypeCheckMap;
    }

    public void setStoreNewFinanceTypeCheckMap(Map<String, ChannelBookkeepingRuleCheckStorePO> storeNewFinanceTypeCheckMap) {
        this.storeNewFinanceTypeCheckMap = storeNewFinanceTypeCheckMap;
    }

    /**
     * Returns the live map, so entries put through it change this object.
     */
    public Map<Integer, ChannelBookkeepingRuleCheckStorePO> getStoreCheckInfoMap() {
        return storeCheckInfoMap;
    }

    public void setStoreCheckInfoMap(Map<Integer, ChannelBookkeepingRuleCheckStorePO> storeCheckInfoMap) {
        this.storeCheckInfoMap = storeCheckInfoMap;
    }
}
