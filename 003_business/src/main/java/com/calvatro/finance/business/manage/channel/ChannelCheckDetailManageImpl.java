/*
 * Gives the generic entity service the detail-row mapper and adds nothing else, so every read and
 * write of check-rule detail rows uses inherited methods.
 */
package com.calvatro.finance.business.manage.channel;

import com.calvatro.finance.business.mapper.channel.ChannelCheckRuleDetailMapper;
import com.calvatro.finance.model.po.channel.ChannelCheckRuleDetailPO;
import com.calvatro.finance.model.vo.channel.ChannelCheckDetailsVO;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class ChannelCheckDetailManageImpl extends OdyEntityService<ChannelCheckRuleDetailPO, ChannelCheckDetailsVO, PageQueryArgs, QueryArgs, ChannelCheckRuleDetailMapper> implements ChannelCheckDetailManage {

    /**
     * Handed out by getMapper, which is how the inherited methods reach the detail table.
     */
    @Resource
    private ChannelCheckRuleDetailMapper channelCheckRuleDetailMapper;

    @Override
    protected ChannelCheckRuleDetailMapper getMapper() {
        return channelCheckRuleDetailMapper;
    }
}
