/*
 * Declares the service for retail settlement tasks and adds no methods of its own to the shared
 * base service, which is typed on the task PO and VO.
 */
package com.calvatro.finance.service.retail;

import com.calvatro.finance.model.po.retail.RetailSettlementTaskPO;
import com.calvatro.finance.model.vo.retail.RetailSettlementTaskVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

public interface RetailSettlementTaskService extends IBaseService<Long, RetailSettlementTaskPO, IEntity, RetailSettlementTaskVO, PageQueryArgs, QueryArgs> {
}
