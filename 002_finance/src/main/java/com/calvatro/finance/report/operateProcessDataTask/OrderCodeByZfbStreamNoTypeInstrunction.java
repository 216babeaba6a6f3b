/*
 * Fills in the order code on reconciliation file rows by matching both the payment stream number
 * and the payment type. handler builds a date-bounded parameter of 10000 rows per page.
 * updateOrderCodeByZfbStreamNoANDCostType queries page after page and passes each page to
 * batchUpdateOrderCode, which writes it back in transactional batches of 500. A query that returns
 * fewer than 10000 rows is the last one. The manage bean is looked up by name from the Spring
 * context on first use and cached in a field.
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
    * 根据 支付流水号 和 支付类型 匹配订单号
 **/
public class OrderCodeByZfbStreamNoTypeInstrunction extends Instruction {

    /**
     * Set lazily by getReconciliationFileManage; other methods must not read it directly.
     */
    private ReconciliationFileManage reconciliationFileManage;

    public OrderCodeByZfbStreamNoTypeInstrunction(String instruction) {
        super(instruction);
    }

    @Override
    protected ExecuteResult handler(JobBaseParam taskParam) {
        ParamsPageData baseParam = ReportUtils.getUpdateDateParam(taskParam);
        // This size and the 10000 in the while condition must stay equal, or the loop can end
        // after the first page.
        baseParam.setItemsPerPage(10000);

        // Sum of rows passed to batchUpdateOrderWithTx across all pages.
        int updateOrderCodeByZfbStreamNoANDCostTypeCount = updateOrderCodeByZfbStreamNoANDCostType(baseParam);
        logger.info("支付流水表 根据支付流水号 匹配订单号 order_code,count:"+updateOrderCodeByZfbStreamNoANDCostTypeCount);

        return ExecuteResult.success(updateOrderCodeByZfbStreamNoANDCostTypeCount);
    }

    /**
        * 根据 支付流水号 和 支付类型 匹配订单号
     **/
    private int updateOrderCodeByZfbStreamNoANDCostType(ParamsPageData baseParam) {
        int resultCount = 0;
        List<ReconciliationFilePO> reconciliationFileVOS=null;
        do {
            long startTime = System.currentTimeMillis();
            // baseParam is sent unchanged on every pass; only the query's result decides whether
            // another pass runs.
            reconciliationFileVOS=getReconciliationFileManage().queryUpdateOrderCodeByZfbStreamNoANDCostType(baseParam);
            long s = (System.currentTimeMillis() - startTime) / 1000;
            XxlJobLogger.log("ReconciliationFileOrderCodeSyncInstruction updateOrderCodeByZfbStreamNoANDCostType 查询耗时：{} 秒  size:{}",s,reconciliationFileVOS.size());
            logger.info("ReconciliationFileOrderCodeSyncInstruction updateOrderCodeByZfbStreamNoANDCostType 查询耗时：{} 秒  size:{}",s,reconciliationFileVOS.size());
            int count = batchUpdateOrderCode(reconciliationFileVOS);
            resultCount += count;

        } while (reconciliationFileVOS.size() == 10000);
        return resultCount;
    }
    /**
     * Chunks one page into groups of 500 for batchUpdateOrderWithTx and returns the row count
     * sent. For example, 10000 rows give 20 full calls and no remainder call. An empty page
     * returns 0 without calling.
     */
    private int batchUpdateOrderCode(List<ReconciliationFilePO> reconciliationFileVOS) {

        List<ReconciliationFilePO> updateList = new ArrayList<>();
        int resultCount = 0;
        for (ReconciliationFilePO soBaseVO : reconciliationFileVOS) {
            updateList.add(soBaseVO);
            if (updateList.size() == 500) {
                getReconciliationFileManage().batchUpdateOrderWithTx(updateList);
                resultCount += updateList.size();
                // The list is reused for the next chunk once the call returns.
                updateList.clear();
            }
        }
        // Writes the final chunk of fewer than 500 rows, if any remain.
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
