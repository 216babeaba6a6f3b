/*
 * Declares the service for bookkeeping order tax detail records. It adds to the generic base
 * service one delete that is driven by a loose parameter map.
 */
package com.calvatro.finance.service.channel;

import com.calvatro.finance.model.po.channel.ChannelBookkeepingOrderTaxDetailPO;
import com.calvatro.finance.model.vo.channel.ChannelBookkeepingOrderTaxDetailVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.Map;

public interface ChannelBookkeepingOrderTaxDetailService extends IBaseService<Long, ChannelBookkeepingOrderTaxDetailPO, IEntity, ChannelBookkeepingOrderTaxDetailVO, PageQueryArgs, QueryArgs> {

    /**
     * Criteria arrive as an untyped String-to-Object map, so keys must match what the
     * implementation reads. It returns no row count.
     */
    void deleteByParams(Map<String, Object> queryParams);
}
