/*
 * Job entry point for platform reconciliation: it builds the handler context from the job
 * parameter, locks, runs the instructions with database tracing switched off, and reports the
 * outcome through a robot message. Any exception is caught, reported, and turns the status into
 * FAIL instead of reaching the job framework. The finally block always restores the trace switch
 * and calls finishTask, which releases the per-thread context.
 */
package com.calvatro.finance.process.task.platform;

import com.calvatro.architecture.trace.switchs.CurrentTempTraceSwitch;
import com.calvatro.finance.business.common.utils.FinDateTimeUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.common.utils.WxRobotManager;
import com.calvatro.finance.model.dto.platform.PlatformBaseParamDTO;
import com.calvatro.finance.model.enums.retail.TaskStatusEnum;
import com.calvatro.finance.process.FinanceBaseJob;
import com.xxl.job.core.handler.annotation.JobHandler;
import com.xxl.job.core.log.XxlJobLogger;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@JobHandler("platformBaseTask")
@Service
public class PlatformBaseTask extends FinanceBaseJob {

    @Resource
    private PlatformBaseHandler handler;
    @Resource
    private WxRobotManager wxRobotManager;


    @Override
    public void doExecute(String param) throws Exception {
        XxlJobLogger.log(" ............PlatformBaseTask start ............");
        long beginTime = System.nanoTime();
        XxlJobLogger.log("param：{}", param);
        logger.info("PlatformBaseTask param：{}", param);
        // Starts as SUCCESS and changes only in the catch block.
        Integer taskStatus = TaskStatusEnum.SUCCESS.getKey();
        try {
            final PlatformBaseParamDTO dto = handler.initialBaseDataTaskDTOWithParameters(param);
            handler.initTask();
            // Database tracing is off only for the instruction run; the finally block undoes it.
            CurrentTempTraceSwitch.offDB();
            handler.doTask();
            wxRobotManager.sendRobotMessage("参数:(" + dto.getParam() + ")执行对账任务(最后日期:" + FinDateUtils.transferDateStr(dto.getEndDate()) + ")已经正常执行完毕");
        } catch (Exception e) {
            wxRobotManager.sendRobotMessage(wxRobotManager.getStackMessage(e));
            taskStatus = TaskStatusEnum.FAIL.getKey();
            XxlJobLogger.log(" ............PlatformBaseTask error,耗时:{} ............", FinDateTimeUtils.convertSeconds(System.nanoTime(),beginTime));
            logger.error("PlatformBaseTask doExecute exception", e);
        }finally {
            CurrentTempTraceSwitch.remove();
            // Runs even after a failed parse or lock, and always clears the handler's per-thread
            // context.
            handler.finishTask(taskStatus);
            XxlJobLogger.log(" ............PlatformBaseTask end,耗时:{} ............", FinDateTimeUtils.convertSeconds(System.nanoTime(),beginTime));
            logger.info("PlatformBaseTask end,耗时:{}", FinDateTimeUtils.convertSeconds(Long.valueOf(System.nanoTime()),Long.valueOf(beginTime)));
        }

    }

}
