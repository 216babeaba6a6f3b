/*
 * Builds one month's reconciliation statistics for a single store and bill date, taken from the
 * CheckIteratorDTO of the current loop iteration. process reads last month's snapshot and runs a
 * grouped sum per source type over the ERP, actual and freight bill tables. It also runs a grouped
 * count and sum per check status over the pool, agreement and processed result tables. It then
 * fills a CommonStatisticsPO in a fixed order: identity fields with zeroed amounts, carried-over
 * differences, bill amounts, then result counts and amounts. Subclasses decide where the finished
 * record goes through saveStatistics.
 */
package com.calvatro.finance.process.task.b2c.common;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.mapper.b2c.CheckActualBillMapper;
import com.calvatro.finance.business.mapper.b2c.CheckErpBillMapper;
import com.calvatro.finance.business.mapper.b2c.CheckFreightBillMapper;
import com.calvatro.finance.business.mapper.b2c.CheckPoolAgreementMapper;
import com.calvatro.finance.business.mapper.b2c.CheckPoolMapper;
import com.calvatro.finance.business.mapper.b2c.CheckPoolProcessedMapper;
import com.calvatro.finance.business.mapper.b2c.CheckSnapshotStatisticsMapper;
import com.calvatro.finance.model.dto.b2c.CheckIteratorDTO;
import com.calvatro.finance.model.dto.b2c.StoreSettingDTO;
import com.calvatro.finance.model.enums.b2c.ActualSoureTypeEnum;
import com.calvatro.finance.model.enums.b2c.ErpSourceTypeEnum;
import com.calvatro.finance.model.enums.channel.ChannelCheckStatusEnum;
import com.calvatro.finance.model.po.b2c.CheckSnapshotStatisticsPO;
import com.calvatro.finance.model.po.b2c.CommonStatisticsPO;
import com.calvatro.finance.utils.BigDecimalUtils;
import com.calvatro.finance.utils.DateUtils;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.util.spring.SpringApplicationContext;
import com.yomahub.liteflow.core.NodeComponent;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * Abstract, so only subclasses that implement saveStatistics can be created as components; the
 * shared query and aggregation logic lives here.
 */
@Component
public abstract class CommonStatisticsNode extends NodeComponent {

    /**
     * Used only to read last month's snapshot; the bill and result mappers are instead looked up
     * by class at call time.
     */
    @Resource
    private CheckSnapshotStatisticsMapper checkSnapshotStatisticsMapper;

    @Override
    public void process() throws Exception {
        // The loop object must be a CheckIteratorDTO, as produced per bill date by the bill-date
        // iterator, pairing one store setting with one date.
        CheckIteratorDTO checkIteratorDTO = this.getCurrLoopObj();
        Date billDate = checkIteratorDTO.getBillDate();
        StoreSettingDTO storeSettingDTO = checkIteratorDTO.getStoreSettingDTO();

        // Asks for the previous month's first day, and getSnapshotStatisticsPO normalises to the
        // first day of the month again, so a bill date in the middle of a month looks up the
        // snapshot of the month before.
        CheckSnapshotStatisticsPO preStatisticsPO = getSnapshotStatisticsPO(storeSettingDTO, DateUtils.getPreMonthFistDay(billDate));

        // 获取基础账单汇总数据
        List<Map<String, Object>> erpBillGroupTotal = billGroupTotal(storeSettingDTO, billDate, CheckErpBillMapper.class);
        List<Map<String, Object>> actualBillGroupTotal = billGroupTotal(storeSettingDTO, billDate, CheckActualBillMapper.class);
        List<Map<String, Object>> freightBillGroupTotal = billGroupTotal(storeSettingDTO, billDate, CheckFreightBillMapper.class);

        // 获取对账结果汇总数据
        List<Map<String, Object>> poolGroupTotalList = checkResultGroupTotal(storeSettingDTO, billDate, CheckPoolMapper.class, false);
        List<Map<String, Object>> agreementGroupTotalList = checkResultGroupTotal(storeSettingDTO, billDate, CheckPoolAgreementMapper.class, true);
        List<Map<String, Object>> processedGroupTotalList = checkResultGroupTotal(storeSettingDTO, billDate, CheckPoolProcessedMapper.class, true);

        // Built before the setters below because it zeroes null BigDecimal fields; any amount the
        // later steps do not set stays zero instead of null.
        CommonStatisticsPO statisticsPO = buildBaseStatisticsPO(storeSettingDTO, billDate);

        setDataFromPreSnapshotStatistics(preStatisticsPO, statisticsPO);

        // 设置账单来源数据
        setDataFromBill(erpBillGroupTotal, actualBillGroupTotal, freightBillGroupTotal, statisticsPO);

        // 设置校验结果数据
        setDataFromCheckResult(poolGroupTotalList, agreementGroupTotalList, processedGroupTotalList, statisticsPO);

        // Persistence is left entirely to the subclass.
        saveStatistics(statisticsPO);
    }

