/*
 * Declares the service for check rule detail records. It adds nothing, so its operations come from
 * IBaseService typed with ChannelCheckRuleDetailPO and ChannelCheckDetailsVO.
 */
package com.calvatro.finance.service.channel;

import com.calvatro.finance.model.po.channel.ChannelCheckRuleDetailPO;
import com.calvatro.finance.model.vo.channel.ChannelCheckDetailsVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

public interface ChannelCheckRuleDetailService extends IBaseService<Long, ChannelCheckRuleDetailPO, IEntity, ChannelCheckDetailsVO, PageQueryArgs, QueryArgs> {
}
