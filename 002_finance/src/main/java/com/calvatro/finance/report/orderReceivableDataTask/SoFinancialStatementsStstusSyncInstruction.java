/*
 * Updates the reconciliation status of statements-type-1 financial rows in the job's order time
 * window with one transactional service call, and reports how many rows were updated. It is
 * registered second in OrderReceivableDataTask, after the step that builds receivables from the
 * same kind of rows.
 */
package com.calvatro.finance.report.orderReceivableDataTask;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.merchant.SoFinancialStatementsService;
import com.calvatro.finance.model.dto.report.SoBaseParam;
import com.calvatro.finance.model.enums.ReconciliationEnum;
import com.calvatro.finance.model.vo.SoFinancialStatementsVO;
import com.calvatro.finance.report.Instruction;
import com.calvatro.finance.report.model.ExecuteResult;
import com.calvatro.finance.report.param.JobBaseParam;
import com.calvatro.finance.report.util.ReportUtils;
import com.calvatro.util.spring.SpringApplicationContext;

import org.slf4j.Logger;

public class SoFinancialStatementsStstusSyncInstruction extends Instruction{
    private SoFinancialStatementsService soFinancialStatementsService;
    protected final Logger logger = LogUtils.getLogger(this.getClass());

    public SoFinancialStatementsStstusSyncInstruction(String name) {
        super(name);
    }

    @Override
    protected ExecuteResult handler(JobBaseParam taskParam) {
        // Uses the same getSoBaseDate helper as the insert step, so both steps use the same order
        // start and end times.
        SoBaseParam baseParam = ReportUtils.getSoBaseDate(taskParam);
        SoFinancialStatementsVO soFinancialStatementsVO = new SoFinancialStatementsVO();
        // Status 0 is passed as the current status and status 1 as the new one. This matches the
        // status 1 that the insert step gives its receivable records.
        soFinancialStatementsVO.setReconciliationStatus(ReconciliationEnum.RECONCILIATION_STATUS_0.getType());
        soFinancialStatementsVO.setUpdateStatus(ReconciliationEnum.RECONCILIATION_STATUS_1.getType());
        soFinancialStatementsVO.setStatementsType(ReconciliationEnum.STATEMENTS_TYPE_1.getType());
        soFinancialStatementsVO.setOrderStartTime(baseParam.getOrderStartTime());
        soFinancialStatementsVO.setOrderEndTime(baseParam.getOrderEndTime());
        int updateSoFinancialStatementsCount = this.getSoFinancialStatementsService().updateSoFinancialStatementsWithTx(soFinancialStatementsVO);
        logger.info("运营报表 应收数据更新财务订单对账状态update reconciliation_status=1,count:"+updateSoFinancialStatementsCount);
        return ExecuteResult.success(updateSoFinancialStatementsCount);
    }

    /**
     * Resolves the service by bean name on first use and then reuses the cached field.
     */
    private SoFinancialStatementsService getSoFinancialStatementsService() {
        if (null == soFinancialStatementsService) {
            this.soFinancialStatementsService = (SoFinancialStatementsService) SpringApplicationContext.getBean("soFinancialStatementsService");
        }
        return soFinancialStatementsService;
    }
}
