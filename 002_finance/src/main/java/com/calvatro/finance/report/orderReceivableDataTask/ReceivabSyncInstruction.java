/*
 * Reads receivable rows of statements type 1 one page at a time, turns each into an
 * OrderReceivablePO with defaulted amounts and a computed receivable total, and inserts them in
 * transactional batches of 500. handler drives the loop; getOrderReceivablePO maps fields,
 * dataHandel fills defaults and the total, and the two lazy getters fetch the services from the
 * Spring context on first use. The result is the sum of the insert counts returned for every
 * batch.
 */
package com.calvatro.finance.report.orderReceivableDataTask;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.merchant.SoFinancialStatementsService;
import com.calvatro.finance.model.constant.ReconciliationConstant;
import com.calvatro.finance.model.dto.report.SoBaseParam;
import com.calvatro.finance.model.enums.ReconciliationEnum;
import com.calvatro.finance.model.po.SoFinancialStatementsPO;
import com.calvatro.finance.model.po.fin.OrderReceivablePO;
import com.calvatro.finance.report.Instruction;
import com.calvatro.finance.report.model.ExecuteResult;
import com.calvatro.finance.report.param.JobBaseParam;
import com.calvatro.finance.report.service.OrderReceivableService;
import com.calvatro.finance.report.util.ReportUtils;
import com.calvatro.util.spring.SpringApplicationContext;
import com.xxl.job.core.log.XxlJobLogger;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;

public class ReceivabSyncInstruction extends Instruction{
    private SoFinancialStatementsService soFinancialStatementsService;
    private OrderReceivableService orderReceivableService;
    protected final Logger logger = LogUtils.getLogger(this.getClass());

    public ReceivabSyncInstruction(String name) {
        super(name);
    }

    @Override
    protected ExecuteResult handler(JobBaseParam taskParam) {
        // Advances by the page size on each pass: 0, 10000, 20000 and so on.
        int currentPage = 0;
        SoBaseParam baseParam = ReportUtils.getSoBaseDate(taskParam);
        baseParam.setStatementsType(ReconciliationEnum.STATEMENTS_TYPE_1.getType());
        int itemsPerPage = 10000;
        baseParam.setItemsPerPage(itemsPerPage);
        int resultCount = 0;
        do {
            long startTime = System.currentTimeMillis();
            baseParam.setCurrentPage(currentPage);
            List<SoFinancialStatementsPO> soFinancialStatementsData = this.getSoFinancialStatementsService().getReceivabData(baseParam);
            // itemsPerPage now holds the number of rows actually returned. The loop repeats only
            // when a full 10000 came back, so pages of 10000, 10000 and 5000 rows stop after the
            // third query, and an empty page also stops it.
            itemsPerPage = soFinancialStatementsData.size();
            List<OrderReceivablePO> saveList = new ArrayList<>();

            // Declared inside the loop, so every page starts without an id block.
            Long[] ids = null;
            int size= soFinancialStatementsData.size();
            long s = (System.currentTimeMillis()-startTime)/1000;
            XxlJobLogger.log("ReceivabSyncInstruction getReceivabData 查询耗时：{} 秒  size:{}",s,size);
            logger.info("ReceivabSyncInstruction getReceivabData 查询耗时：{} 秒  size:{}",s,size);
            for (int i=0;i<soFinancialStatementsData.size();i++){
                SoFinancialStatementsPO soFinancialStatementsPO = soFinancialStatementsData.get(i);
                OrderReceivablePO receivablePO = getOrderReceivablePO(soFinancialStatementsPO);
                // Fetched on the first row of each 500-row batch, at i = 0, 500, 1000 and so on,
                // because each flush sets ids back to null.
                if(null==ids){
                    ids=ReportUtils.getIds(i,size);
                }

                OrderReceivablePO po = dataHandel(receivablePO, taskParam);
                // Each batch reads positions 0 to 499 of its own id block. For example, row 1203
                // of a page falls in the third batch and takes ids[203].
                int index=i%500;
                po.setId(ids[index]);
                saveList.add(po);

                // Flushing at 500 keeps each transaction to 500 rows. Clearing ids here forces a
                // fresh id block for the next batch.
                if (saveList.size() == 500) {
                    int count = this.getOrderReceivableService().batchAddOrderReceivableWithTx(saveList);
                    resultCount += count;
                    saveList.clear();
                    ids=null;
                }
            }

            // Inserts the rows left in the last partial batch, for example 300 rows when a page
            // holds 5300.
            if (CollectionUtils.isNotEmpty(saveList)) {
                int count = this.getOrderReceivableService().batchAddOrderReceivableWithTx(saveList);
                resultCount += count;
                saveList.clear();
            }
            currentPage += 10000;
        }while (itemsPerPage== 10000);
        return ExecuteResult.success(resultCount);
    }

