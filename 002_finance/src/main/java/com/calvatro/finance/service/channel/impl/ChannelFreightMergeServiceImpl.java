/*
 * Serves channel freight merge records with no logic of its own. Every operation comes from the
 * generic base service, which reaches the table through the mapper that getMapper returns.
 */
package com.calvatro.finance.service.channel.impl;

import com.calvatro.finance.business.mapper.channel.ChannelFreightMergeMapper;
import com.calvatro.finance.model.po.channel.ChannelFreightMergePO;
import com.calvatro.finance.model.vo.channel.ChannelFreightMergeVO;
import com.calvatro.finance.service.channel.ChannelFreightMergeService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * ClassName:ChannelFreightMergeServiceImpl
 * Package:com.calvatro.finance.service.channel.impl
 */
@Service
public class ChannelFreightMergeServiceImpl extends OdyEntityService<ChannelFreightMergePO, ChannelFreightMergeVO, PageQueryArgs, QueryArgs, ChannelFreightMergeMapper> implements ChannelFreightMergeService {

    /**
     * Injected freight merge mapper, the only data access this service has.
     */
    @Resource
    private ChannelFreightMergeMapper channelFreightMergeMapper;

    /**
     * Supplies the injected mapper to the base service for all its reads and writes.
     */
    @Override
    protected ChannelFreightMergeMapper getMapper() {
        return channelFreightMergeMapper;
    }


}
