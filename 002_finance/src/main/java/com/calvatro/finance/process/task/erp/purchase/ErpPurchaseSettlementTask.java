/*
 * An XXL-Job handler that turns the job parameter into a list of purchase settlement chain
 * requests through the chain service, then executes each chain in list order. DB tracing is
 * switched off for the run and the switch is removed in finally. Any exception is logged and
 * swallowed, so the job does not report failure. Elapsed time is logged in both the error and end
 * paths.
 */
package com.calvatro.finance.process.task.erp.purchase;

import com.calvatro.architecture.trace.switchs.CurrentTempTraceSwitch;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.business.common.utils.FinDateTimeUtils;
import com.calvatro.finance.model.dto.erp.purchase.ErpPurchaseSettlementChainDTO;
import com.calvatro.finance.process.FinanceBaseJob;
import com.calvatro.finance.service.erp.purchase.ErpPurchaseSettlementChainService;
import com.xxl.job.core.handler.annotation.JobHandler;
import com.xxl.job.core.log.XxlJobLogger;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.springframework.stereotype.Service;

@JobHandler("erpPurchaseSettlementTask")
@Service
public class ErpPurchaseSettlementTask extends FinanceBaseJob {

    private final Logger logger = LogUtils.getLogger(getClass());

    @Resource
    private ErpPurchaseSettlementChainService erpPurchaseSettlementChainService;


    @Override
    protected void doExecute(String param) throws Exception {
        XxlJobLogger.log(" ............erpPurchaseSettlementTask start ............");
        // The nanoTime start is passed with the current nanoTime to convertSeconds for each
        // elapsed-time log.
        long beginTime = System.nanoTime();
        XxlJobLogger.log("param：{}", param);
        try {
            // Turned off before any chain work starts. The finally block removes the switch so the
            // setting does not outlive this run.
            CurrentTempTraceSwitch.offDB();
            logger.info("erpPurchaseSettlementTask param：{}", param);
            List<ErpPurchaseSettlementChainDTO> saleOutSettlementChainDTOS = erpPurchaseSettlementChainService.generate(param);
            // Chains run one after another. The catch sits outside the loop, so an exception in
            // one chain skips all remaining chains.
            saleOutSettlementChainDTOS.forEach(p -> erpPurchaseSettlementChainService.executeChain(p));
        } catch (Exception e) {
            // The exception is only logged here and not rethrown.
            XxlJobLogger.log(" ............erpPurchaseSettlementTask error,耗时:{} ............", FinDateTimeUtils.convertSeconds(System.nanoTime(), beginTime));
            logger.error("erpPurchaseSettlementTask doExecute exception", e);
        } finally {
            CurrentTempTraceSwitch.remove();
            XxlJobLogger.log(" ............erpPurchaseSettlementTask end,耗时:{} ............", FinDateTimeUtils.convertSeconds(System.nanoTime(), beginTime));
            logger.info("erpPurchaseSettlementTask end,耗时:{}", FinDateTimeUtils.convertSeconds(System.nanoTime(), beginTime));
        }
    }
}
