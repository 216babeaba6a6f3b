/*
 * Sets the check flag on reconciliation file records. It repeatedly queries up to 10000 records
 * for the job's date parameters and sends them to a transactional batch update in slices of 500.
 * Nothing in the parameters changes between rounds, so the loop continues until a round's query
 * comes back empty. The result is the sum of all slice sizes written over every round.
 */
package com.calvatro.finance.report.reconciliationVueTask;

import com.calvatro.finance.business.manage.bill.ReconciliationFileManage;
import com.calvatro.finance.model.dto.report.SoBaseParam;
import com.calvatro.finance.model.po.bill.ReconciliationFilePO;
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
 * 更新对账文件的对账状态
 *
 */

public class VueUpdateFileCheckFlagInstrunction extends Instruction {
    /**
     * Fetched by name from the Spring context on first use through its getter and then kept for
     * later calls.
     */
    private ReconciliationFileManage reconciliationFileManage;

    public VueUpdateFileCheckFlagInstrunction() {
    }

    public VueUpdateFileCheckFlagInstrunction(String name) {
        super(name);
    }

    @Override
    protected ExecuteResult handler(JobBaseParam taskParam) {

        List<ReconciliationFilePO> resultList = new ArrayList<>();
        SoBaseParam baseParam = getSoBaseParam(taskParam);
        int resultCount = 0;
        // The loop condition checks the most recent fetch, so one empty result ends the job even
        // after many full rounds.
        do {
            long startTime = System.currentTimeMillis();
            resultList = getReconciliationFileManage().getReconciliationFileCheckFlag(baseParam);
            long s = (System.currentTimeMillis() - startTime) / 1000;
            XxlJobLogger.log("VueUpdateFileCheckFlagInstrunction getReconciliationFileCheckFlag 查询耗时：{} 秒  size:{}", s, resultList.size());
            logger.info("VueUpdateFileCheckFlagInstrunction getReconciliationFileCheckFlag 查询耗时：{} 秒  size:{}", s, resultList.size());
            List<ReconciliationFilePO> updateList = new ArrayList<>();
            for (ReconciliationFilePO filePO : resultList) {
                updateList.add(filePO);
                // Each time the slice reaches 500 it is written and cleared, so 1001 fetched rows
                // give two full writes here and one row left for the flush below.
                int count = updateList.size();
                if (count == 500) {
                    getReconciliationFileManage().batchUpdateCheckFlagWithTx(updateList);
                    resultCount += count;
                    updateList.clear();
                }
            }
            // Writes the leftover slice smaller than 500; skipping this would drop those rows from
            // both the update and the count.
            if (CollectionUtils.isNotEmpty(updateList)) {
                int count = updateList.size();
                getReconciliationFileManage().batchUpdateCheckFlagWithTx(updateList);
                resultCount += count;
                updateList.clear();
            }
        } while (CollectionUtils.isNotEmpty(resultList));
        return ExecuteResult.success(resultCount);
    }

    /**
     * Date parameters come from ReportUtils, with the fetch size fixed at 10000 for every round.
     */
    private SoBaseParam getSoBaseParam(JobBaseParam taskParam) {
        SoBaseParam baseParam = ReportUtils.getSoBaseDate(taskParam);
        baseParam.setLimit(10000);
        return baseParam;
    }


    private ReconciliationFileManage getReconciliationFileManage() {
        if (null == reconciliationFileManage) {
            reconciliationFileManage = (ReconciliationFileManage) SpringApplicationContext.getBean("reconciliationFileManage");
        }
        return reconciliationFileManage;
    }
}
