/*
 * Declares the service for bookkeeping business statistics records. It adds no methods, so every
 * operation comes from IBaseService typed with ChannelBookkeepingBusinessStaticsPO and its VO.
 */
package com.calvatro.finance.service.channel;

import com.calvatro.finance.model.po.channel.ChannelBookkeepingBusinessStaticsPO;
import com.calvatro.finance.model.vo.channel.ChannelBookkeepingBusinessStaticsVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

public interface ChannelBookkeepingBusinessStaticsService extends IBaseService<Long, ChannelBookkeepingBusinessStaticsPO, IEntity, ChannelBookkeepingBusinessStaticsVO, PageQueryArgs, QueryArgs> {

}
