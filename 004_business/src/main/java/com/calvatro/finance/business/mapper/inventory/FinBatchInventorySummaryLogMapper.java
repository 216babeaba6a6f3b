/*
 * Maintains batch inventory summary log rows through one DTO type. A delete and an insert sit
 * beside five update statements that fill sales, distribution and category fields.
 */
package com.calvatro.finance.business.mapper.inventory;

import com.calvatro.finance.model.dto.inventory.FinBatchInventorySummaryLogDTO;

/**
 * 批次库存汇总流水 Mapper
 */
public interface FinBatchInventorySummaryLogMapper {
    /**
     * Every method here takes the same DTO and returns the number of rows changed.
     */
    int deleteBatchInventorySummaryLogByParameter(FinBatchInventorySummaryLogDTO param);

    int insertBatchInventorySummaryLog(FinBatchInventorySummaryLogDTO param);

    int updateFinBatchInventorySummaryLogSoInfo(FinBatchInventorySummaryLogDTO param);

    int updateFinBatchInventorySummaryLogDoInfo(FinBatchInventorySummaryLogDTO param);

    int updateFinBatchInventorySummaryLogCategoryId(FinBatchInventorySummaryLogDTO param);

    int updateFinBatchInventorySummaryLogFirstCategoryId(FinBatchInventorySummaryLogDTO param);

    int updateFinBatchInventorySummaryLogFirstCategoryInfo(FinBatchInventorySummaryLogDTO param);
}
