/*
 * Sets the check flag on net receipt records for the job's date parameters. It fetches up to 10000
 * at a time and writes each fetch in transactional batches of 500. The query parameters never
 * change between rounds, so fetching repeats until a round returns nothing. The returned count
 * adds up every batch sent to the update.
 */
package com.calvatro.finance.report.reconciliationVueTask;

import com.calvatro.finance.model.dto.report.SoBaseParam;
import com.calvatro.finance.model.po.fin.OrderNetReceiptsPO;
import com.calvatro.finance.report.Instruction;
import com.calvatro.finance.report.model.ExecuteResult;
import com.calvatro.finance.report.param.JobBaseParam;
import com.calvatro.finance.report.service.OrderNetReceiptsService;
import com.calvatro.finance.report.util.ReportUtils;
import com.calvatro.util.spring.SpringApplicationContext;
import com.xxl.job.core.log.XxlJobLogger;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

/**
 * 更新净收款单的对账状态
 *
 */

public class VueUpdateNetCheckFlagInstrunction extends Instruction {
    /**
     * Resolved lazily from the Spring context by bean name and reused afterwards.
     */
    private OrderNetReceiptsService orderNetReceiptsService;

    public VueUpdateNetCheckFlagInstrunction() {
    }

    public VueUpdateNetCheckFlagInstrunction(String name) {
        super(name);
    }

    @Override
    protected ExecuteResult handler(JobBaseParam taskParam) {
        List<OrderNetReceiptsPO> resultList = new ArrayList<>();
        SoBaseParam baseParam = getSoBaseParam(taskParam);
        int resultCount = 0;
        // The body always runs once, and the loop ends as soon as a fetched list is empty.
        do {
            long startTime = System.currentTimeMillis();
            resultList = getOrderNetReceiptsService().getOrderNetReceiptsCheckFlag(baseParam);
            long s = (System.currentTimeMillis() - startTime) / 1000;
            XxlJobLogger.log("VueUpdateNetCheckFlagInstrunction getOrderNetReceiptsCheckFlag 查询耗时：{} 秒  size:{}", s, resultList.size());
            logger.info("VueUpdateNetCheckFlagInstrunction getOrderNetReceiptsCheckFlag 查询耗时：{} 秒  size:{}", s, resultList.size());
            List<OrderNetReceiptsPO> updateList = new ArrayList<>();
            for (OrderNetReceiptsPO netReceiptsPO : resultList) {
                updateList.add(netReceiptsPO);
                // At 500 rows the batch is written and emptied. For example, 750 rows give one
                // write of 500 here and 250 left for the final flush.
                int count = updateList.size();
                if (count == 500) {
                    getOrderNetReceiptsService().batchUpdateCheckFlagWithTx(updateList);
                    resultCount += count;
                    updateList.clear();
                }
            }
            // Writes the last batch of fewer than 500 rows; without it those rows would be neither
            // updated nor counted.
            if (CollectionUtils.isNotEmpty(updateList)) {
                int count = updateList.size();
                getOrderNetReceiptsService().batchUpdateCheckFlagWithTx(updateList);
                resultCount += count;
                updateList.clear();
            }
        } while (CollectionUtils.isNotEmpty(resultList));
        return ExecuteResult.success(resultCount);
    }

    /**
     * ReportUtils supplies the date range and the fetch limit is fixed at 10000 for all rounds.
     */
    private SoBaseParam getSoBaseParam(JobBaseParam taskParam) {
        SoBaseParam baseParam = ReportUtils.getSoBaseDate(taskParam);
        baseParam.setLimit(10000);
        return baseParam;
    }


    private OrderNetReceiptsService getOrderNetReceiptsService() {
        if (null == orderNetReceiptsService) {
            orderNetReceiptsService = (OrderNetReceiptsService) SpringApplicationContext.getBean("orderNetReceiptsService");
        }
        return orderNetReceiptsService;
    }
}
