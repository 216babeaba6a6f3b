/*
 * Computes difference statistics for the current loop item's store and batch-inserts them through
 * CheckStoreDiffStatisticsMapper. It produces one row for each bill month found in the check pool.
 * process gets sums per month and check status from poolGroupTotal and stops if there are none.
 * buildCheckStoreDiffStatisticsPOS then sets each month's residual pool sums against a
 * bill-difference figure. For the bill date's own month that figure is the pool total from
 * sumPoolByBillMonth. For any other month it is the unprocessed snapshot total from
 * sumSnapshotDetailByBillMonth. isAccess limits the work to month-end dates and the request's end
 * date.
 */
package com.calvatro.finance.process.task.b2c.check.statistics;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.ObjectUtil;

import com.calvatro.common.utils.CollectionUtil;
import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.mapper.b2c.CheckPoolMapper;
import com.calvatro.finance.business.mapper.b2c.CheckSnapshotMapper;
import com.calvatro.finance.business.mapper.b2c.CheckStoreDiffStatisticsMapper;
import com.calvatro.finance.model.dto.b2c.CheckIteratorDTO;
import com.calvatro.finance.model.dto.b2c.ErpPaymentChainDTO;
import com.calvatro.finance.model.dto.b2c.StoreSettingDTO;
import com.calvatro.finance.model.enums.channel.ChannelCheckStatusEnum;
import com.calvatro.finance.model.enums.channel.ManualProcessingStatusEnum;
import com.calvatro.finance.model.po.b2c.CheckStoreDiffStatisticsPO;
import com.calvatro.finance.utils.BigDecimalUtils;
import com.calvatro.finance.utils.DateUtils;
import com.calvatro.project.support.base.db.Q;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeComponent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

/**
 * @Description: 统计店铺每月差异
 */
@LiteflowComponent("statisticsStorePeriodDiffNode")
public class StatisticsStorePeriodDiffNode extends NodeComponent {

    @Resource
    private CheckPoolMapper checkPoolMapper;
    @Resource
    private CheckStoreDiffStatisticsMapper checkStoreDiffStatisticsMapper;
    @Resource
    private CheckSnapshotMapper checkSnapshotMapper;

    @Override
    public boolean isAccess() {
        CheckIteratorDTO checkIteratorDTO = this.getCurrLoopObj();
        ErpPaymentChainDTO erpPaymentChainDTO = this.getRequestData();
        Date billDate = checkIteratorDTO.getBillDate();
        boolean monthEnd = DateUtils.isMonthEnd(billDate);

        // Same gate as the delete nodes: month end, or the same calendar day as the request's end
        // date.
        return monthEnd || DateUtil.beginOfDay(billDate).compareTo(DateUtil.beginOfDay(erpPaymentChainDTO.getEndDate())) == 0;
    }

    @Override
    public void process() throws Exception {
        CheckIteratorDTO checkIteratorDTO = this.getCurrLoopObj();
        StoreSettingDTO storeSettingDTO = checkIteratorDTO.getStoreSettingDTO();
        // One map per combination of billMonth and checkStatus, each carrying the summed
        // erpSettlementAmount and actualTotalAmount.
        List<Map<String, Object>> poolGroupTotalList = poolGroupTotal(storeSettingDTO);
        if (CollectionUtil.isEmpty(poolGroupTotalList)) {
            //无调账池数据，无需统计
            return;
        }
        // Each row produced here carries checkBillMonth set to the first day of the bill date's
        // month.
        List<CheckStoreDiffStatisticsPO> statisticsPOS = buildCheckStoreDiffStatisticsPOS(poolGroupTotalList, checkIteratorDTO);

        if (ObjectUtil.isNotEmpty(statisticsPOS)) {
            //统计的状态的数据入库
            checkStoreDiffStatisticsMapper.batchAdd(new BatchInsertParam(statisticsPOS));
        }
    }

