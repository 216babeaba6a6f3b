/*
 * Declares the service for bookkeeping order merge records. It adds no methods, so all its
 * operations come from IBaseService typed with ChannelBookkeepingOrderMergePO and its VO.
 */
package com.calvatro.finance.service.channel;

import com.calvatro.finance.model.po.channel.ChannelBookkeepingOrderMergePO;
import com.calvatro.finance.model.vo.channel.ChannelBookkeepingOrderMergeVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

public interface ChannelBookkeepingOrderMergeService extends IBaseService<Long, ChannelBookkeepingOrderMergePO, IEntity, ChannelBookkeepingOrderMergeVO, PageQueryArgs, QueryArgs> {

}
