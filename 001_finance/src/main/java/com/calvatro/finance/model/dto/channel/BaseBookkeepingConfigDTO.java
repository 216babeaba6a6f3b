/*
 * Groups the base bookkeeping rules: payment method mappings keyed by an Integer, tax rate and new
 * finance type rules keyed by a String business type, and reconciliation rules keyed by composite
 * company, channel and store strings. Each map starts as an empty HashMap, so a getter returns a
 * non-null map unless a setter was passed null.
 */
package com.calvatro.finance.model.dto.channel;

import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRuleCheckBasePO;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRulePaymentBasePO;
import com.calvatro.finance.model.po.channel.config.PlatformChannelStoreCheckRulePO;

import java.util.HashMap;
import java.util.Map;

/**
 * ChannelBookkeepingConfigDTO extends this class, so these base maps are part of every
 * channel-specific config.
 */
public class BaseBookkeepingConfigDTO {

    /* 基本-支付方式映射信息 */
    private Map<Integer, ChannelBookkeepingRulePaymentBasePO> basePaymentInfoMap = new HashMap<>();

    /* 基本-税率信息 key：businessType */
    private Map<String, ChannelBookkeepingRuleCheckBasePO> baseTaxRateMap = new HashMap<>();

    /* 基本-新财务流水类型 key：businessType */
    private Map<String, ChannelBookkeepingRuleCheckBasePO> baseNewFinanceTypeMap = new HashMap<>();

    /* 公司主体 + 平台渠道 + 平台商家店铺对账规则 */
    private Map<String, PlatformChannelStoreCheckRulePO> platformChannelStoreCheckMap = new HashMap<>();

    /* 公司主体 + 平台渠道 对账规则 */
    private Map<String, PlatformChannelStoreCheckRulePO> platformChannelCheckMap = new HashMap<>();

    /**
     * Getters return the live map, not a copy. Callers that put entries through a getter change
     * this object's state directly.
     */
    public Map<Integer, ChannelBookkeepingRulePaymentBasePO> getBasePaymentInfoMap() {
        return basePaymentInfoMap;
    }

    /**
     * Setters replace the map reference wholesale. The previous map and all its entries are
     * dropped from this object.
     */
    public void setBasePaymentInfoMap(Map<Integer, ChannelBookkeepingRulePaymentBasePO> basePaymentInfoMap) {
        this.basePaymentInfoMap = basePaymentInfoMap;
    }

    public Map<String, ChannelBookkeepingRuleCheckBasePO> getBaseTaxRateMap() {
        return baseTaxRateMap;
    }

    public void setBaseTaxRateMap(Map<String, ChannelBookkeepingRuleCheckBasePO> baseTaxRateMap) {
        this.baseTaxRateMap = baseTaxRateMap;
    }

    public Map<String, ChannelBookkeepingRuleCheckBasePO> getBaseNewFinanceTypeMap() {
        return baseNewFinanceTypeMap;
    }

    public void setBaseNewFinanceTypeMap(Map<String, ChannelBookkeepingRuleCheckBasePO> baseNewFinanceTypeMap) {
        this.baseNewFinanceTypeMap = baseNewFinanceTypeMap;
    }

    public Map<String, PlatformChannelStoreCheckRulePO> getPlatformChannelStoreCheckMap() {
        return platformChannelStoreCheckMap;
    }

    public void setPlatformChannelStoreCheckMap(Map<String, PlatformChannelStoreCheckRulePO> platformChannelStoreCheckMap) {
        this.platformChannelStoreCheckMap = platformChannelStoreCheckMap;
    }

    /**
     * This map has the same key type as platformChannelStoreCheckMap but, per the field comments,
     * its keys lack the store part. The same key must be built the same way for both puts and
     * lookups.
     */
    public Map<String, PlatformChannelStoreCheckRulePO> getPlatformChannelCheckMap() {
        return platformChannelCheckMap;
    }

    public void setPlatformChannelCheckMap(Map<String, PlatformChannelStoreCheckRulePO> platformChannelCheckMap) {
        this.platformChannelCheckMap = platformChannelCheckMap;
    }
}
