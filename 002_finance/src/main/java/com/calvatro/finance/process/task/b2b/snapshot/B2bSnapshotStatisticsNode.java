/*
 * Builds one monthly reconciliation snapshot row for each configured check project (purchase
 * and/or returned) of a store check setting, inside a LiteFlow loop whose current item supplies
 * the bill date and the setting. process() first runs five grouped-sum queries: ERP and OMS bill
 * totals for the bill month, the open check pool across all months, and the agreement and
 * processed pools for that month. Each snapshot is seeded from the setting and takes its
 * preDifAmount from the snapshot stored for the previous month. It is then filled by filtering the
 * grouped rows down to its own project id. The built rows are written in one batch insert.
 */
package com.calvatro.finance.process.task.b2b.snapshot;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.b2b.B2bCheckPoolAgreementMapper;
import com.calvatro.finance.business.mapper.b2b.B2bCheckPoolMapper;
import com.calvatro.finance.business.mapper.b2b.B2bCheckPoolProcessedMapper;
import com.calvatro.finance.business.mapper.b2b.B2bCheckSnapshotStatisticsMapper;
import com.calvatro.finance.business.mapper.b2b.B2bErpBillMapper;
import com.calvatro.finance.business.mapper.b2b.B2bOmsBillMapper;
import com.calvatro.finance.model.dto.b2b.B2bCheckIteratorDTO;
import com.calvatro.finance.model.dto.b2b.ProjectInfoDTO;
import com.calvatro.finance.model.dto.b2b.StoreCheckProjectSettingDTO;
import com.calvatro.finance.model.enums.b2b.B2BCheckProjectEnum;
import com.calvatro.finance.model.enums.b2b.B2bChannelCheckStatusEnum;
import com.calvatro.finance.model.enums.channel.ChannelCheckStatusEnum;
import com.calvatro.finance.model.po.b2b.B2bCheckSnapshotStatisticsPO;
import com.calvatro.finance.utils.BigDecimalUtils;
import com.calvatro.finance.utils.DateUtils;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.util.spring.SpringApplicationContext;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeComponent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

/**
 * Registered under this id so a LiteFlow chain can reference it. process() casts the loop object
 * to B2bCheckIteratorDTO, so the node is meant to run as the body of an iterator node yielding
 * those items.
 */
@LiteflowComponent("b2bSnapshotStatisticsNode")
public class B2bSnapshotStatisticsNode extends NodeComponent {
    /**
     * Used both to read the previous month's snapshot and to store this month's rows, so each
     * stored row becomes the preDifAmount source for the following month.
     */
    @Resource
    private B2bCheckSnapshotStatisticsMapper b2bCheckSnapshotStatisticsMapper;
    /**
     * Queried for ERP bill rows summed by taxAmount.
     */
    @Resource
    private B2bErpBillMapper b2bErpBillMapper;
    /**
     * Queried for OMS bill rows summed by amount.
     */
    @Resource
    private B2bOmsBillMapper b2bOmsBillMapper;

