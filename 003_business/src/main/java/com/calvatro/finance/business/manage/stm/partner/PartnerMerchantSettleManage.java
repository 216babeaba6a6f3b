/*
 * Declares the settlement operations for partner merchants: a paged query of requisition info,
 * confirming a receive order either offline or against a pre-account, cancelling one, setting an
 * advice pay time for several orders, inserting a receive order, and listing receive orders. All
 * the confirm, cancel and update methods are named WithTx.
 */
package com.calvatro.finance.business.manage.stm.partner;

import com.calvatro.finance.model.dto.cap.payment.CapPaymentOrderDTO;
import com.calvatro.finance.model.dto.stm.partner.PartnerMerchantOrderInfoDTO;
import com.calvatro.finance.model.po.stm.partner.StmRequisitionInfoPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.stm.partner.StmRequisitionInfoVO;
import com.calvatro.page.PageResult;

import java.util.List;

public interface PartnerMerchantSettleManage {
    PageResult<StmRequisitionInfoVO> queryPartnerMerchantOrderList(PagerRequestVO<StmRequisitionInfoVO> pagerRequestVO) throws Exception;

    void  confirmPartnerMerchantOrderByOffLineWithTx(CapPaymentOrderDTO capPaymentOrderDTO) throws Exception;

    void  confirmReceiveOrderByPreAccountWithTx(CapPaymentOrderDTO capPaymentOrderDTO) throws Exception;

    void  cancelReceiveOrderWithTx(CapPaymentOrderDTO capPaymentOrderDTO) throws Exception;

    /**
     * The target orders are passed as a single ids string together with the advice pay time value.
     */
    void  updateMerchantReceiveOrderAdvicePayTimeWithTx(String ids, Integer advicePayTime) throws Exception;

    void insertMerchantReceiveOrderWithTx(PartnerMerchantOrderInfoDTO partnerMerchantOrderInfoDTO);

    List<StmRequisitionInfoPO> queryMerchantReceiveOrder(StmRequisitionInfoVO stmRequisitionInfoVO);
}
