/*
 * Mapper for warehouse inventory log rows, read when building batch inventory and updated
 * selectively by primary key.
 */
package com.calvatro.finance.business.mapper.inventory;

import com.calvatro.finance.model.dto.fin.FinMerchantCostAccountingConfigDTO;
import com.calvatro.finance.model.po.inventory.FinWarehouseInventoryLogPO;

import java.util.List;

/**
 * 仓库库存流水 Mapper
 */
public interface FinWarehouseInventoryLogMapper {
    List<FinWarehouseInventoryLogPO> queryWhseInvtLogListForCreateBatchInvt(FinWarehouseInventoryLogPO query);

    /**
     * Returns a single Long from a merchant cost-accounting config DTO.
     */
    Long queryByMerchantId(FinMerchantCostAccountingConfigDTO query);

    int updateByPrimaryKeySelective(FinWarehouseInventoryLogPO record);
}
