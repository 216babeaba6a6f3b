/*
 * Loads order receivable rows in rounds through getOrderReceivableCheckFlag and passes them to
 * batchUpdateCheckFlagWithTx in chunks of 500, adding up how many rows were sent. Each query is
 * capped at 10000 rows. The same SoBaseParam is reused every round and never advanced, so the
 * do-while stops only when a query comes back empty. The service bean is fetched from the Spring
 * context on first use.
 */
package com.calvatro.finance.report.reconciliationVueTask;

import com.calvatro.finance.model.dto.report.SoBaseParam;
import com.calvatro.finance.model.po.fin.OrderReceivablePO;
import com.calvatro.finance.report.Instruction;
import com.calvatro.finance.report.model.ExecuteResult;
import com.calvatro.finance.report.param.JobBaseParam;
import com.calvatro.finance.report.service.OrderReceivableService;
import com.calvatro.finance.report.util.ReportUtils;
import com.calvatro.util.spring.SpringApplicationContext;
import com.xxl.job.core.log.XxlJobLogger;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

/**
 * 更新应收数据flag标识
 */

public class VueUpdateRecCheckFlagInstrunction extends Instruction {
    /**
     * Null until getOrderReceivableService first runs, then reused for the rest of the handler.
     */
    private OrderReceivableService orderReceivableService;

    public VueUpdateRecCheckFlagInstrunction() {}

    public VueUpdateRecCheckFlagInstrunction(String name) {
        super(name);
    }

    @Override
    protected ExecuteResult handler(JobBaseParam taskParam) {
        List<OrderReceivablePO> resultList = new ArrayList<>();
        SoBaseParam baseParam = getSoBaseParam(taskParam);
        //更新flag标识结果数
        int resultCount = 0;
        // No page or offset changes between rounds, so ending the loop depends on rows that were
        // updated no longer being returned by the next query.
        do {
            long startTime = System.currentTimeMillis();
            resultList = getOrderReceivableService().getOrderReceivableCheckFlag(baseParam);
            // Integer division truncates to whole seconds, so a 1999 ms query is logged as 1.
            long s = (System.currentTimeMillis() - startTime) / 1000;
            XxlJobLogger.log("VueUpdateRecCheckFlagInstrunction getOrderReceivableCheckFlag 查询耗时：{} 秒  size:{}", s, resultList.size());
            logger.info("VueUpdateRecCheckFlagInstrunction getOrderReceivableCheckFlag 查询耗时：{} 秒  size:{}",s,resultList.size());
            List<OrderReceivablePO> updateList = new ArrayList<>();
            for (OrderReceivablePO receivablePO : resultList) {
                updateList.add(receivablePO);
                int count = updateList.size();
                // Flushes every 500 rows. For example, 1234 rows give two flushes of 500 here and
                // a final 234 after the loop, adding 1234 to resultCount.
                if (count == 500) {
                    getOrderReceivableService().batchUpdateCheckFlagWithTx(updateList);
                    resultCount = resultCount+count;
                    // The same list object is cleared and refilled after each batch call.
                    updateList.clear();
                }
            }
            // Sends the remainder under 500. It is skipped when the round was empty or an exact
            // multiple of 500.
            if (CollectionUtils.isNotEmpty(updateList)) {
                int count = updateList.size();
                getOrderReceivableService().batchUpdateCheckFlagWithTx(updateList);
                resultCount = resultCount+count;
                updateList.clear();
            }
        } while (CollectionUtils.isNotEmpty(resultList));
        return ExecuteResult.success(resultCount);
    }

    private SoBaseParam getSoBaseParam(JobBaseParam taskParam){
        SoBaseParam baseParam = ReportUtils.getSoBaseDate(taskParam);
        // Start and end dates come from ReportUtils.getSoBaseDate; only the row cap is set here.
        baseParam.setLimit(10000);
        return baseParam;
    }

    private OrderReceivableService getOrderReceivableService() {
        if (null == orderReceivableService) {
            // Looked up by bean name once and cached in the field, so later rounds skip the
            // lookup.
            orderReceivableService = (OrderReceivableService) SpringApplicationContext.getBean("orderReceivableService");
        }
        return orderReceivableService;
    }
}
