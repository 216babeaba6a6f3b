/*
 * Order receipts for payment checks: a filtered read, and a count for the same PO. It also has a
 * batch insert and a list update matched by code and gateway.
 */
package com.calvatro.finance.business.mapper.chk.payment;

import com.calvatro.finance.model.po.chk.payment.ChkPaymentOrderPO;

import java.util.List;

/**
 * 支付对账-订单收款 Mapper
 */
public interface ChkPaymentOrderMapper {
    List<ChkPaymentOrderPO> selectByParam(ChkPaymentOrderPO query);

    int countByParam(ChkPaymentOrderPO query);

    int batchInsert(List<ChkPaymentOrderPO> list);

    int updateByCodeAndGateWay(List<ChkPaymentOrderPO> list);
}
