/*
 * LiteFlow iterator that loops a chain over the store settings of the B2C payment request, one
 * StoreSettingDTO per round.
 */
package com.calvatro.finance.process.task.b2c.common;

import com.calvatro.finance.model.dto.b2c.ErpPaymentChainDTO;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeIteratorComponent;

import java.util.Iterator;

@LiteflowComponent("storeIteratorNode")
public class StoreIteratorNode extends NodeIteratorComponent {

    @Override
    public Iterator<?> processIterator() throws Exception {
        ErpPaymentChainDTO requestData = (ErpPaymentChainDTO)this.getRequestData();
        // An empty list gives zero rounds, and a null list throws here.
        return requestData.getStoreSettingDTOList().iterator();
    }
}
