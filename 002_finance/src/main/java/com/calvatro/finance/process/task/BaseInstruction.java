/*
 * Base for task instructions that wraps each run in a task log record. doInstruction creates a log
 * entry through TaskLogService, runs the subclass's process, and then marks the entry SUCCESS, or
 * FAIL with the elapsed milliseconds when a RuntimeException occurs, rethrowing that exception.
 * The log name comes from the class name, and the log key comes from the parameter's channel or
 * platform fields.
 */
package com.calvatro.finance.process.task;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.business.common.utils.FinDateTimeUtils;
import com.calvatro.finance.model.annotation.ErrorMessage;
import com.calvatro.finance.model.dto.channel.TaskLogDTO;
import com.calvatro.finance.model.dto.channel.TaskLogKeyDTO;
import com.calvatro.finance.model.dto.common.BaseParamDTO;
import com.calvatro.finance.model.dto.platform.PlatformBaseParamDTO;
import com.calvatro.finance.model.enums.channel.ChannelBaseParamDTO;
import com.calvatro.finance.model.enums.retail.TaskStatusEnum;
import com.calvatro.finance.model.po.TaskLogPO;
import com.calvatro.finance.service.TaskLogService;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.springframework.stereotype.Component;

/**
 * 指令
 */
@Component
public abstract class BaseInstruction<T extends BaseParamDTO> {

    protected final Logger logger = LogUtils.getLogger(this.getClass());

    @Resource
    private TaskLogService taskLogService;

    public String getInstruction() {
        String simpleName = this.getClass().getSimpleName();
        // Keeps the text before Instruction. Example: FooInstruction gives Foo and then foo; a
        // name without Instruction is kept whole.
        simpleName = simpleName.split("Instruction")[0];
        char[] chars = simpleName.toCharArray();
        // Adding 32 lowercases an ASCII capital letter; any other first character is shifted to a
        // different character.
        chars[0] += 32;
        return String.valueOf(chars);
    }

    /**
     * 执行前策略
     *
     * @param t 执行参数
     */
    private String beforeProcess(T t) {
        TaskLogKeyDTO taskLogKeyDTO = null;
        // Only channel and platform parameters get a key; any other parameter type leaves it null
        // in the log request.
        if (t instanceof ChannelBaseParamDTO) {
            ChannelBaseParamDTO c = (ChannelBaseParamDTO) t;
            taskLogKeyDTO = new TaskLogKeyDTO(c.getTaskType(), c.getChannelCode(), c.getStoreId());
        } else if (t instanceof PlatformBaseParamDTO) {
            PlatformBaseParamDTO c = (PlatformBaseParamDTO) t;
            taskLogKeyDTO = new TaskLogKeyDTO(c.getTaskType(), c.getPaymentPlatformType(), c.getMerchantAccountNo());
        }

        TaskLogDTO taskLogDTO = new TaskLogDTO();
        taskLogDTO.setParentCode(t.getParentTaskCode());
        taskLogDTO.setName(this.getInstruction());
        taskLogDTO.setContent(t.getTaskContent());
        taskLogDTO.setTaskLogKeyDTO(taskLogKeyDTO);
        TaskLogPO taskLogPO = taskLogService.initTaskLog(taskLogDTO);

        // This code identifies the log entry that afterProcess or failProcess later updates.
        return taskLogPO.getCode();
    }

    @ErrorMessage(messageTemplate = "执行对账任务出错，指令：【[getInstruction]】，错误信息：【[e.toString]")
    public void doInstruction(T t) throws RuntimeException {
        logger.info("-----doInstruction {} begin, {}-----", this.getInstruction(), t);
        long begin = System.nanoTime();
        // 执行前
        String taskCode = beforeProcess(t);

        // The log entry is created before this try, so a failure in beforeProcess propagates
        // without any status update.
        try {
            // 执行
            process(t);
        } catch (RuntimeException e) {
            // Only RuntimeException is caught here; an Error leaves the log entry in its initial
            // status.
            long end = System.nanoTime();
            logger.info("-----doInstruction {} end,time:{}-----错误原因:{}", this.getInstruction(), FinDateTimeUtils.convertSeconds(end, begin), e.toString());
            // 执行失败后
            failProcess(taskCode, FinDateTimeUtils.convertMillis(end, begin));
            // Rethrown after the FAIL update, so callers still see the original exception.
            throw e;
        }

        // Elapsed time is taken before the status update, so it covers process alone and not the
        // log write.
        long end = System.nanoTime();
        // 执行后
        afterProcess(t, taskCode, FinDateTimeUtils.convertMillis(end, begin));

        logger.info("-----doInstruction {} end,time:{}-----", this.getInstruction(), FinDateTimeUtils.convertSeconds(end, begin));
    }


    /**
     * 执行
     */
    public abstract void process(T t) throws RuntimeException;

    /**
     * 执行后策略
     *
     * @param t 执行参数
     */
    private void afterProcess(T t, String taskCode, Long takeUpdateTime) {
        taskLogService.updateTaskLogStatus(taskCode, TaskStatusEnum.SUCCESS.getKey(), takeUpdateTime);
    }

    /**
     * 执行失败后策略
     */
    private void failProcess(String taskCode, Long takeUpdateTime) {
        taskLogService.updateTaskLogStatus(taskCode, TaskStatusEnum.FAIL.getKey(), takeUpdateTime);
    }
}
