/*
 * Builds first-stage net-receipts rows from receivable data and inserts them. handler pages
 * through OrderReceivableService using the job's order-date range, page size 10000 and statement
 * type STATEMENTS_TYPE_1. Each row is reset by dataHandel, given an id from a block fetched with
 * ReportUtils.getIds, and inserted through OrderNetReceiptsService in chunks of 500. Paging stops
 * on an empty page or on one shorter than 10000, and the result sums the counts the insert calls
 * return.
 */
package com.calvatro.finance.report.orderNetReceiptsDataTask;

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

/**生成对账单数据之前的数据集合
 */
public class NetReceiptsOneInstruction extends Instruction {

    /**
     * Both services are looked up lazily by their getters; use the getters, since the fields start
     * null.
     */
    private OrderReceivableService orderReceivableService;
    private OrderNetReceiptsService orderNetReceiptsService;

    public NetReceiptsOneInstruction() {
            super();
    }

    public NetReceiptsOneInstruction(String instructionName) {
        super(instructionName);
    }

    @Override
    protected ExecuteResult handler(JobBaseParam taskParam) {
        SoBaseParam baseParam= ReportUtils.getSoBaseDate(taskParam);
        baseParam.setItemsPerPage(10000);
        baseParam.setStatementsType(ReconciliationEnum.STATEMENTS_TYPE_1.getType());

        int resultCount=0;
        do {
            long startTime = System.currentTimeMillis();
            List<OrderNetReceiptsPO> resultList = getOrderReceivableService().getOrderNetReceiptsInsterList(baseParam);
            // An empty or null page ends the job at once with the count reached so far.
            if(CollectionUtils.isEmpty(resultList)){
                break;
            }
            int itemsPerPage=resultList.size();
            List<OrderNetReceiptsPO> saveList=new ArrayList<>();
            // Holds the id block for the current 500-row chunk; null means the next row must fetch
            // a new block.
            Long[] ids=null;
            int size = resultList.size();
            long s = (System.currentTimeMillis() - startTime) / 1000;
            XxlJobLogger.log("NetReceiptsOneInstruction getOrderNetReceiptsInsterList 查询耗时：{} 秒  size:{}", s,size);
            logger.info("NetReceiptsOneInstruction getOrderNetReceiptsInsterList 查询耗时：{} 秒  size:{}", s,size);
            for (int i = 0; i < resultList.size(); i++) {
                OrderNetReceiptsPO receiptsPO=resultList.get(i);
                if(null==ids){
                    // Chunks start at i = 0, 500, 1000 and so on, because ids is reset to null
                    // after each flush; the row position and page size are passed in.
                    ids= ReportUtils.getIds(i,size);
                }
                dataHandel(receiptsPO);
                // The row's place inside its chunk: row 1203 takes ids[203] of the block fetched
                // at row 1000. The last chunk of a page may use only part of its block.
                int index=i%500;
                receiptsPO.setId(ids[index]);
                saveList.add(receiptsPO);
                if(saveList.size()==500){
                    // Adds the count the insert call returns, not the chunk size.
                    int count= getOrderNetReceiptsService().batchAddOrderNetReceiptsWithTx(saveList);
                    resultCount+=count;
                    saveList.clear();
                    ids=null;
                }
            }
            if (CollectionUtils.isNotEmpty(saveList)) {
                int count= getOrderNetReceiptsService().batchAddOrderNetReceiptsWithTx(saveList);
                resultCount+=count;
                saveList.clear();
            }
            // A page shorter than 10000 counts as the last one, so this literal must match the
            // page size set above.
            if(itemsPerPage!=10000){
                break;
            }
        }while (true);
        return ExecuteResult.success(resultCount);
    }

    /**
     * Puts every row into its starting state, overwriting what the query returned. Task id becomes
     * LONG_ZERO, with CHECK_FLAG_0, RECONCILIATION_STATUS_0, isDeleted ZERO and the common company
     * id. User pay price, platform claims, platform freight, platform commission, serviceChargeWx
     * and the net receipts sum are all set to zero.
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

    private OrderReceivableService getOrderReceivableService() {
        if (null == orderReceivableService) {
            orderReceivableService = (OrderReceivableService) SpringApplicationContext.getBean("orderReceivableService");
        }
        return orderReceivableService;
    }

    private OrderNetReceiptsService getOrderNetReceiptsService() {
        if (null == orderNetReceiptsService) {
            orderNetReceiptsService = (OrderNetReceiptsService) SpringApplicationContext.getBean("orderNetReceiptsService");
        }
        return orderNetReceiptsService;
    }
}
