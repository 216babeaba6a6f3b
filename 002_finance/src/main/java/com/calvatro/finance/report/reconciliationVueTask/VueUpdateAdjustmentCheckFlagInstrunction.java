/*
 * Sets the check flag on reconciliation adjustment records in repeated rounds. Each round fetches
 * up to 10000 candidates for the job's date parameters and writes their flag back in transactional
 * chunks of 500. Every round re-runs the same query with the same parameters, and the loop stops
 * at the first round that returns no rows. So it ends only once the query stops finding records.
 * The returned count is the total number of records handed to the batch updates across all rounds.
 */
package com.calvatro.finance.report.reconciliationVueTask;

import com.calvatro.finance.business.manage.bill.ReconciliationAccountAdjustmentManage;
import com.calvatro.finance.model.dto.report.SoBaseParam;
import com.calvatro.finance.model.po.bill.ReconciliationAccountAdjustmentPO;
import com.calvatro.finance.report.Instruction;
import com.calvatro.finance.report.model.ExecuteResult;
import com.calvatro.finance.report.param.JobBaseParam;
import com.calvatro.finance.report.util.ReportUtils;
import com.calvatro.util.spring.SpringApplicationContext;
import com.xxl.job.core.log.XxlJobLogger;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

/**
 * 更新差异调账单的对账状态
 *
 */

public class VueUpdateAdjustmentCheckFlagInstrunction extends Instruction {
    /**
     * Null until the getter below first fetches it by bean name from the Spring context; it is
     * cached after that.
     */
    private ReconciliationAccountAdjustmentManage reconciliationAccountAdjustmentManage;

    public VueUpdateAdjustmentCheckFlagInstrunction() {
    }

    public VueUpdateAdjustmentCheckFlagInstrunction(String name) {
        super(name);
    }

    @Override
    protected ExecuteResult handler(JobBaseParam taskParam) {

        List<ReconciliationAccountAdjustmentPO> resultList = new ArrayList<>();
        SoBaseParam baseParam = getSoBaseParam(taskParam);
        int resultCount = 0;
        // A do-while runs the query at least once, and the exit test looks only at the batch just
        // fetched.
        do {
            long startTime = System.currentTimeMillis();
            resultList = getReconciliationAccountAdjustmentManage().getAdjustmentCheckFlag(baseParam);
            List<ReconciliationAccountAdjustmentPO> updateList = new ArrayList<>();
            long s = (System.currentTimeMillis() - startTime) / 1000;
            XxlJobLogger.log("VueUpdateAdjustmentCheckFlagInstrunction getAdjustmentCheckFlag 查询耗时：{} 秒  size:{}", s, resultList.size());
            logger.info("VueUpdateAdjustmentCheckFlagInstrunction getAdjustmentCheckFlag 查询耗时：{} 秒  size:{}", s, resultList.size());
            for (ReconciliationAccountAdjustmentPO adjustmentPO : resultList) {
                updateList.add(adjustmentPO);
                // Chunks of 500: for example, 1200 fetched rows give updates of 500 and 500 inside
                // the loop, and the last 200 are flushed below.
                int count = updateList.size();
                if (count == 500) {
                    getReconciliationAccountAdjustmentManage().batchUpdateCheckFlagWithTx(updateList);
                    resultCount += count;
                    updateList.clear();
                }
            }
            // Flushes the partial chunk left after the loop; without it up to 499 rows per round
            // would never be updated or counted.
            if (CollectionUtils.isNotEmpty(updateList)) {
                int count = updateList.size();
                getReconciliationAccountAdjustmentManage().batchUpdateCheckFlagWithTx(updateList);
                resultCount += count;
                updateList.clear();
            }
        } while (CollectionUtils.isNotEmpty(resultList));
        return ExecuteResult.success(resultCount);
    }

    /**
     * Builds the date parameters through ReportUtils and caps each fetch at 10000 rows. The same
     * object is reused unchanged by every round.
     */
    private SoBaseParam getSoBaseParam(JobBaseParam taskParam) {
        SoBaseParam baseParam = ReportUtils.getSoBaseDate(taskParam);
        baseParam.setLimit(10000);
        return baseParam;
    }


    private ReconciliationAccountAdjustmentManage getReconciliationAccountAdjustmentManage() {
        if (null == reconciliationAccountAdjustmentManage) {
            reconciliationAccountAdjustmentManage = (ReconciliationAccountAdjustmentManage) SpringApplicationContext.getBean("reconciliationAccountAdjustmentManage");
        }
        return reconciliationAccountAdjustmentManage;
    }
}
