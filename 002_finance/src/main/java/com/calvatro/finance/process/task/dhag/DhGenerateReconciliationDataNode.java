/*
 * LiteFlow node that builds the month's reconciliation data. It reads the chain's
 * DhagSettlementChainDTO, sets the company id in SystemContext, and runs a
 * DhGenerateReconciliationProcess built from the DTO's GenerateRecordBaseParamDTO. It logs before
 * and after the run.
 */
package com.calvatro.finance.process.task.dhag;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.finance.model.dto.dhag.DhagSettlementChainDTO;
import com.calvatro.finance.process.task.dhag.process.DhGenerateReconciliationProcess;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeComponent;

import ody.soa.util.CommonConstant;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@LiteflowComponent("dhGenerateReconciliationDataNode")
public class DhGenerateReconciliationDataNode extends NodeComponent {

    protected Logger logger = LoggerFactory.getLogger(this.getClass());

    @Override
    public void process() throws Exception {
        logger.info("dhGenerateReconciliationDataNode 业务处理");
        // A null request, or a DTO without base parameters, fails with a NullPointerException when
        // the process is constructed.
        DhagSettlementChainDTO dhagSettlementChainDTO = this.getRequestData();
        // Runs before the process is constructed and run, so later code on this call path that
        // reads SystemContext sees CommonConstant.COMPANY_ID.
        SystemContext.setCompanyId(CommonConstant.COMPANY_ID);
        DhGenerateReconciliationProcess dhGenerateReconciliationProcess = new DhGenerateReconciliationProcess(dhagSettlementChainDTO.getGenerateRecordBaseParamDTO());
        dhGenerateReconciliationProcess.process();
        // Reached only when process() returns normally, because any exception propagates out of
        // the node.
        logger.info("dhGenerateReconciliationDataNode 业务处理结束");
    }
}
