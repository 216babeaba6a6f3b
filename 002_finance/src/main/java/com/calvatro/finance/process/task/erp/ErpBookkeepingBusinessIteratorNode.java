/*
 * Supplies the loop over bookkeeping configs. It returns an iterator over the config collection
 * held in the chain's request data, one pass per config.
 */
package com.calvatro.finance.process.task.erp;

import com.calvatro.finance.model.dto.erp.SaleOutSettlementChainDTO;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeIteratorComponent;

import java.util.Iterator;

@LiteflowComponent("erpBookkeepingBusinessIteratorNode")
public class ErpBookkeepingBusinessIteratorNode extends NodeIteratorComponent {

    @Override
    public Iterator<?> processIterator() throws Exception {
        SaleOutSettlementChainDTO saleOutSettlementChainDTO = this.getRequestData();
        // A null config collection raises a NullPointerException here, before any pass runs.
        return saleOutSettlementChainDTO.getSaleOutBookkeepingConfigDTO().iterator();
    }

}