    /**
     * The five result lists are fetched once and shared by both project types. Each builder then
     * filters rows by project id instead of querying per project.
     */
    @Override
    public void process() throws Exception {
        B2bCheckIteratorDTO b2bCheckIteratorDTO = this.getCurrLoopObj();
        Date billDate = b2bCheckIteratorDTO.getBillDate();
        StoreCheckProjectSettingDTO storeCheckProjectSettingDTO = b2bCheckIteratorDTO.getStoreCheckProjectSettingDTO();
        //账单维度导入的数据
        List<Map<String, Object>> erpBillGroupTotal = this.erpBillGroupSum(storeCheckProjectSettingDTO, billDate);
        List<Map<String, Object>> omsBillGroupTotal = this.omsBillGroupSum(storeCheckProjectSettingDTO, billDate);
        //池子中的数据
        List<Map<String, Object>> poolGroupTotalList = checkResultGroupTotal(storeCheckProjectSettingDTO, null, B2bCheckPoolMapper.class);
        // The open pool above is queried with a null date, so it counts every item of this setting
        // regardless of month. The agreement and processed pools are limited to the bill month.
        List<Map<String, Object>> agreementGroupTotalList = checkResultGroupTotal(storeCheckProjectSettingDTO, billDate, B2bCheckPoolAgreementMapper.class);
        List<Map<String, Object>> processedGroupTotalList = checkResultGroupTotal(storeCheckProjectSettingDTO, billDate, B2bCheckPoolProcessedMapper.class);

        List<B2bCheckSnapshotStatisticsPO> snapshotStatisticsPOS = new ArrayList<>();
        //采购项目统计信息
        ProjectInfoDTO purchaseProjectInfo = storeCheckProjectSettingDTO.getPurchaseProjectInfo();
        // A project type that is not configured produces no row.
        if (ObjectUtil.isNotEmpty(purchaseProjectInfo)) {
            B2bCheckSnapshotStatisticsPO statisticsPO = this.buildB2bCheckSnapshotStatisticsPO(b2bCheckIteratorDTO, purchaseProjectInfo, erpBillGroupTotal, omsBillGroupTotal, poolGroupTotalList, agreementGroupTotalList, processedGroupTotalList);
            snapshotStatisticsPOS.add(statisticsPO);
        }
        ProjectInfoDTO returnedProjectInfo = storeCheckProjectSettingDTO.getReturnedProjectInfo();
        if (ObjectUtil.isNotEmpty(returnedProjectInfo)) {
            B2bCheckSnapshotStatisticsPO statisticsPO = this.buildB2bCheckSnapshotStatisticsPO(b2bCheckIteratorDTO, returnedProjectInfo, erpBillGroupTotal, omsBillGroupTotal, poolGroupTotalList, agreementGroupTotalList, processedGroupTotalList);
            snapshotStatisticsPOS.add(statisticsPO);
        }
        // Both rows are inserted together in one call, after both have been built.
        b2bCheckSnapshotStatisticsMapper.batchAdd(new BatchInsertParam(snapshotStatisticsPOS));
    }

    /**
     * Order matters here. The base row is created first, then the previous month's difAmount is
     * copied into preDifAmount, and only then are the current amounts set. As a result,
     * preDifAmount is the only value carried over from history.
     */
    private B2bCheckSnapshotStatisticsPO buildB2bCheckSnapshotStatisticsPO(B2bCheckIteratorDTO b2bCheckIteratorDTO, ProjectInfoDTO projectInfoDTO, List<Map<String, Object>> erpBillGroupTotal, List<Map<String, Object>> omsBillGroupTotal, List<Map<String, Object>> poolGroupTotalList, List<Map<String, Object>> agreementGroupTotalList, List<Map<String, Object>> processedGroupTotalList) {
        StoreCheckProjectSettingDTO storeCheckProjectSettingDTO = b2bCheckIteratorDTO.getStoreCheckProjectSettingDTO();
        Date billDate = b2bCheckIteratorDTO.getBillDate();
        //查询上月的快照信息
        B2bCheckSnapshotStatisticsPO preStatisticsPO = this.getSnapshotStatisticsPO(storeCheckProjectSettingDTO, DateUtils.getPreMonthFistDay(billDate), projectInfoDTO.getId());
        //初始化当前账期的统计信息
        B2bCheckSnapshotStatisticsPO statisticsPO = this.buildBaseStatisticsPO(storeCheckProjectSettingDTO, billDate, projectInfoDTO);
        // When no previous-month snapshot exists for this project, preDifAmount keeps whatever
        // value buildBaseStatisticsPO left on it.
        if (ObjectUtil.isNotEmpty(preStatisticsPO)) {
            statisticsPO.setPreDifAmount(preStatisticsPO.getDifAmount());
        }
        //设置统计数据
        setDataFromCheckResult(erpBillGroupTotal, omsBillGroupTotal, poolGroupTotalList, agreementGroupTotalList, processedGroupTotalList, statisticsPO, projectInfoDTO);
        return statisticsPO;
    }

