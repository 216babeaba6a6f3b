/*
 * Recomputes net-receipt rows for cost type COST_TYPE_5, with the query also limited to the
 * PLATFORM_TYPE_2_WEIXIN platform type. handler repeats the query until it returns no rows.
 * updateHandel zeroes null amounts through dataHandel, builds a PO with ReportUtils.netDataHandel,
 * and stamps the WeChat price update time. Rows are written in batches of 500, and the total
 * written is returned as the job result.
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

public class  NetUpdateWxUserPayPriceInstruction extends Instruction {

    /**
     * Cached service reference, fetched by bean name on first use because this class is created
     * with new.
     */
    private OrderNetReceiptsService orderNetReceiptsService;


    public NetUpdateWxUserPayPriceInstruction() {

    }
    public NetUpdateWxUserPayPriceInstruction(String name) {
        super(name);
    }
    @Override
    protected ExecuteResult handler(JobBaseParam param) {
        ParamsPageData paramsPageData = ReportUtils.getParamsPageData();
        // The query filter uses COST_TYPE_5, which matches the cost type passed to updateHandel
        // below.
        paramsPageData.setCostType(ReconciliationEnum.COST_TYPE_5.getType());
        // The platform filter applies only to the query; updateHandel and the batch update receive
        // only the cost type.
        paramsPageData.setPlatformType(ReconciliationEnum.PLATFORM_TYPE_2_WEIXIN.getType());
        int resultCount = 0;
        int size = 0;
        // The query parameters are the same on every pass, so the loop ends only once the query
        // returns an empty list, and that last pass adds 0.
        do {
            long startTime = System.currentTimeMillis();
            List<NetReceiptsSumAmountVO> reconciliationFilePOS = getOrderNetReceiptsService().queryNetReceiptsSumAmount(paramsPageData);
            // Integer division truncates, so a 999 ms query is logged as 0 seconds.
            long s = (System.currentTimeMillis() - startTime) / 1000;
            XxlJobLogger.log("NetUpdateWxUserPayPriceInstruction 查询耗时：{} 秒  size:{}",s,reconciliationFilePOS.size());
            logger.info("NetUpdateWxUserPayPriceInstruction 查询耗时：{} 秒  size:{}",s,reconciliationFilePOS.size());
            // Read before the list is cleared below, because the while condition needs this count.
            size = reconciliationFilePOS.size();
            int count = updateHandel(ReconciliationEnum.COST_TYPE_5.getType(),reconciliationFilePOS);
            resultCount += count;
            reconciliationFilePOS.clear();
        } while (size > 0);

        logger.info("NetUpdateWxUserPayPriceInstruction,count: {}", resultCount);
        XxlJobLogger.log("NetUpdateWxUserPayPriceInstruction,count: {}", resultCount);
        return ExecuteResult.success(resultCount);
    }

    /**
     * Groups converted rows into writes of 500. For example, 750 rows are sent as 500 inside the
     * loop and 250 after it, returning 750; no rows means no write and a result of 0.
     */
    private int updateHandel(Integer costType,List<NetReceiptsSumAmountVO> reconciliationFilePOS) {
        int resultCount = 0;
        List<OrderNetReceiptsPO> updateList = new ArrayList<>();
        for (NetReceiptsSumAmountVO soBaseVO : reconciliationFilePOS) {
            // Zeroes nulls first so the conversion reads a value in every one of the six amount
            // fields.
            dataHandel(soBaseVO);
            OrderNetReceiptsPO netReceiptsPO = ReportUtils.netDataHandel(costType, soBaseVO);
            // Each row gets its own Date at build time, so rows in one batch can have slightly
            // different times.
            netReceiptsPO.setWxPriceUpdateTime(new Date());
            updateList.add(netReceiptsPO);
            if(updateList.size() == 500){
                getOrderNetReceiptsService().batchUpdateOrderNetReceiptsWithTx(costType,updateList);
                resultCount += updateList.size();
                updateList.clear();
            }
        }
        // Writes the rows left over when the count is not a multiple of 500.
        if (CollectionUtils.isNotEmpty(updateList)) {
            getOrderNetReceiptsService().batchUpdateOrderNetReceiptsWithTx(costType,updateList);
            resultCount += updateList.size();
            updateList.clear();
        }
        return resultCount;
    }

    /**
     * Replaces each null among six amount fields of the VO with BigDecimal.ZERO, in place, and
     * leaves existing values alone.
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
     * Fetches the bean named orderNetReceiptsService the first time it is needed and keeps it for
     * later calls.
     */
    private OrderNetReceiptsService getOrderNetReceiptsService() {
        if (null == orderNetReceiptsService) {
            orderNetReceiptsService = (OrderNetReceiptsService) SpringApplicationContext.getBean("orderNetReceiptsService");
        }
        return orderNetReceiptsService;
    }
}
