/*
 * Pages through reconciliation rows 10000 at a time and fills missing amounts with zero. Rows
 * carrying a task id are held back for an adjustment-based update at the end. Every other row is
 * compared field by field; if any pair of amounts disagrees, it gets a diff flag and is written in
 * transactional chunks of 500. When a page comes back empty, the held-back rows are matched to
 * adjustment records by order code and updated together in one call. The returned count is the
 * number of rows changed by comparison plus every held-back row.
 */
package com.calvatro.finance.report.reconciliationVueTask;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.business.manage.bill.ReconciliationAccountAdjustmentManage;
import com.calvatro.finance.business.manage.bill.ReconciliationVueManage;
import com.calvatro.finance.model.dto.report.SoBaseParam;
import com.calvatro.finance.model.enums.ReconciliationEnum;
import com.calvatro.finance.model.po.bill.ReconciliationVuePO;
import com.calvatro.finance.model.vo.bill.ReconciliationAccountAdjustmentVO;
import com.calvatro.finance.report.Instruction;
import com.calvatro.finance.report.model.ExecuteResult;
import com.calvatro.finance.report.param.JobBaseParam;
import com.calvatro.util.spring.SpringApplicationContext;
import com.xxl.job.core.log.XxlJobLogger;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.assertj.core.util.Lists;
import org.slf4j.Logger;

/**
 * 更新净收款单
 *
 */

public class VueUpdateNetInstruction extends Instruction {
    /**
     * Inside this class this field hides the logger inherited from Instruction.
     */
    protected final Logger logger = LogUtils.getLogger(getClass());
    private ReconciliationVueManage reconciliationVueManage;
    private ReconciliationAccountAdjustmentManage reconciliationAccountAdjustmentManage;

    public VueUpdateNetInstruction() {
    }

    public VueUpdateNetInstruction(String name) {
        super(name);
    }

    @Override
    protected ExecuteResult handler(JobBaseParam taskParam) {

        SoBaseParam baseParam = getSoBaseParam(taskParam);

        // Gathers task-id rows from every page, so it grows for the whole run and is used only
        // after paging ends.
        List<ReconciliationVuePO> updateAdjustmentList = new ArrayList<>();
        int resultCount = 0;
        // Works as a row offset rather than a page index: it advances by the page size, 0, 10000,
        // 20000 and so on.
        int currentPage = 0;
        List<ReconciliationVuePO> resultList;
        do {
            long startTime = System.currentTimeMillis();
            baseParam.setCurrentPage(currentPage);

            resultList = getReconciliationVueManage().getUpdateVueNetPOList(baseParam);
            long s = (System.currentTimeMillis() - startTime) / 1000;
            XxlJobLogger.log("VueUpdateNetInstruction getUpdateVueNetPOList 查询耗时：{} 秒  size:{}", s, resultList.size());
            logger.info("VueUpdateNetInstruction getUpdateVueNetPOList 查询耗时：{} 秒  size:{}", s, resultList.size());
            List<ReconciliationVuePO> updateList = new ArrayList<>();
            for (ReconciliationVuePO vuePO : resultList) {
                // Has to run before the task-id check and dataHandel, because the later add and
                // compareTo calls would throw on a null amount.
                ifNullDataHandel(vuePO);
                // Rows with a task id skip the comparison entirely, so their actualPayment and
                // diffFlag are not set here.
                if (null != vuePO.getTaskId()) {
                    updateAdjustmentList.add(vuePO);
                    continue;
                }
                // Rows whose amounts all match are neither flagged nor written.
                if (dataHandel(vuePO)) {//不相等
                    // Example: userPayPrice 80 and platformClaimsAmount 20 give actualPayment 100,
                    // and an accountReceivable of 90 marks the row as different. A claims value of
                    // 100 then gives DIFF_FLAG_1, while 90 gives DIFF_FLAG_0.
                    if (vuePO.getClaims().compareTo(vuePO.getActualPayment()) == 0) {
                        vuePO.setDiffFlag(ReconciliationEnum.DIFF_FLAG_1.getType());
                    } else {
                        vuePO.setDiffFlag(ReconciliationEnum.DIFF_FLAG_0.getType());
                    }
                    updateList.add(vuePO);
                    int count = updateList.size();
                    if (count == 500) {
                        getReconciliationVueManage().batchUpdateVuesNetWithTx(updateList);
                        resultCount += count;
                        updateList.clear();
                    }
                }
            }
            // Flushes the chunk of fewer than 500 left on this page before the offset moves on.
            if (CollectionUtils.isNotEmpty(updateList)) {
                int count = updateList.size();
                getReconciliationVueManage().batchUpdateVuesNetWithTx(updateList);
                resultCount += count;
                updateList.clear();
            }
            //每次循环10000条
            currentPage += 10000;
            baseParam.setCurrentPage(currentPage);
        } while (CollectionUtils.isNotEmpty(resultList));
        if (CollectionUtils.isNotEmpty(updateAdjustmentList)) {
            // Every held-back row is counted, whatever the adjustment update actually changes.
            resultCount += updateAdjustmentList.size();
            // The adjustment records are fetched outside the transactional call and passed in
            // alongside the rows they belong to.
            List<ReconciliationAccountAdjustmentVO> reconciliationAccountAdjustmentList = getAdjustmentVOListByOrderCodes(updateAdjustmentList);
            //事务
            getReconciliationVueManage().batchUpdateVuesNetByAdjustmentWithTx(updateAdjustmentList, reconciliationAccountAdjustmentList);
        }
        return ExecuteResult.success(resultCount);
    }

