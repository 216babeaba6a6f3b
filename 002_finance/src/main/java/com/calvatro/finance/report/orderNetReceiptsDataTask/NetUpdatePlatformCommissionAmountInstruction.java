/*
 * Recomputes net-receipt rows for cost type COST_TYPE_4 and stamps each with the commission update
 * time. handler repeats the query until it returns an empty list. For each batch, updateHandel
 * calls dataHandel to zero null amounts, converts each row with ReportUtils.netDataHandel, and
 * writes the rows in chunks of 500 through the lazily fetched service. The job result is the
 * number of rows written across all passes.
 */
package com.calvatro.finance.report.orderNetReceiptsDataTask;

import com.calvatro.finance.model.enums.ReconciliationEnum;
import com.calvatro.finance.model.po.fin.OrderNetReceiptsPO;
import com.calvatro.finance.model.vo.fin.NetReceiptsSumAmountVO;
import com.calvatro.finance.model.vo.fin.ParamsPageData;
import com.calvatro.finance.report.Instruction;
import com.calvatro.finance.report.model.ExecuteResult;
import com.calvatro.finance.report.param.JobBaseParam;
import com.calvatro.finance.report.service.OrderNetReceiptsService;
import com.calvatro.finance.report.util.ReportUtils;
import com.calvatro.util.spring.SpringApplicationContext;
import com.xxl.job.core.log.XxlJobLogger;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

public class NetUpdatePlatformCommissionAmountInstruction extends Instruction {

    /**
     * Filled on first use from the Spring context, because instances built with new get no
     * injection.
     */
    private OrderNetReceiptsService orderNetReceiptsService;


    public NetUpdatePlatformCommissionAmountInstruction() {

    }
    public NetUpdatePlatformCommissionAmountInstruction(String name) {
        super(name);
    }
    @Override
    protected ExecuteResult handler(JobBaseParam param) {
        ParamsPageData paramsPageData = ReportUtils.getParamsPageData();
        // The query filter and the later updateHandel call both use COST_TYPE_4, so the rows read
        // match the cost type used when writing.
        paramsPageData.setCostType(ReconciliationEnum.COST_TYPE_4.getType());
        int resultCount = 0;
        int size = 0;
        // Nothing in paramsPageData changes between passes, so the loop runs until the query
        // itself returns zero rows. A zero-row pass writes nothing and adds 0.
        do {
            long startTime = System.currentTimeMillis();
            List<NetReceiptsSumAmountVO> reconciliationFilePOS = getOrderNetReceiptsService().queryNetReceiptsSumAmount(paramsPageData);
            // Milliseconds are truncated to whole seconds, so 2,500 ms is logged as 2.
            long s = (System.currentTimeMillis() - startTime) / 1000;
            XxlJobLogger.log("NetUpdatePlatformCommissionAmountInstruction 查询耗时：{} 秒  size:{}",s,reconciliationFilePOS.size());
            logger.info("NetUpdatePlatformCommissionAmountInstruction 查询耗时：{} 秒  size:{}",s,reconciliationFilePOS.size());
            // The count is saved before the list is cleared, because the while condition tests it
            // after clearing.
            size = reconciliationFilePOS.size();
            int count = updateHandel(ReconciliationEnum.COST_TYPE_4.getType(),reconciliationFilePOS);
            resultCount += count;
            reconciliationFilePOS.clear();
        } while (size > 0);

        logger.info("NetUpdatePlatformCommissionAmountInstruction,count: {}", resultCount);
        XxlJobLogger.log("NetUpdatePlatformCommissionAmountInstruction,count: {}", resultCount);
        return ExecuteResult.success(resultCount);
    }

    /**
     * Buffers converted rows and writes every 500. Given 1,001 rows, it sends batches of 500 and
     * 500 inside the loop and 1 after it, returning 1,001.
     */
    private int updateHandel(Integer costType,List<NetReceiptsSumAmountVO> reconciliationFilePOS) {
        int resultCount = 0;
        List<OrderNetReceiptsPO> updateList = new ArrayList<>();
        for (NetReceiptsSumAmountVO soBaseVO : reconciliationFilePOS) {
            // Fills nulls before conversion so netDataHandel never reads a null in the six amount
            // fields.
            dataHandel(soBaseVO);
            OrderNetReceiptsPO netReceiptsPO = ReportUtils.netDataHandel(costType, soBaseVO);
            // A new Date is created for each row, so the times within one batch may differ by a
            // few milliseconds.
            netReceiptsPO.setCommissionUpdateTime(new Date());
            updateList.add(netReceiptsPO);
            if(updateList.size() == 500){
                getOrderNetReceiptsService().batchUpdateOrderNetReceiptsWithTx(costType,updateList);
                resultCount += updateList.size();
                updateList.clear();
            }
        }
        // Flushes the final partial batch; when the row count is an exact multiple of 500 the
        // buffer is already empty and this step is skipped.
        if (CollectionUtils.isNotEmpty(updateList)) {
            getOrderNetReceiptsService().batchUpdateOrderNetReceiptsWithTx(costType,updateList);
            resultCount += updateList.size();
            updateList.clear();
        }
        return resultCount;
    }

    /**
     * Sets any of the six amount fields that are null to BigDecimal.ZERO on the VO itself; fields
     * that already hold a value are not changed.
     */
    private void dataHandel(NetReceiptsSumAmountVO netReceiptsSumAmountVO){
        if(netReceiptsSumAmountVO.getIncomeAmount() == null){
            netReceiptsSumAmountVO.setIncomeAmount(BigDecimal.ZERO);
        }
        if(netReceiptsSumAmountVO.getPayAmount() == null){
            netReceiptsSumAmountVO.setPayAmount(BigDecimal.ZERO);
        }
        if(netReceiptsSumAmountVO.getServiceChargeWx() == null){
            netReceiptsSumAmountVO.setServiceChargeWx(BigDecimal.ZERO);
        }
        if(netReceiptsSumAmountVO.getNetReceiptsSumAmount() == null){
            netReceiptsSumAmountVO.setNetReceiptsSumAmount(BigDecimal.ZERO);
        }
        if(netReceiptsSumAmountVO.getUserPayPrice() == null){
            netReceiptsSumAmountVO.setUserPayPrice(BigDecimal.ZERO);
        }
        if(netReceiptsSumAmountVO.getPlatformCommissionAmount() == null){
            netReceiptsSumAmountVO.setPlatformCommissionAmount(BigDecimal.ZERO);
        }
    }
    /**
     * Finds the bean by the name orderNetReceiptsService on the first call and reuses it
     * afterwards.
     */
    private OrderNetReceiptsService getOrderNetReceiptsService() {
        if (null == orderNetReceiptsService) {
            orderNetReceiptsService = (OrderNetReceiptsService) SpringApplicationContext.getBean("orderNetReceiptsService");
        }
        return orderNetReceiptsService;
    }
}
