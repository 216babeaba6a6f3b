/*
 * Scheduled job that works through stored order status-change messages from the MQ invoke log.
 * doExecute fetches one page of up to 1000 unprocessed entries of type order_status_change. It
 * passes each entry's request data and id to executeOne, which calls StmCommissionClearManage.
 * Errors are caught at two levels: per message inside executeOne, and around the whole lookup and
 * loop in doExecute, so doExecute does not throw. The job parameter is ignored.
 */
package com.calvatro.finance.process.task.stm;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.business.manage.fin.FinMqInvokeLogManage;
import com.calvatro.finance.business.manage.stm.commission.StmCommissionClearManage;
import com.calvatro.finance.model.po.fin.mq.FinMqInvokeLogWithBLOBs;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.process.FinanceBaseJob;
import com.calvatro.page.PageResult;
import com.xxl.job.core.handler.annotation.JobHandler;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 处理销售订单状态变更job
 *
 */
@JobHandler(value = "soStatusChangeTask")
@Service
public class SoStatusChangeTask extends FinanceBaseJob {
    private static Logger logger = LogUtils.getLogger(SoStatusChangeTask.class);

    @Autowired
    private StmCommissionClearManage stmCommissionClearManage;
    @Autowired
    private FinMqInvokeLogManage finMqInvokeLogManage;

    /**
     * Handles a single message by its log id. A thrown exception is logged with the id and the raw
     * message and not rethrown, so the remaining entries in the batch still run.
     */
    public void executeOne(String msg, long finMqInvokeLogId) {
        try {
            logger.info("SoStatusChangeTask >> start. id:{},msg:{}", finMqInvokeLogId, msg);
            stmCommissionClearManage.doProcessSoStatusChangeWithTx(msg, finMqInvokeLogId);
            logger.info("SoStatusChangeTask >> end. id:{}", finMqInvokeLogId);
        } catch (Exception e) {
            logger.error("SoStatusChangeTask >> 处理销售订单失败! id:{},msg:{}", finMqInvokeLogId, msg);
            logger.error("SoStatusChangeTask >> 处理销售订单失败! ", e);
        }
    }

    @Override
    protected void doExecute(String param) throws Exception {
        // The outer try covers the page lookup and the size logging. If either fails, the error is
        // logged and the run ends without processing any message.
        try {
            PagerRequestVO<String> pagerRequestVO = new PagerRequestVO<>();
            pagerRequestVO.setCurrentPage(1);
            // A run handles at most this many entries, because only page 1 is ever requested.
            pagerRequestVO.setItemsPerPage(1000);//每次1000条数据
            pagerRequestVO.setObj("order_status_change");
            PageResult<FinMqInvokeLogWithBLOBs> pageResult = finMqInvokeLogManage.findUnProcessedFinMqInvokeLogList(pagerRequestVO);
            // Logs how many entries this run picked up before any of them is processed.
            logger.info("SoStatusChangeTask 待处理数量为:{}", pageResult.getListObj().size());
            List<FinMqInvokeLogWithBLOBs> list = pageResult.getListObj();
            if (CollectionUtils.isNotEmpty(list)) {
                for (FinMqInvokeLogWithBLOBs item : list) {
                    String requestData = item.getRequestData();
                    executeOne(requestData, item.getId());
                }
            }
        } catch (Exception e) {
            logger.error("SoStatusChangeTask >> error!", e);
        }
    }
}
