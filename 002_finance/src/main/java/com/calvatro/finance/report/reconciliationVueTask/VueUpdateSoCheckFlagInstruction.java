/*
 * Loads financial statement rows in rounds through getSoFinOrderCheckFlag, at most 10000 per
 * query, and hands them to batchUpdateCheckFlagWithTx 500 at a time. It counts the rows it sends.
 * Rows from a source listed in the task's source list that have a doctor settlement rule id add
 * their doctor and organ codes, once each, to lists that end up on taskParam. Because baseParam
 * never changes, the loop runs until a query returns an empty list.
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

public class VueUpdateSoCheckFlagInstruction extends Instruction {
    /**
     * Null until getSoFinancialStatementsService first runs.
     */
    private SoFinancialStatementsService soFinancialStatementsService;
    public VueUpdateSoCheckFlagInstruction() {}

    public VueUpdateSoCheckFlagInstruction(String name) {
        super(name);
    }

    @Override
    protected ExecuteResult handler(JobBaseParam taskParam) {
        List<SoFinancialStatementsPO> resultList = new ArrayList<>();
        SoBaseParam baseParam = getSoBaseParam(taskParam);
        List<String> doctorCodeList;
        // An existing list on taskParam is extended in place, not replaced; otherwise a new empty
        // list starts the collection.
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
        //更新flag标识结果数
        int resultCount = 0;
        do {
            long startTime = System.currentTimeMillis();
            // No page advance: termination depends on rows that were just updated dropping out of
            // this query.
            resultList = getSoFinancialStatementsService().getSoFinOrderCheckFlag(baseParam);
            long s = (System.currentTimeMillis() - startTime) / 1000;
            XxlJobLogger.log("VueUpdateSoCheckFlagInstruction getSoFinOrderCheckFlag 查询耗时：{} 秒  size:{}", s, resultList.size());
            logger.info("VueUpdateSoCheckFlagInstruction getSoFinOrderCheckFlag 查询耗时：{} 秒  size:{}",s,resultList.size());
            List<SoFinancialStatementsPO> updateList = new ArrayList<>();
            for (SoFinancialStatementsPO statementsPO : resultList) {
                updateList.add(statementsPO);
                // 指定来源且有医生结算规则的单据，收集医生编码和机构编码
                if(taskParam.getZyySourceList().contains(statementsPO.getSysSource()) && null!=statementsPO.getDoctorSettlementRulesId()){
                    // contains keeps codes distinct across all rounds, for example codes X, Y, X
                    // yield X and Y.
                    if (!doctorCodeList.contains(statementsPO.getDoctorCode())){
                        doctorCodeList.add(statementsPO.getDoctorCode());
                    }
                    if (!organCodeList.contains(statementsPO.getOrganCode())){
                        organCodeList.add(statementsPO.getOrganCode());
                    }
                }
                int count = updateList.size();
                // Flushes at exactly 500; 1001 rows give 500, 500 here and 1 after the loop,
                // adding 1001 to resultCount.
                if (count == 500) {
                    getSoFinancialStatementsService().batchUpdateCheckFlagWithTx(updateList);
                    resultCount = resultCount+count;
                    updateList.clear();
                }
            }
            // Sends whatever is left below 500; nothing is sent for an empty round.
            if (CollectionUtils.isNotEmpty(updateList)) {
                int count = updateList.size();
                getSoFinancialStatementsService().batchUpdateCheckFlagWithTx(updateList);
                resultCount = resultCount+count;
                updateList.clear();
            }
        } while (CollectionUtils.isNotEmpty(resultList));
        // Writes both lists back only when doctor codes were found or supplied; organ codes alone
        // never trigger it.
        if(CollectionUtils.isNotEmpty(doctorCodeList)){
            taskParam.setDoctorCodeList(doctorCodeList);
            taskParam.setOrganCodeList(organCodeList);
        }
        return ExecuteResult.success(resultCount);
    }

    private SoFinancialStatementsService getSoFinancialStatementsService() {
        if (null == soFinancialStatementsService) {
            // Fetched by bean name on first use and cached for later rounds.
            soFinancialStatementsService = (SoFinancialStatementsService) SpringApplicationContext.getBean("soFinancialStatementsService");
        }
        return soFinancialStatementsService;
    }

    private SoBaseParam getSoBaseParam(JobBaseParam taskParam){
        SoBaseParam baseParam = ReportUtils.getSoBaseDate(taskParam);
        // Query cap of 10000 rows per round.
        baseParam.setLimit(10000);
        return baseParam;
    }
}