    /**
     * Receives the record only after all fields are filled; implementations choose how to store
     * it.
     */
    protected abstract void saveStatistics(CommonStatisticsPO statisticsPO);

    /**
     * Splits bill totals into online and offline buckets. Matching uses equals on the raw map
     * value, so the sourceType returned by the query must have the same type as the enum value to
     * match.
     */
    private static void setDataFromBill(List<Map<String, Object>> erpBillGroupTotal, List<Map<String, Object>> actualBillGroupTotal, List<Map<String, Object>> freightBillGroupTotal, CommonStatisticsPO statisticsPO) {
        BigDecimal onlineErpAmount = BigDecimal.ZERO;
        BigDecimal offlineErpAmount = BigDecimal.ZERO;
        if (ObjectUtil.isNotEmpty(erpBillGroupTotal)) {
            for (Map<String, Object> oneMap : erpBillGroupTotal) {
                BigDecimal billAmount = (BigDecimal) oneMap.get("billAmount");
                // Only rows equal to the online ERP value count as online; every other source
                // type, including a missing one, goes to offline. Example: rows (online, 100) and
                // (offline, 40) give 100 and 40.
                if (ErpSourceTypeEnum.ONLINE_ERP.getValue().equals(oneMap.get("sourceType"))) {
                    onlineErpAmount = onlineErpAmount.add(billAmount);
                } else {
                    offlineErpAmount = offlineErpAmount.add(billAmount);
                }
            }
        }

        BigDecimal onlineActualAmount = BigDecimal.ZERO;
        BigDecimal offlineActualAmount = BigDecimal.ZERO;
        if (ObjectUtil.isNotEmpty(actualBillGroupTotal)) {
            for (Map<String, Object> oneMap : actualBillGroupTotal) {
                BigDecimal billAmount = (BigDecimal) oneMap.get("billAmount");
                // The actual-bill split is the reverse of the ERP one: only the offline actual key
                // goes offline and everything else counts as online. It compares against getKey,
                // not getValue.
                if (ActualSoureTypeEnum.OFFLINE_ACTUAL.getKey().equals(oneMap.get("sourceType"))) {
                    offlineActualAmount = offlineActualAmount.add(billAmount);
                } else {
                    onlineActualAmount = onlineActualAmount.add(billAmount);
                }
            }
        }

        BigDecimal freightAmount = BigDecimal.ZERO;
        if (ObjectUtil.isNotEmpty(freightBillGroupTotal)) {
            // Freight has no split; all source-type groups are summed into one amount.
            for (Map<String, Object> oneMap : freightBillGroupTotal) {
                BigDecimal billAmount = (BigDecimal) oneMap.get("billAmount");
                freightAmount = freightAmount.add(billAmount);
            }
        }
        statisticsPO.setOnlineErpAmount(onlineErpAmount);
        statisticsPO.setOfflineErpAmount(offlineErpAmount);
        statisticsPO.setOnlineActualAmount(onlineActualAmount);
        statisticsPO.setOfflineActualAmount(offlineActualAmount);
        statisticsPO.setFreightAmount(freightAmount);
    }

