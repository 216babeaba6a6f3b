/*
 * Mapper for batch inventory rows without a BaseJdbcMapper base. It offers plain and locking
 * reads, a merchant cost-accounting config lookup, a bulk insert and two updates.
 */
package com.calvatro.finance.business.mapper.inventory;

import com.calvatro.finance.model.po.fin.merchant.MerchantCostAccountingConfigPO;
import com.calvatro.finance.model.po.inventory.FinBatchInventoryPO;

import java.util.List;

/**
 * 批次库存 Mapper
 */
public interface FinBatchInventoryMapper {
    List<FinBatchInventoryPO> selectList(FinBatchInventoryPO query);

    // Same filter as selectList, with the rows locked (FOR UPDATE).
    List<FinBatchInventoryPO> selectListForUpdate(FinBatchInventoryPO query);

    /**
     * Returns MerchantCostAccountingConfigPO rows, not batch inventory rows, keyed by a lone List
     * of merchant ids.
     */
    List<MerchantCostAccountingConfigPO> findMerchantCostAccountingConfig(List<Long> merchantIds);

    int batchInsert(List<FinBatchInventoryPO> list);

    /**
     * Each update returns the changed-row count, which callers can test for zero.
     */
    int updateByPrimaryKeySelective(FinBatchInventoryPO record);

    int updateSumBtachInvt(FinBatchInventoryPO record);
}
