/*
 * Copies rows from a receivable query into the net-receipts table. Each round fetches up to 10000
 * OrderNetReceiptsPO rows for a query built from the task param, resets their amount and status
 * fields to defaults, gives each an id from a pre-generated array and inserts them in
 * transactional batches of 500. Rounds repeat until a query returns no rows. The result count is
 * the sum of the counts the batch inserts report. Both services are fetched from the Spring
 * context on first use.
 */
package com.calvatro.finance.report.businessNetreceiptsDataTask;

import com.calvatro.finance.model.constant.CommonConst;
import com.calvatro.finance.model.constant.ReconciliationConstant;
import com.calvatro.finance.model.dto.report.SoBaseParam;
import com.calvatro.finance.model.enums.ReconciliationEnum;
import com.calvatro.finance.model.po.fin.OrderNetReceiptsPO;
import com.calvatro.finance.report.Instruction;
import com.calvatro.finance.report.model.ExecuteResult;
import com.calvatro.finance.report.param.JobBaseParam;
import com.calvatro.finance.report.service.OrderNetReceiptsService;
import com.calvatro.finance.report.service.OrderReceivableService;
import com.calvatro.finance.report.util.ReportUtils;
import com.calvatro.util.spring.SpringApplicationContext;
import com.xxl.job.core.log.XxlJobLogger;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import ody.soa.constant.CommonConstant;

import org.apache.commons.collections.CollectionUtils;

public class BusinessNetreceiptsInstruction extends Instruction {

    private OrderReceivableService orderReceivableService;
    private OrderNetReceiptsService orderNetReceiptsService;
    public BusinessNetreceiptsInstruction(){

    }

    public BusinessNetreceiptsInstruction(String name) {
        super(name);
    }

    @Override
    protected ExecuteResult handler(JobBaseParam taskParam) {
        SoBaseParam baseParam = ReportUtils.getSoBaseDate(taskParam);
        baseParam.setItemsPerPage(10000);
        //只查询互联网医院数据
        baseParam.setStatementsType(ReconciliationEnum.STATEMENTS_TYPE_2.getType());
        int resultCount = 0 ;
        while (true){
            long startTime = System.currentTimeMillis();
            // The same baseParam is sent every round; the loop ends only when this call returns an
            // empty list.
            List<OrderNetReceiptsPO> resultList = this.getOrderReceivableService().getOrderNetReceiptsInsterList(baseParam);
            long s = (System.currentTimeMillis() - startTime) / 1000L;
            XxlJobLogger.log("BusinessNetreceiptsInstruction getOrderNetReceiptsInsterList 查询耗时：{} 秒  size:{}",s,resultList.size());
            logger.info("BusinessNetreceiptsInstruction getOrderNetReceiptsInsterList 查询耗时：{} 秒  size:{}",s,resultList.size());
            List<OrderNetReceiptsPO> saveList = new ArrayList<>();
            // Declared inside the loop, so each round begins with no id array.
            Long [] ids = null;
            int size = resultList.size();
            for (int i = 0; i < resultList.size(); i++) {
                OrderNetReceiptsPO netReceiptsPO = resultList.get(i);
                if (null == ids){
                    // An id array is fetched at the start of each batch, with i as the batch's
                    // first position in resultList and size as the round's row count.
                    ids = ReportUtils.getIds(i,size);
                }
                //组装默认初始值
                dataHandel(netReceiptsPO);
                //从预先生成的 ids[] 中获取id
                int index = i%500;
                netReceiptsPO.setId(ids[index]);
                saveList.add(netReceiptsPO);
                if (saveList.size() == 500){
                    int count = this.getOrderNetReceiptsService().batchAddOrderNetReceiptsWithTx(saveList);
                    resultCount += count;
                    saveList.clear();
                    // Clearing ids makes the next row start a new batch and fetch a fresh array.
                    ids = null;
                }
            }
            // Saves the last partial batch, such as the 200 rows left over from 1200.
            if (CollectionUtils.isNotEmpty(saveList)){
                int count =  this.getOrderNetReceiptsService().batchAddOrderNetReceiptsWithTx(saveList);
                resultCount += count;
                saveList.clear();
            }

            //如果查询结果为空 结束循环
            if (CollectionUtils.isNotEmpty(resultList)){
                continue;
            }
            break;
        }
        return ExecuteResult.success(resultCount);
    }

    /**
     * 组装默认初始值
     * @param receiptsPO
     */
    private void dataHandel(OrderNetReceiptsPO receiptsPO){
        receiptsPO.setTaskId(ReconciliationConstant.LONG_ZERO);
        receiptsPO.setCheckFlag(ReconciliationEnum.CHECK_FLAG_0.getType());
        receiptsPO.setUserPayPrice(BigDecimal.ZERO);
        receiptsPO.setPlatformClaimsAmount(BigDecimal.ZERO);
        receiptsPO.setPlatformFreight(BigDecimal.ZERO);
        receiptsPO.setPlatformCommissionAmount(BigDecimal.ZERO);
        receiptsPO.setServiceChargeWx(BigDecimal.ZERO);
        receiptsPO.setNetReceiptsSumAmount(BigDecimal.ZERO);
        receiptsPO.setReconciliationStatus(ReconciliationEnum.RECONCILIATION_STATUS_0.getType());
        receiptsPO.setIsDeleted(CommonConst.ZERO);
        receiptsPO.setCompanyId(CommonConstant.COMPANY_ID);

    }




    private OrderReceivableService getOrderReceivableService(){
        if (null == orderReceivableService) {
            orderReceivableService = (OrderReceivableService) SpringApplicationContext.getBean("orderReceivableService");
        }
        return orderReceivableService;
    }

    private OrderNetReceiptsService getOrderNetReceiptsService(){
        if (null == orderNetReceiptsService) {
            orderNetReceiptsService = (OrderNetReceiptsService) SpringApplicationContext.getBean("orderNetReceiptsService");
        }
        return orderNetReceiptsService;
    }


}
