/*
 * Exposes channel check rule detail records as the Spring bean named
 * channelCheckRuleDetailService. All behaviour comes from OdyEntityService, and getMapper only
 * supplies the injected mapper that the base class queries through.
 */
package com.calvatro.finance.service.channel.impl;

import com.calvatro.finance.business.mapper.channel.ChannelCheckRuleDetailMapper;
import com.calvatro.finance.model.po.channel.ChannelCheckRuleDetailPO;
import com.calvatro.finance.model.vo.channel.ChannelCheckDetailsVO;
import com.calvatro.finance.service.channel.ChannelCheckRuleDetailService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("channelCheckRuleDetailService")
public class ChannelCheckRuleDetailServiceImpl extends OdyEntityService<ChannelCheckRuleDetailPO, ChannelCheckDetailsVO, PageQueryArgs, QueryArgs, ChannelCheckRuleDetailMapper> implements ChannelCheckRuleDetailService {

    @Resource
    private ChannelCheckRuleDetailMapper channelCheckRuleDetailMapper;

    @Override
    protected ChannelCheckRuleDetailMapper getMapper() {
        return channelCheckRuleDetailMapper;
    }
}
