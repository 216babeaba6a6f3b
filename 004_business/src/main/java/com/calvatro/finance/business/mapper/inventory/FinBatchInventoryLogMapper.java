/*
 * Mapper for batch inventory log rows without a BaseJdbcMapper base. A PO-filtered list sits
 * beside a bulk insert, and two list-and-sum pairs take InventoryBatchLogDTO.
 */
package com.calvatro.finance.business.mapper.inventory;

import com.calvatro.finance.model.dto.inventory.InventoryBatchLogDTO;
import com.calvatro.finance.model.po.inventory.FinBatchInventoryLogPO;

import java.util.List;

/**
 * 批次库存流水 Mapper
 */
public interface FinBatchInventoryLogMapper {
    List<FinBatchInventoryLogPO> selectList(FinBatchInventoryLogPO query);

    /**
     * A lone List argument is exposed by MyBatis to the statement under the names list and
     * collection.
     */
    int batchInsert(List<FinBatchInventoryLogPO> list);

    List<InventoryBatchLogDTO> queryInventoryBatchList(InventoryBatchLogDTO query);

    /**
     * Single-row result: more than one row raises TooManyResultsException, none gives null.
     */
    InventoryBatchLogDTO sumInventoryChangeAmt(InventoryBatchLogDTO query);

    List<InventoryBatchLogDTO> queryInventoryBatchCollectList(InventoryBatchLogDTO query);

    InventoryBatchLogDTO sumInventoryCollectAmt(InventoryBatchLogDTO query);
}
