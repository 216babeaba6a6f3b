/*
 * Supplies the channel bookkeeping mapper to the base OdyEntityService, so this service's
 * operations come entirely from the inherited class.
 */
package com.calvatro.finance.service.channel.impl;

import com.calvatro.finance.business.mapper.channel.ChannelBookkeepingMapper;
import com.calvatro.finance.model.po.channel.ChannelBookkeepingPO;
import com.calvatro.finance.model.vo.channel.ChannelBookkeepingVO;
import com.calvatro.finance.service.channel.ChannelBookkeepingService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class ChannelBookkeepingServiceImpl extends OdyEntityService<ChannelBookkeepingPO, ChannelBookkeepingVO, PageQueryArgs, QueryArgs, ChannelBookkeepingMapper> implements ChannelBookkeepingService {

    @Resource
    private ChannelBookkeepingMapper channelBookkeepingMapper;

    /**
     * The injected mapper returned here is what the inherited operations use.
     */
    @Override
    protected ChannelBookkeepingMapper getMapper() {
        return channelBookkeepingMapper;
    }
}
