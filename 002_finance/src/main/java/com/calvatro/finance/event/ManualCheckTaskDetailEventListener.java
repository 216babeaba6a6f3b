/*
 * After a ManualCheckTaskDetailEvent's publishing transaction completes, or at once if there was
 * none, this runs on an async thread. It copies the task's detail rows in batches of 5000 inside a
 * transaction it opens and commits itself, then stores the row count and MANUAL_TASK_STATUS_1 on
 * the task. On any exception it rolls back and stores zero rows with MANUAL_TASK_STATUS_9.
 */
package com.calvatro.finance.event;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.manage.fin.ManualCheckTaskDetailService;
import com.calvatro.finance.business.mapper.fin.ManualCheckTaskMapper;
import com.calvatro.finance.business.mapper.fin.merchant.FinancialStatementsMapper;
import com.calvatro.finance.model.constant.ReconciliationConstant;
import com.calvatro.finance.model.dto.fin.ManualCheckTaskCreateDTO;
import com.calvatro.finance.model.enums.ReconciliationEnum;
import com.calvatro.finance.model.vo.fin.ManualCheckTaskDetailVO;

import java.util.List;
import java.util.concurrent.Future;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.scheduling.annotation.Async;
import org.springframework.scheduling.annotation.AsyncResult;
import org.springframework.stereotype.Component;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.event.TransactionalEventListener;
import org.springframework.transaction.support.DefaultTransactionDefinition;

/**
 * <p>
 *   手工导入对账单监听器
 * </p>
 *
 */
@SuppressWarnings("all")
@Component
public class ManualCheckTaskDetailEventListener {


    private static final Logger logger = LoggerFactory.getLogger(ManualCheckTaskDetailEventListener.class);

    @Resource
    private FinancialStatementsMapper financialStatementsMapper;
    @Resource
    private ManualCheckTaskMapper manualCheckTaskMapper;
    @Resource
    private ManualCheckTaskDetailService manualCheckTaskDetailService;
    @Resource
    private PlatformTransactionManager transactionManager;

    /**
     * 手工导入对账单把明细数据拷贝到主表中
     */
    @Async
    @TransactionalEventListener(fallbackExecution = true,classes = ManualCheckTaskDetailEvent.class)
    public Future<?> onApplicationEvent(ManualCheckTaskDetailEvent event) {
        logger.info("收到监听事件 --> ManualCheckTaskDetailEvent");
        // The cast holds because the event constructor only accepts a ManualCheckTaskCreateDTO.
        ManualCheckTaskCreateDTO taskCreateDTO = (ManualCheckTaskCreateDTO) event.getSource();
        // The transaction is begun by hand so that every batch and the count update commit or roll
        // back together on this async thread.
        TransactionStatus transactionStatus = transactionManager.getTransaction(new DefaultTransactionDefinition());
        try {
            Long taskId = taskCreateDTO.getId();
            // page is a row offset, not a page index, since it grows by size. For 12000 rows the
            // offsets are 0, 5000 and 10000, and the last batch of 2000 ends the loop with total
            // 12000.
            Integer page = 0, size = 5000, number = 0;
            Long total = 0L;
            logger.info("收到监听事件 --> ManualCheckTaskDetailEvent");
            do {
                // The DTO is copied into a ManualCheckTaskVO to serve as the query criteria.
                List<com.calvatro.finance.model.po.fin.ManualCheckTaskDetailPO> manualCheckTaskDetailVOS = financialStatementsMapper.selectTaskDetailInfo(cn.hutool.core.bean.BeanUtil.toBean(taskCreateDTO, com.calvatro.finance.model.vo.fin.ManualCheckTaskVO.class), page, size);
                // If the row count is an exact multiple of 5000, one extra query returns empty and
                // stops the loop here.
                if (CollectionUtils.isEmpty(manualCheckTaskDetailVOS)) {
                    break;
                }
                manualCheckTaskDetailService.batchAddWithTx(manualCheckTaskDetailVOS);
                number = manualCheckTaskDetailVOS.size();
                total += number;
                page += size;
            } while (number >= size);
            taskCreateDTO.setRowNumber(total);
            // Every copied row counts as successful, so both counts get the same total.
            taskCreateDTO.setSuccessRowNumber(total);
            taskCreateDTO.setTaskStatus(ReconciliationEnum.MANUAL_TASK_STATUS_1.getType());
            manualCheckTaskMapper.updateCountWithTx(taskCreateDTO);
            // Commit comes after the count update, so the rows and the count become visible
            // together.
            transactionManager.commit(transactionStatus);
        } catch (Exception ex) {
            // Any failure rolls back the batches already copied and reports zero rows and
            // MANUAL_TASK_STATUS_9.
            if (!transactionStatus.isCompleted()) {
                // The isCompleted check skips the rollback when the transaction has already
                // finished, for example when commit itself threw.
                transactionManager.rollback(transactionStatus);
            }
            taskCreateDTO.setRowNumber(ReconciliationConstant.LONG_ZERO);
            taskCreateDTO.setSuccessRowNumber(ReconciliationConstant.LONG_ZERO);
            taskCreateDTO.setTaskStatus(ReconciliationEnum.MANUAL_TASK_STATUS_9.getType());
            // This update runs after the rollback, so the rollback does not undo the failure
            // status.
            manualCheckTaskMapper.updateCountWithTx(taskCreateDTO);
            OdyExceptionFactory.log(ex);
            logger.error("监听 ManualCheckTaskDetailEvent 异常:", ex);
        }
        // The future carries no value, and the outcome is read from the task's status and counts.
        return new AsyncResult<>(null);
    }

}
