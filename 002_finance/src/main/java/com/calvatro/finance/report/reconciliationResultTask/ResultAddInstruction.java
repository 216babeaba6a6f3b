/*
 * Builds reconciliation result rows page by page from ReconciliationResultService and inserts them
 * in batches of 500. handler fetches up to 10000 rows per call and passes each row through
 * dataHandel to fill null amounts and fixed base fields. It then assigns an id from
 * ReportUtils.getIds, flags the row by comparing receivables with net receipts, and writes it
 * through batchAddReconciliationResultWithTx. The service is looked up from the Spring context on
 * first use and cached in a field.
 */
package com.calvatro.finance.report.reconciliationResultTask;

import com.calvatro.finance.business.manage.fin.ReconciliationResultService;
import com.calvatro.finance.model.constant.CommonConst;
import com.calvatro.finance.model.constant.ReconciliationConstant;
import com.calvatro.finance.model.dto.report.SoBaseParam;
import com.calvatro.finance.model.enums.ReconciliationEnum;
import com.calvatro.finance.model.po.fin.ReconciliationResultPO;
import com.calvatro.finance.report.Instruction;
import com.calvatro.finance.report.model.ExecuteResult;
import com.calvatro.finance.report.param.JobBaseParam;
import com.calvatro.finance.report.util.ReportUtils;
import com.calvatro.util.spring.SpringApplicationContext;
import com.xxl.job.core.log.XxlJobLogger;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ody.soa.util.CommonConstant;

import org.apache.commons.collections.CollectionUtils;

public class ResultAddInstruction extends Instruction {

    /**
     * Filled lazily by getReconciliationResultService; this instruction is created with new in a
     * static block, so nothing injects it.
     */
    private ReconciliationResultService reconciliationResultService;

    public ResultAddInstruction() {

    }

    public ResultAddInstruction(String name) {
        super(name);
    }

    @Override
    protected ExecuteResult handler(JobBaseParam taskParam){
        SoBaseParam baseParam = getSoBaseParam(taskParam);
        int resultCount = 0;
        List<ReconciliationResultPO> resultList;

        // Repeats until a fetch returns an empty list; baseParam is not changed between fetches.
        do {
            long startTime = System.currentTimeMillis();
            //分页获取所需的对账结果
            resultList = getReconciliationResultService().getAddReconciliationResultPOList(baseParam);
            //查询结束时间
            long endTime = System.currentTimeMillis();
            // Integer division truncates to whole seconds, so a 1999 ms query logs as 1.
            long s = (endTime - startTime) / 1000;
            XxlJobLogger.log("ResultAddInstruction getAddReconciliationResultPOList 查询耗时：{} 秒  size:{}",s,resultList.size());
            logger.info("ResultAddInstruction getAddReconciliationResultPOList 查询耗时：{} 秒  size:{}",s,resultList.size());

            List<ReconciliationResultPO> saveList = new ArrayList<>();
            //分页插入重置主键
            Long[] ids = null;
            int size = resultList.size();
            for (int i = 0; i < resultList.size(); i++) {
                ReconciliationResultPO resultPO = resultList.get(i);
                //设置主键
                if(null == ids){
                    ids = ReportUtils.getIds(i,size);
                }
                //处理基础数据
                this.dataHandel(resultPO);
                int index = i % 500;
                resultPO.setId(ids[index]);
                // compareTo ignores scale, so 100.0 and 100.00 count as equal and get DIFF_FLAG_1;
                // any numeric difference gives DIFF_FLAG_0.
                if(resultPO.getReceivablesAmount().compareTo(resultPO.getNetreceiptsAmount()) == 0 ){
                    resultPO.setCheckResults(ReconciliationEnum.DIFF_FLAG_1.getType());
                }else{
                    resultPO.setCheckResults(ReconciliationEnum.DIFF_FLAG_0.getType());
                }
                saveList.add(resultPO);
                int count = saveList.size();
                // Flushes every 500 rows; a page of 1234 rows is written as 500 and 500 here, then
                // 234 by the block after the loop.
                if(count == 500){
                    getReconciliationResultService().batchAddReconciliationResultWithTx(saveList);
                    resultCount += count;
                    saveList.clear();
                    ids = null;
                }
            }

            // Writes the remainder smaller than 500, so resultCount ends as the total rows
            // inserted over all pages.
            if(CollectionUtils.isNotEmpty(saveList)){
                int count = saveList.size();
                getReconciliationResultService().batchAddReconciliationResultWithTx(saveList);
                resultCount += count;
                saveList.clear();
            }

        }while (CollectionUtils.isNotEmpty(resultList));

        return ExecuteResult.success(resultCount);
    }

    /**
     * 实体数据初始化
     * @param resultPO
     */
    private void dataHandel(ReconciliationResultPO resultPO){
        //BD字段处理
        if(resultPO.getReceivablesAmount() == null){
            resultPO.setReceivablesAmount(BigDecimal.ZERO);
        }
        if(resultPO.getPayableAmount() == null){
            resultPO.setPayableAmount(BigDecimal.ZERO);
        }
        if(resultPO.getNetreceiptsAmount() == null){
            resultPO.setNetreceiptsAmount(BigDecimal.ZERO);
        }
        if(resultPO.getPaidinAmount() == null){
            resultPO.setPaidinAmount(BigDecimal.ZERO);
        }
        //基础数据处理
        resultPO.setReconciliationDate(new Date());
        // These base fields are overwritten on every row whatever the query returned, and the
        // reconciliation date above is a new Date per row, so rows in one run can differ by a few
        // milliseconds.
        resultPO.setIsArtificial(CommonConst.ZERO);
        resultPO.setIsDeleted(CommonConst.ZERO);
        resultPO.setCompanyId(CommonConstant.COMPANY_ID);
        resultPO.setTaskId(ReconciliationConstant.LONG_ZERO);

    }

    /**
     * 获取查询参数
     * @param taskParam
     * @return
     */
    private SoBaseParam getSoBaseParam(JobBaseParam taskParam) {
        SoBaseParam baseParam = ReportUtils.getSoBaseDate(taskParam);
        // Page size for each getAddReconciliationResultPOList call; the other query fields come
        // from ReportUtils.getSoBaseDate.
        baseParam.setLimit(10000);
        return baseParam;
    }

    /**
     * 获取 ReconciliationResultService
     * @return
     */
    private ReconciliationResultService getReconciliationResultService() {
        if (null == reconciliationResultService) {
            // Looked up by name only on the first call and kept for later calls.
            reconciliationResultService = (ReconciliationResultService) SpringApplicationContext.getBean("reconciliationResultService");
        }
        return reconciliationResultService;
    }
}
