/*
 * Serves channel freight bill records with no logic of its own. Every operation comes from the
 * generic base service, which reaches the table through the mapper that getMapper returns.
 */
package com.calvatro.finance.service.channel.impl;

import com.calvatro.finance.business.mapper.channel.ChannelFreightBillMapper;
import com.calvatro.finance.model.po.channel.ChannelFreightBillPO;
import com.calvatro.finance.model.vo.channel.ChannelFreightBillVO;
import com.calvatro.finance.service.channel.ChannelFreightBillService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * ClassName:ChannelFreightBillServiceImpl
 * Package:com.calvatro.finance.service.channel.impl
 */
@Service
public class ChannelFreightBillServiceImpl extends OdyEntityService<ChannelFreightBillPO, ChannelFreightBillVO, PageQueryArgs, QueryArgs, ChannelFreightBillMapper> implements ChannelFreightBillService {

    /**
     * Injected freight bill mapper, the only data access this service has.
     */
    @Resource
    private ChannelFreightBillMapper channelFreightBillMapper;

    /**
     * Supplies the injected mapper to the base service for all its reads and writes.
     */
    @Override
    protected ChannelFreightBillMapper getMapper() {
        return channelFreightBillMapper;
    }

}
