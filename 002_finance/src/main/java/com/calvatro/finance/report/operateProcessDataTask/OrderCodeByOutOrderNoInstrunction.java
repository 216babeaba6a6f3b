/*
 * Matches payment-flow records to order codes by the order's external number and writes the codes
 * back in 500-row transactional batches. handler builds a paging parameter from the job's date
 * range with a page size of 10000. The loop queries the reconciliation-file manager and batches
 * each result until a round returns fewer than 10000 rows. The manager bean is looked up in Spring
 * on first use and then cached in a field. The handler returns the total number of rows sent to
 * updates and logs it.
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

public class OrderCodeByOutOrderNoInstrunction extends Instruction {


    /**
     * Null until the getter first runs; it is then filled from the Spring context by bean name and
     * reused.
     */
    private ReconciliationFileManage reconciliationFileManage;

    public OrderCodeByOutOrderNoInstrunction(String name) {
        super(name);
    }

    @Override
    protected ExecuteResult handler(JobBaseParam taskParam) {
        ParamsPageData baseParam = ReportUtils.getUpdateDateParam(taskParam);
        // The loop compares each result size with 10000, so changing this page size without
        // changing the loop condition would change when the loop stops.
        baseParam.setItemsPerPage(10000);
        int updateOrderCodeByOutOrderNoCount = updateOrderCodeByOutOrderNo( baseParam);
        logger.info("支付流水表 根据订单外部号 匹配订单号 order_code,count:"+updateOrderCodeByOutOrderNoCount);
        return ExecuteResult.success(updateOrderCodeByOutOrderNoCount);
    }


    /**
     * 汇总逻辑:按订单外部号查询并批量回写订单号，直到查询结果不足一页
     */
    private int updateOrderCodeByOutOrderNo(  ParamsPageData baseParam ) {
        int resultCount = 0;
        // Declared outside the loop so that the while condition can read the size of the last
        // result.
        List<ReconciliationFilePO> reconciliationFileVOS ;
        do {
            long startTime = System.currentTimeMillis();
            // baseParam is not changed inside the loop, so every round sends the same parameters
            // to the query.
            reconciliationFileVOS = getReconciliationFileManage().queryUpdateOrderCodeByOutOrderNo(baseParam);
            long s = (System.currentTimeMillis() - startTime) / 1000;

            XxlJobLogger.log("OrderCodeByOutOrderNoInstrunction queryUpdateOrderCodeByOutOrderNo 查询耗时：{} 秒  size:{}", s, reconciliationFileVOS.size());
            logger.info("OrderCodeByOutOrderNoInstrunction queryUpdateOrderCodeByOutOrderNo 查询耗时：{} 秒  size:{}", s, reconciliationFileVOS.size());

            int count = batchUpdateOrderCode(reconciliationFileVOS);
            resultCount += count;
        } while (reconciliationFileVOS.size() == 10000);

        return resultCount;
    }

    /**
     * Sends rows to batchUpdateOrderWithTx in chunks of at most 500 and returns how many were
     * sent. For example, 1234 rows give three calls (500, 500 and 234), and an empty list gives no
     * call and a return of 0.
     */
    private int batchUpdateOrderCode(List<ReconciliationFilePO> reconciliationFileVOS) {
        List<ReconciliationFilePO> updateList = new ArrayList<>();
        int resultCount = 0;
        for (ReconciliationFilePO soBaseVO : reconciliationFileVOS) {
            updateList.add(soBaseVO);
            if (updateList.size() == 500) {
                getReconciliationFileManage().batchUpdateOrderWithTx(updateList);
                resultCount += updateList.size();
                updateList.clear();
            }
        }
        // Writes the final partial chunk left after the last full 500-row chunk.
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
