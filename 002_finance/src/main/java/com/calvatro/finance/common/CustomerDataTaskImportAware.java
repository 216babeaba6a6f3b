/*
 * Wraps the generic data-task import hooks so that an import can also lock and later close a
 * task-log record and a check-node record. beforeImport reads the optional "taskLogDTO" and
 * "platformCodeEnum" entries from the import parameters, locks the matching records and stores the
 * results under "taskLogPO" and "topId". afterImport and onError hand off to finishTask, which
 * reads those same keys back and closes each record as SUCCESS or FAIL. The parameter map is the
 * only state carried between these calls, so finishTask closes nothing unless beforeImport has
 * stored those keys first.
 */
package com.calvatro.finance.common;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.model.dto.b2c.ErpPaymentChainDTO;
import com.calvatro.finance.model.dto.channel.TaskLogDTO;
import com.calvatro.finance.model.enums.b2c.PlatformCodeEnum;
import com.calvatro.finance.model.enums.retail.TaskStatusEnum;
import com.calvatro.finance.model.po.TaskLogPO;
import com.calvatro.finance.service.TaskLogService;
import com.calvatro.finance.service.b2c.ICheckNodeService;
import com.calvatro.project.support.data.impl.DataTaskImportAware;
import com.calvatro.project.support.data.impt.ImportContext;
import com.calvatro.project.support.data.model.DataImportParam;
import com.calvatro.project.support.data.task.DataTask;
import com.calvatro.project.support.data.task.DataTaskManager;
import com.calvatro.util.value.ValueUtils;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Optional;

import org.springframework.stereotype.Component;

@Component
public class CustomerDataTaskImportAware<E> extends DataTaskImportAware<E> {

    private TaskLogService taskLogService;

    private ICheckNodeService checkNodeService;


    public CustomerDataTaskImportAware(DataTaskManager dataTaskManager, TaskLogService taskLogService, ICheckNodeService checkNodeService) {
        super(dataTaskManager);
        this.taskLogService = taskLogService;
        this.checkNodeService = checkNodeService;
    }

    @Override
    public void onImport(ImportContext ctx, Optional<List<E>> data) throws Exception {
        super.onImport(ctx, data);
        // The DataTask is read after super.onImport and its id is put into the parameters, so
        // later steps can find it there.
        DataTask task = (DataTask)ctx.get("task");
        ctx.getDataImportParam().getParameters().put("taskId", task.getId());
    }

    @Override
    public void beforeImport(ImportContext ctx) throws Exception {
        //构造临时变量,taskLog和checkNode在service方法里实现
        DataImportParam dataImportParam = ctx.getDataImportParam();
        //将系统上下文放入参数中
        dataImportParam.getParameters().put("contextMap", SystemContext.getContextMap());
        // Both entries are optional and are handled independently, so an import may lock a task
        // log, a check node, both, or neither.
        PlatformCodeEnum platformCodeEnum = ValueUtils.convert(dataImportParam.getParameters().get("platformCodeEnum"), PlatformCodeEnum.class);
        TaskLogDTO taskLogDTO = ValueUtils.convert(dataImportParam.getParameters().get("taskLogDTO"), TaskLogDTO.class);
        if(taskLogDTO != null){
            // The locked record is kept in the parameters so that finishTask updates this same
            // record rather than a fresh copy.
            TaskLogPO taskLogPO = taskLogService.lock(taskLogDTO);
            dataImportParam.getParameters().put("taskLogPO",taskLogPO);
        }
        if (platformCodeEnum != null) {
            ErpPaymentChainDTO erpPaymentDTO = new ErpPaymentChainDTO();
            String taskType = ctx.getTaskType();
            erpPaymentDTO.setPlatformCodeEnum(platformCodeEnum);
            // Start and end date are both set to midnight of the current day, so the node lock
            // covers one day: an import at 15:30 locks the range from that day's 00:00 to the same
            // 00:00.
            Date today = FinDateUtils.getStartTimeOfDay(new Date());
            erpPaymentDTO.setStartDate(today);
            erpPaymentDTO.setEndDate(today);
            Long topId = checkNodeService.tryLock(erpPaymentDTO, taskType);
            dataImportParam.getParameters().put("topId", topId);
        }
        // The base hook runs last, after "contextMap", "taskLogPO" and "topId" are already in the
        // parameters.
        super.beforeImport(ctx);
    }

    @Override
    public void afterImport(ImportContext ctx, Optional<List<E>> data) {
        super.afterImport(ctx, data);
        finishTask(ctx,TaskStatusEnum.SUCCESS);
    }

    @Override
    public void onError(ImportContext ctx, Optional<List<E>> data) throws Exception {
        super.onError(ctx, data);
        Exception exception = ctx.getException();
        if(exception != null) {
            finishTask(ctx,TaskStatusEnum.FAIL);
        } else {
            finishTask(ctx,TaskStatusEnum.SUCCESS);
        }
    }

    /**
     * Each record is closed only if its key is present, and both get the same status; the task log
     * takes the status key, while the check node takes the enum itself, wrapped in a one-element
     * list.
     */
    public void finishTask(ImportContext ctx, TaskStatusEnum status) {
        DataImportParam dataImportParam = ctx.getDataImportParam();
        TaskLogPO taskLogPO = ValueUtils.convert(dataImportParam.getParameters().get("taskLogPO"), TaskLogPO.class);
        Long topId = ValueUtils.convert(dataImportParam.getParameters().get("topId"), Long.class);
        if (taskLogPO != null) {
            taskLogPO.setStatus(status.getKey());
            taskLogService.finishTask(taskLogPO);
        }
        if (topId != null) {
            checkNodeService.finishNodes(Collections.singletonList(topId), status);
        }
    }
}
