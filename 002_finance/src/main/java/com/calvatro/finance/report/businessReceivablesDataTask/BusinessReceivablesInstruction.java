/*
 * Reads order-type SO statement records for the job's time range page by page, builds one order
 * receivable per record, and inserts the receivables in batches. handler drives the paging loop,
 * getOrderReceivablePO copies the source fields, dataHandel sets statuses and amounts, and the
 * lazy getters fetch both services from the Spring context on first use. The result carries the
 * sum of the row counts the batch inserts report.
 */
package com.calvatro.finance.report.businessReceivablesDataTask;

import com.calvatro.finance.merchant.SoFinancialStatementsService;
import com.calvatro.finance.model.constant.ReconciliationConstant;
import com.calvatro.finance.model.dto.report.SoBaseParam;
import com.calvatro.finance.model.enums.ReconciliationEnum;
import com.calvatro.finance.model.po.SoFinancialStatementsPO;
import com.calvatro.finance.model.po.fin.OrderReceivablePO;
import com.calvatro.finance.report.Instruction;
import com.calvatro.finance.report.constant.ReportConstant;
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

/**
 * @Description 生成实例数据
 */
public class BusinessReceivablesInstruction extends Instruction {

    /**
     * SO对账记录
     */
    private SoFinancialStatementsService soFinancialStatementsService;
    /**
     * 订单应收数据
     */
    private OrderReceivableService orderReceivableService;

    public BusinessReceivablesInstruction(String name) {
        super(name);
    }

    @Override
    protected ExecuteResult handler(JobBaseParam taskParam) {
        //分页起始位置
        int currentPage = 0;
        /*
         * 查询基础参数
         */
        SoBaseParam baseParam = ReportUtils.getSoBaseDate(taskParam);
        //统计类型-订单统计
        baseParam.setStatementsType(ReconciliationEnum.STATEMENTS_TYPE_2.getType());
        // Reused to hold the size of the last page fetched; the loop condition compares it with
        // LIMIT.
        int itemsPerPage = ReportConstant.LIMIT;
        baseParam.setItemsPerPage(itemsPerPage);
        /*
         * SO对账记录生成应收对账记录,成功数量
         */
        int updateCount = 0;
        // Paging stops at the first page with fewer than LIMIT rows. 25,000 matching records give
        // pages of 10,000, 10,000 and 5,000. Exactly 10,000 records cost one extra query that
        // returns nothing. An empty first page ends the loop with a count of zero.
        do{
            long startTime = System.currentTimeMillis();
            baseParam.setCurrentPage(currentPage);
            /*
             * 查询展示的分页数据
             */
            List<SoFinancialStatementsPO> soFinancialStatementsData = getSoFinancialStatementsService().getReceivabData(baseParam);
            // Elapsed whole seconds, truncated by integer division, so a query under one second
            // logs 0.
            long s = (System.currentTimeMillis() - startTime) / 1000;
            XxlJobLogger.log( "BusinessReceivablesInstruction getReceivabData 查询耗时：{} 秒  size:{}", s,soFinancialStatementsData.size());
            logger.info( "BusinessReceivablesInstruction getReceivabData 查询耗时：{} 秒  size:{}", s,soFinancialStatementsData.size());
            itemsPerPage = soFinancialStatementsData.size();
            /*
             * 新增订单应收
             */
            List<OrderReceivablePO> saveList = new ArrayList<>();
            // Holds the primary keys for one insert batch; it stays null until the first row of
            // each batch and is reset after each flush.
            Long[] ids = null;
            int size = soFinancialStatementsData.size();
            for (int i = 0; i < soFinancialStatementsData.size() ; i++) {
                SoFinancialStatementsPO soFinancialStatementsPO = soFinancialStatementsData.get(i);
                //订单应收数据对象实体
                OrderReceivablePO receivablePO = getOrderReceivablePO(soFinancialStatementsPO);
                //初始化ids
                if(null == ids){
                    ids = ReportUtils.getIds(i, size);
                }
                OrderReceivablePO po = dataHandel(receivablePO);
                // Position within the current batch: row i=737 maps to index 237 of the ids
                // fetched at i=500.
                int index = i % ReportConstant.INSERT_SIZE;
                po.setId(ids[index]);
                saveList.add(po);
                // Flushes every INSERT_SIZE rows; clearing ids makes the next row fetch a fresh
                // block of keys.
                if(saveList.size() == ReportConstant.INSERT_SIZE){
                    int count = getOrderReceivableService().batchAddOrderReceivableWithTx(saveList);
                    updateCount += count;
                    saveList.clear();
                    ids = null;
                }
            }
            // Writes the leftover rows of a page, fewer than INSERT_SIZE: a final page of 1,234
            // rows flushes two batches of 500 inside the loop and 234 here.
            if(CollectionUtils.isNotEmpty(saveList)){
                int count = getOrderReceivableService().batchAddOrderReceivableWithTx(saveList);
                updateCount += count;
                saveList.clear();
            }
            currentPage += ReportConstant.LIMIT;
        }while (itemsPerPage == ReportConstant.LIMIT);

        // The count is what the batch inserts report, not the number of SO records read.
        return ExecuteResult.success(updateCount);
    }



