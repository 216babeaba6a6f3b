/*
 * Declares the service for OMS origin bills: matching and charging steps, some fed an explicit
 * list and one taking no argument, plus two lookups that return origin bill VOs.
 */
package com.calvatro.finance.service.retail;

import com.calvatro.finance.model.po.retail.RetailOmsOriginBillPO;
import com.calvatro.finance.model.po.retail.RetailThirdBusinessBillPO;
import com.calvatro.finance.model.vo.retail.RetailOmsOriginBillVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.List;
import java.util.Map;

public interface RetailOmsOriginBillService extends IBaseService<Long, RetailOmsOriginBillPO, IEntity, RetailOmsOriginBillVO, PageQueryArgs, QueryArgs> {

    /**
     * 匹配oms原始数据并收费
     *
     * @param originList
     */
    void batchMatchCharge(List<RetailOmsOriginBillVO> originList);
    /**
     * This is the no-argument form of batchMatchCharge; because no list is passed in, the rows it
     * works on must come from the implementation.
     */
    void matchCharge();

    /**
     * 查询未拉取结算数据
     *
     * @param param
     * @return
     */
    List<RetailOmsOriginBillVO> listNotPullData(Map<String, Object> param);
    /**
     * Matches against third business bill POs instead of OMS origin VOs; these are the same PO
     * type that RetailInstructionsService.thirdCharge returns.
     */
    void batchThirdOmsMatchCharge(List<RetailThirdBusinessBillPO> thirdList);
    /**
     * Takes a list of maps, one per third out-order info entry, and returns the matching origin
     * bill VOs in a single call.
     */
    List<RetailOmsOriginBillVO> listByParams(List<Map<String, Object>> thirdOutOrderInfos);
}
