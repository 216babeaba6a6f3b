/*
 * Runs as a LiteFlow node that, for each loop element, hands the settlement element to
 * GenerateBookkeepingDetailProcess to build bookkeeping detail.
 */
package com.calvatro.finance.process.task.erp.settlement;

import com.calvatro.finance.model.dto.erp.SaleOutSettlementElementDTO;
import com.calvatro.finance.process.task.erp.settlement.process.GenerateBookkeepingDetailProcess;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeComponent;

@LiteflowComponent(value = "generateBookkeepingDetailNode")
public class GenerateBookkeepingDetailNode extends NodeComponent {
    /**
     * Has no access check, so it runs for every loop element, not only month-end ones.
     */
    @Override
    public void process() throws Exception {
        SaleOutSettlementElementDTO saleOutSettlementElementDTO = this.getCurrLoopObj();
        GenerateBookkeepingDetailProcess processMole = new GenerateBookkeepingDetailProcess(saleOutSettlementElementDTO);
        processMole.process();
    }
}
