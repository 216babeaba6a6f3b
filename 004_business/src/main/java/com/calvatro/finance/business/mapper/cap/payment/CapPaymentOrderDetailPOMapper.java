/*
 * Declares access to payment-order detail rows: list lookups by settle reference code and by
 * payment code, a batch insert, and two payment-status updates keyed by order code.
 */
package com.calvatro.finance.business.mapper.cap.payment;

import com.calvatro.finance.model.dto.cap.payment.CapPaymentOrderDTO;
import com.calvatro.finance.model.po.cap.payment.CapPaymentOrderDetailPO;

import java.util.List;

public interface CapPaymentOrderDetailPOMapper {
    List<CapPaymentOrderDetailPO> getListBySettleReferCode(CapPaymentOrderDTO dto);

    List<CapPaymentOrderDetailPO> getRefOrderListByPaymentCode(CapPaymentOrderDetailPO detailPO);

    int batchInsert(List<CapPaymentOrderDetailPO> list);

    /**
     * Takes a CapPaymentOrderDTO, the same type updatePayStatusOnCancelByOrderCode takes for the
     * cancel path.
     */
    void updatePayStatusByOrderCode(CapPaymentOrderDTO ctIcApplyOrderDetail);

    void updatePayStatusOnCancelByOrderCode(CapPaymentOrderDTO ctIcApplyOrderDetail);
}
