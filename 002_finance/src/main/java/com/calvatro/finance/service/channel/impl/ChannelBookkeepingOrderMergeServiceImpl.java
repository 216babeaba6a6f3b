/*
 * Connects channel bookkeeping order merge records to the inherited OdyEntityService operations by
 * supplying their mapper. No other behaviour is defined here.
 */
package com.calvatro.finance.service.channel.impl;

import com.calvatro.finance.business.mapper.channel.ChannelBookkeepingOrderMergeMapper;
import com.calvatro.finance.model.po.channel.ChannelBookkeepingOrderMergePO;
import com.calvatro.finance.model.vo.channel.ChannelBookkeepingOrderMergeVO;
import com.calvatro.finance.service.channel.ChannelBookkeepingOrderMergeService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class ChannelBookkeepingOrderMergeServiceImpl extends OdyEntityService<ChannelBookkeepingOrderMergePO, ChannelBookkeepingOrderMergeVO, PageQueryArgs, QueryArgs, ChannelBookkeepingOrderMergeMapper> implements ChannelBookkeepingOrderMergeService {

    @Resource
    private ChannelBookkeepingOrderMergeMapper channelBookkeepingOrderMergeMapper;

    /**
     * Returns the injected mapper; this override is the only link between the base class
     * operations and the order merge table.
     */
    @Override
    protected ChannelBookkeepingOrderMergeMapper getMapper() {
        return channelBookkeepingOrderMergeMapper;
    }
}
