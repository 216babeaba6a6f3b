/*
 * Sends financial statement rows in the job's order window through a batch merchant-rules update,
 * round after round. Each round asks the financial statements service for up to 10000 rows still
 * needing the update and writes them back in transactions of 500 rows. Each written row is added
 * to the count the handler returns. The query parameters never change between rounds, so the loop
 * ends only once the updates leave no rows matching the query.
 */
package com.calvatro.finance.report.stmMerchantAndDoctorDataTask;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.merchant.SoFinancialStatementsService;
import com.calvatro.finance.model.dto.report.SoBaseParam;
import com.calvatro.finance.model.po.SoFinancialStatementsPO;
import com.calvatro.finance.model.vo.fin.ParamsPageData;
import com.calvatro.finance.report.Instruction;
import com.calvatro.finance.report.model.ExecuteResult;
import com.calvatro.finance.report.param.JobBaseParam;
import com.calvatro.finance.report.util.ReportUtils;
import com.calvatro.util.spring.SpringApplicationContext;
import com.xxl.job.core.log.XxlJobLogger;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;

/**
 *  商家结算规则
 */
public class StmMerchantRulesInstruction extends Instruction {
    private final Logger logger = LogUtils.getLogger(getClass());

    /**
     * Starts null and is filled by getSoFinancialStatementsService on first use.
     */
    private SoFinancialStatementsService soFinancialStatementsService;

    public StmMerchantRulesInstruction(){}

    public StmMerchantRulesInstruction(String code){
        super(code);
    }

    @Override
    protected ExecuteResult handler(JobBaseParam param) {
        SoBaseParam baseParam = this.getSoBaseParam(param);

        ParamsPageData paramsPageData = new ParamsPageData();
        // Caps each round at 10000 rows. No page position is set or advanced here, so every round
        // issues the same query.
        paramsPageData.setItemsPerPage(10000);
        paramsPageData.setOrderEndTime(baseParam.getOrderEndTime());
        paramsPageData.setOrderStartTime(baseParam.getOrderStartTime());
        // Counts rows passed to the batch update across all rounds, so a row returned in two
        // rounds is counted twice.
        int resultCount = 0;
        List<SoFinancialStatementsPO> saveList;
        // 反复查询，直到没有待更新的数据
        while(true){
            long startTime = System.currentTimeMillis();
            List<SoFinancialStatementsPO> soFinancialStatementsPOS = getSoFinancialStatementsService().getStmMerchantRulesUpdateList(paramsPageData);
            int size = soFinancialStatementsPOS.size();
            long s = (System.currentTimeMillis() - startTime) / 1000;
            XxlJobLogger.log("StmMerchantRulesInstruction getStmMerchantRulesUpdateList 查询耗时：{} 秒  size:{}", s, size);
            logger.info("StmMerchantRulesInstruction getStmMerchantRulesUpdateList 查询耗时：{} 秒  size:{}", s, size);
            if(CollectionUtils.isEmpty(soFinancialStatementsPOS)){
                break;
            }

            // For example, a round of 1234 rows triggers two flushes of 500 inside the loop and
            // one of 234 after it, adding 1234 to resultCount.
            saveList = new ArrayList<>();
            for (SoFinancialStatementsPO soBaseVO : soFinancialStatementsPOS) {
                saveList.add(soBaseVO);

                // 到达刷新点则刷数据
                if(saveList.size() == 500){
                    getSoFinancialStatementsService().batchUpdateStatementsMerchantRulesWithTx(saveList);
                    resultCount += saveList.size();
                    saveList.clear();
                }

            }
            // 结束后若还有。则刷数据
            if(CollectionUtils.isNotEmpty(saveList)){
                getSoFinancialStatementsService().batchUpdateStatementsMerchantRulesWithTx(saveList);
                resultCount += saveList.size();
                saveList.clear();
            }
        }
        // A window with nothing to update returns success with 0.
        return ExecuteResult.success(resultCount);
    }


    

    /**
     * Looks the bean up by name on first call and caches it in the field.
     */
    private SoFinancialStatementsService getSoFinancialStatementsService(){
        if(null == soFinancialStatementsService){
            soFinancialStatementsService = (SoFinancialStatementsService)SpringApplicationContext.getBean("soFinancialStatementsService");
        }
        return soFinancialStatementsService;
    }


    /**
     * Converts the job parameter into the order window for the query and logs it as JSON.
     */
    private SoBaseParam getSoBaseParam(JobBaseParam taskParam) {
        SoBaseParam baseParam = ReportUtils.getStmBaseParam(taskParam);
        logger.info("查询参数：{}", JSONObject.toJSONString(baseParam));
        return baseParam;
    }


}
