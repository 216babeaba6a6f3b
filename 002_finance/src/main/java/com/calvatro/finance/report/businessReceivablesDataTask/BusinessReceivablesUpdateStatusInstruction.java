/*
 * Changes the reconciliation status of SO statement records in one bulk update. It builds a filter
 * for order-type records still at status 0 within the job's order time window, sets the target
 * status to 1, and returns the row count that the service reports. It does not read the
 * receivables written by the generation instruction; it shares only the time window that
 * ReportUtils.getSoBaseDate derives from the job parameter.
 */
package com.calvatro.finance.report.businessReceivablesDataTask;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.merchant.SoFinancialStatementsService;
import com.calvatro.finance.model.dto.report.SoBaseParam;
import com.calvatro.finance.model.enums.ReconciliationEnum;
import com.calvatro.finance.model.vo.SoFinancialStatementsVO;
import com.calvatro.finance.report.Instruction;
import com.calvatro.finance.report.model.ExecuteResult;
import com.calvatro.finance.report.param.JobBaseParam;
import com.calvatro.finance.report.service.OrderReceivableService;
import com.calvatro.finance.report.util.ReportUtils;
import com.calvatro.util.spring.SpringApplicationContext;

import org.slf4j.Logger;

/**
 * @Description 更新So对账状态
 */
public class BusinessReceivablesUpdateStatusInstruction extends Instruction {

    private final Logger logger = LogUtils.getLogger(this.getClass());

    /**
     * SO财务对账
     */
    private SoFinancialStatementsService soFinancialStatementsService;
    /**
     * 订单应收
     */
    private OrderReceivableService orderReceivableService;

    public BusinessReceivablesUpdateStatusInstruction() {
    }

    public BusinessReceivablesUpdateStatusInstruction(String name) {
        super(name);
    }

    @Override
    protected ExecuteResult handler(JobBaseParam taskParam) {
        /*
         * 查询基础参数
         */
        SoBaseParam baseParam = ReportUtils.getSoBaseDate(taskParam);
        SoFinancialStatementsVO soFinancialStatementsVO = new SoFinancialStatementsVO();
        //未对账的
        soFinancialStatementsVO.setReconciliationStatus(ReconciliationEnum.RECONCILIATION_STATUS_0.getType());
        //订单统计
        soFinancialStatementsVO.setStatementsType(ReconciliationEnum.STATEMENTS_TYPE_2.getType());
        //已对账(正在对账)
        soFinancialStatementsVO.setUpdateStatus(ReconciliationEnum.RECONCILIATION_STATUS_1.getType());
        // The window comes from the same helper the generation step uses, so both instructions
        // work on one order time range for a given job parameter.
        soFinancialStatementsVO.setOrderStartTime(baseParam.getOrderStartTime());
        soFinancialStatementsVO.setOrderEndTime(baseParam.getOrderEndTime());
        /*
         * 更新对账状态
         */
        int soCount = getSoFinancialStatementsService().updateSoFinancialStatementsWithTx(soFinancialStatementsVO);
        return ExecuteResult.success(soCount);
    }

    /**
     * Looked up by bean name once and cached in the field.
     */
    private SoFinancialStatementsService getSoFinancialStatementsService(){
        if(null == soFinancialStatementsService){
            soFinancialStatementsService = (SoFinancialStatementsService) SpringApplicationContext.getBean("soFinancialStatementsService");
        }
        return soFinancialStatementsService;
    }

    private OrderReceivableService getOrderReceivableService(){
        if(null == orderReceivableService){
            orderReceivableService = (OrderReceivableService) SpringApplicationContext.getBean("orderReceivableService");
        }
        return orderReceivableService;
    }
}
