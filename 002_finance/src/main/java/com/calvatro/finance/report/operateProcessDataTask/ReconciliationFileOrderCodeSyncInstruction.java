/*
 * Matches order codes onto reconciliation file records in five passes, each keyed on a different
 * field: outside number, stream number, out-order number, stream number with cost type, and
 * merchant order number. handler builds one paging parameter from the job's update-date range,
 * sets the page size to 10000 and hands that object to each pass in turn. Each pass fetches
 * matched records from ReconciliationFileManage and writes them back through
 * batchUpdateOrderWithTx in chunks of 500. It repeats while a full page comes back, and the job
 * result is the sum of rows written by all five passes.
 */
package com.calvatro.finance.report.operateProcessDataTask;

import com.calvatro.common.utils.log.LogUtils;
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
import org.slf4j.Logger;

/**渠道对账流水表 匹配订单号
 */
public class ReconciliationFileOrderCodeSyncInstruction extends Instruction {

    /**
     * Set from the Spring context on the first call to getReconciliationFileManage and reused
     * after that. Read it through that getter, since the field stays null until then.
     */
    private ReconciliationFileManage reconciliationFileManage;
    protected final Logger logger = LogUtils.getLogger(this.getClass());

    public ReconciliationFileOrderCodeSyncInstruction(String instructionName) {
        super(instructionName);
    }

    @Override
    protected ExecuteResult handler(JobBaseParam taskParam) {
        // All five passes receive this one object; the code in this class sets only its page size.
        ParamsPageData baseParam= ReportUtils.getUpdateDateParam(taskParam);
        // This 10000 must match the literal in each pass's loop condition. A pass goes on only
        // while a query returns exactly this many rows, so changing one value without the other
        // breaks the stop rule.
        baseParam.setItemsPerPage(10000);

        int updateOrderCodeByOutsideNoCount=updateOrderCodeByOutsideNo(baseParam);
        logger.info("支付流水表 根据流水外部单号匹配订单号 order_code,count:"+updateOrderCodeByOutsideNoCount);

        int updateOrderCodeByZfbStreamNoCount=updateOrderCodeByZfbStreamNo(baseParam);
        logger.info("支付流水表 根据流水号 匹配订单号 order_code,count:"+updateOrderCodeByZfbStreamNoCount);

        int updateOrderCodeByOutOrderNoCount=updateOrderCodeByOutOrderNo(baseParam);
        logger.info("支付流水表 根据订单外部号 匹配订单号 order_code,count:"+updateOrderCodeByOutOrderNoCount);

        int updateOrderCodeByZfbStreamNoANDCostTypeCount=updateOrderCodeByZfbStreamNoANDCostType(baseParam);
        logger.info("支付流水表 根据支付流水号 匹配订单号 order_code,count:"+updateOrderCodeByZfbStreamNoANDCostTypeCount);

        int updateOrderCodeByMerchantOrderNoCount=updateOrderCodeByMerchantOrderNo(baseParam);
        logger.info("支付流水表 根据商户订单号 匹配订单号 order_code,count:"+updateOrderCodeByMerchantOrderNoCount);
        // The success payload is the plain sum of the five counts, e.g. 1200 + 0 + 300 + 0 + 45 =
        // 1545 rows submitted.
        return ExecuteResult.success(updateOrderCodeByOutsideNoCount+updateOrderCodeByZfbStreamNoCount+updateOrderCodeByOutOrderNoCount+updateOrderCodeByZfbStreamNoANDCostTypeCount+ updateOrderCodeByMerchantOrderNoCount);
    }

    /**
     * Merchant-order-number pass, the last one handler runs. Each round reissues the query with
     * the same parameter object, writes the returned rows and adds their count. A round returning
     * fewer than 10000 rows, zero included, ends the pass, so pages of 10000, 10000 and 3120 give
     * three rounds and 23120.
     */
    private int updateOrderCodeByMerchantOrderNo(ParamsPageData baseParam){
        int resultCount=0;
        List<ReconciliationFilePO> reconciliationFileVOS;
        do {
            long startTime = System.currentTimeMillis();
            reconciliationFileVOS = getReconciliationFileManage().queryUpdateOrderCodeByMerchantOrderNo(baseParam);
            // Integer division logs whole seconds rounded down: 2500 ms logs as 2, and anything
            // under a second as 0.
            long s = (System.currentTimeMillis() - startTime) / 1000;
            XxlJobLogger.log("ReconciliationFileOrderCodeSyncInstruction updateOrderCodeByMerchantOrderNo 查询耗时：{} 秒  size:{}", s,reconciliationFileVOS.size());
            logger.info("ReconciliationFileOrderCodeSyncInstruction updateOrderCodeByMerchantOrderNo 查询耗时：{} 秒  size:{}", s,reconciliationFileVOS.size());
            int count=batchUpdateOrderCode(reconciliationFileVOS);
            resultCount+=count;
        }while (reconciliationFileVOS.size()==10000);
        return resultCount;
    }

