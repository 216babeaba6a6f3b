/*
 * A Spring bean named opmsBatchInventoryLastestStrategy that implements all eleven
 * OpmsBatchInventoryStrategy operations with empty bodies. Each call returns at once without
 * reading its log argument or touching any inventory data, and none of them throws.
 */
package com.calvatro.finance.business.manage.inventory.strategy.opms;

import com.calvatro.finance.model.po.inventory.FinWarehouseInventoryLogPO;

import org.springframework.stereotype.Service;

@Service("opmsBatchInventoryLastestStrategy")
public class OpmsBatchInventoryLastestStrategy implements OpmsBatchInventoryStrategy {

    @Override
    public void poiWithTx(FinWarehouseInventoryLogPO whseInvtLog) throws Exception {

    }

    @Override
    public void poroWithTx(FinWarehouseInventoryLogPO whseInvtLog) throws Exception {

    }

    @Override
    public void pociWithTx(FinWarehouseInventoryLogPO whseInvtLog) throws Exception {

    }

    @Override
    public void pocoWithTx(FinWarehouseInventoryLogPO whseInvtLog) throws Exception {

    }

    @Override
    public void porociWithTx(FinWarehouseInventoryLogPO whseInvtLog) throws Exception {

    }

    @Override
    public void porocoWithTx(FinWarehouseInventoryLogPO whseInvtLog) throws Exception {

    }

    @Override
    public void toWithTx(FinWarehouseInventoryLogPO whseInvtLog) throws Exception {

    }

    @Override
    public void tiWithTx(FinWarehouseInventoryLogPO whseInvtLog) throws Exception {

    }

    @Override
    public void tiroWithTx(FinWarehouseInventoryLogPO whseInvtLog) throws Exception {

    }

    @Override
    public void toroWithTx(FinWarehouseInventoryLogPO whseInvtLog) throws Exception {

    }

    @Override
    public void sInitWithTX(FinWarehouseInventoryLogPO whseInvtLog) throws Exception {

    }
}