    /**
     * Builds one statistics row per distinct billMonth in the pool groups. Each row stores the
     * bill difference (difErp/difActual) and the residual pool sums, split by check status. It
     * also stores relateOther, which is the bill difference minus the total residual.
     */
    private List<CheckStoreDiffStatisticsPO> buildCheckStoreDiffStatisticsPOS(List<Map<String, Object>> poolGroupTotalList, CheckIteratorDTO checkIteratorDTO) {


        Date billDate = checkIteratorDTO.getBillDate();
        StoreSettingDTO storeSettingDTO = checkIteratorDTO.getStoreSettingDTO();
        List<CheckStoreDiffStatisticsPO> statisticsPOS = new ArrayList<>();

        BigDecimal currentDifErpAmount = BigDecimal.ZERO;
        BigDecimal currentDiffActualAmount = BigDecimal.ZERO;
        // The current month's bill difference is the sum of all pool rows for that month, whatever
        // their status. It is fetched once, outside the loop. If the map is empty or a sum is
        // null, zero is used.
        Map<String, Object> currMap = sumPoolByBillMonth(storeSettingDTO, DateUtil.beginOfMonth(billDate));
        if (ObjectUtil.isNotEmpty(currMap)) {
            BigDecimal erpSettlementAmount = (BigDecimal) currMap.get("erpSettlementAmount");
            BigDecimal actualTotalAmount = (BigDecimal) currMap.get("actualTotalAmount");

            currentDifErpAmount = ObjectUtil.defaultIfNull(erpSettlementAmount,BigDecimal.ZERO);
            currentDiffActualAmount = ObjectUtil.defaultIfNull(actualTotalAmount,BigDecimal.ZERO);
        }

        // groupingBy builds a HashMap, so the months are visited in no fixed order. A row whose
        // billMonth is null would make the collector throw.
        Map<Date, List<Map<String, Object>>> periodGroup = poolGroupTotalList.stream().collect(Collectors.groupingBy(stringObjectMap -> (Date) stringObjectMap.get("billMonth")));

        for (Map.Entry<Date, List<Map<String, Object>>> periodEntry : periodGroup.entrySet()) {

            // Fills the store identity and checkBillMonth. The amount fields are set later in the
            // loop.
            CheckStoreDiffStatisticsPO checkStoreDiffStatisticsPO = buildBaseStatisticsPO(storeSettingDTO, billDate);
            Date billMonth = periodEntry.getKey();
            checkStoreDiffStatisticsPO.setBillMonth(billMonth);

            BigDecimal difErpAmount = BigDecimal.ZERO;
            BigDecimal difActualAmount = BigDecimal.ZERO;

            // Date.compareTo is exact to the millisecond, so only a billMonth stored as exactly
            // the first-day value takes the current-month branch.
            if (billMonth.compareTo(com.calvatro.finance.business.common.utils.DateUtils.getFirstDayOfMonth(billDate)) == 0){
                difErpAmount = currentDifErpAmount;
                difActualAmount = currentDiffActualAmount;
            }else {
                // Earlier or other months take their bill difference from the snapshot instead.
                // Only unprocessed rows with one of the three difference statuses are counted.
                Map<String, Object> statisticsPO = sumSnapshotDetailByBillMonth(storeSettingDTO, billMonth);
                if (ObjectUtil.isNotEmpty(statisticsPO)){
                    difErpAmount = ObjectUtil.defaultIfNull((BigDecimal) statisticsPO.get("erpSettlementAmount"),BigDecimal.ZERO);
                    difActualAmount = ObjectUtil.defaultIfNull((BigDecimal) statisticsPO.get("actualTotalAmount"),BigDecimal.ZERO);
                }
            }

            // 账单差异=未处理的金额差异+未处理的双边未平+未处理的渠道单边未平
            checkStoreDiffStatisticsPO.setDifErpAmount(difErpAmount);
            checkStoreDiffStatisticsPO.setDifActualAmount(difActualAmount);

            List<Map<String, Object>> periodTotalList = periodEntry.getValue();

            //未处理的金额差异
            BigDecimal residueNotMatchErpAmount = BigDecimal.ZERO;
            BigDecimal residueNotMatchActualAmount = BigDecimal.ZERO;
            //未处理的渠道单边未平
            BigDecimal residueAloneErpAmount = BigDecimal.ZERO;
            BigDecimal residueAloneActualAmount = BigDecimal.ZERO;
            //账单结余差异
            BigDecimal residueDiffErpAmount = BigDecimal.ZERO;
            BigDecimal residueDiffActualAmount = BigDecimal.ZERO;
            for (Map<String, Object> oneMap : periodTotalList) {
                // checkStatus is compared with Integer keys through equals, so a null status falls
                // through to the last branch.
                Integer checkStatus = (Integer) oneMap.get("checkStatus");
                BigDecimal erpSettlementAmount = (BigDecimal) oneMap.get("erpSettlementAmount");
                BigDecimal actualTotalAmount = (BigDecimal) oneMap.get("actualTotalAmount");

                //金额不平
                if (ChannelCheckStatusEnum.AMOUNT_NOT_MATCH.getKey().equals(checkStatus)) {
                    // Amount mismatches add both sides to the not-match totals.
                    residueNotMatchErpAmount = residueNotMatchErpAmount.add(erpSettlementAmount);
                    residueNotMatchActualAmount = residueNotMatchActualAmount.add(actualTotalAmount);
                    // 渠道单边未平(商家多单)
                } else if (ChannelCheckStatusEnum.RECEIVABLE_UNILATERAL.getKey().equals(checkStatus)) {
                    // Receivable-unilateral groups add only their ERP amount to
                    // residueAloneErpAmount.
                    residueAloneErpAmount = residueAloneErpAmount.add(erpSettlementAmount);
                    // OMS单边未平(商家漏单)
                } else {
                    // Any other status, including ACTUAL_UNILATERAL, adds only its actual amount
                    // to residueAloneActualAmount.
                    residueAloneActualAmount = residueAloneActualAmount.add(actualTotalAmount);
                }
                //账单结余差异（含所有金额不平、多单、漏单差异）
                residueDiffErpAmount = residueDiffErpAmount.add(erpSettlementAmount);
                // Every group, whatever its status, adds both amounts to the overall residual
                // totals.
                residueDiffActualAmount = residueDiffActualAmount.add(actualTotalAmount);
            }

            //未处理的金额差异
            checkStoreDiffStatisticsPO.setResidueNotMatchErpAmount(residueNotMatchErpAmount);
            checkStoreDiffStatisticsPO.setResidueNotMatchActualAmount(residueNotMatchActualAmount);
            //未处理的渠道单边未平
            checkStoreDiffStatisticsPO.setResidueAloneErpAmount(residueAloneErpAmount);
            checkStoreDiffStatisticsPO.setResidueAloneActualAmount(residueAloneActualAmount);
            //账单结余差异
            checkStoreDiffStatisticsPO.setResidueDiffErpAmount(residueDiffErpAmount);
            checkStoreDiffStatisticsPO.setResidueDiffActualAmount(residueDiffActualAmount);

            //差异条目关联了其他月份的渠道单边
            checkStoreDiffStatisticsPO.setRelateOtherErpAmount(checkStoreDiffStatisticsPO.getDifErpAmount().subtract(checkStoreDiffStatisticsPO.getResidueDiffErpAmount()));
            // Example: the snapshot gives difErp 500. The pool month has AMOUNT_NOT_MATCH erp 200
            // / actual 180 and RECEIVABLE_UNILATERAL erp 100 / actual 0. That gives
            // residueNotMatch 200/180, residueAloneErp 100 and residueDiff 300/180. relateOtherErp
            // is then 500 − 300 = 200.
            checkStoreDiffStatisticsPO.setRelateOtherActualAmount(checkStoreDiffStatisticsPO.getDifActualAmount().subtract(checkStoreDiffStatisticsPO.getResidueDiffActualAmount()));
            statisticsPOS.add(checkStoreDiffStatisticsPO);
        }
        // Contains exactly one entry per pool month. The list is non-empty whenever process
        // reaches this call.
        return statisticsPOS;
    }

