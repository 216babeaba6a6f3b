/*
 * Runs once per item of a LiteFlow iterator loop, building a NovoGenerateBillDetailProcess for the
 * current date item and letting it generate that item's settlement bill details.
 */
package com.calvatro.finance.process.task.novo;

import com.calvatro.finance.model.dto.novo.NovoSettlementDateIteratorDTO;
import com.calvatro.finance.process.task.novo.process.NovoGenerateBillDetailProcess;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeComponent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@LiteflowComponent("novoGenerateSettlementDetailNode")
public class NovoGenerateSettlementDetailNode extends NodeComponent {
    protected Logger logger = LoggerFactory.getLogger(this.getClass());


    @Override
    public void process() throws Exception {
        // getCurrLoopObj only has a value inside an iterator loop. The assignment casts it, so
        // loop items of another type fail here with ClassCastException.
        NovoSettlementDateIteratorDTO requestData = this.getCurrLoopObj();
        logger.info("novoGenerateSettlementDetailNode 业务处理");
        NovoGenerateBillDetailProcess generateBillDetailProcess =
                new NovoGenerateBillDetailProcess(requestData);
        generateBillDetailProcess.process();
        logger.info("novoGenerateSettlementDetailNode 业务结束");
    }
}
