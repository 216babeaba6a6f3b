/*
 * Pages through reconciliation rows from getUpdateVueRecPOList, 10000 per page. It fills null
 * amounts with zero and sets a diff flag on each row by comparing account receivable with actual
 * payment. Rows go to batchUpdateVuesRecWithTx in chunks of 500. The value set as currentPage
 * steps by 10000 each round, and paging stops at the first empty page; the returned count is the
 * number of rows sent to the update.
 */
package com.calvatro.finance.report.reconciliationVueTask;

import com.calvatro.finance.business.manage.bill.ReconciliationVueManage;
import com.calvatro.finance.model.dto.report.SoBaseParam;
import com.calvatro.finance.model.enums.ReconciliationEnum;
import com.calvatro.finance.model.po.bill.ReconciliationVuePO;
import com.calvatro.finance.report.Instruction;
import com.calvatro.finance.report.model.ExecuteResult;
import com.calvatro.finance.report.param.JobBaseParam;
import com.calvatro.finance.report.util.ReportUtils;
import com.calvatro.project.support.base.golog.EnableGolog;
import com.calvatro.util.spring.SpringApplicationContext;
import com.xxl.job.core.log.XxlJobLogger;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

/**
 * 分页更新对账应收数据及差异标识
 */
@EnableGolog
public class VueUpdateRecInstruction extends Instruction {
    /**
     * Null until getReconciliationVueManage first runs.
     */
    private ReconciliationVueManage reconciliationVueManage;

    public VueUpdateRecInstruction() {}

    public VueUpdateRecInstruction(String name) {
        super(name);
    }

    @Override
    protected ExecuteResult handler(JobBaseParam taskParam) {
        SoBaseParam baseParam = getSoBaseParam(taskParam);
        List<ReconciliationVuePO> resultList = new ArrayList<>();
        //更新结果数
        int resultCount = 0;
        // Starts at 0 and grows by the same 10000 used as items per page: 0, 10000, 20000, and so
        // on.
        int currentPage = 0;
        do {
            long startTime = System.currentTimeMillis();
            // Must be set before each query, because baseParam is the same object across every
            // round.
            baseParam.setCurrentPage(currentPage);
            resultList = getReconciliationVueManage().getUpdateVueRecPOList(baseParam);
            long s = (System.currentTimeMillis() - startTime) / 1000;
            XxlJobLogger.log("VueUpdateNetInstruction getUpdateVueNetPOList 查询耗时：{} 秒  size:{}", s, resultList.size());
            logger.info("VueUpdateNetInstruction getUpdateVueNetPOList 查询耗时：{} 秒  size:{}",s,resultList.size());
            List<ReconciliationVuePO> updateList = new ArrayList<>();
            for (ReconciliationVuePO vuePO : resultList) {
                // Has to run before the comparison below, because it replaces a null
                // accountReceivable with zero and compareTo would otherwise be called on null.
                dataHanled(vuePO);
                // A missing actual payment counts as zero, so a row with zero receivable and no
                // payment is flagged as matching.
                BigDecimal actualPayment = vuePO.getActualPayment() == null ? BigDecimal.ZERO : vuePO.getActualPayment();
                // compareTo ignores scale: 100.00 against 100.0 is equal and gets DIFF_FLAG_1,
                // while 100.00 against 99.50 gets DIFF_FLAG_0.
                if(vuePO.getAccountReceivable().compareTo(actualPayment)==0){
                    vuePO.setDiffFlag(ReconciliationEnum.DIFF_FLAG_1.getType());
                }else{
                    vuePO.setDiffFlag(ReconciliationEnum.DIFF_FLAG_0.getType());
                }
                updateList.add(vuePO);
                int count = updateList.size();
                // Flushes each full batch of 500. For example, a page of 1234 rows flushes 500 and
                // 500 here, then 234 after the loop.
                if (count == 500) {
                    getReconciliationVueManage().batchUpdateVuesRecWithTx(updateList);
                    resultCount = resultCount+count;
                    updateList.clear();
                }
            }
            // Sends the leftover rows of the page. It is skipped when the page was empty or an
            // exact multiple of 500.
            if (CollectionUtils.isNotEmpty(updateList)) {
                int count = updateList.size();
                getReconciliationVueManage().batchUpdateVuesRecWithTx(updateList);
                resultCount = resultCount+count;
                updateList.clear();
            }
            // Moves to the next 10000; the do-while then ends once a page returns no rows.
            currentPage = currentPage+10000;
        } while (CollectionUtils.isNotEmpty(resultList));
        return ExecuteResult.success(resultCount);
    }


    /**
     * 处理空值
     */
    private void dataHanled(ReconciliationVuePO vuePO) {
        if(vuePO.getUserPayAmount()==null){
            vuePO.setUserPayAmount(BigDecimal.ZERO);
        }
        if(vuePO.getClaimsAmount()==null){
            vuePO.setClaimsAmount(BigDecimal.ZERO);
        }
        if(vuePO.getPlatformFreightDiscountAmount()==null){
            vuePO.setPlatformFreightDiscountAmount(BigDecimal.ZERO);
        }
        if(vuePO.getPlatformCommission()==null){
            vuePO.setPlatformCommission(BigDecimal.ZERO);
        }
        if(vuePO.getAccountReceivable()==null){
            vuePO.setAccountReceivable(BigDecimal.ZERO);
        }
    }

    private SoBaseParam getSoBaseParam(JobBaseParam taskParam){
        SoBaseParam baseParam = ReportUtils.getSoBaseDate(taskParam);
        // Page size 10000, matching the step added to currentPage.
        baseParam.setItemsPerPage(10000);
        return baseParam;
    }

    private ReconciliationVueManage getReconciliationVueManage() {
        if (null == reconciliationVueManage) {
            // Fetched by bean name on first call and kept in the field.
            reconciliationVueManage = (ReconciliationVueManage) SpringApplicationContext.getBean("reconciliationVueManage");
        }
        return reconciliationVueManage;
    }
}