    /**
     * Sums the grouped rows belonging to projectInfoDTO's id into ten totals that all start at
     * zero, so a list with no matching rows yields zeros. Rows are grouped by status as well as
     * project, so one project can have several rows per list, and these are added together. For
     * example, ERP rows (project 7, taxAmount 100) and (project 7, taxAmount 50) under two
     * statuses give currentErpAmount 150 for project 7.
     */
    private static void setDataFromCheckResult(List<Map<String, Object>> erpBillGroupTotal, List<Map<String, Object>> omsBillGroupTotal, List<Map<String, Object>> poolGroupTotalList, List<Map<String, Object>> agreementGroupTotalList, List<Map<String, Object>> processedGroupTotalList, B2bCheckSnapshotStatisticsPO statisticsPO, ProjectInfoDTO projectInfoDTO) {
        BigDecimal currentErpAmount = BigDecimal.ZERO;
        BigDecimal currentOmsAmount = BigDecimal.ZERO;
        BigDecimal agreementErpAmount = BigDecimal.ZERO;
        BigDecimal agreementOmsAmount = BigDecimal.ZERO;
        BigDecimal notMatchErpAmount = BigDecimal.ZERO;
        BigDecimal notMatchOmsAmount = BigDecimal.ZERO;
        BigDecimal aloneErpAmount = BigDecimal.ZERO;
        BigDecimal aloneOmsAmount = BigDecimal.ZERO;
        BigDecimal processedDifAmount = BigDecimal.ZERO;
        BigDecimal difAmount = BigDecimal.ZERO;
        //账单的taxAmount   项目id
        if (ObjectUtil.isNotEmpty(erpBillGroupTotal)) {
            for (Map<String, Object> oneTotal : erpBillGroupTotal) {
                Long checkProjectId = (Long) oneTotal.get("checkProjectId");
                // A row whose checkProjectId is null never equals the project id and is skipped.
                if (!projectInfoDTO.getId().equals(checkProjectId)) {
                    continue;
                }
                BigDecimal taxAmount = (BigDecimal) oneTotal.get("taxAmount");
                currentErpAmount = currentErpAmount.add(taxAmount);
            }
        }
        //账单的amount
        if (ObjectUtil.isNotEmpty(omsBillGroupTotal)) {
            for (Map<String, Object> oneTotal : omsBillGroupTotal) {
                Long checkProjectId = (Long) oneTotal.get("checkProjectId");
                if (!projectInfoDTO.getId().equals(checkProjectId)) {
                    continue;
                }
                BigDecimal amount = (BigDecimal) oneTotal.get("amount");
                currentOmsAmount = currentOmsAmount.add(amount);
            }
        }
        //池子数据  金额不符   系统单边  ERP单边
        if (ObjectUtil.isNotEmpty(poolGroupTotalList)) {
            for (Map<String, Object> oneTotal : poolGroupTotalList) {
                Long checkProjectId = (Long) oneTotal.get("checkProjectId");
                if (!projectInfoDTO.getId().equals(checkProjectId)) {
                    continue;
                }
                Integer checkStatus = (Integer) oneTotal.get("checkStatus");
                BigDecimal erpCheckAmount = (BigDecimal) oneTotal.get("erpCheckAmount");
                BigDecimal omsCheckAmount = (BigDecimal) oneTotal.get("omsCheckAmount");
                // Rows are classified by status. An amount-mismatch row counts on both the ERP and
                // OMS sides. A receivable-unilateral row counts only its ERP amount. Every other
                // status is treated as OMS-only and counts only its OMS amount. The two status
                // keys come from different enums but are compared against the same checkStatus
                // column.
                if (B2bChannelCheckStatusEnum.AMOUNT_NOT_MATCH.getKey().equals(checkStatus)) {
                    notMatchErpAmount = notMatchErpAmount.add(erpCheckAmount);
                    notMatchOmsAmount = notMatchOmsAmount.add(omsCheckAmount);
                } else if (ChannelCheckStatusEnum.RECEIVABLE_UNILATERAL.getKey().equals(checkStatus)) {
                    aloneErpAmount = aloneErpAmount.add(erpCheckAmount);
                } else {
                    aloneOmsAmount = aloneOmsAmount.add(omsCheckAmount);
                }
                // difAmount takes every pool row whatever its status, using the ERP side for
                // purchase projects and the OMS side otherwise. For example, a purchase project
                // with a mismatch row (ERP 80, OMS 70) and an OMS-only row (ERP 0, OMS 30) gets
                // difAmount 80 + 0 = 80.
                if (B2BCheckProjectEnum.PURCHASE.getCode().equals(projectInfoDTO.getType())) {
                    difAmount = difAmount.add(erpCheckAmount);
                } else {
                    difAmount = difAmount.add(omsCheckAmount);
                }
            }
        }
        //协议数据
        if (ObjectUtil.isNotEmpty(agreementGroupTotalList)) {
            // Agreement totals are summed on both sides without regard to status.
            for (Map<String, Object> oneTotal : agreementGroupTotalList) {
                Long checkProjectId = (Long) oneTotal.get("checkProjectId");
                if (!projectInfoDTO.getId().equals(checkProjectId)) {
                    continue;
                }
                BigDecimal erpCheckAmount = (BigDecimal) oneTotal.get("erpCheckAmount");
                BigDecimal omsCheckAmount = (BigDecimal) oneTotal.get("omsCheckAmount");
                agreementErpAmount = agreementErpAmount.add(erpCheckAmount);
                agreementOmsAmount = agreementOmsAmount.add(omsCheckAmount);
            }
        }
        //处理后的数据
        if (ObjectUtil.isNotEmpty(processedGroupTotalList)) {
            for (Map<String, Object> oneTotal : processedGroupTotalList) {
                Long checkProjectId = (Long) oneTotal.get("checkProjectId");
                if (!projectInfoDTO.getId().equals(checkProjectId)) {
                    continue;
                }
                BigDecimal erpCheckAmount = (BigDecimal) oneTotal.get("erpCheckAmount");
                BigDecimal omsCheckAmount = (BigDecimal) oneTotal.get("omsCheckAmount");
                // Uses the same side choice as difAmount: purchase projects take the ERP total,
                // all others take the OMS total.
                if (B2BCheckProjectEnum.PURCHASE.getCode().equals(projectInfoDTO.getType())) {
                    processedDifAmount = processedDifAmount.add(erpCheckAmount);
                } else {
                    processedDifAmount = processedDifAmount.add(omsCheckAmount);
                }
            }
        }
        // These setters overwrite every computed amount field on the row. preDifAmount is not
        // touched here.
        statisticsPO.setCurrentErpAmount(currentErpAmount);
        statisticsPO.setCurrentOmsAmount(currentOmsAmount);
        statisticsPO.setAgreementErpAmount(agreementErpAmount);
        statisticsPO.setAgreementOmsAmount(agreementOmsAmount);
        statisticsPO.setNotMatchErpAmount(notMatchErpAmount);
        statisticsPO.setNotMatchOmsAmount(notMatchOmsAmount);
        statisticsPO.setAloneErpAmount(aloneErpAmount);
        statisticsPO.setAloneOmsAmount(aloneOmsAmount);
        statisticsPO.setProcessedDifAmount(processedDifAmount);
        statisticsPO.setDifAmount(difAmount);
    }

