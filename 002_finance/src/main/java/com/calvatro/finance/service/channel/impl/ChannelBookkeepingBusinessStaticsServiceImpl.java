/*
 * Gives the base OdyEntityService the mapper for channel bookkeeping business statistics records.
 * Apart from that, the service adds no logic of its own; its operations are whatever the inherited
 * base class provides on top of this mapper.
 */
package com.calvatro.finance.service.channel.impl;

import com.calvatro.finance.business.mapper.channel.ChannelBookkeepingBusinessStaticsMapper;
import com.calvatro.finance.model.po.channel.ChannelBookkeepingBusinessStaticsPO;
import com.calvatro.finance.model.vo.channel.ChannelBookkeepingBusinessStaticsVO;
import com.calvatro.finance.service.channel.ChannelBookkeepingBusinessStaticsService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class ChannelBookkeepingBusinessStaticsServiceImpl extends OdyEntityService<ChannelBookkeepingBusinessStaticsPO, ChannelBookkeepingBusinessStaticsVO, PageQueryArgs, QueryArgs, ChannelBookkeepingBusinessStaticsMapper> implements ChannelBookkeepingBusinessStaticsService {

    @Resource
    private ChannelBookkeepingBusinessStaticsMapper channelBookkeepingBusinessStaticsMapper;

    /**
     * Overrides the base class hook with the Spring-injected mapper, so the inherited operations
     * run against this table's mapper.
     */
    @Override
    protected ChannelBookkeepingBusinessStaticsMapper getMapper() {
        return channelBookkeepingBusinessStaticsMapper;
    }
}
