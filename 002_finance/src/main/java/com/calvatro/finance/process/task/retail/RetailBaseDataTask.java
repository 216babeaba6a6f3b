/*
 * Job entry for the retail base-data run. It has the handler build its parameters and open the
 * parent task log, then switches the temporary trace off for the database before the
 * pull-and-charge steps. That switch is always cleared when the run ends. Errors are logged with
 * their elapsed time and rethrown, so the job is marked failed.
 */
package com.calvatro.finance.process.task.retail;

import com.calvatro.architecture.trace.switchs.CurrentTempTraceSwitch;
import com.calvatro.finance.process.FinanceBaseJob;
import com.xxl.job.core.handler.annotation.JobHandler;
import com.xxl.job.core.log.XxlJobLogger;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 功能描述 零售拉取基础数据任务（基础数据计费）
 *
 */
@JobHandler(value = "retailBaseDataTask")
@Service
public class RetailBaseDataTask extends FinanceBaseJob {

    @Resource
    private RetailBaseDataHandler retailBaseDataHandler;

    @Override
    protected void doExecute(String param) throws Exception {
        XxlJobLogger.log(" ............RetailBaseDataTask start ............");
        long beginTime = System.currentTimeMillis();
        XxlJobLogger.log("param：{}", param);
        logger.info("RetailBaseDataTask param：{}", param);
        // Set only after initRetailTask returns, so a parameter error also skips finishTask below.
        boolean taskStarted = false;
        try {
            retailBaseDataHandler.initialBaseDataTaskDTOWithParameters(param);

            retailBaseDataHandler.initRetailTask();
            taskStarted = true;
            CurrentTempTraceSwitch.offDB();

            retailBaseDataHandler.doTask();
        } catch (Exception e) {
            XxlJobLogger.log(" ............RetailBaseDataTask error,耗时:{} ............", System.currentTimeMillis() - beginTime);
            logger.error("RetailBaseDataTask doExecute exception", e);
            throw e;
        }finally {
            // Runs whether or not offDB was reached, and on failure as well as on success.
            CurrentTempTraceSwitch.remove();
            // Only a run that opened its task log closes it; a refused run leaves the running
            // one's log open.
            if (taskStarted) {
                retailBaseDataHandler.finishTask();
            }
            XxlJobLogger.log(" ............RetailBaseDataTask end,耗时:{} ............", System.currentTimeMillis() - beginTime);
            logger.info("RetailBaseDataTask end,耗时:{}", System.currentTimeMillis() - beginTime);
        }
    }

}
