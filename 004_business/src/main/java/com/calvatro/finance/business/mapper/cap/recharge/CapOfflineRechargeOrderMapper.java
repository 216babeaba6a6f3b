/*
 * Declares access to offline recharge orders: insert, lookup by id, a conditional update, a
 * filtered list query, deletion by source order code, and updateSoOfflinePayAuditStatus.
 */
package com.calvatro.finance.business.mapper.cap.recharge;

import com.calvatro.finance.model.dto.cap.recharge.CapOfflineRechargeOrderDTO;
import com.calvatro.finance.model.po.cap.recharge.CapOfflineRechargeOrderPO;

import java.util.List;

public interface CapOfflineRechargeOrderMapper {

    int insert(CapOfflineRechargeOrderPO capOfflineRechargeOrderDTO);

    CapOfflineRechargeOrderPO queryOfflineOrderById(Long offlineId);

    int updateOfflineByCondition(CapOfflineRechargeOrderPO updateCapOfflineRechargeOrderDTO);

    /**
     * Filters with a CapOfflineRechargeOrderDTO but returns PO rows.
     */
    List<CapOfflineRechargeOrderPO> queryOfflineRechargeOrderList(CapOfflineRechargeOrderDTO queryOfflineRechargeOrderDTO);

    void deleteExistPayOrderBySourceOrderCode(String code);

    void updateSoOfflinePayAuditStatus(CapOfflineRechargeOrderPO updateCapOfflineRechargeOrder);
}
