/*
 * Exposes only the inherited generic service operations for platform bookkeeping order-merge
 * records, typed with a Long first argument, the merge PO and VO, IEntity, and the standard page
 * and plain query arguments.
 */
package com.calvatro.finance.service.platform;

import com.calvatro.finance.model.po.platform.PlatformBookkeepingOrderMergePO;
import com.calvatro.finance.model.vo.platform.PlatformBookkeepingOrderMergeVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

public interface PlatformBookkeepingOrderMergeService extends
        IBaseService<Long, PlatformBookkeepingOrderMergePO, IEntity,
                PlatformBookkeepingOrderMergeVO,PageQueryArgs,QueryArgs> {
}