    /**
     * Returns grouped ERP bill totals for the calendar month containing billDate, for this channel
     * and store check setting. The window runs from the first day to the end time of the last day,
     * inclusive on both ends. It yields one row per (checkStatus, checkProjectId) pair, keyed by
     * the select aliases that setDataFromCheckResult reads.
     */
    private List<Map<String, Object>> erpBillGroupSum(StoreCheckProjectSettingDTO storeCheckProjectSettingDTO, Date billDate) {
        QueryParam numCountParam = new Q();
        numCountParam.select("checkStatus", "checkStatus");
        numCountParam.select("checkProjectId", "checkProjectId");
        numCountParam.select("sum(taxAmount)", "taxAmount");

        numCountParam.eq("channelCode", storeCheckProjectSettingDTO.getB2BChannelEnum().getCode());
        numCountParam.eq("storeCheckProjectId", storeCheckProjectSettingDTO.getId());
        numCountParam.gte("checkBillDate", com.calvatro.finance.business.common.utils.DateUtils.getFirstDayOfMonth(billDate));
        numCountParam.lte("checkBillDate", FinDateUtils.getEndTimeOfDay(com.calvatro.finance.business.common.utils.DateUtils.getLastDayOfMonth(billDate)));
        numCountParam.groupBy("checkStatus", "checkProjectId");
        return b2bErpBillMapper.listForMap(numCountParam);
    }

    /**
     * Uses the same month window and grouping as erpBillGroupSum, but over OMS bills, summing
     * amount instead of taxAmount. The alias "amount" is the key the OMS loop reads.
     */
    private List<Map<String, Object>> omsBillGroupSum(StoreCheckProjectSettingDTO storeCheckProjectSettingDTO, Date billDate) {
        QueryParam numCountParam = new Q();
        numCountParam.select("checkStatus", "checkStatus");
        numCountParam.select("checkProjectId", "checkProjectId");
        numCountParam.select("sum(amount)", "amount");
        numCountParam.eq("channelCode", storeCheckProjectSettingDTO.getB2BChannelEnum().getCode());
        numCountParam.eq("storeCheckProjectId", storeCheckProjectSettingDTO.getId());
        numCountParam.gte("checkBillDate", com.calvatro.finance.business.common.utils.DateUtils.getFirstDayOfMonth(billDate));
        numCountParam.lte("checkBillDate", FinDateUtils.getEndTimeOfDay(com.calvatro.finance.business.common.utils.DateUtils.getLastDayOfMonth(billDate)));
        numCountParam.groupBy("checkStatus", "checkProjectId");
        return b2bOmsBillMapper.listForMap(numCountParam);
    }

