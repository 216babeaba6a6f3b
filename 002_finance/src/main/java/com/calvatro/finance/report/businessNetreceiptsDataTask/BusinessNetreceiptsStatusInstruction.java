/*
 * Makes one bulk status change through OrderNetReceiptsService. It builds an OrderNetReceiptsVO
 * with updateStatus set to reconciliation status 1. It sets reconciliationStatus, statementsType
 * and the order time window to status 0, type 2 and the times derived from the task param. It
 * returns the count the service reports. In BusinessNetreceiptsDataTask this step runs last, after
 * the insert and amount-update steps.
 */
package com.calvatro.finance.report.businessNetreceiptsDataTask;

import com.calvatro.finance.model.dto.report.SoBaseParam;
import com.calvatro.finance.model.enums.ReconciliationEnum;
import com.calvatro.finance.model.vo.fin.OrderNetReceiptsVO;
import com.calvatro.finance.report.Instruction;
import com.calvatro.finance.report.model.ExecuteResult;
import com.calvatro.finance.report.param.JobBaseParam;
import com.calvatro.finance.report.service.OrderNetReceiptsService;
import com.calvatro.finance.report.util.ReportUtils;
import com.calvatro.util.spring.SpringApplicationContext;

public class BusinessNetreceiptsStatusInstruction extends Instruction {

    private OrderNetReceiptsService orderNetReceiptsService;

    public BusinessNetreceiptsStatusInstruction(){

    }

    public BusinessNetreceiptsStatusInstruction(String name) {
        super(name);
    }

    @Override
    protected ExecuteResult handler(JobBaseParam taskParam) {
        SoBaseParam baseParam = ReportUtils.getSoBaseDate(taskParam);
        OrderNetReceiptsVO orderNetReceipts = new OrderNetReceiptsVO();
        orderNetReceipts.setUpdateStatus(ReconciliationEnum.RECONCILIATION_STATUS_1.getType());
        orderNetReceipts.setReconciliationStatus(ReconciliationEnum.RECONCILIATION_STATUS_0.getType());
        orderNetReceipts.setStatementsType(ReconciliationEnum.STATEMENTS_TYPE_2.getType());
        orderNetReceipts.setOrderStartTime(baseParam.getOrderStartTime());
        orderNetReceipts.setOrderEndTime(baseParam.getOrderEndTime());
        // A count of 0 is still a success; only an exception from handler makes this step fail.
        int count = this.getOrderNetReceiptsService().updateStstusWithTx(orderNetReceipts);
        return ExecuteResult.success(count);
    }

    private OrderNetReceiptsService getOrderNetReceiptsService(){
        if (null == orderNetReceiptsService) {
            orderNetReceiptsService = (OrderNetReceiptsService) SpringApplicationContext.getBean("orderNetReceiptsService");
        }
        return orderNetReceiptsService;
    }

}
