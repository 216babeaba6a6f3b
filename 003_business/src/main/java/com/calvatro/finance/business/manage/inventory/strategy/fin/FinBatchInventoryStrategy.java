/*
 * A discount-order operation contract, implemented here by FIFO and moving-weighted-average
 * strategies.
 */
package com.calvatro.finance.business.manage.inventory.strategy.fin;

import com.calvatro.finance.model.dto.purchase.discount.PurchaseDiscountOrderDTO;

public interface FinBatchInventoryStrategy {
    void podoWithTx(PurchaseDiscountOrderDTO whseInvtLog) throws Exception;
}