    /**
     *功能描述: 获取实体对象
     * @parame: [soFinancialStatementsPO]
     * @return: com.calvatro.finance.model.po.fin.OrderReceivablePO
     */
    private OrderReceivablePO getOrderReceivablePO(SoFinancialStatementsPO soFinancialStatementsPO) {
        OrderReceivablePO receivablePO = new OrderReceivablePO();
        receivablePO.setChannelCode(soFinancialStatementsPO.getSysSource());
        // For returns (SO_FIN_TYPE_1), the SO record's order code is the return number and its
        // original order code is the sale, so the two are swapped into returnCode and orderCode;
        // other types copy the order code and leave returnCode unset.
        if(ReconciliationEnum.SO_FIN_TYPE_1.getType().equals(soFinancialStatementsPO.getType())){
            //类型-退货，退货单号和订单相反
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
        //用户支付金额
        receivablePO.setUserPayAmount(soFinancialStatementsPO.getSumOrderAmount());
        //平台理赔金额(SO商品优惠总金额)
        receivablePO.setClaimsAmount(soFinancialStatementsPO.getPlatformGoodsReducedAmount());
        //平台配送费折扣金额(SO运费优惠总金额)
        receivablePO.setPlatformFreightDiscountAmount(soFinancialStatementsPO.getPlatformFreightReducedAmount());
        //基础佣金金额
        receivablePO.setPlatformCommission(soFinancialStatementsPO.getCommissionAmount());
        return receivablePO;
    }

    /**
     * 功能描述: 填充应收数据
     * @parame: receivablePO 应收对象
     * @return: 填充后的应收对象
     */
    private OrderReceivablePO dataHandel(OrderReceivablePO receivablePO) {
        // Every receivable created here gets task id zero.
        receivablePO.setTaskId(ReconciliationConstant.LONG_ZERO);
        // 对账结果-未对账
        receivablePO.setCheckFlag(ReconciliationEnum.CHECK_FLAG_0.getType());
        // This starting status is replaced with RECONCILIATION_STATUS_1 before the method returns.
        receivablePO.setReconciliationStatus(ReconciliationEnum.RECONCILIATION_STATUS_0.getType());
        /*
         * 应收数据
         */
        //用户支付金额
        if(null == receivablePO.getUserPayAmount()){
            receivablePO.setUserPayAmount(BigDecimal.ZERO);
        }
        //平台理赔金额
        if(null == receivablePO.getClaimsAmount()){
            receivablePO.setClaimsAmount(BigDecimal.ZERO);
        }
        //平台配送费折扣金额
        if(null == receivablePO.getPlatformFreightDiscountAmount()){
            receivablePO.setPlatformFreightDiscountAmount(BigDecimal.ZERO);
        }
        //基础佣金金额
        if(null == receivablePO.getPlatformCommission()){
            receivablePO.setPlatformCommission(BigDecimal.ZERO);
        }
        // The three deduction fields end at zero whatever the null checks above left, so the SO
        // values copied in getOrderReceivablePO are not kept in them.
        receivablePO.setClaimsAmount(BigDecimal.ZERO);
        receivablePO.setPlatformFreightDiscountAmount(BigDecimal.ZERO);
        receivablePO.setPlatformCommission(BigDecimal.ZERO);

        // The receivable total is therefore the user pay amount alone: a payment of 88.00 gives a
        // total of 88.00, and a missing payment gives 0.
        receivablePO.setReceivableSumAmount(receivablePO.getUserPayAmount());
        receivablePO.setReconciliationStatus(ReconciliationEnum.RECONCILIATION_STATUS_1.getType());
        return receivablePO;
    }

    private SoFinancialStatementsService getSoFinancialStatementsService(){
        // Looked up by bean name on first use and cached in the field, so later pages reuse the
        // same service.
        if(null == soFinancialStatementsService){
            soFinancialStatementsService = (SoFinancialStatementsService) SpringApplicationContext.getBean("soFinancialStatementsService");
        }
        return soFinancialStatementsService;
    }

    private OrderReceivableService getOrderReceivableService(){
        // Same lazy lookup and caching as the statements service.
        if(null == orderReceivableService){
            orderReceivableService = (OrderReceivableService) SpringApplicationContext.getBean("orderReceivableService");
        }
        return orderReceivableService;
    }
}
