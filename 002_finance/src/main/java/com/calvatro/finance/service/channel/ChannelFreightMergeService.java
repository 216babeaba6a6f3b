/*
 * Declares the service for freight merge records. It adds nothing, so its operations all come from
 * IBaseService typed with ChannelFreightMergePO and its VO.
 */
package com.calvatro.finance.service.channel;

import com.calvatro.finance.model.po.channel.ChannelFreightMergePO;
import com.calvatro.finance.model.vo.channel.ChannelFreightMergeVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

public interface ChannelFreightMergeService extends IBaseService<Long, ChannelFreightMergePO, IEntity, ChannelFreightMergeVO, PageQueryArgs, QueryArgs> {

}
