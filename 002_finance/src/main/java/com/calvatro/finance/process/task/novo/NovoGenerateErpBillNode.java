/*
 * Takes the settlement DTO the LiteFlow chain was started with and hands it to a new
 * NovoGenerateErpBillProcess, whose process() does the ERP bill work. The node itself only logs
 * before and after that call.
 */
package com.calvatro.finance.process.task.novo;

import com.calvatro.finance.model.dto.novo.NovoSettlementChainDTO;
import com.calvatro.finance.process.task.novo.process.NovoGenerateErpBillProcess;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeComponent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @description: Novo生成ERP账单
 */
@LiteflowComponent("novoGenerateErpBillNode")
public class NovoGenerateErpBillNode extends NodeComponent {
    protected Logger logger = LoggerFactory.getLogger(getClass());

    @Override
    public void process() throws Exception {
        logger.info("NovoGenerateErpBillNode 业务处理");
        NovoSettlementChainDTO dto = this.getRequestData();

        // A fresh process object is built on every invocation, so no process state carries over
        // from one chain run to the next through this node.
        NovoGenerateErpBillProcess generateErpBillProcess =
                new NovoGenerateErpBillProcess(dto);
        generateErpBillProcess.process();

        logger.info("NovoGenerateErpBillNode 业务处理结束");
    }
}
