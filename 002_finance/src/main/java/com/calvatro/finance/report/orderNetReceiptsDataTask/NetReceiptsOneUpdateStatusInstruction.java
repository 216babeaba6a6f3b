/*
 * Changes the reconciliation status of first-type net-receipts statements for the job's order-date
 * window in one service call. handler copies the order start and end times from the job parameters
 * into an OrderNetReceiptsVO. It sets reconciliationStatus to RECONCILIATION_STATUS_0,
 * updateStatus to RECONCILIATION_STATUS_1 and statement type to STATEMENTS_TYPE_1, then passes the
 * VO to updateStstusWithTx. The returned count is the job result.
 */
package com.calvatro.finance.report.orderNetReceiptsDataTask;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.model.dto.report.SoBaseParam;
import com.calvatro.finance.model.enums.ReconciliationEnum;
import com.calvatro.finance.model.vo.fin.OrderNetReceiptsVO;
import com.calvatro.finance.report.Instruction;
import com.calvatro.finance.report.model.ExecuteResult;
import com.calvatro.finance.report.param.JobBaseParam;
import com.calvatro.finance.report.service.OrderNetReceiptsService;
import com.calvatro.finance.report.util.ReportUtils;
import com.calvatro.util.spring.SpringApplicationContext;

import org.slf4j.Logger;

/**更新 对账单 状态 为对账中
 */
public class NetReceiptsOneUpdateStatusInstruction extends Instruction {
    private final Logger logger = LogUtils.getLogger(getClass());
    /**
     * Looked up lazily from the Spring context by getOrderNetReceiptsService and cached here.
     */
    private OrderNetReceiptsService orderNetReceiptsService;

    public NetReceiptsOneUpdateStatusInstruction() {
        super();
    }

    public NetReceiptsOneUpdateStatusInstruction(String instructionName) {
        super(instructionName);
    }


    @Override
    protected ExecuteResult handler(JobBaseParam taskParam) {
        SoBaseParam baseParam= ReportUtils.getSoBaseDate(taskParam);
        OrderNetReceiptsVO orderNetReceipts=new OrderNetReceiptsVO();
        orderNetReceipts.setOrderStartTime(baseParam.getOrderStartTime());
        orderNetReceipts.setOrderEndTime(baseParam.getOrderEndTime());
        orderNetReceipts.setUpdateStatus(ReconciliationEnum.RECONCILIATION_STATUS_1.getType());
        orderNetReceipts.setReconciliationStatus(ReconciliationEnum.RECONCILIATION_STATUS_0.getType());
        orderNetReceipts.setStatementsType(ReconciliationEnum.STATEMENTS_TYPE_1.getType());

        // No paging or batching happens here; the whole window goes through this one call, and the
        // result is the count the service reports.
        int count = getOrderNetReceiptsService().updateStstusWithTx(orderNetReceipts);
        return ExecuteResult.success(count);
    }


    private OrderNetReceiptsService getOrderNetReceiptsService() {
        if (null == orderNetReceiptsService) {
            orderNetReceiptsService = (OrderNetReceiptsService) SpringApplicationContext.getBean("orderNetReceiptsService");
        }
        return orderNetReceiptsService;
    }
}
