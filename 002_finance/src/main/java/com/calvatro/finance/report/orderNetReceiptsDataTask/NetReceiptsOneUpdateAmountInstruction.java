/*
 * Recomputes the amounts of net-receipts rows for cost type COST_TYPE_1. handler keeps asking
 * OrderNetReceiptsService for summed amounts. updateHandel turns each summary into an
 * OrderNetReceiptsPO with ReportUtils.netDataHandel, stamps the price update time and writes the
 * rows back through batchUpdateOrderNetReceiptsWithTx in chunks of 500. The loop ends on the first
 * query that returns no rows, and the result is the number of rows submitted.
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

/**更新 对账单 状态为对账中的账单 金额
 * */
public class NetReceiptsOneUpdateAmountInstruction extends Instruction {

    private OrderNetReceiptsService orderNetReceiptsService;

    public NetReceiptsOneUpdateAmountInstruction() {
        super();
    }

    public NetReceiptsOneUpdateAmountInstruction(String instructionName) {
        super(instructionName);
    }


    @Override
    protected ExecuteResult handler(JobBaseParam taskParam) {
        // Paging parameters come from ReportUtils.getParamsPageData(); only the cost type is set
        // on them here.
        ParamsPageData paramsPageData= ReportUtils.getParamsPageData();
        paramsPageData.setCostType(ReconciliationEnum.COST_TYPE_1.getType());

        int resultCount=0;
        int size=0;
        // This loop stops only on an empty result, not on a short page. The code here does not
        // change the parameter object between rounds, so it ends only once the query returns
        // nothing.
        do {
            long startTime = System.currentTimeMillis();
            List<NetReceiptsSumAmountVO> reconciliationFilePOS = getOrderNetReceiptsService().queryNetReceiptsSumAmount(paramsPageData);
            long s = (System.currentTimeMillis() - startTime) / 1000;
            XxlJobLogger.log("NetReceiptsOneUpdateAmountInstruction 查询耗时：{} 秒  size:{}", s,reconciliationFilePOS.size());
            logger.info("NetReceiptsOneUpdateAmountInstruction 查询耗时：{} 秒 size:{}", s,reconciliationFilePOS.size());
            // The size is saved before the clear below, because the loop condition is checked
            // after the list has been emptied.
            size=reconciliationFilePOS.size();
            // The cost type used for the query is passed on, so the conversion and the batch
            // update work with COST_TYPE_1 too.
            int count=updateHandel(ReconciliationEnum.COST_TYPE_1.getType(),reconciliationFilePOS);
            resultCount+=count;
            reconciliationFilePOS.clear();
        }while (size>0);

        logger.info("NetReceiptsOneUpdateAmountInstruction,count: {}",resultCount);
        XxlJobLogger.log("NetReceiptsOneUpdateAmountInstruction,count: {}", resultCount);
        return ExecuteResult.success(resultCount);
    }

    /**
     * Returns the number of rows submitted, counted from chunk sizes: 1001 summaries give chunks
     * of 500, 500 and 1 and a result of 1001. An empty list makes no call and returns 0.
     */
    private int updateHandel(Integer costType,List<NetReceiptsSumAmountVO> reconciliationFilePOS){
        int resultCount=0;
        List<OrderNetReceiptsPO> updateList=new ArrayList<>();
        for (NetReceiptsSumAmountVO soBaseVO : reconciliationFilePOS) {
            // Nulls are replaced first so that netDataHandel on the next line receives BigDecimal
            // values in these fields.
            dataHandel(soBaseVO);
            OrderNetReceiptsPO netReceiptsPO= ReportUtils.netDataHandel(costType,soBaseVO);
            // Each row gets its own new Date, so rows in one run can carry slightly different
            // times.
            netReceiptsPO.setPriceUpdateTime(new Date());
            updateList.add(netReceiptsPO);
            if(updateList.size()== 500){
                getOrderNetReceiptsService().batchUpdateOrderNetReceiptsWithTx(costType,updateList);
                resultCount+=updateList.size();
                updateList.clear();
            }
        }
        if(CollectionUtils.isNotEmpty(updateList)){
            getOrderNetReceiptsService().batchUpdateOrderNetReceiptsWithTx(costType,updateList);
            resultCount+=updateList.size();
            updateList.clear();
        }
        return resultCount;
    }


    /**
     * Replaces a null in any of six amount fields with BigDecimal.ZERO, changing the summary in
     * place. The fields are income, pay, serviceChargeWx, net receipts sum, user pay price and
     * platform commission; fields already set are left alone.
     */
    private void dataHandel(NetReceiptsSumAmountVO netReceiptsSumAmountVO){
        if(netReceiptsSumAmountVO.getIncomeAmount()==null){
            netReceiptsSumAmountVO.setIncomeAmount(BigDecimal.ZERO);
        }
        if(netReceiptsSumAmountVO.getPayAmount()==null){
            netReceiptsSumAmountVO.setPayAmount(BigDecimal.ZERO);
        }
        if(netReceiptsSumAmountVO.getServiceChargeWx()==null){
            netReceiptsSumAmountVO.setServiceChargeWx(BigDecimal.ZERO);
        }
        if(netReceiptsSumAmountVO.getNetReceiptsSumAmount()==null){
            netReceiptsSumAmountVO.setNetReceiptsSumAmount(BigDecimal.ZERO);
        }
        if(netReceiptsSumAmountVO.getUserPayPrice()==null){
            netReceiptsSumAmountVO.setUserPayPrice(BigDecimal.ZERO);
        }
        if(netReceiptsSumAmountVO.getPlatformCommissionAmount()==null){
            netReceiptsSumAmountVO.setPlatformCommissionAmount(BigDecimal.ZERO);
        }
    }


    private OrderNetReceiptsService getOrderNetReceiptsService() {
        if (null == orderNetReceiptsService) {
            orderNetReceiptsService = (OrderNetReceiptsService) SpringApplicationContext.getBean("orderNetReceiptsService");
        }
        return orderNetReceiptsService;
    }
}