    /**
     * Replaces each null amount on the row with zero in place and leaves non-null values
     * untouched. Later sums and comparisons therefore see 0 instead of null.
     */
    private void ifNullDataHandel(ReconciliationVuePO vuePO) {

        if (null == vuePO.getUserPayPrice()) {
            vuePO.setUserPayPrice(BigDecimal.ZERO);
        }
        if (null == vuePO.getPlatformClaimsAmount()) {
            vuePO.setPlatformClaimsAmount(BigDecimal.ZERO);
        }
        if (null == vuePO.getPlatformFreight()) {
            vuePO.setPlatformFreight(BigDecimal.ZERO);
        }
        if (null == vuePO.getPlatformCommissionAmount()) {
            vuePO.setPlatformCommissionAmount(BigDecimal.ZERO);
        }
        if (null == vuePO.getUserPayAmount()) {
            vuePO.setUserPayAmount(BigDecimal.ZERO);
        }
        if (null == vuePO.getClaimsAmount()) {
            vuePO.setClaimsAmount(BigDecimal.ZERO);
        }
        if (null == vuePO.getPlatformFreightDiscountAmount()) {
            vuePO.setPlatformFreightDiscountAmount(BigDecimal.ZERO);
        }
        if (null == vuePO.getPlatformCommission()) {
            vuePO.setPlatformCommission(BigDecimal.ZERO);
        }
        if (null == vuePO.getAccountReceivable()) {
            vuePO.setAccountReceivable(BigDecimal.ZERO);
        }
        if (null == vuePO.getClaims()) {
            vuePO.setClaims(BigDecimal.ZERO);
        }
    }

    /**
     * Ignores the job parameters: no dates or filters are set, only a page size of 10000 and
     * offset 0. Paging therefore covers whatever getUpdateVueNetPOList selects with those alone.
     */
    private SoBaseParam getSoBaseParam(JobBaseParam taskParam) {
        SoBaseParam baseParam = new SoBaseParam();
        baseParam.setItemsPerPage(10000);
        baseParam.setCurrentPage(0);
        return baseParam;
    }


    private ReconciliationVueManage getReconciliationVueManage() {
        if (null == reconciliationVueManage) {
            reconciliationVueManage = (ReconciliationVueManage) SpringApplicationContext.getBean("reconciliationVueManage");
        }
        return reconciliationVueManage;
    }

    private ReconciliationAccountAdjustmentManage getReconciliationAccountAdjustmentManage() {
        if (null == reconciliationAccountAdjustmentManage) {
            reconciliationAccountAdjustmentManage = (ReconciliationAccountAdjustmentManage) SpringApplicationContext.getBean("reconciliationAccountAdjustmentManage");
        }
        return reconciliationAccountAdjustmentManage;
    }

    /**
     * Stores actualPayment on the row, then returns true at the first of five mismatches. The
     * pairs are accountReceivable against actualPayment, userPayAmount against userPayPrice,
     * platformClaimsAmount against claimsAmount, platformFreight against
     * platformFreightDiscountAmount, and platformCommissionAmount against platformCommission.
     * compareTo ignores scale, so 10.0 and 10.00 count as equal.
     */
    private Boolean dataHandel(ReconciliationVuePO vuePO) {
        BigDecimal actualPayment = vuePO.getUserPayPrice().add(vuePO.getPlatformClaimsAmount());
        vuePO.setActualPayment(actualPayment);
        //应收金额accountReceivable VS actualPayment(用户支付价+平台理赔)
        if (vuePO.getAccountReceivable().compareTo(actualPayment) != 0) {
            return true;
        }
        if (vuePO.getUserPayAmount().compareTo(vuePO.getUserPayPrice()) != 0) {
            return true;
        }
        if (vuePO.getPlatformClaimsAmount().compareTo(vuePO.getClaimsAmount()) != 0) {
            return true;
        }
        if (vuePO.getPlatformFreight().compareTo(vuePO.getPlatformFreightDiscountAmount()) != 0) {
            return true;
        }
        if (vuePO.getPlatformCommissionAmount().compareTo(vuePO.getPlatformCommission()) != 0) {
            return true;
        }
        return false;
    }


    /**
     * 按订单号查询调账单
     */
    private List<ReconciliationAccountAdjustmentVO> getAdjustmentVOListByOrderCodes(List<ReconciliationVuePO> updatePOList) {
        // Order codes are taken in row order with duplicates kept. An empty input leaves the list
        // empty, and the query still runs with it.
        List<String> orderCodes = Lists.newArrayList();
        if (org.apache.commons.collections4.CollectionUtils.isNotEmpty(updatePOList)) {
            orderCodes = updatePOList.stream().map(ReconciliationVuePO::getOrderCode).collect(Collectors.toList());
        }
        List<ReconciliationAccountAdjustmentVO> reconciliationAccountAdjustmentList = getReconciliationAccountAdjustmentManage().queryByOrderCodes(orderCodes);
        return reconciliationAccountAdjustmentList;
    }
}
