/*
 * Builds reconciliation_vue rows page by page from ReconciliationVueManage and inserts them in
 * batches of 500. handler fetches up to 10000 rows per call and passes each row through dataHandel
 * to fill fixed fields and null amounts. It then assigns an id from ReportUtils.getIds and sets
 * diffFlag by comparing the receivable with the actual payment. Rows are written through
 * batchAddReconciliationVuesWithTx until a fetch returns no rows. The manage bean is looked up
 * from the Spring context on first use and cached.
 */
package com.calvatro.finance.report.reconciliationVueTask;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.business.manage.bill.ReconciliationVueManage;
import com.calvatro.finance.model.constant.ReconciliationConstant;
import com.calvatro.finance.model.dto.report.SoBaseParam;
import com.calvatro.finance.model.enums.ReconciliationEnum;
import com.calvatro.finance.model.po.bill.ReconciliationVuePO;
import com.calvatro.finance.report.Instruction;
import com.calvatro.finance.report.model.ExecuteResult;
import com.calvatro.finance.report.param.JobBaseParam;
import com.calvatro.finance.report.util.ReportUtils;
import com.calvatro.util.spring.SpringApplicationContext;
import com.xxl.job.core.log.XxlJobLogger;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import ody.soa.util.CommonConstant;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;

public class VueAddDataInstruction extends Instruction {
    /**
     * Declared here for this class; the logger.info call in handler goes through this field.
     */
    protected final Logger logger = LogUtils.getLogger(getClass());

    private ReconciliationVueManage reconciliationVueManage;

    public VueAddDataInstruction() {

    }

    public VueAddDataInstruction(String name) {
        super(name);
    }

    @Override
    protected ExecuteResult handler(JobBaseParam taskParam){
        SoBaseParam baseParam = getSoBaseParam(taskParam);
        int resultCount = 0;
        List<ReconciliationVuePO> resultList;
        // The loop ends only when getAddVuePOList returns an empty list; baseParam is not changed
        // between fetches.
        do {
            long startTime = System.currentTimeMillis();
            //分页获取所需的对账结果
            resultList = getReconciliationVueManage().getAddVuePOList(baseParam);

            List<ReconciliationVuePO> saveList = new ArrayList<>();

            //分页插入重置主键
            Long[] ids = null;
            int size = resultList.size();
            //查询结束时间
            long endTime = System.currentTimeMillis();
            long s = (endTime - startTime) / 1000;
            XxlJobLogger.log("VueAddDataInstruction getAddVuePOList 查询耗时：{} 秒  size:{}",s,size);
            logger.info("VueAddDataInstruction getAddVuePOList 查询耗时：{} 秒  size:{}",s,size);
            for (int i = 0; i < resultList.size(); i++) {
                ReconciliationVuePO vuePO = resultList.get(i);
                // Runs before the compareTo below so that a null accountReceivable or
                // actualPayment becomes zero; two nulls become 0 and 0 and yield DIFF_FLAG_1.
                this.dataHandel(vuePO);
                //设置主键
                if(null == ids){
                    ids = ReportUtils.getIds(i,size);
                }
                int index = i % 500;
                vuePO.setId(ids[index]);
                // compareTo ignores scale, so 50.0 and 50.00 match; only a numeric difference
                // gives DIFF_FLAG_0.
                if(vuePO.getAccountReceivable().compareTo(vuePO.getActualPayment()) == 0){
                    vuePO.setDiffFlag(ReconciliationEnum.DIFF_FLAG_1.getType());
                }else{
                    vuePO.setDiffFlag(ReconciliationEnum.DIFF_FLAG_0.getType());
                }
                saveList.add(vuePO);

                int count = saveList.size();
                // Flushes at 500 rows; a full page of 10000 rows makes exactly twenty flushes here
                // and leaves nothing for the block after the loop.
                if(count == 500){
                    getReconciliationVueManage().batchAddReconciliationVuesWithTx(saveList);
                    resultCount += count;
                    saveList.clear();
                    ids = null;
                }

            }

            // Writes any remainder under 500 and adds it to the inserted-row total returned at the
            // end.
            if(CollectionUtils.isNotEmpty(saveList)){
                int count = saveList.size();
                getReconciliationVueManage().batchAddReconciliationVuesWithTx(saveList);
                resultCount += count;
                saveList.clear();
            }

        }while (CollectionUtils.isNotEmpty(resultList));

        return ExecuteResult.success(resultCount);
    }

    /**
     * 初始化实体数据
     * @param vuePO
     */
    private void dataHandel(ReconciliationVuePO vuePO){
        //冗余字段处理
        vuePO.setJztGoodsChangeDiscountAmount(BigDecimal.ZERO);
        //基础数据处理
        vuePO.setTaskId(ReconciliationConstant.LONG_ZERO);
        // Every inserted row starts with CHECK_FLAG_0, version 0 and RECONCILIATION_STATUS_0, and
        // the discount amount above is always zero, whatever the query returned.
        vuePO.setCheckFlag(ReconciliationEnum.CHECK_FLAG_0.getType());
        vuePO.setCompanyId(CommonConstant.COMPANY_ID);
        vuePO.setVersionNo(0);
        vuePO.setReconciliationStatus(ReconciliationEnum.RECONCILIATION_STATUS_0.getType());
        //BigDecimal 字段处理
        if(vuePO.getUserPayAmount() == null){
            // Only null amounts are set to zero; non-null values from the query are kept.
            vuePO.setUserPayAmount(BigDecimal.ZERO);
        }
        if(vuePO.getClaimsAmount() == null){
            vuePO.setClaimsAmount(BigDecimal.ZERO);
        }
        if(vuePO.getPlatformFreightDiscountAmount() == null){
            vuePO.setPlatformFreightDiscountAmount(BigDecimal.ZERO);
        }
        if(vuePO.getPlatformCommission() == null){
            vuePO.setPlatformCommission(BigDecimal.ZERO);
        }
        if(vuePO.getAccountReceivable() == null){
            vuePO.setAccountReceivable(BigDecimal.ZERO);
        }
        if(vuePO.getUserPayPrice() == null){
            vuePO.setUserPayPrice(BigDecimal.ZERO);
        }
        if(vuePO.getPlatformClaimsAmount() == null){
            vuePO.setPlatformClaimsAmount(BigDecimal.ZERO);
        }
        if(vuePO.getPlatformFreight() == null){
            vuePO.setPlatformFreight(BigDecimal.ZERO);
        }
        if(vuePO.getPlatformCommissionAmount() == null){
            vuePO.setPlatformCommissionAmount(BigDecimal.ZERO);
        }
        if(vuePO.getActualPayment() == null){
            vuePO.setActualPayment(BigDecimal.ZERO);
        }
    }

    /**
     * 获取查询参数
     * @param taskParam
     * @return
     */
    private SoBaseParam getSoBaseParam(JobBaseParam taskParam) {
        SoBaseParam baseParam = ReportUtils.getSoBaseDate(taskParam);
        // Page size for each getAddVuePOList call.
        baseParam.setLimit(10000);
        return baseParam;
    }

    private ReconciliationVueManage getReconciliationVueManage(){
        // Looked up by name on the first call because the instruction is created with new in the
        // static block of ReconciliationVueTask and is not injected.
        if(null == reconciliationVueManage){
            reconciliationVueManage = (ReconciliationVueManage) SpringApplicationContext.getBean("reconciliationVueManage");
        }
        return reconciliationVueManage;
    }
}
