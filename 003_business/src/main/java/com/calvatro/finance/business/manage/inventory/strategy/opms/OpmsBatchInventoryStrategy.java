/*
 * A contract of eleven batch-inventory operations, each taking one warehouse inventory log and
 * declared to throw Exception. Implementations must provide all of them.
 */
package com.calvatro.finance.business.manage.inventory.strategy.opms;

import com.calvatro.finance.model.po.inventory.FinWarehouseInventoryLogPO;

public interface OpmsBatchInventoryStrategy {
    void poiWithTx(FinWarehouseInventoryLogPO whseInvtLog) throws Exception;

    void poroWithTx(FinWarehouseInventoryLogPO whseInvtLog) throws Exception;

    void pociWithTx(FinWarehouseInventoryLogPO whseInvtLog) throws Exception;

    void pocoWithTx(FinWarehouseInventoryLogPO whseInvtLog) throws Exception;

    void porociWithTx(FinWarehouseInventoryLogPO whseInvtLog) throws Exception;

    void porocoWithTx(FinWarehouseInventoryLogPO whseInvtLog) throws Exception;

    void toWithTx(FinWarehouseInventoryLogPO whseInvtLog) throws Exception;

    void tiWithTx(FinWarehouseInventoryLogPO whseInvtLog) throws Exception;

    void tiroWithTx(FinWarehouseInventoryLogPO whseInvtLog) throws Exception;

    void toroWithTx(FinWarehouseInventoryLogPO whseInvtLog) throws Exception;

    /**
     * Unlike the other operations, this name ends in uppercase TX, and implementations must use
     * that exact spelling.
     */
    void sInitWithTX(FinWarehouseInventoryLogPO whseInvtLog) throws Exception;
}