    /**
     * For SO_FIN_TYPE_1 rows, the source's original order code becomes the order code and the
     * source's own order code becomes the return code. Other types copy the order code and leave
     * the return code unset. Amounts are copied as they are, possibly null, and dataHandel fixes
     * them.
     */
    private OrderReceivablePO getOrderReceivablePO(SoFinancialStatementsPO soFinancialStatementsPO) {
        OrderReceivablePO receivablePO = new OrderReceivablePO();
        receivablePO.setChannelCode(soFinancialStatementsPO.getSysSource());
        if(ReconciliationEnum.SO_FIN_TYPE_1.getType().equals(soFinancialStatementsPO.getType())){
            String orderCode = soFinancialStatementsPO.getOrigOrderCode();
            String returnCode = soFinancialStatementsPO.getOrderCode();
            receivablePO.setReturnCode(returnCode);
            receivablePO.setOrderCode(orderCode);
        }else{
            receivablePO.setOrderCode(soFinancialStatementsPO.getOrderCode());
        }
        receivablePO.setMerchantId(soFinancialStatementsPO.getMerchantId());
        receivablePO.setStatementsType(soFinancialStatementsPO.getStatementsType());
        receivablePO.setType(soFinancialStatementsPO.getType());
        receivablePO.setUserPayAmount(soFinancialStatementsPO.getSumOrderAmount());
        receivablePO.setClaimsAmount(soFinancialStatementsPO.getPlatformGoodsReducedAmount());//索赔
        receivablePO.setPlatformFreightDiscountAmount(soFinancialStatementsPO.getPlatformFreightReducedAmount());//运费优惠
        receivablePO.setPlatformCommission(soFinancialStatementsPO.getCommissionAmount());//佣金
        return receivablePO;
    }

    /**
     * Null amounts are set to zero first so the add below never receives null. The record leaves
     * with check flag 0 and reconciliation status 1, because the final setter overwrites the
     * earlier status 0.
     */
    private OrderReceivablePO dataHandel(OrderReceivablePO receivablePO,JobBaseParam taskParam){
        receivablePO.setTaskId(ReconciliationConstant.LONG_ZERO);
        receivablePO.setCheckFlag(ReconciliationEnum.CHECK_FLAG_0.getType());
        receivablePO.setReconciliationStatus(ReconciliationEnum.RECONCILIATION_STATUS_0.getType());
        if(receivablePO.getUserPayAmount()==null){
            receivablePO.setUserPayAmount(BigDecimal.ZERO);
        }
        if(receivablePO.getClaimsAmount()==null){
            receivablePO.setClaimsAmount(BigDecimal.ZERO);
        }
        if(receivablePO.getPlatformFreightDiscountAmount()==null){
            receivablePO.setPlatformFreightDiscountAmount(BigDecimal.ZERO);
        }
        if(receivablePO.getPlatformCommission()==null){
            receivablePO.setPlatformCommission(BigDecimal.ZERO);
        }
        String channelCode =  receivablePO.getChannelCode();
        // For channels in the zyy list, claims, freight discount and commission are zeroed and the
        // total equals the user payment. Otherwise the total is user payment plus claims, for
        // example 100 + 5 = 105; freight discount and commission are stored but not added.
        if(taskParam.getZyySourceList().contains(channelCode)){
            receivablePO.setClaimsAmount(BigDecimal.ZERO);
            receivablePO.setPlatformFreightDiscountAmount(BigDecimal.ZERO);
            receivablePO.setPlatformCommission(BigDecimal.ZERO);
            receivablePO.setReceivableSumAmount(receivablePO.getUserPayAmount());
        }else {
            receivablePO.setReceivableSumAmount(receivablePO.getUserPayAmount().add(receivablePO.getClaimsAmount()));
        }
        receivablePO.setReconciliationStatus(ReconciliationEnum.RECONCILIATION_STATUS_1.getType());
        return receivablePO;
    }

    /**
     * Looks up the bean by name on the first call and caches it in the field. The task builds this
     * instruction with new, so it gets no injected fields.
     */
    private SoFinancialStatementsService getSoFinancialStatementsService() {
        if (null == soFinancialStatementsService) {
            this.soFinancialStatementsService = (SoFinancialStatementsService) SpringApplicationContext.getBean("soFinancialStatementsService");
        }
        return soFinancialStatementsService;
    }

    private OrderReceivableService getOrderReceivableService() {
        if (null == orderReceivableService) {
            this.orderReceivableService = (OrderReceivableService) SpringApplicationContext.getBean("orderReceivableService");
        }
        return orderReceivableService;
    }
}
