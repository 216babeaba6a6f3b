/*
 * Scheduled XXL-Job handler registered as "erpPaymentTask". It passes the raw job parameter to
 * ErpPaymentChainService.generate, which builds a list of chain DTOs, and then runs executeChain
 * on each DTO in list order. Timing and the parameter go to both the job log and the application
 * log.
 */
package com.calvatro.finance.process.task.b2c;

import com.calvatro.architecture.trace.switchs.CurrentTempTraceSwitch;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.business.common.utils.FinDateTimeUtils;
import com.calvatro.finance.business.common.utils.WxRobotManager;
import com.calvatro.finance.model.dto.b2c.ErpPaymentChainDTO;
import com.calvatro.finance.process.FinanceBaseJob;
import com.calvatro.finance.service.b2c.ErpPaymentChainService;
import com.xxl.job.core.handler.annotation.JobHandler;
import com.xxl.job.core.log.XxlJobLogger;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.springframework.stereotype.Service;

@JobHandler("erpPaymentTask")
@Service
public class ErpPaymentTask extends FinanceBaseJob {

    private final Logger logger = LogUtils.getLogger(this.getClass());

    @Resource
    private WxRobotManager wxRobotManager;

    @Resource
    private ErpPaymentChainService erpPaymentChainService;

    @Override
    protected void doExecute(String param) throws Exception {
        XxlJobLogger.log(" ............ErpPaymentTask start ............");
        long beginTime = System.nanoTime();
        XxlJobLogger.log("param：{}",param);
        logger.info("ErpPaymentTask param：{}",param);

        try {
            // The DB trace switch is turned off for this thread for the whole run, and the finally
            // block clears it.
            CurrentTempTraceSwitch.offDB();
            //1.数据初始化
            List<ErpPaymentChainDTO> erpPaymentChainDTOList = erpPaymentChainService.generate(param);
            //2.执行生成落库链
            erpPaymentChainDTOList.forEach(p -> erpPaymentChainService.executeChain(p));

        } catch (Exception e) {
            XxlJobLogger.log(" ............ErpPaymentTask error,耗时:{} ............", FinDateTimeUtils.convertSeconds(System.nanoTime(), beginTime));
            logger.error("ErpPaymentTask doExecute exception", e);
            // The exception is logged with its elapsed time and then rethrown, so the job run is
            // marked failed and the remaining chains are not executed.
            throw e;
        }finally {
            // The switch is cleared even on failure, so the thread does not keep the turned-off
            // setting for later work.
            CurrentTempTraceSwitch.remove();
            XxlJobLogger.log(" ............ErpPaymentTask end,耗时:{} ............", FinDateTimeUtils.convertSeconds(System.nanoTime(), beginTime));
            logger.info("ErpPaymentTask end,耗时:{}",FinDateTimeUtils.convertSeconds(System.nanoTime(), beginTime));
        }
    }


}
