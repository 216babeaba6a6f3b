/*
 * XXL-JOB handler "channelBaseTask" that runs one channel reconciliation. It builds the parameter
 * DTO, opens the task log, switches off DB tracing and runs the instructions, then sends a robot
 * message on success. Exceptions are reported to the robot with their stack and logged, and
 * doExecute does not rethrow them. The finally block always clears the trace switch and calls
 * finishTask, which releases the handler's thread-local DTO.
 */
package com.calvatro.finance.process.task.channel;

import com.calvatro.architecture.trace.switchs.CurrentTempTraceSwitch;
import com.calvatro.finance.business.common.utils.FinDateTimeUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.common.utils.WxRobotManager;
import com.calvatro.finance.model.enums.channel.ChannelBaseParamDTO;
import com.calvatro.finance.process.FinanceBaseJob;
import com.xxl.job.core.handler.annotation.JobHandler;
import com.xxl.job.core.log.XxlJobLogger;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@JobHandler(value = "channelBaseTask")
@Service
public class ChannelBaseTask extends FinanceBaseJob {

    @Resource
    private ChannelBaseHandler handler;

    @Resource
    private WxRobotManager wxRobotManager;

    @Override
    public void doExecute(String param) throws Exception {
        XxlJobLogger.log(" ............ChannelBaseTask start ............");
        long beginTime = System.nanoTime();
        XxlJobLogger.log("param：{}", param);
        logger.info("ChannelBaseTask param：{}", param);
        ChannelBaseParamDTO dto;
        try {
            // Order matters: initTask and doTask read the DTO that this call stores in the
            // handler's ThreadLocal.
            dto = handler.initialBaseDataTaskDTOWithParameters(param);
            handler.initTask();
            //关闭 Trace 的 DB 追踪
            CurrentTempTraceSwitch.offDB();
            handler.doTask();
            wxRobotManager.sendRobotMessage("渠道" + dto.getChannelName() + "(" + dto.getChannelCode() + ")" +
                    "执行对账任务(最后日期:" + FinDateUtils.transferDateStr(dto.getEndDate()) + ")" + "已经正常执行完毕，执行参数:" + param);
        } catch (Exception e) {
            // The failure only goes to the robot and the logs. Nothing is rethrown.
            wxRobotManager.sendRobotMessage(wxRobotManager.getStackMessage(e));
            XxlJobLogger.log(" ............ChannelBaseTask error,耗时:{} ............", FinDateTimeUtils.convertSeconds(System.nanoTime(), beginTime));
            logger.error("ChannelBaseTask doExecute exception", e);
        } finally {
            CurrentTempTraceSwitch.remove();
            // Runs even when parameter parsing failed. The DTO was stored before validation, so
            // finishTask still finds it and clears it.
            handler.finishTask();
            XxlJobLogger.log(" ............ChannelBaseTask end,耗时:{} ............", FinDateTimeUtils.convertSeconds(System.nanoTime(), beginTime));
            logger.info("ChannelBaseTask end,耗时:{}", FinDateTimeUtils.convertSeconds(System.nanoTime(), beginTime));
        }
    }
}