    /**
     * A missing previous snapshot leaves both carried differences at zero; otherwise last month's
     * overall differences become this month's opening differences.
     */
    private void setDataFromPreSnapshotStatistics(CheckSnapshotStatisticsPO preStatisticsPO, CommonStatisticsPO statisticsPO) {
        BigDecimal preDifErpAmount = BigDecimal.ZERO;
        BigDecimal preDifActualAmount = BigDecimal.ZERO;
        if (ObjectUtil.isNotEmpty(preStatisticsPO)) {
            preDifErpAmount = preStatisticsPO.getDifErpAmount();
            preDifActualAmount = preStatisticsPO.getDifActualAmount();
        }

        statisticsPO.setPreDifErpAmount(preDifErpAmount);
        statisticsPO.setPreDifActualAmount(preDifActualAmount);
    }

    /**
     * Runs one grouped sum over whichever bill mapper class is passed, so ERP, actual and freight
     * bills share the same filters: platform, store, the first day of the bill month, and any
     * check status except to-check.
     */
    private List<Map<String, Object>> billGroupTotal(StoreSettingDTO storeSettingDTO, Date billDate, Class<? extends BaseJdbcMapper<?, Long>> baseJdbcMapperClass) {
        QueryParam numCountParam = new Q();
        numCountParam.select("sourceType", "sourceType");
        numCountParam.select("sum(billAmount)", "billAmount");
        numCountParam.eq("platformCode", storeSettingDTO.getPlatformCode());
        numCountParam.eq("storeId", storeSettingDTO.getStoreId());
        // The fully qualified DateUtils is a different class from the imported one used in
        // process, written out because both share a simple name.
        numCountParam.eq("billMonth", com.calvatro.finance.business.common.utils.DateUtils.getFirstDayOfMonth(billDate));
        numCountParam.neq("checkStatus", ChannelCheckStatusEnum.TO_CHECK.getKey());
        numCountParam.groupBy("sourceType");

        // The mapper is fetched from the Spring context by class on each call rather than
        // injected.
        BaseJdbcMapper<?, Long> baseJdbcMapper = SpringApplicationContext.getBean(baseJdbcMapperClass);
        return baseJdbcMapper.listForMap(numCountParam);
    }

