/*
 * Declares access to offline recharge order detail rows: insert, lookup by id, a conditional
 * update, a filtered list query, and deletion by source order code.
 */
package com.calvatro.finance.business.mapper.cap.recharge;

import com.calvatro.finance.model.dto.cap.recharge.CapOfflineRechargeOrderDetailDTO;
import com.calvatro.finance.model.po.cap.recharge.CapOfflineRechargeOrderDetailPO;

import java.util.List;

public interface CapOfflineRechargeOrderDetailMapper {
    int insert(CapOfflineRechargeOrderDetailPO record);

    /**
     * Takes a Long id and returns a single detail record.
     */
    CapOfflineRechargeOrderDetailPO queryOfflineOrderDetailById(Long capOfflineRechargeOrderDetailDTO);

    int updateOfflineRechargeOrderDetailByCondition(CapOfflineRechargeOrderDetailPO capOfflineRechargeOrderDetailDTO);

    List<CapOfflineRechargeOrderDetailPO> queryOfflineRechargeOrderDetailList(CapOfflineRechargeOrderDetailDTO queryOfflineRechargeOrderDetailDTO);

    /**
     * Deletes by source order code and returns no count.
     */
    void deleteExistPayOrderDetailBySourceOrderCode(String sourceOrderCode);
}
