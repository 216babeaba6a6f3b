/*
 * Merges the Novo bills by passing the chain's request data to a new NovoMergeBillProcess and
 * running it. Only the start is logged.
 */
package com.calvatro.finance.process.task.novo;

import com.calvatro.finance.model.dto.novo.NovoSettlementChainDTO;
import com.calvatro.finance.process.task.novo.process.NovoMergeBillProcess;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeComponent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 合并账单汇总
 **/
@LiteflowComponent("novoMergeBillNode")
public class NovoMergeBillNode extends NodeComponent {
    protected Logger logger = LoggerFactory.getLogger(this.getClass());

    @Override
    public void process() throws Exception {
        logger.info("NovoMergeBillNode 业务处理");
        // This is the same settlement DTO the chain was executed with, which the ERP and OMS bill
        // nodes also read.
        NovoSettlementChainDTO dto = this.getRequestData();

        NovoMergeBillProcess mergeBillProcess =
              new NovoMergeBillProcess(dto);
        mergeBillProcess.process();

    }
}