    /**
     * Folds the grouped check-result rows into counts and amounts. Pool and processed rows share
     * the same three-way split by status, so the not-match and unilateral totals include both.
     * Pool rows feed only the overall differences, and processed rows feed only the processed
     * differences.
     */
    private static void setDataFromCheckResult(List<Map<String, Object>> poolGroupTotalList, List<Map<String, Object>> agreementGroupTotalList, List<Map<String, Object>> processedGroupTotalList, CommonStatisticsPO statisticsPO) {
        // 符合协议数据
        int agreementNum = 0;
        // 金额不匹配
        int notMatchNum = 0;
        // ERP单边
        int aloneErpNum = 0;
        // 实收单边
        int aloneActualNum = 0;
        BigDecimal agreementErpAmount = BigDecimal.ZERO;
        BigDecimal agreementActualAmount = BigDecimal.ZERO;
        BigDecimal notMatchErpAmount = BigDecimal.ZERO;
        BigDecimal notMatchActualAmount = BigDecimal.ZERO;
        BigDecimal aloneErpAmount = BigDecimal.ZERO;
        BigDecimal aloneActualAmount = BigDecimal.ZERO;
        BigDecimal processedDifErpAmount = BigDecimal.ZERO;
        BigDecimal processedDifActualAmount = BigDecimal.ZERO;
        // 整体差异金额
        BigDecimal difErpAmount = BigDecimal.ZERO;
        BigDecimal difActualAmount = BigDecimal.ZERO;

        // Example: a pool row (not match, 3, ERP 100, actual 90) plus a processed row (not match,
        // 2, ERP 50, actual 45) give notMatchNum 5, ERP 150, actual 135, overall differences 100
        // and 90, processed differences 50 and 45.
        if (ObjectUtil.isNotEmpty(poolGroupTotalList)) {
            for (Map<String, Object> oneTotal : poolGroupTotalList) {
                Integer checkStatus = (Integer) oneTotal.get("checkStatus");
                Long countNum = (Long) oneTotal.get("countNum");
                BigDecimal erpSettlementAmount = (BigDecimal) oneTotal.get("erpSettlementAmount");
                BigDecimal actualTotalAmount = (BigDecimal) oneTotal.get("actualTotalAmount");

                if (ChannelCheckStatusEnum.AMOUNT_NOT_MATCH.getKey().equals(checkStatus)) {
                    // Compound assignment narrows the int-plus-Long sum back to int, so totals
                    // beyond the int range wrap around.
                    notMatchNum += countNum;
                    notMatchErpAmount = notMatchErpAmount.add(erpSettlementAmount);
                    notMatchActualAmount = notMatchActualAmount.add(actualTotalAmount);
                } else if (ChannelCheckStatusEnum.RECEIVABLE_UNILATERAL.getKey().equals(checkStatus)) {
                    aloneErpNum += countNum;
                    aloneErpAmount = aloneErpAmount.add(erpSettlementAmount);
                } else {
                    aloneActualNum += countNum;
                    aloneActualAmount = aloneActualAmount.add(actualTotalAmount);
                }

                // Added for every pool row whatever its status, so the overall difference holds
                // both sides of all unmatched pool rows.
                difErpAmount = difErpAmount.add(erpSettlementAmount);
                difActualAmount = difActualAmount.add(actualTotalAmount);
            }
        }

        if (ObjectUtil.isNotEmpty(agreementGroupTotalList)) {
            for (Map<String, Object> oneTotal : agreementGroupTotalList) {
                Long countNum = (Long) oneTotal.get("countNum");
                BigDecimal erpSettlementAmount = (BigDecimal) oneTotal.get("erpSettlementAmount");
                BigDecimal actualTotalAmount = (BigDecimal) oneTotal.get("actualTotalAmount");

                // Agreement rows are counted as agreement regardless of their check status.
                agreementNum += countNum;
                agreementErpAmount = agreementErpAmount.add(erpSettlementAmount);
                agreementActualAmount = agreementActualAmount.add(actualTotalAmount);
            }
        }

        if (ObjectUtil.isNotEmpty(processedGroupTotalList)) {
            for (Map<String, Object> oneTotal : processedGroupTotalList) {
                Integer checkStatus = (Integer) oneTotal.get("checkStatus");
                Long countNum = (Long) oneTotal.get("countNum");
                BigDecimal erpSettlementAmount = (BigDecimal) oneTotal.get("erpSettlementAmount");
                BigDecimal actualTotalAmount = (BigDecimal) oneTotal.get("actualTotalAmount");

                if (ChannelCheckStatusEnum.AMOUNT_NOT_MATCH.getKey().equals(checkStatus)) {
                    notMatchNum += countNum;
                    notMatchErpAmount = notMatchErpAmount.add(erpSettlementAmount);
                    notMatchActualAmount = notMatchActualAmount.add(actualTotalAmount);
                } else if (ChannelCheckStatusEnum.RECEIVABLE_UNILATERAL.getKey().equals(checkStatus)) {
                    aloneErpNum += countNum;
                    aloneErpAmount = aloneErpAmount.add(erpSettlementAmount);
                } else {
                    aloneActualNum += countNum;
                    aloneActualAmount = aloneActualAmount.add(actualTotalAmount);
                }

                processedDifErpAmount = processedDifErpAmount.add(erpSettlementAmount);
                processedDifActualAmount = processedDifActualAmount.add(actualTotalAmount);
            }
        }

        statisticsPO.setAgreementNum(agreementNum);
        statisticsPO.setNotMatchNum(notMatchNum);
        statisticsPO.setAloneErpNum(aloneErpNum);
        statisticsPO.setAloneActualNum(aloneActualNum);
        statisticsPO.setAgreementErpAmount(agreementErpAmount);
        statisticsPO.setAgreementActualAmount(agreementActualAmount);
        statisticsPO.setNotMatchErpAmount(notMatchErpAmount);
        statisticsPO.setNotMatchActualAmount(notMatchActualAmount);
        statisticsPO.setAloneErpAmount(aloneErpAmount);
        statisticsPO.setAloneActualAmount(aloneActualAmount);
        statisticsPO.setProcessedDifErpAmount(processedDifErpAmount);
        statisticsPO.setProcessedDifActualAmount(processedDifActualAmount);
        statisticsPO.setDifErpAmount(difErpAmount);
        statisticsPO.setDifActualAmount(difActualAmount);
    }

