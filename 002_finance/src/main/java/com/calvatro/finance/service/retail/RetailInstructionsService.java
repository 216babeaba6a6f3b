/*
 * Declares retail instruction operations that are not tied to one entity: OMS charging,
 * third-party charging, check and settlement driven by request objects, and matching of OMS data
 * with third-party data.
 */
package com.calvatro.finance.service.retail;

import com.calvatro.finance.model.po.retail.RetailThirdBusinessBillPO;
import com.calvatro.finance.model.vo.retail.FinThirdOriginBillItemVO;
import com.calvatro.finance.model.vo.retail.RetailOmsOriginBillVO;

import java.util.List;

import ody.soa.finance.request.RetailCheckRequest;
import ody.soa.finance.request.RetailSettlementRequest;

public interface RetailInstructionsService {

    /**
     * Unlike thirdCharge, which returns the third business bill POs it produced, OmsCharge returns
     * nothing for the OMS origin bill list it is given.
     */
    void OmsCharge(List<RetailOmsOriginBillVO> omsOriginBillList);

    /**
     * 第三方数据收费
     * @param originList
     */
    List<RetailThirdBusinessBillPO>  thirdCharge(List<FinThirdOriginBillItemVO> originList);

    /**
     * 同步核对指令接口
     *
     * @param request
     */
    void asyncCheck(RetailCheckRequest request);


    /**
     * 同步结算指令接口
     *
     * @param request
     * @param engineId
     */
    void asyncSettlement(RetailSettlementRequest request, String engineId);

    /**
     * oms和第三方的数据匹配
     */
    void omsThirdMatchAndIntoPool();
}
