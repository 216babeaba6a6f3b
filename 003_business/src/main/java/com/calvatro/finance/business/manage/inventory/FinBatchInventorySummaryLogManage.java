package com.calvatro.finance.business.manage.inventory;

import com.calvatro.finance.model.dto.inventory.FinBatchInventorySummaryLogDTO;

/**
 * Maintains the batch inventory sales summary log table. Operations clear it, save it, and update
 * its SO info, DO info, category and first-level category fields. Every operation takes the same
 * DTO as its parameter.
 */
public interface FinBatchInventorySummaryLogManage {


    /**
     * 清理批次库存动销汇总日志表
     *
     * @param param
     * @throws Exception
     */
    void  deleteBatchInventorySummaryLogWithTx(FinBatchInventorySummaryLogDTO param)throws Exception;

    /**
     * 保存批次库存动销汇总日志表
     *
     * @param param
     * @throws Exception
     */
    void  saveBatchInventorySummaryLogWithTx(FinBatchInventorySummaryLogDTO param)throws Exception;

    /**
     * 修改批次库存动销汇总日志表信息SO
     *
     * @param param
     * @throws Exception
     */
    void  updateFinBatchInventorySummaryLogSoInfoWithTx(FinBatchInventorySummaryLogDTO param)throws Exception;

    /**
     * 修改批次库存动销汇总日志表信息DO
     *
     * @param param
     * @throws Exception
     */
    void  updateFinBatchInventorySummaryLogDoInfoWithTx(FinBatchInventorySummaryLogDTO param)throws Exception;


    /**
     * 修改批次库存动销汇总日志表分类信息
     *
     * @param param
     * @throws Exception
     */
    void  updateFinBatchInventorySummaryLogCategoryIdWithTx(FinBatchInventorySummaryLogDTO param)throws Exception;

    /**
     * 修改批次库存动销汇总日志表一级分类信息
     *
     * @param param
     * @throws Exception
     */
    void  updateFinBatchInventorySummaryLogFirstCategoryIdWithTx(FinBatchInventorySummaryLogDTO param)throws Exception;

    /**
     * 修改批次库存动销汇总日志表一级分类数据
     *
     * @param param
     * @throws Exception
     */
    void updateFinBatchInventorySummaryLogFirstCategoryInfoWithTx(FinBatchInventorySummaryLogDTO param)throws Exception;

}
