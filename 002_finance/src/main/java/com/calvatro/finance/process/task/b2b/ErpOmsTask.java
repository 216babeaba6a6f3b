/*
 * Scheduled job handler, registered as erpOmsTask, that passes its raw parameter to
 * ErpOmsChainService.generate and then calls executeChain once for each returned chain DTO, in
 * list order. The CurrentTempTrace DB switch is turned off for the whole run and cleared in the
 * finally block, so it is reset whether the work succeeds or throws.
 */
package com.calvatro.finance.process.task.b2b;

import com.calvatro.architecture.trace.switchs.CurrentTempTraceSwitch;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.business.common.utils.FinDateTimeUtils;
import com.calvatro.finance.model.dto.b2b.ErpOmsChainDTO;
import com.calvatro.finance.process.FinanceBaseJob;
import com.calvatro.finance.service.b2b.ErpOmsChainService;
import com.xxl.job.core.handler.annotation.JobHandler;
import com.xxl.job.core.log.XxlJobLogger;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.springframework.stereotype.Service;

@JobHandler(value = "erpOmsTask")
@Service
public class ErpOmsTask extends FinanceBaseJob {
    private final Logger logger = LogUtils.getLogger(getClass());
    @Resource
    private ErpOmsChainService erpOmsChainService;

    @Override
    protected void doExecute(String param) throws Exception {
        XxlJobLogger.log(" ............ErpOmsTask start ............");
        long beginTime = System.nanoTime();
        XxlJobLogger.log("param：{}", param);
        logger.info("ErpOmsTask param：{}", param);
        try {
            //关闭CurrentTempTrace的DB开关
            CurrentTempTraceSwitch.offDB();
            List<ErpOmsChainDTO> ErpOmsChainDTOList = erpOmsChainService.generate(param);
            // Chains run one after another inside the single try, so an exception from any chain
            // leaves the rest of the list unprocessed.
            ErpOmsChainDTOList.forEach(p -> {
                erpOmsChainService.executeChain(p);
            });
        } catch (Exception e) {
            XxlJobLogger.log(" ............ErpOmsTask error,耗时:{} ............", FinDateTimeUtils.convertSeconds(System.nanoTime(), beginTime));
            logger.error("ErpOmsTask doExecute exception", e);
        } finally {
            //CurrentTempTrace的DB开关还原
            CurrentTempTraceSwitch.remove();
            // Elapsed time is measured from the beginTime nanoTime reading and is logged on both
            // the success and the error path.
            XxlJobLogger.log(" ............ErpOmsTask end,耗时:{} ............", FinDateTimeUtils.convertSeconds(System.nanoTime(), beginTime));
            logger.info("ErpOmsTask end,耗时:{}", FinDateTimeUtils.convertSeconds(System.nanoTime(), beginTime));
        }
    }
}