    /**
     * 汇总最新对账明细快照的某个账单月的匹配结果，（字段含义：Erp结算金额，POP平台金额）
     *
     * @param storeSettingDTO
     * @param billMonth
     * @return
     */
    private Map<String, Object> sumSnapshotDetailByBillMonth(StoreSettingDTO storeSettingDTO, Date billMonth) {
        // Returns one aggregate row, summed from the snapshot mapper.
        QueryParam queryParam = new Q();
        queryParam.select("sum(erpSettlementAmount)", "erpSettlementAmount");
        queryParam.select("sum(actualTotalAmount)", "actualTotalAmount");
        queryParam.eq("platformCode", storeSettingDTO.getPlatformCode());
        queryParam.eq("storeId", storeSettingDTO.getStoreId());
        // Both checkBillMonth and billMonth must equal the given month, so only rows whose check
        // month and bill month coincide are summed.
        queryParam.eq("checkBillMonth", billMonth);
        queryParam.eq("billMonth", billMonth);

        //金额不平、渠道单边，OMS单边
        queryParam.in("checkStatus", Arrays.asList(ChannelCheckStatusEnum.AMOUNT_NOT_MATCH.getKey(),
                ChannelCheckStatusEnum.RECEIVABLE_UNILATERAL.getKey(),
                ChannelCheckStatusEnum.ACTUAL_UNILATERAL.getKey()));

        // Rows that have been handled manually are left out. Only the UNDO processing status
        // counts.
        queryParam.eq("manualProcessingStatus", ManualProcessingStatusEnum.UNDO.getKey());

        return checkSnapshotMapper.getForMap(queryParam);
    }


