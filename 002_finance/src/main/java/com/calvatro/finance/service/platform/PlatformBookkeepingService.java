/*
 * Exposes only the inherited generic service operations for platform bookkeeping records, typed
 * with a Long first argument, the bookkeeping PO and VO, and the standard query arguments.
 */
package com.calvatro.finance.service.platform;

import com.calvatro.finance.model.po.platform.PlatformBookkeepingPO;
import com.calvatro.finance.model.vo.platform.PlatformBookkeepingVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

public interface PlatformBookkeepingService extends
        IBaseService<Long, PlatformBookkeepingPO, IEntity, PlatformBookkeepingVO,PageQueryArgs,QueryArgs> {

}
