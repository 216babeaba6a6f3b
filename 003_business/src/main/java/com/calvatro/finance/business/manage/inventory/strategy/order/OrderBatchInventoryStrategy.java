package com.calvatro.finance.business.manage.inventory.strategy.order;

import com.calvatro.finance.model.po.inventory.FinWarehouseInventoryLogPO;

/**
 * Inventory cost strategy for order-driven stock movements. Each method handles one warehouse
 * inventory log row and records the outcome as the row's status.
 */
public interface OrderBatchInventoryStrategy {
    /**
     * 销售交货单出库
     * @param whseInvtLog
     * @throws Exception 
     */
    void sioWithTx(FinWarehouseInventoryLogPO whseInvtLog) throws Exception;
    
    /**
     * 客户交货单出库
     * @param whseInvtLog
     * @throws Exception 
     */
    void sdoWithTx(FinWarehouseInventoryLogPO whseInvtLog) throws Exception;
    
    /**
     * 销售退货入库
     * @param whseInvtLog
     * @throws Exception 
     */
    void riWithTx(FinWarehouseInventoryLogPO whseInvtLog) throws Exception;
}
