/*
 * Declares the service for imported returned order detail rows on the shared base service, with
 * one extra check step.
 */
package com.calvatro.finance.service.retail;

import com.calvatro.finance.model.po.retail.RetailImportReturnedOrderDetailPO;
import com.calvatro.finance.model.vo.RetailImportReturnedOrderDetailVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.List;

public interface RetailImportReturnedOrderDetailService extends IBaseService<Long, RetailImportReturnedOrderDetailPO, IEntity, RetailImportReturnedOrderDetailVO, PageQueryArgs, QueryArgs> {
    /**
     * Receives a list of VOs even though the parameter is named pos, and returns void, so callers
     * get no result value from it.
     */
    void check(List<RetailImportReturnedOrderDetailVO> pos);
}
