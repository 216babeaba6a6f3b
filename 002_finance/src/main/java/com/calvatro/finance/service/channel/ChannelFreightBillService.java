/*
 * Declares the service for freight bill records. It adds nothing, so every operation is inherited
 * from IBaseService typed with ChannelFreightBillPO and its VO.
 */
package com.calvatro.finance.service.channel;

import com.calvatro.finance.model.po.channel.ChannelFreightBillPO;
import com.calvatro.finance.model.vo.channel.ChannelFreightBillVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

public interface ChannelFreightBillService extends IBaseService<Long, ChannelFreightBillPO, IEntity, ChannelFreightBillVO, PageQueryArgs, QueryArgs> {

}
