/*
 * Declares the service for ChannelBookkeepingRuleCheckChannelPO records, reusing the PO as its
 * view type, with a save and a delete that both take a ChannelBookkeepingRuleCheckChannelDTO.
 */
package com.calvatro.finance.service.channel.config;

import com.calvatro.finance.model.dto.channel.ChannelBookkeepingRuleCheckChannelDTO;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRuleCheckChannelPO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * <p>
 * 业务渠道-记账科目-渠道控制 服务类
 * </p>
 *
 */
public interface ChannelBookkeepingRuleCheckChannelService extends IBaseService<Long, ChannelBookkeepingRuleCheckChannelPO, IEntity, ChannelBookkeepingRuleCheckChannelPO, PageQueryArgs, QueryArgs> {

    void addOrUpdateWithTx(ChannelBookkeepingRuleCheckChannelDTO dto);

    /**
     * Deletion takes the whole DTO rather than only a Long id.
     */
    void deleteWithTx(ChannelBookkeepingRuleCheckChannelDTO dto);

}