    /**
     * 汇总某个账单月的调账池数据（字段含义：Erp结算金额，POP平台金额）
     *
     * @param storeSettingDTO
     * @param billMonth       该月的第一天
     * @return
     */
    private Map<String, Object> sumPoolByBillMonth(StoreSettingDTO storeSettingDTO, Date billMonth) {
        QueryParam queryParam = new Q();
        queryParam.select("sum(erpSettlementAmount)", "erpSettlementAmount");
        queryParam.select("sum(actualTotalAmount)", "actualTotalAmount");
        queryParam.eq("platformCode", storeSettingDTO.getPlatformCode());
        queryParam.eq("storeId", storeSettingDTO.getStoreId());
        // The billMonth argument is expected to be the month's first day, matching the
        // beginOfMonth value passed by the caller.
        queryParam.eq("billMonth", billMonth);

        return checkPoolMapper.getForMap(queryParam);
    }


    /**
     * Reads the whole check pool of the store, across all months, with no date filter.
     */
    private List<Map<String, Object>> poolGroupTotal(StoreSettingDTO storeSettingDTO) {
        CheckIteratorDTO checkIteratorDTO = this.getCurrLoopObj();
        QueryParam numCountParam = new Q();
        numCountParam.select("billMonth", "billMonth");
        numCountParam.select("checkStatus", "checkStatus");
        numCountParam.select("sum(erpSettlementAmount)", "erpSettlementAmount");
        numCountParam.select("sum(actualTotalAmount)", "actualTotalAmount");
        numCountParam.eq("platformCode", storeSettingDTO.getPlatformCode());
        numCountParam.eq("storeId", storeSettingDTO.getStoreId());
        // Grouping by both columns yields one result map for each status present in each month.
        numCountParam.groupBy("billMonth", "checkStatus");

        List<Map<String, Object>> statisticsList = checkPoolMapper.listForMap(numCountParam);
        return statisticsList;
    }

    private CheckStoreDiffStatisticsPO buildBaseStatisticsPO(StoreSettingDTO storeSettingDTO, Date billDate) {
        CheckStoreDiffStatisticsPO statisticsPO = new CheckStoreDiffStatisticsPO();
        statisticsPO.setPlatformCode(storeSettingDTO.getPlatformCode());
        statisticsPO.setPlatformName(storeSettingDTO.getPlatformName());
        statisticsPO.setChannelCode(storeSettingDTO.getChannelCode());
        statisticsPO.setChannelName(storeSettingDTO.getChannelName());
        statisticsPO.setStoreId(storeSettingDTO.getStoreId());
        statisticsPO.setStoreCode(storeSettingDTO.getStoreCode());
        statisticsPO.setStoreName(storeSettingDTO.getStoreName());
        // checkBillMonth is the first day of the bill date's month. It is the same value the loop
        // compares billMonth against to detect the current month.
        statisticsPO.setCheckBillMonth(com.calvatro.finance.business.common.utils.DateUtils.getFirstDayOfMonth(billDate));

        // Called after the store fields are set and before any amounts are assigned.
        BigDecimalUtils.bigDecimalNullToZero(statisticsPO);

        return statisticsPO;
    }

}
