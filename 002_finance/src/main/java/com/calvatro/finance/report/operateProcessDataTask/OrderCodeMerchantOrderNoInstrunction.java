/*
 * Fills in the order code on reconciliation file rows by matching the merchant order number.
 * handler sets up a date-bounded parameter with pages of 10000 rows.
 * updateOrderCodeByMerchantOrderNo loops over query results and hands each page to
 * batchUpdateOrderCode, which commits it through batchUpdateOrderWithTx in batches of 500. The
 * loop ends when a page comes back with fewer than 10000 rows. All calls share one manage bean
 * that is resolved from the Spring context the first time it is needed.
 */
package com.calvatro.finance.report.operateProcessDataTask;

import com.calvatro.finance.business.manage.bill.ReconciliationFileManage;
import com.calvatro.finance.model.po.bill.ReconciliationFilePO;
import com.calvatro.finance.model.vo.fin.ParamsPageData;
import com.calvatro.finance.report.Instruction;
import com.calvatro.finance.report.model.ExecuteResult;
import com.calvatro.finance.report.param.JobBaseParam;
import com.calvatro.finance.report.util.ReportUtils;
import com.calvatro.util.spring.SpringApplicationContext;
import com.xxl.job.core.log.XxlJobLogger;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

/**
  * 根据 商户订单号 匹配订单号
**/
public class OrderCodeMerchantOrderNoInstrunction extends Instruction {

    /**
     * Stays null until the first call to getReconciliationFileManage.
     */
    private ReconciliationFileManage reconciliationFileManage;

    public OrderCodeMerchantOrderNoInstrunction(String instruction) {
        super(instruction);
    }

    @Override
    protected ExecuteResult handler(JobBaseParam taskParam) {
        ParamsPageData baseParam = ReportUtils.getUpdateDateParam(taskParam);
        // Must match the 10000 compared in updateOrderCodeByMerchantOrderNo's loop condition.
        baseParam.setItemsPerPage(10000);

        // Counts the rows sent for update, summed over all pages.
        int updateOrderCodeByMerchantOrderNoCount = updateOrderCodeByMerchantOrderNo(baseParam);
        logger.info("支付流水表 根据商户订单号 匹配订单号 order_code,count:"+updateOrderCodeByMerchantOrderNoCount);

        return ExecuteResult.success(updateOrderCodeByMerchantOrderNoCount);
    }

    /**
        * 根据 商户订单号  匹配订单号
     **/
    private int updateOrderCodeByMerchantOrderNo(ParamsPageData baseParam) {
        int resultCount = 0;
        List<ReconciliationFilePO> reconciliationFileVOS=null;
        do {
            long startTime = System.currentTimeMillis();
            // Queries again with the same baseParam each time; nothing here moves a page index.
            reconciliationFileVOS=getReconciliationFileManage().queryUpdateOrderCodeByMerchantOrderNo(baseParam);
            long s = (System.currentTimeMillis() - startTime) / 1000;
            XxlJobLogger.log("ReconciliationFileOrderCodeSyncInstruction updateOrderCodeByMerchantOrderNo 查询耗时：{} 秒  size:{}",s,reconciliationFileVOS.size());
            logger.info("ReconciliationFileOrderCodeSyncInstruction updateOrderCodeByMerchantOrderNo 查询耗时：{} 秒  size:{}",s,reconciliationFileVOS.size());
            int count = batchUpdateOrderCode(reconciliationFileVOS);
            resultCount += count;

        } while (reconciliationFileVOS.size() == 10000);
        return resultCount;
    }
    /**
     * Returns the number of rows written through batchUpdateOrderWithTx in chunks of 500. For
     * example, 750 rows become one call of 500 and one of 250. Zero rows give zero calls.
     */
    private int batchUpdateOrderCode(List<ReconciliationFilePO> reconciliationFileVOS) {

        List<ReconciliationFilePO> updateList = new ArrayList<>();
        int resultCount = 0;
        for (ReconciliationFilePO soBaseVO : reconciliationFileVOS) {
            updateList.add(soBaseVO);
            if (updateList.size() == 500) {
                getReconciliationFileManage().batchUpdateOrderWithTx(updateList);
                resultCount += updateList.size();
                // Clearing the list after each call lets one buffer carry every chunk.
                updateList.clear();
            }
        }
        // Flushes the leftover rows, fewer than 500, after the loop.
        if (CollectionUtils.isNotEmpty(updateList)) {
            getReconciliationFileManage().batchUpdateOrderWithTx(updateList);
            resultCount += updateList.size();
            updateList.clear();
        }
        return resultCount;
    }

    private ReconciliationFileManage getReconciliationFileManage() {
        if (null == reconciliationFileManage) {
            reconciliationFileManage = (ReconciliationFileManage) SpringApplicationContext.getBean("reconciliationFileManage");
        }
        return reconciliationFileManage;
    }

}
