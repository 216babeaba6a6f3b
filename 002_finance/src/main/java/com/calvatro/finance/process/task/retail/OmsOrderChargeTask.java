/*
 * Runs one pass of the daily OMS pipeline under today's running parent retail task, in three
 * steps: saving business bills, OMS match charging, then matching OMS bills against third-party
 * bills into the check pool. It refuses to start while a return-check or settlement task is
 * running. It stops after the first step until today's third-party sync-and-charge task has
 * succeeded. Each step first creates its own child task as DOING under the parent and marks it
 * SUCCESS when the call returns; a failing step marks that child and the parent FAIL and rethrows.
 * The parent becomes SUCCESS only after all three steps finish.
 */
package com.calvatro.finance.process.task.retail;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.model.enums.retail.RetailTaskTypeEnum;
import com.calvatro.finance.model.enums.retail.TaskStatusEnum;
import com.calvatro.finance.model.vo.retail.RetailTaskVO;
import com.calvatro.finance.service.retail.RetailInstructionsService;
import com.calvatro.finance.service.retail.RetailOmsOriginBillService;
import com.calvatro.finance.service.retail.RetailTaskService;
import com.xxl.job.core.handler.annotation.JobHandler;
import com.xxl.job.core.log.XxlJobLogger;

import java.util.Date;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 功能描述 oms订单匹配计费任务
 * </p>
 *
 */
@JobHandler(value = "omsOrderChargeTask")
@Service
public class OmsOrderChargeTask extends BaseOmsTask {
    private static final Logger log = LogUtils.getLogger(OmsOrderChargeTask.class);

    @Resource
    private RetailTaskService retailTaskService;

    @Resource
    RetailInstructionsService retailInstructionsService;

    @Resource
    RetailOmsOriginBillService retailOmsOriginBillService;

