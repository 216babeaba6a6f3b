/*
 * Hands the whole check-flag update to one manager call and adds no paging or chunking of its own.
 * It builds date parameters from the job and copies in the job's history flag. The count it
 * returns is whatever updateVueCheckFlag reports.
 */
package com.calvatro.finance.report.reconciliationVueTask;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.business.manage.bill.ReconciliationVueManage;
import com.calvatro.finance.merchant.SoFinancialStatementsService;
import com.calvatro.finance.model.dto.report.SoBaseParam;
import com.calvatro.finance.report.Instruction;
import com.calvatro.finance.report.model.ExecuteResult;
import com.calvatro.finance.report.param.JobBaseParam;
import com.calvatro.finance.report.util.ReportUtils;
import com.calvatro.util.spring.SpringApplicationContext;

import org.slf4j.Logger;

public class VueUpdateFlagInstrunction extends Instruction {
    /**
     * Inside this class this field hides the logger inherited from Instruction.
     */
    protected final Logger logger = LogUtils.getLogger(getClass());
    private ReconciliationVueManage reconciliationVueManage;
    private SoFinancialStatementsService soFinancialStatementsService;

    public VueUpdateFlagInstrunction() {
    }

    public VueUpdateFlagInstrunction(String name) {
        super(name);
    }

    @Override
    protected ExecuteResult handler(JobBaseParam taskParam) {

        SoBaseParam baseParam = ReportUtils.getSoBaseDate(taskParam);
        // Set after the date parameters are built, so the manager sees the job's own history flag
        // value.
        baseParam.setHistoryFlag(taskParam.getHistoryFlag());
        int resultCount = getReconciliationVueManage().updateVueCheckFlag(baseParam);
        return ExecuteResult.success(resultCount);
    }


    /**
     * Looked up once by bean name from the Spring context and cached in the field for later calls.
     */
    private ReconciliationVueManage getReconciliationVueManage() {
        if (null == reconciliationVueManage) {
            reconciliationVueManage = (ReconciliationVueManage) SpringApplicationContext.getBean("reconciliationVueManage");
        }
        return reconciliationVueManage;
    }

}
