/*
 * Declares the service for third business bills: a lookup of the origin item behind a query, a
 * listing of bills by out-order info and status, charge steps that turn origin items into business
 * bills using fee expressions, and a paged lookup by out-order code.
 */
package com.calvatro.finance.service.retail;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.dto.retail.RetailThirdBusinessBillDTO;
import com.calvatro.finance.model.po.retail.FinThirdOriginBillItemPO;
import com.calvatro.finance.model.po.retail.RetailThirdBusinessBillPO;
import com.calvatro.finance.model.po.retail.RetailThirdExpressionPO;
import com.calvatro.finance.model.vo.retail.FinThirdOriginBillItemVO;
import com.calvatro.finance.model.vo.retail.RetailThirdBusinessBillVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.List;
import java.util.Map;

public interface RetailThirdBusinessBillService
        extends IBaseService<Long, RetailThirdBusinessBillPO, IEntity, RetailThirdBusinessBillVO, PageQueryArgs, QueryArgs> {

    /**
     * Returns a single origin bill item PO for the query DTO, not a list.
     */
    FinThirdOriginBillItemPO selectOriginData(RetailThirdBusinessBillDTO query);

    /**
     * Takes one criteria map per out-order entry, together with a status value that the returned
     * bills are matched against.
     */
    List<RetailThirdBusinessBillPO> listNotCheckByOutOrderInfos(List<Map<String, Object>> queryList, Integer status);

    public void thirdCheckIntoPool();

    /**
     * Has no arguments, so any origin items it charges come from the implementation, not from the
     * caller.
     */
    void charge();

    /**
     * Unlike RetailInstructionsService.thirdCharge, this form also receives the fee expressions
     * grouped under String keys, so callers must load them before the call.
     */
    List<RetailThirdBusinessBillPO>  thirdCharge(List<FinThirdOriginBillItemVO> originList,Map<String, List<RetailThirdExpressionPO>> fees);

    /**
     * Returns a page of third business bill VOs even though it takes a plain DTO rather than a
     * page request.
     */
    PageVO<RetailThirdBusinessBillVO> outOrderCodeQuery(RetailThirdBusinessBillDTO record);

}
