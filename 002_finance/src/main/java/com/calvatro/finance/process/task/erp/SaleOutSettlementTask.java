/*
 * Runs the sale-out settlement as a scheduled XXL-Job handler. The chain service builds a list of
 * chain DTOs from the job parameter, and then each chain is executed in list order. The DB trace
 * switch is off for the whole run. Any exception is logged and swallowed, so the job call itself
 * does not fail.
 */
package com.calvatro.finance.process.task.erp;

import com.calvatro.architecture.trace.switchs.CurrentTempTraceSwitch;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.business.common.utils.FinDateTimeUtils;
import com.calvatro.finance.model.dto.erp.SaleOutSettlementChainDTO;
import com.calvatro.finance.process.FinanceBaseJob;
import com.calvatro.finance.service.erp.SaleOutSettlementChainService;
import com.xxl.job.core.handler.annotation.JobHandler;
import com.xxl.job.core.log.XxlJobLogger;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.springframework.stereotype.Service;

@JobHandler(value = "saleOutSettlementTask")
@Service
public class SaleOutSettlementTask extends FinanceBaseJob {
    private final Logger logger = LogUtils.getLogger(this.getClass());

    @Resource
    private SaleOutSettlementChainService saleOutSettlementChainService;

    @Override
    protected void doExecute(String param) throws Exception {
        XxlJobLogger.log(" ............SaleOutSettlementTask start ............");
        long beginTime = System.nanoTime();
        XxlJobLogger.log("param：{}",param);
        try {
            // The switch is turned off before the service calls, so they run with it off. The
            // finally block removes it again even when an exception escapes.
            CurrentTempTraceSwitch.offDB();
            logger.info("SaleOutSettlementTask param：{}",param);
            List<SaleOutSettlementChainDTO> saleOutSettlementChainDTOS = saleOutSettlementChainService.generate(param);
            // If one chain throws, the chains after it in the list are not executed, because the
            // exception leaves forEach and is caught below.
            saleOutSettlementChainDTOS.forEach(p-> saleOutSettlementChainService.executeChain(p));
        } catch (Exception e) {
            // Elapsed time is computed from nanoTime against beginTime. A failed run logs this
            // line and also the end line in the finally block.
            XxlJobLogger.log(" ............SaleOutSettlementTask error,耗时:{} ............", FinDateTimeUtils.convertSeconds(System.nanoTime(),beginTime));
            logger.error("SaleOutSettlementTask doExecute exception",e);
        } finally {
            CurrentTempTraceSwitch.remove();
            XxlJobLogger.log(" ............SaleOutSettlementTask end,耗时:{} ............", FinDateTimeUtils.convertSeconds(System.nanoTime(),beginTime));
            logger.info("SaleOutSettlementTask end,耗时:{}",FinDateTimeUtils.convertSeconds(System.nanoTime(),beginTime));
        }

    }


}
