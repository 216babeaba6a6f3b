/*
 * Payment bill rows for payment checks: a read that uses a PO as its filter, a batch insert, and a
 * list-based write of check data onto existing rows.
 */
package com.calvatro.finance.business.mapper.chk.payment;

import com.calvatro.finance.model.po.chk.payment.ChkPaymentOrderBillPO;

import java.util.List;

/**
 * 支付对账-支付账单 Mapper
 */
public interface ChkPaymentOrderBillMapper {
    List<ChkPaymentOrderBillPO> selectByExample(ChkPaymentOrderBillPO query);

    int batchInsert(List<ChkPaymentOrderBillPO> list);

    int updatePaymentCheckInfo(List<ChkPaymentOrderBillPO> list);
}
