/*
 * Declares eight operations on a stock inventory strategy. Each takes one warehouse inventory log
 * record, returns nothing and may throw any checked exception. The interface holds no state and
 * sets no order in which its methods must be called.
 */
package com.calvatro.finance.business.manage.inventory.strategy.stock;

import com.calvatro.finance.model.po.inventory.FinWarehouseInventoryLogPO;

public interface StockBatchInventoryStrategy {
    void miWithTx(FinWarehouseInventoryLogPO log) throws Exception;

    void moWithTx(FinWarehouseInventoryLogPO log) throws Exception;

    void caiWithTx(FinWarehouseInventoryLogPO log) throws Exception;

    void caoWithTx(FinWarehouseInventoryLogPO log) throws Exception;

    void skiWithTx(FinWarehouseInventoryLogPO log) throws Exception;

    void skoWithTx(FinWarehouseInventoryLogPO log) throws Exception;

    void rooWithTx(FinWarehouseInventoryLogPO log) throws Exception;

    void rroWithTx(FinWarehouseInventoryLogPO log) throws Exception;
}
