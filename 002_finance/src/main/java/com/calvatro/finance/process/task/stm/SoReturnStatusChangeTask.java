/*
 * Scheduled job that works through stored return status-change messages from the MQ invoke log.
 * doExecute asks FinMqInvokeLogManage for one page of unprocessed entries of type
 * return_status_change. It passes each entry's request data and id to executeOne, which hands them
 * to StmCommissionReturnClearManage. A failure on one entry is logged and swallowed, so the rest
 * of the batch still runs. The job parameter is ignored.
 */
package com.calvatro.finance.process.task.stm;

import com.calvatro.finance.business.manage.fin.FinMqInvokeLogManage;
import com.calvatro.finance.business.manage.stm.commission.StmCommissionReturnClearManage;
import com.calvatro.finance.model.po.fin.mq.FinMqInvokeLogWithBLOBs;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.process.FinanceBaseJob;
import com.calvatro.page.PageResult;
import com.xxl.job.core.handler.annotation.JobHandler;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 处理售后订单job
 *
 */
@JobHandler(value = "soReturnStatusChangeTask")
@Service
public class SoReturnStatusChangeTask extends FinanceBaseJob {
    private static Logger logger = LoggerFactory.getLogger(SoReturnStatusChangeTask.class);

    @Autowired
    private StmCommissionReturnClearManage stmCommissionReturnClearManage;
    @Autowired
    private FinMqInvokeLogManage finMqInvokeLogManage;

    @Override
    protected void doExecute(String param) throws Exception {
        PagerRequestVO<String> pagerRequestVO = new PagerRequestVO<>();
        // Only the first page is requested, so one run handles at most 1000 entries and leaves the
        // rest for later runs.
        pagerRequestVO.setCurrentPage(1);
        pagerRequestVO.setItemsPerPage(1000);//每次1000条数据
        // The type string selects which kind of stored message is read. SoStatusChangeTask uses
        // order_status_change with the same lookup.
        pagerRequestVO.setObj("return_status_change");
        PageResult<FinMqInvokeLogWithBLOBs> pageResult = finMqInvokeLogManage.findUnProcessedFinMqInvokeLogList(pagerRequestVO);
        List<FinMqInvokeLogWithBLOBs> list = pageResult.getListObj();
        // CollectionUtils.isNotEmpty is false for both null and empty lists, so either one makes
        // the run a no-op.
        if (CollectionUtils.isNotEmpty(list)) {
            for (FinMqInvokeLogWithBLOBs item : list) {
                String requestData = item.getRequestData();
                executeOne(requestData, item.getId());
            }
        }
    }

    /**
     * Processes one stored message. Any exception is caught and logged with the id and the raw
     * message, so the loop in doExecute moves on to the next entry.
     */
    public void executeOne(String msg, long finMqInvokeLogId) {
        try {
            logger.error("SoReturnStatusChangeTask >> start. id:{},msg:{}", finMqInvokeLogId, msg);
            stmCommissionReturnClearManage.doProcessSoReturnStatusChangeWithTx(msg, finMqInvokeLogId);
            logger.error("SoReturnStatusChangeTask >> end. id:{}", finMqInvokeLogId);
        } catch (Exception e) {
            logger.error("SoReturnStatusChangeTask >> 处理售后订单失败! id:{},msg:{}", finMqInvokeLogId, msg);
            logger.error("SoReturnStatusChangeTask >> 处理售后订单失败!", e);
        }
    }

}
