/*
 * Marks the records covered by a reconciliation run in three tables: financial statements, order
 * receivables and order net receipts. handler builds one VO per table with the same status pair,
 * statements type and order time window taken from ReportUtils.getSoBaseDate. It passes each VO to
 * its service's WithTx update and reports the sum of the three returned counts. Each service is
 * fetched from the Spring context by name on first use and cached.
 */
package com.calvatro.finance.report.reconciliationResultTask;

import com.calvatro.finance.merchant.SoFinancialStatementsService;
import com.calvatro.finance.model.dto.report.SoBaseParam;
import com.calvatro.finance.model.enums.ReconciliationEnum;
import com.calvatro.finance.model.vo.SoFinancialStatementsVO;
import com.calvatro.finance.model.vo.fin.OrderNetReceiptsVO;
import com.calvatro.finance.model.vo.fin.OrderReceivableVO;
import com.calvatro.finance.report.Instruction;
import com.calvatro.finance.report.model.ExecuteResult;
import com.calvatro.finance.report.param.JobBaseParam;
import com.calvatro.finance.report.service.OrderNetReceiptsService;
import com.calvatro.finance.report.service.OrderReceivableService;
import com.calvatro.finance.report.util.ReportUtils;
import com.calvatro.util.spring.SpringApplicationContext;

public class ResultUpdateStatusInstruction extends Instruction {
    
    /**
     * Each of these three fields is set lazily by its getter below, since the instruction is built
     * with new and not injected.
     */
    private SoFinancialStatementsService soFinancialStatementsService;
    
    private OrderReceivableService orderReceivableService;

    private OrderNetReceiptsService orderNetReceiptsService;

    public ResultUpdateStatusInstruction() {

    }

    public ResultUpdateStatusInstruction(String name) {
        super(name);
    }

    @Override
    protected ExecuteResult handler(JobBaseParam taskParam){
        // Only the order start and end times of baseParam are read below; each update is a single
        // call, so no page limit is set.
        SoBaseParam baseParam = ReportUtils.getSoBaseDate(taskParam);
        int resultCount = 0;

        //更新 SoFinancialStatements 状态
        SoFinancialStatementsVO soFinancialStatementsVO = new SoFinancialStatementsVO();
        // Same pattern as the two VOs below: RECONCILIATION_STATUS_1 as reconciliationStatus,
        // RECONCILIATION_STATUS_10 as updateStatus, STATEMENTS_TYPE_2 and the order window;
        // changing one VO without the others leaves the three tables on different statuses.
        soFinancialStatementsVO.setReconciliationStatus(ReconciliationEnum.RECONCILIATION_STATUS_1.getType());
        soFinancialStatementsVO.setUpdateStatus(ReconciliationEnum.RECONCILIATION_STATUS_10.getType());
        soFinancialStatementsVO.setStatementsType(ReconciliationEnum.STATEMENTS_TYPE_2.getType());
        soFinancialStatementsVO.setOrderStartTime(baseParam.getOrderStartTime());
        soFinancialStatementsVO.setOrderEndTime(baseParam.getOrderEndTime());
        // The three updates run as separate service calls in this order, each through its own
        // WithTx method.
        int soCount =  getSoFinancialStatementsService().updateSoFinancialStatementsWithTx(soFinancialStatementsVO);

        //更新 OrderReceivable Status
        OrderReceivableVO orderReceivableVO = new OrderReceivableVO();
        orderReceivableVO.setReconciliationStatus(ReconciliationEnum.RECONCILIATION_STATUS_1.getType());
        orderReceivableVO.setUpdateStatus(ReconciliationEnum.RECONCILIATION_STATUS_10.getType());
        orderReceivableVO.setStatementsType(ReconciliationEnum.STATEMENTS_TYPE_2.getType());
        orderReceivableVO.setOrderStartTime(baseParam.getOrderStartTime());
        orderReceivableVO.setOrderEndTime(baseParam.getOrderEndTime());
        int recCount = getOrderReceivableService().updateOrderReceivableReconciliationStatusWithTx(orderReceivableVO);

        //更新 OrderNetReceipts Status
        OrderNetReceiptsVO orderNetReceiptsVO = new OrderNetReceiptsVO();
        orderNetReceiptsVO.setReconciliationStatus(ReconciliationEnum.RECONCILIATION_STATUS_1.getType());
        orderNetReceiptsVO.setUpdateStatus(ReconciliationEnum.RECONCILIATION_STATUS_10.getType());
        orderNetReceiptsVO.setStatementsType(ReconciliationEnum.STATEMENTS_TYPE_2.getType());
        orderNetReceiptsVO.setOrderStartTime(baseParam.getOrderStartTime());
        orderNetReceiptsVO.setOrderEndTime(baseParam.getOrderEndTime());
        int netCount = getOrderNetReceiptsService().updateStstusWithTx(orderNetReceiptsVO);

        // Sums the affected counts: 120 statements, 95 receivables and 80 net receipts give 295,
        // and the total alone does not show which table changed.
        resultCount =  soCount + recCount + netCount;
        return ExecuteResult.success(resultCount);
    }

    /**
     * 获取 SoFinancialStatementsService
     * @return  SoFinancialStatementsService
     */
    private SoFinancialStatementsService getSoFinancialStatementsService() {
        if(null == soFinancialStatementsService){
            // Cached after the first lookup so later calls reuse the same bean.
            soFinancialStatementsService = (SoFinancialStatementsService) SpringApplicationContext.getBean("soFinancialStatementsService");
        }
        return soFinancialStatementsService;
    }

    /**
     * 获取 OrderReceivableService
     * @return OrderReceivableService
     */
    private OrderReceivableService getOrderReceivableService() {
        if(null == orderReceivableService){
            orderReceivableService = (OrderReceivableService) SpringApplicationContext.getBean("orderReceivableService");
        }
        return orderReceivableService;
    }

    /**
     * 获取 OrderNetReceiptsService
     * @return
     */
    private OrderNetReceiptsService getOrderNetReceiptsService() {
        if(null == orderNetReceiptsService){
            orderNetReceiptsService = (OrderNetReceiptsService) SpringApplicationContext.getBean("orderNetReceiptsService");
        }
        return orderNetReceiptsService;
    }
}