    /**
     * Same round loop as updateOrderCodeByMerchantOrderNo, keyed on stream number and cost type;
     * the fourth pass in handler.
     */
    private int updateOrderCodeByZfbStreamNoANDCostType(ParamsPageData baseParam){
        int resultCount=0;
        List<ReconciliationFilePO> reconciliationFileVOS;
        do {
            long startTime = System.currentTimeMillis();
            reconciliationFileVOS = getReconciliationFileManage().queryUpdateOrderCodeByZfbStreamNoANDCostType(baseParam);
            long s = (System.currentTimeMillis() - startTime) / 1000;
            XxlJobLogger.log("ReconciliationFileOrderCodeSyncInstruction updateOrderCodeByZfbStreamNoANDCostType 查询耗时：{} 秒  size:{}", s,reconciliationFileVOS.size());
            logger.info("ReconciliationFileOrderCodeSyncInstruction updateOrderCodeByZfbStreamNoANDCostType 查询耗时：{} 秒  size:{}", s,reconciliationFileVOS.size());
            int count=batchUpdateOrderCode(reconciliationFileVOS);
            resultCount+=count;
        }while (reconciliationFileVOS.size()==10000);
        return resultCount;
    }

    /**
     * Same round loop, keyed on the out-order number; the third pass.
     */
    private int updateOrderCodeByOutOrderNo(ParamsPageData baseParam){
        int resultCount=0;
        List<ReconciliationFilePO> reconciliationFileVOS;
        do {
            long startTime = System.currentTimeMillis();
            reconciliationFileVOS = getReconciliationFileManage().queryUpdateOrderCodeByOutOrderNo(baseParam);
            long s = (System.currentTimeMillis() - startTime) / 1000;
            XxlJobLogger.log("ReconciliationFileOrderCodeSyncInstruction updateOrderCodeByOutOrderNo 查询耗时：{} 秒  size:{}", s,reconciliationFileVOS.size());
            logger.info("ReconciliationFileOrderCodeSyncInstruction updateOrderCodeByOutOrderNo 查询耗时：{} 秒  size:{}", s,reconciliationFileVOS.size());
            int count=batchUpdateOrderCode(reconciliationFileVOS);
            resultCount+=count;
        }while (reconciliationFileVOS.size()==10000);
        return resultCount;
    }

    /**
     * Same round loop, keyed on the stream number alone; the second pass.
     */
    private int updateOrderCodeByZfbStreamNo(ParamsPageData baseParam){
        int resultCount=0;
        List<ReconciliationFilePO> reconciliationFileVOS;
        do {
            long startTime = System.currentTimeMillis();
            reconciliationFileVOS = getReconciliationFileManage().queryUpdateOrderCodeByZfbStreamNo(baseParam);
            long s = (System.currentTimeMillis() - startTime) / 1000;
            XxlJobLogger.log("ReconciliationFileOrderCodeSyncInstruction updateOrderCodeByZfbStreamNo 查询耗时：{} 秒  size:{}", s,reconciliationFileVOS.size());
            logger.info("ReconciliationFileOrderCodeSyncInstruction updateOrderCodeByZfbStreamNo 查询耗时：{} 秒  size:{}", s,reconciliationFileVOS.size());
            int count=batchUpdateOrderCode(reconciliationFileVOS);
            resultCount+=count;
        }while (reconciliationFileVOS.size()==10000);
        return resultCount;
    }

    /**
     * Same round loop, keyed on the outside number; the first pass, so the other passes run only
     * after this one stops.
     */
    private int updateOrderCodeByOutsideNo(ParamsPageData baseParam){
        int resultCount=0;
        List<ReconciliationFilePO> reconciliationFileVOS;
        do {
            long startTime = System.currentTimeMillis();
            reconciliationFileVOS = getReconciliationFileManage().queryUpdateOrderCodeByOutsideNo(baseParam);
            long s = (System.currentTimeMillis() - startTime) / 1000;
            XxlJobLogger.log("ReconciliationFileOrderCodeSyncInstruction updateOrderCodeByOutsideNo 查询耗时：{} 秒  size:{}", s,reconciliationFileVOS.size());
            logger.info("ReconciliationFileOrderCodeSyncInstruction updateOrderCodeByOutsideNo 查询耗时：{} 秒  size:{}", s,reconciliationFileVOS.size());
            int count=batchUpdateOrderCode(reconciliationFileVOS);
            resultCount+=count;
        }while (reconciliationFileVOS.size()==10000);
        return resultCount;
    }

    /**
     * Returns the number of rows submitted, counted from chunk sizes rather than from anything the
     * manage call reports. For 1234 rows, two chunks of 500 flush inside the loop and 234 flush
     * after it, giving three calls and a result of 1234. An empty list makes no call and returns
     * 0.
     */
    private int batchUpdateOrderCode(List<ReconciliationFilePO> reconciliationFileVOS) {
        List<ReconciliationFilePO> updateList = new ArrayList<>();
        int resultCount = 0;
        for (ReconciliationFilePO soBaseVO : reconciliationFileVOS) {
            updateList.add(soBaseVO);
            if (updateList.size() == 500) {
                getReconciliationFileManage().batchUpdateOrderWithTx(updateList);
                resultCount += updateList.size();
                // The buffer is reused, so any reference the manage call kept to this list would
                // see it emptied.
                updateList.clear();
            }
        }
        // Flushes the tail of fewer than 500 rows left after the loop.
        if (CollectionUtils.isNotEmpty(updateList)) {
            getReconciliationFileManage().batchUpdateOrderWithTx(updateList);
            resultCount += updateList.size();
            updateList.clear();
        }
        return resultCount;
    }

    /**
     * Looks up the bean named reconciliationFileManage once and caches it in the field.
     */
    private ReconciliationFileManage getReconciliationFileManage() {
        if (null == reconciliationFileManage) {
            reconciliationFileManage = (ReconciliationFileManage) SpringApplicationContext.getBean("reconciliationFileManage");
        }
        return reconciliationFileManage;
    }
}
