/*
 * Declares the service for ChannelBookkeepingRuleCheckStorePO records, reusing the PO as its view
 * type, with a DTO-based save and delete and a per-company lookup.
 */
package com.calvatro.finance.service.channel.config;

import com.calvatro.finance.model.dto.channel.ChannelBookkeepingRuleCheckStoreDTO;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRuleCheckStorePO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 业务渠道-记账科目-门店控制 服务类
 * </p>
 *
 */
public interface ChannelBookkeepingRuleCheckStoreService extends IBaseService<Long, ChannelBookkeepingRuleCheckStorePO, IEntity, ChannelBookkeepingRuleCheckStorePO, PageQueryArgs, QueryArgs> {

    void addOrUpdateWithTx(ChannelBookkeepingRuleCheckStoreDTO dto);

    void deleteWithTx(ChannelBookkeepingRuleCheckStoreDTO dto);

    /**
     * Takes a String companyCode and returns lists grouped under Long keys, so one key may carry
     * several store rows.
     */
    Map<Long, List<ChannelBookkeepingRuleCheckStorePO>> getStoreDefaultTaxRateMap(String companyCode);
}
