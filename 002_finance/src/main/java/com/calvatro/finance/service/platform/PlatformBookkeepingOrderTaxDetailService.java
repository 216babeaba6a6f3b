/*
 * Exposes only the inherited generic service operations for platform bookkeeping order tax-detail
 * records, typed with a Long first argument, the tax-detail PO and VO, and the standard page and
 * plain query arguments.
 */
package com.calvatro.finance.service.platform;

import com.calvatro.finance.model.po.platform.PlatformBookkeepingOrderTaxDetailPO;
import com.calvatro.finance.model.vo.platform.PlatformBookkeepingOrderTaxDetailVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

public interface PlatformBookkeepingOrderTaxDetailService extends
        IBaseService<Long, PlatformBookkeepingOrderTaxDetailPO, IEntity,PlatformBookkeepingOrderTaxDetailVO,PageQueryArgs,QueryArgs> {
}
