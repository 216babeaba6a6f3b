/*
 * Repeatedly queries financial statement rows through getSoFinReturnCheckFlag, capped at 10000 per
 * query, and sends them to batchUpdateCheckFlagWithTx in chunks of 500. While doing so it gathers
 * distinct doctor and organ codes from rows whose source is in the task's source list and that
 * carry a settlement rule id. Those codes are written back onto taskParam for whatever runs after
 * it. The query parameters never change between rounds, so the loop ends only when a query returns
 * nothing.
 */
package com.calvatro.finance.report.reconciliationVueTask;

import com.calvatro.finance.merchant.SoFinancialStatementsService;
import com.calvatro.finance.model.dto.report.SoBaseParam;
import com.calvatro.finance.model.po.SoFinancialStatementsPO;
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
 * 更新财务归集数据flag标识
 */

public class VueUpdateReturnCheckFlagInstruction extends Instruction {
    /**
     * Null until getSoFinancialStatementsService first runs.
     */
    private SoFinancialStatementsService soFinancialStatementsService;

    public VueUpdateReturnCheckFlagInstruction() {}

    public VueUpdateReturnCheckFlagInstruction(String name) {
        super(name);
    }

    @Override
    protected ExecuteResult handler(JobBaseParam taskParam) {
        SoBaseParam baseParam = getSoBaseParam(taskParam);
        List<String> doctorCodeList;
        // Reuses the caller's list when present, so codes added below also appear in that same
        // list object. A new empty list is used only when none was given.
        if(null==taskParam.getDoctorCodeList()){
            doctorCodeList = new ArrayList<>();
        }else {
            doctorCodeList = taskParam.getDoctorCodeList();
        }
        List<String> organCodeList;
        if(null==taskParam.getOrganCodeList()){
            organCodeList = new ArrayList<>();
        }else {
            organCodeList = taskParam.getOrganCodeList();
        }
        int resultCount = 0;
        List<SoFinancialStatementsPO> resultList;
        do {
            long startTime = System.currentTimeMillis();
            // The same baseParam is sent every round; stopping relies on updated rows no longer
            // matching the query.
            resultList = getSoFinancialStatementsService().getSoFinReturnCheckFlag(baseParam);
            long s = (System.currentTimeMillis() - startTime) / 1000;
            XxlJobLogger.log("VueUpdateReturnCheckFlagInstruction getSoFinReturnCheckFlag 查询耗时：{} 秒  size:{}", s, resultList.size());
            logger.info("VueUpdateReturnCheckFlagInstruction getSoFinReturnCheckFlag 查询耗时：{} 秒  size:{}",s,resultList.size());
            List<SoFinancialStatementsPO> updateList = new ArrayList<>();
            for (SoFinancialStatementsPO statementsPO : resultList) {
                updateList.add(statementsPO);
                // 指定来源且有医生结算规则的单据，收集医生编码和机构编码
                if(taskParam.getZyySourceList().contains(statementsPO.getSysSource()) && null!=statementsPO.getDoctorSettlementRulesId()){
                    // The contains check keeps each code once, including a null code. For example,
                    // rows with doctor codes A, B, A add only A and B.
                    if (!doctorCodeList.contains(statementsPO.getDoctorCode())){
                        doctorCodeList.add(statementsPO.getDoctorCode());
                    }
                    if (!organCodeList.contains(statementsPO.getOrganCode())){
                        organCodeList.add(statementsPO.getOrganCode());
                    }
                }
                int count = updateList.size();
                // Full batches of 500 are sent inside the loop; 1234 rows become 500, 500 and a
                // final 234.
                if (count == 500) {
                    getSoFinancialStatementsService().batchUpdateCheckFlagWithTx(updateList);
                    resultCount = resultCount+count;
                    updateList.clear();
                }
            }
            // Sends the last partial batch, if any.
            if (CollectionUtils.isNotEmpty(updateList)) {
                int count = updateList.size();
                getSoFinancialStatementsService().batchUpdateCheckFlagWithTx(updateList);
                resultCount = resultCount+count;
                updateList.clear();
            }
        } while (CollectionUtils.isNotEmpty(resultList));
        // Both lists are set together, and only when at least one doctor code exists. With no
        // matching rows and no incoming codes, taskParam is left untouched.
        if(CollectionUtils.isNotEmpty(doctorCodeList)){
            taskParam.setDoctorCodeList(doctorCodeList);
            taskParam.setOrganCodeList(organCodeList);
        }
        return ExecuteResult.success(resultCount);
    }

    private SoFinancialStatementsService getSoFinancialStatementsService() {
        if (null == soFinancialStatementsService) {
            // Looked up by bean name once and cached.
            soFinancialStatementsService = (SoFinancialStatementsService) SpringApplicationContext.getBean("soFinancialStatementsService");
        }
        return soFinancialStatementsService;
    }

    private SoBaseParam getSoBaseParam(JobBaseParam taskParam){
        SoBaseParam baseParam = ReportUtils.getSoBaseDate(taskParam);
        // Caps each query at 10000 rows; the date range comes from ReportUtils.getSoBaseDate.
        baseParam.setLimit(10000);
        return baseParam;
    }
}
