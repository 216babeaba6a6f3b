/*
 * Sets the reconciliation status on three kinds of records: financial statements, receivables and
 * net receipts. Each gets one service update with the same values: reconciliation status 1, update
 * status 10, statements type 1, and the order time window taken from ReportUtils.getSoBaseDate.
 * The three updates run one after another, and their affected-row counts are added together as the
 * result. Each service bean is fetched from the Spring context on first use and cached in its
 * field.
 */
package com.calvatro.finance.report.reconciliationVueTask;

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

/**
 * 更新财务归集、应收、实收数据的对账状态
 */

public class VueUpdateStatusInstruction extends Instruction {
    /**
     * These three service fields stay null until their getters first run.
     */
    private SoFinancialStatementsService soFinancialStatementsService;
    private OrderReceivableService orderReceivableService;
    private OrderNetReceiptsService orderNetReceiptsService;
    public VueUpdateStatusInstruction() {}

    public VueUpdateStatusInstruction(String name) {
        super(name);
    }

    @Override
    protected ExecuteResult handler(JobBaseParam taskParam) {
        // Only the order start and end times of this parameter are used, copied into each of the
        // three update objects.
        SoBaseParam baseParam = ReportUtils.getSoBaseDate(taskParam);
        //更新结果数
        int resultCount = 0;
        //更新财务归集对账状态
        SoFinancialStatementsVO soFinancialStatementsVO = new SoFinancialStatementsVO();
        // Same status pair as the receivable and net receipt updates below, so all three record
        // kinds end with matching reconciliation values.
        soFinancialStatementsVO.setReconciliationStatus(ReconciliationEnum.RECONCILIATION_STATUS_1.getType());
        soFinancialStatementsVO.setUpdateStatus(ReconciliationEnum.RECONCILIATION_STATUS_10.getType());
        soFinancialStatementsVO.setOrderStartTime(baseParam.getOrderStartTime());
        soFinancialStatementsVO.setOrderEndTime(baseParam.getOrderEndTime());
        soFinancialStatementsVO.setStatementsType(ReconciliationEnum.STATEMENTS_TYPE_1.getType());
        // Returns the number of statement rows changed, which feeds the summed result.
        int soCount = getSoFinancialStatementsService().updateSoFinancialStatementsWithTx(soFinancialStatementsVO);
        //更新应收对账状态
        OrderReceivableVO orderReceivableVO = new OrderReceivableVO();
        orderReceivableVO.setReconciliationStatus(ReconciliationEnum.RECONCILIATION_STATUS_1.getType());
        orderReceivableVO.setUpdateStatus(ReconciliationEnum.RECONCILIATION_STATUS_10.getType());
        orderReceivableVO.setStatementsType(ReconciliationEnum.STATEMENTS_TYPE_1.getType());
        orderReceivableVO.setOrderStartTime(baseParam.getOrderStartTime());
        orderReceivableVO.setOrderEndTime(baseParam.getOrderEndTime());
        // Affected receivable rows, added to the total below.
        int recCount = getOrderReceivableService().updateOrderReceivableReconciliationStatusWithTx(orderReceivableVO);
        //更新实收对账状态
        OrderNetReceiptsVO orderNetReceiptsVO = new OrderNetReceiptsVO();
        orderNetReceiptsVO.setReconciliationStatus(ReconciliationEnum.RECONCILIATION_STATUS_1.getType());
        orderNetReceiptsVO.setUpdateStatus(ReconciliationEnum.RECONCILIATION_STATUS_10.getType());
        orderNetReceiptsVO.setStatementsType(ReconciliationEnum.STATEMENTS_TYPE_1.getType());
        orderNetReceiptsVO.setOrderStartTime(baseParam.getOrderStartTime());
        orderNetReceiptsVO.setOrderEndTime(baseParam.getOrderEndTime());
        // Affected net receipt rows, the third part of the total.
        int netCount = getOrderNetReceiptsService().updateStstusWithTx(orderNetReceiptsVO);

        // Plain sum of the three counts, for example 120 + 80 + 45 gives 245.
        resultCount = soCount + recCount+ netCount;
        return ExecuteResult.success(resultCount);
    }

    private SoFinancialStatementsService getSoFinancialStatementsService() {
        // Each getter looks up its bean by name once and caches it in the matching field.
        if (null == soFinancialStatementsService) {
            soFinancialStatementsService = (SoFinancialStatementsService) SpringApplicationContext.getBean("soFinancialStatementsService");
        }
        return soFinancialStatementsService;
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
