/*
 * Fetches after-sales (return order) payment-channel fee rows page by page from the financial
 * statements service and writes them back through its transactional batch update. The total number
 * of rows sent to updates is returned as the success result. handler drives the paging loop, and
 * the loop hands every page to a 500-row batching helper. Both use a service bean that is resolved
 * by name from Spring on first use and then kept in a field.
 */
package com.calvatro.finance.report.operateProcessDataTask;

import com.calvatro.finance.merchant.SoFinancialStatementsService;
import com.calvatro.finance.model.dto.report.SoBaseParam;
import com.calvatro.finance.model.po.SoFinancialStatementsPO;
import com.calvatro.finance.report.Instruction;
import com.calvatro.finance.report.model.ExecuteResult;
import com.calvatro.finance.report.param.JobBaseParam;
import com.calvatro.finance.report.util.ReportUtils;
import com.calvatro.util.spring.SpringApplicationContext;
import com.xxl.job.core.log.XxlJobLogger;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

public class FreeReturnSyncInstruction extends Instruction {


    /**
     * Null until getSoFinancialStatementsService first runs; after that it is cached for the life
     * of the instance.
     */
    private SoFinancialStatementsService soFinancialStatementsService;

    public FreeReturnSyncInstruction(String name) {
        super(name);
    }

    @Override
    protected ExecuteResult handler(JobBaseParam taskParam) {

        int updatePaymentChannelFreeByReturnOrderCodeCount = updatePaymentChannelFreeByReturnOrderCode(taskParam);

        return ExecuteResult.success(updatePaymentChannelFreeByReturnOrderCodeCount);
    }


    /**
     * 汇总逻辑:分页查询微信手续费， 然后更新进售后单中
     */
    private int updatePaymentChannelFreeByReturnOrderCode(JobBaseParam taskParam) {
        // The page value written to the query parameter grows by 10000 each round: 0, then 10000,
        // then 20000.
        int currentPage = 0;
        int itemsPerPage = 10000;
        SoBaseParam baseParam = ReportUtils.getSoBaseDate(taskParam);
        // The requested page size stays 10000 for every round, even though the local itemsPerPage
        // is overwritten below.
        baseParam.setItemsPerPage(itemsPerPage);

        int resulrCount = 0;
        do {
            long startTime = System.currentTimeMillis();
            baseParam.setCurrentPage(currentPage);
            List<SoFinancialStatementsPO> soFinancialStatementsVOS = getSoFinancialStatementsService().queryUpdatePaymentChannelFreeByReturnOrderCode(baseParam);
            long s = (System.currentTimeMillis() - startTime) / 1000;

            XxlJobLogger.log("FreeReturnSyncInstruction updatePaymentChannelFreeByReturnOrderCode 查询耗时：{} 秒  size:{}",s ,soFinancialStatementsVOS.size());
            logger.info("FreeReturnSyncInstruction updatePaymentChannelFreeByReturnOrderCode 查询耗时：{} 秒  size:{}",s ,soFinancialStatementsVOS.size());
            // Keeps the size of the page just read; only a full page of 10000 rows starts another
            // round. A page of 0 or 9999 rows ends the loop after it has been processed.
            itemsPerPage = soFinancialStatementsVOS.size();
            // Each page is written before the next query runs, so the pages are processed strictly
            // one after another.
            int count = batchUpdatePaymentChannelFree(soFinancialStatementsVOS);
            resulrCount +=count;
            currentPage += 10000;
        } while (itemsPerPage == 10000);

        return resulrCount;
    }


    /**
     * Groups the rows into chunks of 500 and sends every chunk to the transactional batch update.
     * For example, 10000 rows give 20 calls and a return of 10000, 501 rows give calls of 500 and
     * 1, and no rows give no call and a return of 0.
     */
    private int batchUpdatePaymentChannelFree(List<SoFinancialStatementsPO> soFinancialStatementsVOS) {
        List<SoFinancialStatementsPO> updateList = new ArrayList<>();
        int resultCount = 0;
        for (SoFinancialStatementsPO soBaseVO : soFinancialStatementsVOS) {
            updateList.add(soBaseVO);
            if (updateList.size() == 500) {
                getSoFinancialStatementsService().batchUpdatePaymentChannelFreeWithTx(updateList);
                resultCount +=updateList.size();
                updateList.clear();
            }
        }
        // Sends whatever is left after the last full chunk of 500 so that no tail rows are
        // dropped.
        if (CollectionUtils.isNotEmpty(updateList)) {
            getSoFinancialStatementsService().batchUpdatePaymentChannelFreeWithTx(updateList);

            resultCount +=updateList.size();
            updateList.clear();
        }
        return resultCount;
    }
    private SoFinancialStatementsService getSoFinancialStatementsService() {
        if (null == soFinancialStatementsService) {
            soFinancialStatementsService = (SoFinancialStatementsService) SpringApplicationContext.getBean("soFinancialStatementsService");
        }
        return soFinancialStatementsService;
    }

}
