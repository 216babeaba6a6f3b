/*
 * Binds the generic base service to the platform bookkeeping business statistics PO and VO, and
 * adds one command that builds those statistics from settlement parameters.
 */
package com.calvatro.finance.service.platform;

import com.calvatro.finance.model.po.platform.PlatformBookkeepingBusinessStaticsPO;
import com.calvatro.finance.model.vo.platform.PlatformBookkeepingBusinessStaticsVO;
import com.calvatro.finance.process.task.platform.PlatformSettlementParamDTO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

public interface PlatformBookkeepingBusinessStaticsService extends IBaseService<Long, PlatformBookkeepingBusinessStaticsPO, IEntity,
        PlatformBookkeepingBusinessStaticsVO,PageQueryArgs,QueryArgs> {

    /**
     * Returns nothing, so its outcome exists only in what it stores; it takes the same
     * PlatformSettlementParamDTO as PlatformSettlementBillService.generateSettlementBill.
     */
    void businessStatics(PlatformSettlementParamDTO platformSettlementParamDTO);
}
