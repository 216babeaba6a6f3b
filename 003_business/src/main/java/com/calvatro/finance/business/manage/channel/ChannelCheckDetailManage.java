package com.calvatro.finance.business.manage.channel;

import com.calvatro.finance.model.po.channel.ChannelCheckRuleDetailPO;
import com.calvatro.finance.model.vo.channel.ChannelCheckDetailsVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * Detail rows (one per collection payment type or ERP range) of the channel check rules. Adds no
 * methods to the entity service.
 */
public interface ChannelCheckDetailManage extends IBaseService<Long, ChannelCheckRuleDetailPO, IEntity, ChannelCheckDetailsVO, PageQueryArgs, QueryArgs> {
}
