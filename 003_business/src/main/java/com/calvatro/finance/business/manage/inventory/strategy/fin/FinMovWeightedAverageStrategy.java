/*
 * A Spring bean implementing the discount-order strategy with an empty podoWithTx body, so calling
 * it changes no inventory and writes no log.
 */
package com.calvatro.finance.business.manage.inventory.strategy.fin;

import com.calvatro.finance.model.dto.purchase.discount.PurchaseDiscountOrderDTO;

import org.springframework.stereotype.Service;

@Service("finMovWeightedAverageStrategy")
public class FinMovWeightedAverageStrategy implements FinBatchInventoryStrategy {

    @Override
    public void podoWithTx(PurchaseDiscountOrderDTO whseInvtLog) throws Exception {

    }
}
