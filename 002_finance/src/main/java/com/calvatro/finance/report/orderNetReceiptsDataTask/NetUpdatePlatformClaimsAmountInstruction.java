/*
 * Recomputes stored net-receipt rows for cost type COST_TYPE_2. handler runs the same query over
 * and over, and updateHandel turns each returned row into an OrderNetReceiptsPO. Before each row
 * is converted, dataHandel replaces its null amounts with zero. Each PO is stamped with the claims
 * update time, and the rows are written back in batches of 500. The service is fetched lazily from
 * the Spring context and kept in a field, and the job result is the total number of rows written.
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

public class NetUpdatePlatformClaimsAmountInstruction extends Instruction {

    /**
     * Stays null until getOrderNetReceiptsService first runs, because the task creates instances
     * with new instead of getting them from Spring.
     */
    private OrderNetReceiptsService orderNetReceiptsService;


    public NetUpdatePlatformClaimsAmountInstruction() {

    }
    public NetUpdatePlatformClaimsAmountInstruction(String name) {
        super(name);
    }
    @Override
    protected ExecuteResult handler(JobBaseParam param) {
        ParamsPageData paramsPageData = ReportUtils.getParamsPageData();
        // The query is filtered to COST_TYPE_2, the same value passed to updateHandel, so rows are
        // read and written under one cost type.
        paramsPageData.setCostType(ReconciliationEnum.COST_TYPE_2.getType());
        int resultCount = 0;
        int size = 0;
        // paramsPageData is never changed inside the loop, so each pass runs the same query again.
        // The loop stops only when a pass returns no rows, and that last empty pass adds 0 to the
        // total.
        do {
            long startTime = System.currentTimeMillis();
            List<NetReceiptsSumAmountVO> reconciliationFilePOS = getOrderNetReceiptsService().queryNetReceiptsSumAmount(paramsPageData);
            // Integer division drops the fraction, so a query that took 1,999 ms is logged as 1
            // second.
            long s = (System.currentTimeMillis() - startTime) / 1000;
            XxlJobLogger.log("NetUpdatePlatformClaimsAmountInstruction 查询耗时：{} 秒  size:{}",s,reconciliationFilePOS.size());
            logger.info("NetUpdatePlatformClaimsAmountInstruction 查询耗时：{} 秒  size:{}",s,reconciliationFilePOS.size());
            // size is read before clear() empties the list, because the loop condition still needs
            // the count afterwards.
            size = reconciliationFilePOS.size();
            int count = updateHandel(ReconciliationEnum.COST_TYPE_2.getType(),reconciliationFilePOS);
            resultCount += count;
            reconciliationFilePOS.clear();
        } while (size > 0);

        logger.info("NetUpdatePlatformClaimsAmountInstruction,count: {}", resultCount);
        XxlJobLogger.log("NetUpdatePlatformClaimsAmountInstruction,count: {}", resultCount);
        return ExecuteResult.success(resultCount);
    }

    /**
     * Returns how many rows were sent to the batch update. For example, 1,234 rows are written as
     * 500, then 500, then the remaining 234 after the loop, and the method returns 1,234; an empty
     * list writes nothing and returns 0.
     */
    private int updateHandel(Integer costType,List<NetReceiptsSumAmountVO> reconciliationFilePOS) {
        int resultCount = 0;
        List<OrderNetReceiptsPO> updateList = new ArrayList<>();
        for (NetReceiptsSumAmountVO soBaseVO : reconciliationFilePOS) {
            // Null amounts are zeroed first, so netDataHandel always receives a value in each of
            // the six amount fields.
            dataHandel(soBaseVO);
            OrderNetReceiptsPO netReceiptsPO = ReportUtils.netDataHandel(costType, soBaseVO);
            // The timestamp is taken for each row as it is built, so rows in the same batch can
            // have slightly different times.
            netReceiptsPO.setClaimsUpdateTime(new Date());
            updateList.add(netReceiptsPO);
            // The size is checked right after each add, so every batch is exactly 500 rows and the
            // buffer is emptied before it can grow larger.
            if(updateList.size() == 500){
                getOrderNetReceiptsService().batchUpdateOrderNetReceiptsWithTx(costType,updateList);
                resultCount += updateList.size();
                updateList.clear();
            }
        }
        // Writes the leftover rows, fewer than 500, that never reached the batch threshold inside
        // the loop.
        if (CollectionUtils.isNotEmpty(updateList)) {
            getOrderNetReceiptsService().batchUpdateOrderNetReceiptsWithTx(costType,updateList);
            resultCount += updateList.size();
            updateList.clear();
        }
        return resultCount;
    }

    /**
     * Changes the VO in place, setting each of six amounts to BigDecimal.ZERO only when it is
     * null. Non-null values, including negative ones, are left unchanged.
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
     * Looks up the bean by name on first use and stores it, so later calls reuse the stored
     * instance.
     */
    private OrderNetReceiptsService getOrderNetReceiptsService() {
        if (null == orderNetReceiptsService) {
            orderNetReceiptsService = (OrderNetReceiptsService) SpringApplicationContext.getBean("orderNetReceiptsService");
        }
        return orderNetReceiptsService;
    }
}
