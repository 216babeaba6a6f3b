/*
 * Persists batch inventory summary log records. Every public method hands its DTO straight to one
 * FinBatchInventorySummaryLogMapper statement, with no checks, conversion or error handling, so
 * any exception the mapper throws reaches the caller unchanged.
 */
package com.calvatro.finance.business.manage.inventory;

import com.calvatro.finance.business.mapper.inventory.FinBatchInventorySummaryLogMapper;
import com.calvatro.finance.model.dto.inventory.FinBatchInventorySummaryLogDTO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered under the bean name finBatchInventorySummaryLogManage, so callers that inject by name
 * must use exactly this string.
 */
@Service("finBatchInventorySummaryLogManage")
public class FinBatchInventorySummaryLogManageImpl implements FinBatchInventorySummaryLogManage {
    private static final Logger logger = LoggerFactory.getLogger(com.calvatro.finance.business.manage.inventory.FinBatchInventorySummaryLogManageImpl.class);

    /**
     * Field injection leaves this null if the class is built with new outside Spring, and every
     * method would then throw NullPointerException.
     */
    @Autowired
    private FinBatchInventorySummaryLogMapper finBatchInventorySummaryLogMapper;

    /**
     * The mapper's parameter-based delete statement decides which rows are removed; this method
     * passes the DTO through untouched.
     */
    @Override
    public void deleteBatchInventorySummaryLogWithTx(FinBatchInventorySummaryLogDTO finBatchInventoryLogDTO)throws Exception {
        finBatchInventorySummaryLogMapper.deleteBatchInventorySummaryLogByParameter(finBatchInventoryLogDTO);
    }

    @Override
    public void saveBatchInventorySummaryLogWithTx(FinBatchInventorySummaryLogDTO finBatchInventoryLogDTO) throws Exception {
        finBatchInventorySummaryLogMapper.insertBatchInventorySummaryLog(finBatchInventoryLogDTO);
    }

    /**
     * The four update methods below differ only in which mapper statement they call. That
     * statement sets which columns each one writes, so changing the written fields means editing
     * the mapper, not this class.
     */
    @Override
    public void updateFinBatchInventorySummaryLogSoInfoWithTx(FinBatchInventorySummaryLogDTO inventorySummaryLogDTO) throws Exception {
        finBatchInventorySummaryLogMapper.updateFinBatchInventorySummaryLogSoInfo(inventorySummaryLogDTO);
    }

    @Override
    public void updateFinBatchInventorySummaryLogDoInfoWithTx(FinBatchInventorySummaryLogDTO inventorySummaryLogDTO) throws Exception {
        finBatchInventorySummaryLogMapper.updateFinBatchInventorySummaryLogDoInfo(inventorySummaryLogDTO);
    }

    @Override
    public void updateFinBatchInventorySummaryLogCategoryIdWithTx(FinBatchInventorySummaryLogDTO inventorySummaryLogDTO) throws Exception {
        finBatchInventorySummaryLogMapper.updateFinBatchInventorySummaryLogCategoryId(inventorySummaryLogDTO);
    }

    @Override
    public void updateFinBatchInventorySummaryLogFirstCategoryIdWithTx(FinBatchInventorySummaryLogDTO inventorySummaryLogDTO) throws Exception {
        finBatchInventorySummaryLogMapper.updateFinBatchInventorySummaryLogFirstCategoryId(inventorySummaryLogDTO);
    }

    @Override
    public void updateFinBatchInventorySummaryLogFirstCategoryInfoWithTx(FinBatchInventorySummaryLogDTO inventorySummaryLogDTO) throws Exception {
        finBatchInventorySummaryLogMapper.updateFinBatchInventorySummaryLogFirstCategoryInfo(inventorySummaryLogDTO);
    }
}