    /**
     * Looks up a single stored snapshot by channel, project, setting and month. The month is
     * normalized to its first day, matching what buildBaseStatisticsPO writes into checkBillMonth,
     * so a row saved in one month is found in the next.
     */
    private B2bCheckSnapshotStatisticsPO getSnapshotStatisticsPO(StoreCheckProjectSettingDTO storeCheckProjectSettingDTO, Date billDate, Long checkProjectId) {
        QueryParam queryParam = new Q();
        queryParam.eq("channelCode", storeCheckProjectSettingDTO.getB2BChannelEnum().getCode());
        queryParam.eq("checkProjectId", checkProjectId);
        queryParam.eq("storeCheckProjectId", storeCheckProjectSettingDTO.getId());
        queryParam.eq("checkBillMonth", com.calvatro.finance.business.common.utils.DateUtils.getFirstDayOfMonth(billDate));
        return b2bCheckSnapshotStatisticsMapper.get(queryParam);
    }

    /**
     * A single query builder serves all three pool tables. The mapper bean is fetched from the
     * Spring context by class, so every table must expose the same column names. A null billDate
     * drops the month condition entirely, which is how the open pool is read across all months.
     */
    private List<Map<String, Object>> checkResultGroupTotal(StoreCheckProjectSettingDTO storeCheckProjectSettingDTO, Date billDate, Class<? extends BaseJdbcMapper<?, Long>> baseJdbcMapperClass) {
        BaseJdbcMapper<?, Long> baseJdbcMapper = SpringApplicationContext.getBean(baseJdbcMapperClass);
        QueryParam numCountParam = new Q();
        numCountParam.select("checkStatus", "checkStatus");
        numCountParam.select("checkProjectId", "checkProjectId");
        numCountParam.select("sum(erpCheckAmount)", "erpCheckAmount");
        numCountParam.select("sum(omsCheckAmount)", "omsCheckAmount");
        numCountParam.select("sum(diffCheckAmount)", "diffCheckAmount");
        numCountParam.eq("channelCode", storeCheckProjectSettingDTO.getB2BChannelEnum().getCode());
        numCountParam.eq("storeCheckProjectId", storeCheckProjectSettingDTO.getId());
        if (ObjectUtil.isNotEmpty(billDate)) {
            numCountParam.eq("checkBillMonth", com.calvatro.finance.business.common.utils.DateUtils.getFirstDayOfMonth(billDate));
        }
        // Grouping by status is what lets setDataFromCheckResult split pool totals into mismatch
        // and one-sided amounts.
        numCountParam.groupBy("checkStatus", "checkProjectId");
        return baseJdbcMapper.listForMap(numCountParam);
    }

    /**
     * Copies identity fields from the setting and the project, including the channel code and name
     * from the setting's channel enum. The month is stored as its first day.
     */
    private B2bCheckSnapshotStatisticsPO buildBaseStatisticsPO(StoreCheckProjectSettingDTO storeCheckProjectSettingDTO, Date billDate, ProjectInfoDTO projectInfoDTO) {
        B2bCheckSnapshotStatisticsPO statisticsPO = new B2bCheckSnapshotStatisticsPO();
        statisticsPO.setCheckProjectId(projectInfoDTO.getId());
        statisticsPO.setStoreCheckProjectId(storeCheckProjectSettingDTO.getId());
        statisticsPO.setStoreCheckProjectName(storeCheckProjectSettingDTO.getName());
        statisticsPO.setCheckProjectName(projectInfoDTO.getName());
        statisticsPO.setCheckProjectType(projectInfoDTO.getType());
        statisticsPO.setChannelCode(storeCheckProjectSettingDTO.getB2BChannelEnum().getCode());
        statisticsPO.setChannelName(storeCheckProjectSettingDTO.getB2BChannelEnum().getName());
        // Stored as the month's first day, so any bill date within a month maps to the same
        // checkBillMonth that getSnapshotStatisticsPO and the pool queries filter on.
        statisticsPO.setCheckBillMonth(com.calvatro.finance.business.common.utils.DateUtils.getFirstDayOfMonth(billDate));
        // Runs after the identity setters and before setDataFromCheckResult. Whatever it puts on
        // the amount fields is replaced by the computed totals, except preDifAmount when no
        // previous snapshot exists.
        BigDecimalUtils.bigDecimalNullToZero(statisticsPO);
        return statisticsPO;
    }
}
