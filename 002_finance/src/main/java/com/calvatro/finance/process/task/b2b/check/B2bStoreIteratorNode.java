/*
 * Starts the chain's outer loop over the store check settings carried in the request data. The
 * nested bill-date iterator then sees one setting at a time as its current loop object.
 */
package com.calvatro.finance.process.task.b2b.check;

import com.calvatro.finance.model.dto.b2b.ErpOmsChainDTO;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeIteratorComponent;

import java.util.Iterator;

@LiteflowComponent("b2bStoreIteratorNode")
public class B2bStoreIteratorNode extends NodeIteratorComponent {


    @Override
    public Iterator<?> processIterator() throws Exception {
        ErpOmsChainDTO erpOmsChainDTO = this.getRequestData();
        return erpOmsChainDTO.getStoreCheckProjectSettingDTOList().iterator();
    }
}