    /**
     * Called by the job framework with the raw job parameter; any step failure surfaces as a
     * RuntimeException wrapping the cause, so the run is reported as failed.
     */
    @Override
    public void doExecute(String param) {
        long start = System.currentTimeMillis();
        log.info("oms任务开始");
        XxlJobLogger.log("oms任务开始");
        log.info("----> param：{}", param);
        XxlJobLogger.log("----> param：{}", param);

        // The parsed parameters are used only by the bill-saving step; the charging and matching
        // steps take no input from them.
        Map<String, String> paramMap = stringToMap(param);

        // 判断是否存在执行中的退货或者结算任务，如果有就返回
        Boolean isExistTask = retailTaskService.isExistTask(new Date(), null,
                new Integer[]{RetailTaskTypeEnum.RETURN_CHECK.getKey(), RetailTaskTypeEnum.SETTLEMENT.getKey()}, TaskStatusEnum.DOING.getKey());
        // This check runs before any child task is created, so a refused run leaves no task
        // records behind.
        if (isExistTask) {
            logger.info("存在执行中的任务，请等候执行中任务执行完毕后再执行");
            XxlJobLogger.log("end ............存在执行中的任务，请等候执行中任务执行完毕后再执行 ............");
            return;
        }

        // 获取今天的父任务对象
        RetailTaskVO retailTaskVO = retailTaskService.getByTimeTypeStatus(new Date(), null, RetailTaskTypeEnum.PARENT.getKey(), TaskStatusEnum.DOING.getKey());

        // This class never creates a parent task, so a run proceeds only once one already exists
        // in DOING state for today.
        if (ObjectUtil.isEmpty(retailTaskVO)) {
            log.info("今天的任务未开始");
            XxlJobLogger.log("今天的任务未开始");
            return;
        }
        Long parentTaskId = retailTaskVO.getId();

        // 初始化保存业务单据子任务，返回子任务id
        Long syncOmsTaskId = retailTaskService.initRetailTask("", parentTaskId, "", "system", RetailTaskTypeEnum.SYNC_OMS.getKey(), TaskStatusEnum.DOING.getKey(), new Date(), "");
        // 保存业务单据
        log.info("保存业务单据开始");
        XxlJobLogger.log("保存业务单据开始");
        long start1 = System.currentTimeMillis();
        try {
            // The sync child is created before this call so that its id is available for the
            // failure update below.
            saveBussBillWithtx(paramMap);
        } catch (Exception e) {
            logger.error("同步oms任务异常", e.getMessage());
            XxlJobLogger.log("同步oms任务异常, message : {}", e.getMessage());
            // 任务失败更新进度
            retailTaskService.updateRetailTaskStatusByIds(new Long[]{parentTaskId, syncOmsTaskId}, TaskStatusEnum.FAIL.getKey(), new Date());
            // Wrapping in RuntimeException lets checked exceptions through as well, and exiting
            // here skips the later steps.
            throw new RuntimeException(e);
        }
        log.info("保存业务单据结束 耗时：{}ms", System.currentTimeMillis() - start1);
        XxlJobLogger.log("保存业务单据结束 耗时：{}ms", System.currentTimeMillis() - start1);

        // 更新同步oms任务进度
        retailTaskService.updateRetailTaskStatus(syncOmsTaskId, TaskStatusEnum.SUCCESS.getKey(), new Date());

        // 查询当前是否存在执行完成的同步三方账单任务
        Boolean isExistThirdSyncTask = retailTaskService.isExistTask(new Date(), null,
                new Integer[]{RetailTaskTypeEnum.SYNC_THIRD_AND_CHARGE.getKey()}, TaskStatusEnum.SUCCESS.getKey());
        // Returning here leaves the parent in DOING and the sync child in SUCCESS, so a later run
        // still finds the parent and repeats the bill-saving step under a new sync child before
        // testing this condition again.
        if (!isExistThirdSyncTask) {
            log.info("今天的同步三方账单且计费任务未成功");
            XxlJobLogger.log("今天的同步三方账单且计费任务未成功");
            return;
        }
        // 初始化oms匹配计费任务
        Long omsChargeTaskId = retailTaskService.initRetailTask("", parentTaskId, "", "system", RetailTaskTypeEnum.OMS_CHARGE.getKey(), TaskStatusEnum.DOING.getKey(), new Date(), "");

        // oms匹配计费
        log.info("oms匹配计费开始");
        XxlJobLogger.log("oms匹配计费开始");
        long start2 = System.currentTimeMillis();

        try {
            // On error only this charge child and the parent are marked FAIL; the sync child keeps
            // the SUCCESS it got earlier in this run.
            retailOmsOriginBillService.matchCharge();
        } catch (Exception e) {
            logger.error("oms匹配计任务异常", e.getMessage());
            XxlJobLogger.log("oms匹配计任务异常, message : {}", e.getMessage());
            // 任务失败更新进度
            retailTaskService.updateRetailTaskStatusByIds(new Long[]{parentTaskId, omsChargeTaskId}, TaskStatusEnum.FAIL.getKey(), new Date());
            throw new RuntimeException(e);
        }

        log.info("oms匹配计费结束 耗时 {} ms", System.currentTimeMillis() - start2);
        XxlJobLogger.log("oms匹配计费结束 耗时 {} ms", System.currentTimeMillis() - start2);

        // 更新匹配计费任务进度
        retailTaskService.updateRetailTaskStatus(omsChargeTaskId, TaskStatusEnum.SUCCESS.getKey(), new Date());


        // 初始化匹配核对任务
        Long matchCheckTaskId = retailTaskService.initRetailTask("", parentTaskId, "", "system", RetailTaskTypeEnum.MATCH_CHECK.getKey(), TaskStatusEnum.DOING.getKey(), new Date(), "");

        // oms和三方账单的匹配核对和进入核对池
        log.info("oms和三方核对进入核对池开始");
        XxlJobLogger.log("oms和三方核对进入核对池开始");
        long start3 = System.currentTimeMillis();
        try {
            retailInstructionsService.omsThirdMatchAndIntoPool();
        } catch (Exception e) {
            logger.error("匹配核对任务异常", e.getMessage());
            XxlJobLogger.log("匹配核对任务异常, message : {}", e.getMessage());
            // 任务失败更新进度
            retailTaskService.updateRetailTaskStatusByIds(new Long[]{parentTaskId, matchCheckTaskId}, TaskStatusEnum.FAIL.getKey(), new Date());
            throw new RuntimeException(e);
        }
        log.info("oms和三方核对进入核对池结束 耗时 {} ms", System.currentTimeMillis() - start3);
        XxlJobLogger.log("oms和三方核对进入核对池结束 耗时 {} ms", System.currentTimeMillis() - start3);

        // 更新匹配核对任务进度
        retailTaskService.updateRetailTaskStatus(matchCheckTaskId, TaskStatusEnum.SUCCESS.getKey(), new Date());

        // 更新父任务进度
        retailTaskService.updateRetailTaskStatus(parentTaskId, TaskStatusEnum.SUCCESS.getKey(), new Date());
        // Reaching here, all three children and the parent have been marked SUCCESS; the timing in
        // the job log covers the whole run, including the guard checks.
        log.info("oms任务结束");
        XxlJobLogger.log("oms任务结束 耗时 {} ms", System.currentTimeMillis() - start);
    }
}
