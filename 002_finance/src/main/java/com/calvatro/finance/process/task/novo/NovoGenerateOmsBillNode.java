/*
 * Passes the chain's request data to a new NovoGenerateOmsBillProcess and runs it to produce the
 * OMS bill, logging around the call.
 */
package com.calvatro.finance.process.task.novo;

import com.calvatro.finance.model.dto.novo.NovoSettlementChainDTO;
import com.calvatro.finance.process.task.novo.process.NovoGenerateOmsBillProcess;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeComponent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @description: Novo生成OMS账单
 */
@LiteflowComponent("novoGenerateOmsBillNode")
public class NovoGenerateOmsBillNode extends NodeComponent {
    protected Logger logger = LoggerFactory.getLogger(this.getClass());
    public void process() throws Exception {
        logger.info("NovoGenerateOmsBillNode 业务处理");
        // getRequestData returns the object the chain was executed with, so this node sees the
        // same settlement DTO as the ERP and merge nodes.
        NovoSettlementChainDTO dto = this.getRequestData();
        NovoGenerateOmsBillProcess generatorOmsBillProcess = new NovoGenerateOmsBillProcess(dto);
        generatorOmsBillProcess.process();
        logger.info("NovoGenerateOmsBillNode 业务处理");
    }

}