    /**
     * Fetches one snapshot for the store and the month containing the given date; the caller
     * treats a null result as no previous month.
     */
    private CheckSnapshotStatisticsPO getSnapshotStatisticsPO(StoreSettingDTO storeSettingDTO, Date billDate) {
        QueryParam queryParam = new Q();
        queryParam.eq("platformCode", storeSettingDTO.getPlatformCode());
        queryParam.eq("storeId", storeSettingDTO.getStoreId());
        queryParam.eq("checkBillMonth", com.calvatro.finance.business.common.utils.DateUtils.getFirstDayOfMonth(billDate));

        return checkSnapshotStatisticsMapper.get(queryParam);
    }

    /**
     * Groups by check status and returns the count, ERP settlement sum and actual total sum per
     * status. When the flag is false no month filter is added at all. The flag is unboxed, so it
     * must not be null.
     */
    private List<Map<String, Object>> checkResultGroupTotal(StoreSettingDTO storeSettingDTO, Date billDate, Class<? extends BaseJdbcMapper<?, Long>> baseJdbcMapperClass, Boolean checkBillMonthFlag) {
        BaseJdbcMapper<?, Long> baseJdbcMapper = SpringApplicationContext.getBean(baseJdbcMapperClass);
        QueryParam numCountParam = new Q();
        numCountParam.select("checkStatus", "checkStatus");
        numCountParam.select("count(1)", "countNum");
        numCountParam.select("sum(erpSettlementAmount)", "erpSettlementAmount");
        numCountParam.select("sum(actualTotalAmount)", "actualTotalAmount");
        numCountParam.eq("platformCode", storeSettingDTO.getPlatformCode());
        numCountParam.eq("storeId", storeSettingDTO.getStoreId());
        if (checkBillMonthFlag) {
            numCountParam.eq("checkBillMonth", com.calvatro.finance.business.common.utils.DateUtils.getFirstDayOfMonth(billDate));
        }
        numCountParam.groupBy("checkStatus");
        return baseJdbcMapper.listForMap(numCountParam);
    }

    /**
     * Copies the store identity fields and stamps the month as its first day, so any day of a
     * month maps to the same key used by the bill and snapshot queries.
     */
    private CommonStatisticsPO buildBaseStatisticsPO(StoreSettingDTO storeSettingDTO, Date billDate) {
        CommonStatisticsPO statisticsPO = new CommonStatisticsPO();
        statisticsPO.setPlatformCode(storeSettingDTO.getPlatformCode());
        statisticsPO.setPlatformName(storeSettingDTO.getPlatformName());
        statisticsPO.setChannelCode(storeSettingDTO.getChannelCode());
        statisticsPO.setChannelName(storeSettingDTO.getChannelName());
        statisticsPO.setStoreId(storeSettingDTO.getStoreId());
        statisticsPO.setStoreCode(storeSettingDTO.getStoreCode());
        statisticsPO.setStoreName(storeSettingDTO.getStoreName());
        statisticsPO.setCheckBillMonth(com.calvatro.finance.business.common.utils.DateUtils.getFirstDayOfMonth(billDate));

        // 将为空的 BigDecimal 字段设置为 ZERO
        BigDecimalUtils.bigDecimalNullToZero(statisticsPO);

        return statisticsPO;
    }
}
