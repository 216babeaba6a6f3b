/*
 * Fills in the order code on reconciliation file rows by matching their payment stream number.
 * handler builds a date-bounded page parameter of 10000 rows. updateOrderCodeByZfbStreamNo then
 * queries matching rows page by page and passes each page to batchUpdateOrderCode, which writes it
 * back in transactional batches of 500. Paging stops at the first query that returns fewer than
 * 10000 rows. Every database call goes through one manage bean, fetched from the Spring context on
 * first use and cached in a field.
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
    * 根据 支付流水号 匹配订单号
 **/
public class OrderCodeByZfbStreamNoInstrunction extends Instruction {

    /**
     * Null until getReconciliationFileManage first runs; always read it through that getter.
     */
    private ReconciliationFileManage reconciliationFileManage;

    public OrderCodeByZfbStreamNoInstrunction(String instruction) {
        super(instruction);
    }

    @Override
    protected ExecuteResult handler(JobBaseParam taskParam) {
        ParamsPageData baseParam = ReportUtils.getUpdateDateParam(taskParam);
        // Keep this equal to the 10000 in the loop condition below, because paging continues only
        // while a query returns exactly that many rows.
        baseParam.setItemsPerPage(10000);

        // The total counts rows sent to the batch updates, not rows the database reports as
        // changed.
        int updateOrderCodeByZfbStreamNoCount = updateOrderCodeByZfbStreamNo(baseParam);
        logger.info("支付流水表 根据流水号 匹配订单号 order_code,count:"+updateOrderCodeByZfbStreamNoCount);

        return ExecuteResult.success(updateOrderCodeByZfbStreamNoCount);
    }

    /**
        * 根据 支付流水号 匹配订单号
     **/
    private int updateOrderCodeByZfbStreamNo(ParamsPageData baseParam) {
        int resultCount = 0;
        List<ReconciliationFilePO> reconciliationFileVOS=null;
        do {
            long startTime = System.currentTimeMillis();
            // The same baseParam is passed on every pass; this method never alters it.
            reconciliationFileVOS=getReconciliationFileManage().queryUpdateOrderCodeByZfbStreamNo(baseParam);
            long s = (System.currentTimeMillis() - startTime) / 1000;
            XxlJobLogger.log("ReconciliationFileOrderCodeSyncInstruction updateOrderCodeByZfbStreamNo 查询耗时：{} 秒  size:{}",s,reconciliationFileVOS.size());
            logger.info("ReconciliationFileOrderCodeSyncInstruction updateOrderCodeByZfbStreamNo 查询耗时：{} 秒  size:{}",s,reconciliationFileVOS.size());
            int count = batchUpdateOrderCode(reconciliationFileVOS);
            resultCount += count;

        } while (reconciliationFileVOS.size() == 10000);
        return resultCount;
    }
    /**
     * Returns how many rows were handed to batchUpdateOrderWithTx. For example, 1200 rows become
     * calls of 500, 500 and 200. An empty list makes no call and returns 0.
     */
    private int batchUpdateOrderCode(List<ReconciliationFilePO> reconciliationFileVOS) {

        List<ReconciliationFilePO> updateList = new ArrayList<>();
        int resultCount = 0;
        for (ReconciliationFilePO soBaseVO : reconciliationFileVOS) {
            updateList.add(soBaseVO);
            if (updateList.size() == 500) {
                getReconciliationFileManage().batchUpdateOrderWithTx(updateList);
                resultCount += updateList.size();
                // The same list object is cleared and refilled after each call returns.
                updateList.clear();
            }
        }
        // Writes the last partial chunk of fewer than 500 rows that the loop left behind.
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
