/*
 * Declares the bookkeeping service. It adds nothing, so every operation is inherited from
 * IBaseService typed with ChannelBookkeepingPO and its VO.
 */
package com.calvatro.finance.service.channel;

import com.calvatro.finance.model.po.channel.ChannelBookkeepingPO;
import com.calvatro.finance.model.vo.channel.ChannelBookkeepingVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

public interface ChannelBookkeepingService extends IBaseService<Long, ChannelBookkeepingPO, IEntity, ChannelBookkeepingVO, PageQueryArgs, QueryArgs> {

}
