/*
 * Scheduled job handler that starts the settlement chain. doExecute turns the job's string
 * parameter into a DhagSettlementChainDTO through DhagSettlementChainService.convertByStr, then
 * passes it to executeChain. Start, errors and elapsed time go to both the XXL-Job log and the
 * application logger. The trace switch is cleared whether the run succeeds or fails.
 */
package com.calvatro.finance.process.task.dhag;

import com.calvatro.architecture.trace.switchs.CurrentTempTraceSwitch;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.business.common.utils.FinDateTimeUtils;
import com.calvatro.finance.model.dto.dhag.DhagSettlementChainDTO;
import com.calvatro.finance.process.FinanceBaseJob;
import com.calvatro.finance.service.dhag.DhagSettlementChainService;
import com.xxl.job.core.handler.annotation.JobHandler;
import com.xxl.job.core.log.XxlJobLogger;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.springframework.stereotype.Service;

@JobHandler("dhagReconciliationTask")
@Service
public class DhagReconciliationTask extends FinanceBaseJob {
    private final Logger logger = LogUtils.getLogger(this.getClass());
    /**
     * Container-injected service that parses the parameter and executes the chain.
     */
    @Resource
    private DhagSettlementChainService dhagSettlementChainService;

    @Override
    protected void doExecute(String param) throws Exception {
        XxlJobLogger.log(" ............DhagReconciliationTask start ............");
        // Start reference for every elapsed-time figure below. Each figure reads a fresh nanoTime,
        // so the error and end figures can differ slightly.
        long beginTime = System.nanoTime();
        XxlJobLogger.log("param：{}", param);
        logger.info("DhagReconciliationTask param：{}", param);
        // Any exception from parsing the parameter or running the chain is logged and rethrown,
        // so the scheduler sees the failure.
        try {
            // Parsing happens inside the try, so a bad parameter string is logged and rethrown in
            // the same way as a chain failure.
            DhagSettlementChainDTO dhagSettlementChainDTO = dhagSettlementChainService.convertByStr(param);
            dhagSettlementChainService.executeChain(dhagSettlementChainDTO);
        } catch (Exception e) {
            // On failure, elapsed time is logged twice: once here and once in the end line of the
            // finally block.
            XxlJobLogger.log(" ............DhagReconciliationTask error,耗时:{} ............", FinDateTimeUtils.convertSeconds(System.nanoTime(), beginTime));
            logger.error("DhagReconciliationTask doExecute exception", e);
            throw e;
        } finally {
            // Placed in finally so the trace switch is removed on both the success and the failure
            // paths.
            CurrentTempTraceSwitch.remove();
            XxlJobLogger.log(" ............DhagReconciliationTask end,耗时:{} ............", FinDateTimeUtils.convertSeconds(System.nanoTime(), beginTime));
            logger.info("DhagReconciliationTask end,耗时:{}", FinDateTimeUtils.convertSeconds(System.nanoTime(), beginTime));
        }
    }

}
