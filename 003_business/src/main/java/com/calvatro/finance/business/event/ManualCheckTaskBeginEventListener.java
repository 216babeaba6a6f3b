/*
 * Runs a manual reconciliation check task in the background once a ManualCheckTaskBeginEvent is
 * published. The listener takes the task VO from the event source. Inside one programmatic
 * transaction it gathers the detail records to check, checks them against the reconciliation file,
 * stores the row counts on the VO and changes the task status, then commits. The four injected
 * services are used only inside this one handler, and the step order matters because the counts
 * come from the first step.
 */
package com.calvatro.finance.business.event;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.manage.fin.ManualCheckTaskDetailService;
import com.calvatro.finance.business.manage.fin.ManualCheckTaskManage;
import com.calvatro.finance.business.manage.fin.ManualCheckTaskService;
import com.calvatro.finance.model.enums.ReconciliationEnum;
import com.calvatro.finance.model.vo.fin.ManualCheckTaskVO;

import java.util.Date;
import java.util.concurrent.Future;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.scheduling.annotation.Async;
import org.springframework.scheduling.annotation.AsyncResult;
import org.springframework.stereotype.Component;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.event.TransactionalEventListener;
import org.springframework.transaction.support.DefaultTransactionDefinition;

@Component
public class ManualCheckTaskBeginEventListener {
    private static final Logger logger = LoggerFactory.getLogger(ManualCheckTaskBeginEventListener.class);
    @Resource
    private ManualCheckTaskDetailService manualCheckTaskDetailService;
    @Resource
    private ManualCheckTaskManage manualCheckTaskManage;
    @Resource
    private ManualCheckTaskService manualCheckTaskService;
    @Resource
    private PlatformTransactionManager transactionManager;

    @Async
    @TransactionalEventListener(fallbackExecution = true, classes = ManualCheckTaskBeginEvent.class)
    public Future<?> onApplicationEvent(ManualCheckTaskBeginEvent event) {
        // Every run sets this fixed company id on SystemContext, whatever task the event carries.
        SystemContext.setCompanyId(2915L);
        logger.info("收到监听事件 --> ManualCheckTaskBeginEventListener");
        Long starTtime = System.currentTimeMillis();
        ManualCheckTaskVO manualCheckTaskVO = (ManualCheckTaskVO) event.getSource();
        // A transaction with default settings wraps the three steps below, so their writes commit
        // or roll back together.
        TransactionStatus transactionStatus = transactionManager.getTransaction(new DefaultTransactionDefinition());
        try {
            //获取需要核对记录
            long total = manualCheckTaskDetailService.beginCheckTaskDetails(manualCheckTaskVO);
            //开始核对
            manualCheckTaskDetailService.beginCheckReconciliationFile(manualCheckTaskVO);
            // Both counts take the number returned by the first step, so a run that reaches this
            // point reports every gathered row as successful: a total of 120 gives 120 rows and
            // 120 successes.
            manualCheckTaskVO.setRowNumber(total);
            manualCheckTaskVO.setSuccessRowNumber(total);
            //核对完成 设置核对完成状态
            manualCheckTaskManage.changeTaskStatus(manualCheckTaskVO, manualCheckTaskVO.getId());
            transactionManager.commit(transactionStatus);
        } catch (Exception ex) {
            // Any failure in the three steps above rolls back the details they inserted, marks the
            // task with status 9 and a finish time, then is swallowed. The returned Future
            // therefore never carries the error.
            if (!transactionStatus.isCompleted()) {
                // isCompleted is true when commit already ran and threw. Rolling back then would
                // raise IllegalTransactionStateException and hide the original error.
                transactionManager.rollback(transactionStatus);
            }
            manualCheckTaskVO.setTaskStatus(ReconciliationEnum.MANUAL_TASK_STATUS_9.getType());
            manualCheckTaskVO.setTaskFinishTime(new Date());
            // The failure status is written after the rollback, so it is not undone along with the
            // detail writes.
            manualCheckTaskService.updateWithTx(manualCheckTaskVO);
            OdyExceptionFactory.log(ex);
            logger.error("监听 ManualCheckTaskBeginEventListener 异常:", ex);
        }
        Long endTtime = System.currentTimeMillis();
        // Integer division truncates to whole seconds, so a run of 1999 ms is logged as 1 s.
        logger.info("开始对账任务处理数据 耗时：{} s", (endTtime - starTtime) / 1000);
        return new AsyncResult<>(null);
    }
}
