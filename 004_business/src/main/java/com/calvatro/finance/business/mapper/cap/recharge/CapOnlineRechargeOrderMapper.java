/*
 * Declares insert, lookup and update for online recharge orders, each taking a
 * CapOnlineRechargeOrderPO.
 */
package com.calvatro.finance.business.mapper.cap.recharge;

import com.calvatro.finance.model.po.cap.recharge.CapOnlineRechargeOrderPO;

public interface CapOnlineRechargeOrderMapper {

    int insert(CapOnlineRechargeOrderPO capOnlineRechargeOrder);

    /**
     * The whole PO is the lookup argument rather than a bare code.
     */
    CapOnlineRechargeOrderPO queryOnlineRechargeOrderByRechargeCode(CapOnlineRechargeOrderPO onlineRechargeOrderPO);

    int updateRechargeOrderInfo(CapOnlineRechargeOrderPO onlineRechargeOrderPO);
}
