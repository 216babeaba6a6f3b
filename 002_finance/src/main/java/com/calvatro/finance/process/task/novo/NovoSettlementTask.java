/*
 * XXL-Job handler for the settlement run: the service turns the job parameter into a list of chain
 * DTOs, and each one is executed in order. DB tracing is switched off for the run and cleared in
 * finally. An exception is logged, not rethrown, and elapsed time is logged on every path.
 */
package com.calvatro.finance.process.task.novo;

import com.calvatro.architecture.trace.switchs.CurrentTempTraceSwitch;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.business.common.utils.FinDateTimeUtils;
import com.calvatro.finance.model.dto.novo.NovoSettlementChainDTO;
import com.calvatro.finance.process.FinanceBaseJob;
import com.calvatro.finance.service.novo.NovoSettlementChainService;
import com.xxl.job.core.handler.annotation.JobHandler;
import com.xxl.job.core.log.XxlJobLogger;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.springframework.stereotype.Service;

/**
 * 新公海2.0版本 结算定时任务
 */
@JobHandler(value = "novoSettlementTask")
@Service
public class NovoSettlementTask extends FinanceBaseJob {
    private final Logger logger = LogUtils.getLogger(getClass());

    @Resource
    private NovoSettlementChainService novoSettlementChainService;

    /**
     * 新公海2.0定时任务
     */
    @Override
    protected void doExecute(String param) throws Exception {
        XxlJobLogger.log(" ............novoSettlementTask start ............");
        // A nanoTime start point that both the error log and the finally log use to report elapsed
        // time.
        long beginTime = System.nanoTime();
        XxlJobLogger.log("param：{}", param);
        logger.info("novoSettlementTask param：{}", param);
        // An exception from any chain skips the chains after it in the list, and the scheduler
        // does not see the failure.
        try {
            // Paired with remove in finally, so the switch is cleared even when parsing or a chain
            // fails.
            CurrentTempTraceSwitch.offDB();
            //参数解析
            List<NovoSettlementChainDTO> chainList = novoSettlementChainService.generate(param);
            //迭代开始日期结算
            chainList.forEach(p -> novoSettlementChainService.executeChain(p));
        } catch (Exception e) {
            XxlJobLogger.log(" ............novoSettlementTask error,耗时:{} ............", FinDateTimeUtils.convertSeconds(System.nanoTime(), beginTime));
            logger.error("novoSettlementTask doExecute exception", e);
        } finally {
            CurrentTempTraceSwitch.remove();
            // On failure elapsed time is logged twice, once in catch and again here.
            XxlJobLogger.log(" ............novoSettlementTask end,耗时:{} ............", FinDateTimeUtils.convertSeconds(System.nanoTime(), beginTime));
            logger.info("novoSettlementTask end,耗时:{}", FinDateTimeUtils.convertSeconds(System.nanoTime(), beginTime));
        }
    }

}
