/*
 * Builds one monthly reconciliation statistics record for a channel and store from the channel
 * check snapshot pool, and offers an existence check and a paged difference listing over that
 * pool. statistics loads the snapshot sums for a statistics number, split into the CURRENT and
 * ROLLING check types and grouped by store. It also loads the previous month's statistics records,
 * which supply opening balances. getChannelCheckStatisticsPO fills a new record through
 * currentStatistics and diffStatistics, and statistics inserts it. diffStatistics also totals
 * offline actual bills, freight bills and manually processed rolling snapshots. existsWithDate and
 * diffDetail query the snapshot table through the mapper that getMapper hands to the inherited
 * base service.
 */
package com.calvatro.finance.service.channel.impl;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.common.utils.CollectionUtil;
import com.calvatro.db.mybatis.InsertParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.mybatis.base.IBaseId;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.channel.ChannelCheckPoolSnapshotMapper;
import com.calvatro.finance.business.mapper.channel.ChannelCheckPoolSnapshotStatisticsMapper;
import com.calvatro.finance.business.mapper.channel.ChannelFreightBillMapper;
import com.calvatro.finance.business.mapper.channel.OfflineActualBillMapper;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.dto.channel.ChannelParamDTO;
import com.calvatro.finance.model.enums.channel.ChannelCheckStatusEnum;
import com.calvatro.finance.model.enums.channel.CheckTypeEnum;
import com.calvatro.finance.model.enums.channel.ManualProcessingStatusEnum;
import com.calvatro.finance.model.po.channel.ChannelCheckPoolSnapshotPO;
import com.calvatro.finance.model.po.channel.ChannelCheckPoolSnapshotStatisticsPO;
import com.calvatro.finance.model.po.channel.ChannelSnapshotAmountSum;
import com.calvatro.finance.model.vo.channel.ChannelCheckPoolSnapshotVO;
import com.calvatro.finance.service.channel.ChannelCheckPoolSnapshotService;
import com.calvatro.finance.utils.BigDecimalUtils;
import com.calvatro.finance.utils.DateUtils;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 渠道方对账快照池
 */
@Service
public class ChannelCheckPoolSnapshotServiceImpl
        extends OdyEntityService<ChannelCheckPoolSnapshotPO, ChannelCheckPoolSnapshotVO, PageQueryArgs, QueryArgs, ChannelCheckPoolSnapshotMapper>
        implements ChannelCheckPoolSnapshotService {

    /**
     * Snapshot table mapper, used for the grouped and plain amount sums, the existence count, and
     * (through getMapper) the base class's paging.
     */
    @Resource
    private ChannelCheckPoolSnapshotMapper channelCheckPoolSnapshotMapper;

    /**
     * Reads the previous month's statistics records and inserts the new one built here.
     */
    @Resource
    private ChannelCheckPoolSnapshotStatisticsMapper channelCheckPoolSnapshotStatisticsMapper;

    /**
     * Supplies the month's summed offline actual bill amount used as the imported-channel
     * adjustment in diffStatistics.
     */
    @Resource
    private OfflineActualBillMapper offlineActualBillMapper;

    /**
     * Supplies the month's summed freight bill amount used as the returned-freight adjustment in
     * diffStatistics.
     */
    @Resource
    private ChannelFreightBillMapper channelFreightBillMapper;

    /**
     * Gives the inherited OdyEntityService the snapshot mapper, so inherited calls such as
     * listPage in diffDetail run against the snapshot table.
     */
    @Override
    protected ChannelCheckPoolSnapshotMapper getMapper() {
        return channelCheckPoolSnapshotMapper;
    }

    /**
     * Computes and inserts one statistics row for the store and channel in channelParamDTO,
     * reading from the snapshot rows tagged with statisticsNo; each call inserts a new row.
     */
    @Override
    public void statistics(Date billMonth, String statisticsNo, ChannelParamDTO channelParamDTO) {
        String channelCode = channelParamDTO.getChannelCode();
        Long storeId = channelParamDTO.getStoreId();
        // The final null is passed for the fourth filter, which diffStatistics fills with a manual
        // processing status; rows come back carrying a store id and check status that the later
        // steps read.
        List<ChannelSnapshotAmountSum> currSnapshotAmountSums = channelCheckPoolSnapshotMapper.sumGroupAmountByParams(statisticsNo,
                CheckTypeEnum.CURRENT.getKey(), channelCode, null);
        logger.info("statistics currSnapshotAmountSums size {}", currSnapshotAmountSums.size());
        // Collectors.groupingBy throws a NullPointerException if any row has a null store id, so
        // every summed row must carry one.
        Map<Long, List<ChannelSnapshotAmountSum>> currSnapshotAmountSumsGroup =
                currSnapshotAmountSums.stream().collect(Collectors.groupingBy(ChannelSnapshotAmountSum::getStoreId));
        logger.info("statistics currSnapshotAmountSumsGroup size {}", currSnapshotAmountSumsGroup.size());
        // Same query for ROLLING snapshots, which feed the difference columns instead of the
        // current-period columns.
        List<ChannelSnapshotAmountSum> diffSnapshotAmountSums = channelCheckPoolSnapshotMapper.sumGroupAmountByParams(statisticsNo,
                CheckTypeEnum.ROLLING.getKey(), channelCode, null);
        logger.info("statistics diffSnapshotAmountSums size {}", diffSnapshotAmountSums.size());
        Map<Long, List<ChannelSnapshotAmountSum>> diffSnapshotAmountSumsGroup =
                diffSnapshotAmountSums.stream().collect(Collectors.groupingBy(ChannelSnapshotAmountSum::getStoreId));
        logger.info("statistics diffSnapshotAmountSumsGroup size {}", diffSnapshotAmountSumsGroup.size());
        // The previous month's first day is the key for last month's record, matching
        // getChannelCheckStatisticsPO, which stores bill month as the first day of the month.
        Date preBillMonth = DateUtils.getPreMonthFistDay(billMonth);
        List<ChannelCheckPoolSnapshotStatisticsPO> preChannelCheckStatisticsPOS = channelCheckPoolSnapshotStatisticsMapper
                .listByParams(preBillMonth, channelCode, storeId);
        logger.info("statistics preChannelCheckStatisticsPOS size {}", preChannelCheckStatisticsPOS.size());
        // Collectors.toMap throws IllegalStateException if two previous records share a store id,
        // so at most one record per store may exist for the previous month and channel.
        Map<Long, ChannelCheckPoolSnapshotStatisticsPO> preChannelCheckStatisticsPOSMap = preChannelCheckStatisticsPOS.stream()
                .collect(Collectors.toMap(ChannelCheckPoolSnapshotStatisticsPO::getStoreId, Function.identity()));
        logger.info("statistics preChannelCheckStatisticsPOSMap size {}", preChannelCheckStatisticsPOSMap.size());
        // Although the groups may hold several stores, only the entry for channelParamDTO's store
        // id is read when the record is built.
        ChannelCheckPoolSnapshotStatisticsPO merchantCheckStatisticsPO = getChannelCheckStatisticsPO(billMonth, statisticsNo, channelParamDTO,
                currSnapshotAmountSumsGroup, diffSnapshotAmountSumsGroup, preChannelCheckStatisticsPOSMap);
        // The statistics record is passed as IBaseId to build the insert parameter; a single row
        // is written per call.
        InsertParam insertParam = new InsertParam((IBaseId)merchantCheckStatisticsPO);
        channelCheckPoolSnapshotStatisticsMapper.add(insertParam);
    }

    /**
     * Assembles the new record; the identity fields (statistics number, bill month, channel,
     * store) must be set before diffStatistics, because that method reads them back from the
     * record to build its queries.
     */
    private ChannelCheckPoolSnapshotStatisticsPO getChannelCheckStatisticsPO(Date billDate, String statisticsNo, ChannelParamDTO channelParamDTO,
                                                                             Map<Long, List<ChannelSnapshotAmountSum>> currSnapshotAmountSumsGroup,
                                                                             Map<Long, List<ChannelSnapshotAmountSum>> diffSnapshotAmountSumsGroup,
                                                                             Map<Long, ChannelCheckPoolSnapshotStatisticsPO> preChannelCheckStatisticsPOSMap) {
        ChannelCheckPoolSnapshotStatisticsPO channelCheckPoolSnapshotStatisticsPO = new ChannelCheckPoolSnapshotStatisticsPO();
        // bigDecimalNullToZero runs once on the empty record and again after both statistics
        // steps, so its second pass also sees the amounts copied from last month's record.
        BigDecimalUtils.bigDecimalNullToZero(channelCheckPoolSnapshotStatisticsPO);
        channelCheckPoolSnapshotStatisticsPO.setStatisticsNo(statisticsNo);
        // billDate is normalised to the first day of its month; diffStatistics derives the month
        // range from this value, and the next month's run looks the record up by it.
        channelCheckPoolSnapshotStatisticsPO.setBillMonth(DateUtils.getFirstDayOfMonth(billDate));
        Long storeId = channelParamDTO.getStoreId();
        channelCheckPoolSnapshotStatisticsPO.setChannelCode(channelParamDTO.getChannelCode());
        channelCheckPoolSnapshotStatisticsPO.setChannelName(channelParamDTO.getChannelName());
        channelCheckPoolSnapshotStatisticsPO.setStoreId(storeId);
        channelCheckPoolSnapshotStatisticsPO.setStoreCode(channelParamDTO.getStoreCode());
        channelCheckPoolSnapshotStatisticsPO.setStoreName(channelParamDTO.getStoreName());
        // The current and difference steps write disjoint fields and do not read each other's
        // results, so their order between themselves does not matter.
        currentStatistics(currSnapshotAmountSumsGroup, preChannelCheckStatisticsPOSMap, channelCheckPoolSnapshotStatisticsPO, storeId);
        diffStatistics(diffSnapshotAmountSumsGroup, channelCheckPoolSnapshotStatisticsPO, storeId);
        BigDecimalUtils.bigDecimalNullToZero(channelCheckPoolSnapshotStatisticsPO);
        channelCheckPoolSnapshotStatisticsPO.setRemark("");
        return channelCheckPoolSnapshotStatisticsPO;
    }

    /**
     * Fills the rolling-difference columns: month adjustments from offline and freight bills,
     * per-status difference amounts, processed amounts, and the period-end difference derived from
     * them.
     */
    private void diffStatistics(Map<Long, List<ChannelSnapshotAmountSum>> diffSnapshotAmountSumsGroup,
                                ChannelCheckPoolSnapshotStatisticsPO channelCheckPoolSnapshotStatisticsPO, Long storeId) {
        //差异部分
        List<ChannelSnapshotAmountSum> diffSnapshotSums = diffSnapshotAmountSumsGroup.get(storeId);
        //当期金额调整-实际金额-导入渠道（汇总）
        BigDecimal currActualAdjustActualImportAmt = BigDecimal.ZERO;
        //当期金额调整-实际金额-回传运费（汇总）
        BigDecimal currActualAdjustActualFreightAmt = BigDecimal.ZERO;
        // One parameter map is shared by both bill sum queries, so the import and freight totals
        // cover the same channel, store, month and status filter.
        Map<String, Object> params = new HashMap<>();
        params.put("channelCode", channelCheckPoolSnapshotStatisticsPO.getChannelCode());
        params.put("storeId", channelCheckPoolSnapshotStatisticsPO.getStoreId());
        params.put("startBillDate", channelCheckPoolSnapshotStatisticsPO.getBillMonth());
        // The end bound is the end of the last day of the bill month, so bills from any time on
        // that final day are included.
        params.put("endBillDate", FinDateUtils.getEndTimeOfDay(DateUtils.getLastDayOfMonth(channelCheckPoolSnapshotStatisticsPO.getBillMonth())));
        // Bills still in TO_CHECK status are excluded from both adjustment sums.
        params.put("checkStatusNot", ChannelCheckStatusEnum.TO_CHECK.getKey());
        BigDecimal importTotalAmount = offlineActualBillMapper.sumTotalAmountByParams(params);
        // A null or empty sum (for example, when no bills match) keeps the adjustment at zero
        // instead of storing null.
        if (ObjectUtil.isNotEmpty(importTotalAmount)) {
            currActualAdjustActualImportAmt = importTotalAmount;
        }
        BigDecimal freightTotalAmount = channelFreightBillMapper.sumTotalAmountByParams(params);
        if (ObjectUtil.isNotEmpty(freightTotalAmount)) {
            currActualAdjustActualFreightAmt = freightTotalAmount;
        }

        //当期差异（合计）-一致
        BigDecimal diffCkAgreementErpAmt = BigDecimal.ZERO;
        //当期差异（合计）-一致
        BigDecimal diffCkAgreementActualAmt = BigDecimal.ZERO;
        //当期差异（合计）-一致
        BigDecimal diffCkActualCustomAmount = BigDecimal.ZERO;
        //当期差异（合计）-一致
        BigDecimal diffCkActualInsuranceAmount = BigDecimal.ZERO;
        //当期差异（合计）-金额不符
        BigDecimal diffCkAmountDiffErpAmt = BigDecimal.ZERO;
        //当期差异（合计）-金额不符
        BigDecimal diffCkAmountDiffActualAmt = BigDecimal.ZERO;
        //当期差异（合计）-金额不符
        BigDecimal diffCkAmtDiffActualCtmAmt = BigDecimal.ZERO;
        //当期差异（合计）-金额不符
        BigDecimal diffCkAmtDiffActualInsAmt = BigDecimal.ZERO;
        //当期差异（合计）-应收单边
        BigDecimal diffCkUnilateralErpAmt = BigDecimal.ZERO;
        //当期差异（合计）-实际单边
        BigDecimal diffCkUnilateralActualAmt = BigDecimal.ZERO;
        //当期差异（合计）-实际单边
        BigDecimal diffCkUnilateralActualCtmAmt = BigDecimal.ZERO;
        //当期差异（合计）-实际单边
        BigDecimal diffCkUnilateralActualInsAmt = BigDecimal.ZERO;
        //期末累计差异（ERP）-已处理--快照已核销
        BigDecimal processedDiffErpAmt = BigDecimal.ZERO;
        //期末累计差异（实际）-已处理--快照已核销
        BigDecimal processedDiffActualAmt = BigDecimal.ZERO;
        // Each row's amounts go to the columns for its check status; rows with any other status
        // are ignored. Values are assigned, not added, so if two rows share a status for this
        // store, only the last one is kept.
        if (CollectionUtil.isNotEmpty(diffSnapshotSums)) {
            for (ChannelSnapshotAmountSum diffSnapshot : diffSnapshotSums) {
                Integer checkStatus = diffSnapshot.getCheckStatus();
                // Null sums are read as zero, so the period-end arithmetic below never meets a
                // null from these rows.
                BigDecimal erpSettlementAmountTotal = ObjectUtil.defaultIfNull(diffSnapshot.getErpSettlementAmountTotal(), BigDecimal.ZERO);
                BigDecimal actualTotalAmount = ObjectUtil.defaultIfNull(diffSnapshot.getActualTotalAmountTotal(), BigDecimal.ZERO);
                BigDecimal actualCustomAmountTotal = ObjectUtil.defaultIfNull(diffSnapshot.getActualCustomAmountTotal(), BigDecimal.ZERO);
                BigDecimal actualInsuranceAmountTotal = ObjectUtil.defaultIfNull(diffSnapshot.getActualInsuranceAmountTotal(), BigDecimal.ZERO);
                if (ChannelCheckStatusEnum.CHECK_CONSISTENT.getKey().equals(checkStatus)) {
                    diffCkAgreementErpAmt = erpSettlementAmountTotal;
                    diffCkAgreementActualAmt = actualTotalAmount;
                    diffCkActualCustomAmount = actualCustomAmountTotal;
                    diffCkActualInsuranceAmount = actualInsuranceAmountTotal;
                } else if (ChannelCheckStatusEnum.AMOUNT_NOT_MATCH.getKey().equals(checkStatus)) {
                    diffCkAmountDiffErpAmt = erpSettlementAmountTotal;
                    diffCkAmountDiffActualAmt = actualTotalAmount;
                    diffCkAmtDiffActualCtmAmt = actualCustomAmountTotal;
                    diffCkAmtDiffActualInsAmt = actualInsuranceAmountTotal;
                } else if (ChannelCheckStatusEnum.RECEIVABLE_UNILATERAL.getKey().equals(checkStatus)) {
                    // A receivable-only difference has no channel-side figure, so only the ERP
                    // amount is recorded.
                    diffCkUnilateralErpAmt = erpSettlementAmountTotal;
                } else if (ChannelCheckStatusEnum.ACTUAL_UNILATERAL.getKey().equals(checkStatus)) {
                    // An actual-only difference has no ERP figure, so only the actual, custom and
                    // insurance amounts are recorded.
                    diffCkUnilateralActualAmt = actualTotalAmount;
                    diffCkUnilateralActualCtmAmt = actualCustomAmountTotal;
                    diffCkUnilateralActualInsAmt = actualInsuranceAmountTotal;
                }
            }
        }
        channelCheckPoolSnapshotStatisticsPO.setCurrActualAdjustActualImportAmt(currActualAdjustActualImportAmt);
        channelCheckPoolSnapshotStatisticsPO.setCurrActualAdjustActualFreightAmt(currActualAdjustActualFreightAmt);
        channelCheckPoolSnapshotStatisticsPO.setDiffCkAgreementErpAmt(diffCkAgreementErpAmt);
        channelCheckPoolSnapshotStatisticsPO.setDiffCkAgreementActualAmt(diffCkAgreementActualAmt);
        channelCheckPoolSnapshotStatisticsPO.setDiffCkActualCustomAmount(diffCkActualCustomAmount);
        channelCheckPoolSnapshotStatisticsPO.setDiffCkActualInsuranceAmount(diffCkActualInsuranceAmount);
        channelCheckPoolSnapshotStatisticsPO.setDiffCkAmountDiffErpAmt(diffCkAmountDiffErpAmt);
        channelCheckPoolSnapshotStatisticsPO.setDiffCkAmountDiffActualAmt(diffCkAmountDiffActualAmt);
        channelCheckPoolSnapshotStatisticsPO.setDiffCkAmtDiffActualCtmAmt(diffCkAmtDiffActualCtmAmt);
        channelCheckPoolSnapshotStatisticsPO.setDiffCkAmtDiffActualInsAmt(diffCkAmtDiffActualInsAmt);
        channelCheckPoolSnapshotStatisticsPO.setDiffCkUnilateralErpAmt(diffCkUnilateralErpAmt);
        channelCheckPoolSnapshotStatisticsPO.setDiffCkUnilateralActualAmt(diffCkUnilateralActualAmt);
        channelCheckPoolSnapshotStatisticsPO.setDiffCkUnilateralActualCtmAmt(diffCkUnilateralActualCtmAmt);
        channelCheckPoolSnapshotStatisticsPO.setDiffCkUnilateralActualInsAmt(diffCkUnilateralActualInsAmt);

        // Totals rolling snapshots whose manual processing is DONE for this statistics number and
        // channel; no store id is passed, so the filter is by channel rather than by this record's
        // store.
        ChannelSnapshotAmountSum diffSnapshotAmountSums = channelCheckPoolSnapshotMapper.sumAmountByParams(
                channelCheckPoolSnapshotStatisticsPO.getStatisticsNo(), CheckTypeEnum.ROLLING.getKey(),
                channelCheckPoolSnapshotStatisticsPO.getChannelCode(), ManualProcessingStatusEnum.DONE.getKey());
        // With no result, both processed amounts stay zero.
        if (ObjectUtil.isNotEmpty(diffSnapshotAmountSums)) {
            processedDiffErpAmt = ObjectUtil.defaultIfNull(diffSnapshotAmountSums.getErpSettlementAmountTotal(),
                    BigDecimal.ZERO);
            processedDiffActualAmt = ObjectUtil.defaultIfNull(diffSnapshotAmountSums.getActualTotalAmountTotal(),
                    BigDecimal.ZERO);
        }
        channelCheckPoolSnapshotStatisticsPO.setProcessedDiffErpAmt(processedDiffErpAmt);
        channelCheckPoolSnapshotStatisticsPO.setProcessedDiffActualAmt(processedDiffActualAmt);
        // Period-end ERP difference = amount-mismatch ERP + receivable-only ERP − processed ERP;
        // for example, 100 + 30 − 20 gives 110.
        channelCheckPoolSnapshotStatisticsPO.setPeriodEndDiffErpAmt(channelCheckPoolSnapshotStatisticsPO.getDiffCkAmountDiffErpAmt()
                .add(channelCheckPoolSnapshotStatisticsPO.getDiffCkUnilateralErpAmt())
                .subtract(channelCheckPoolSnapshotStatisticsPO.getProcessedDiffErpAmt()));
        // Same rule for the actual side: mismatch actual + actual-only actual − processed actual;
        // for example, 80 + 15 − 25 gives 70.
        channelCheckPoolSnapshotStatisticsPO.setPeriodEndDiffActualAmt(channelCheckPoolSnapshotStatisticsPO.getDiffCkAmountDiffActualAmt()
                .add(channelCheckPoolSnapshotStatisticsPO.getDiffCkUnilateralActualAmt())
                .subtract(channelCheckPoolSnapshotStatisticsPO.getProcessedDiffActualAmt()));
    }

    /**
     * Fills the current-period columns from this store's CURRENT sums, copies last month's
     * period-end differences in as opening balances, and derives the new-difference and
     * booked-difference amounts.
     */
    private void currentStatistics(Map<Long, List<ChannelSnapshotAmountSum>> currSnapshotAmountSumsGroup,
                                   Map<Long, ChannelCheckPoolSnapshotStatisticsPO> preChannelCheckStatisticsPOSMap, ChannelCheckPoolSnapshotStatisticsPO channelCheckPoolSnapshotStatisticsPO, Long storeId) {
        //当期部分
        List<ChannelSnapshotAmountSum> currSum = currSnapshotAmountSumsGroup.get(storeId);

        //当期金额合计（含正在匹配中）-ERP为准(含业务收付款)
        BigDecimal erpTotalAmountAdd = BigDecimal.ZERO;
        //当期金额合计（含正在匹配中）-实际渠道为准
        BigDecimal actualTotalAmountAdd = BigDecimal.ZERO;
        //当期金额合计（不含正在匹配中）-一致
        BigDecimal ckAgreementErpAmt = BigDecimal.ZERO;
        //当期金额合计（不含正在匹配中）-一致
        BigDecimal ckAgreementActualAmt = BigDecimal.ZERO;
        //当期金额合计（不含正在匹配中）-一致
        BigDecimal ckActualCustomAmount = BigDecimal.ZERO;
        //当期金额合计（不含正在匹配中）-一致
        BigDecimal ckActualInsuranceAmount = BigDecimal.ZERO;
        //当期金额合计（不含正在匹配中）-金额不符
        BigDecimal ckAmountDiffErpAmt = BigDecimal.ZERO;
        //当期金额合计（不含正在匹配中）-金额不符
        BigDecimal ckAmountDiffActualAmt = BigDecimal.ZERO;
        //当期金额合计（不含正在匹配中）-金额不符
        BigDecimal ckAmountDiffActualCtmAmt = BigDecimal.ZERO;
        //当期金额合计（不含正在匹配中）-金额不符
        BigDecimal ckAmountDiffActualInsAmt = BigDecimal.ZERO;
        //当期金额合计（不含正在匹配中）-应收单边
        BigDecimal ckUnilateralErpAmt = BigDecimal.ZERO;
        //当期金额合计（不含正在匹配中）-实际单边
        BigDecimal ckUnilateralActualAmt = BigDecimal.ZERO;
        //当期金额合计（不含正在匹配中）-实际单边
        BigDecimal ckUnilateralActualCustomAmt = BigDecimal.ZERO;
        //当期金额合计（不含正在匹配中）-实际单边
        BigDecimal ckUnilateralActualInsAmt = BigDecimal.ZERO;
        // No rows for the store leaves every current-period amount at zero.
        if (CollectionUtil.isNotEmpty(currSum)) {
            for (ChannelSnapshotAmountSum channelSnapshotAmountSum : currSum) {
                Integer checkStatus = channelSnapshotAmountSum.getCheckStatus();
                BigDecimal erpSettlementAmountTotal = ObjectUtil.defaultIfNull(channelSnapshotAmountSum.getErpSettlementAmountTotal(), BigDecimal.ZERO);
                BigDecimal actualTotalAmount = ObjectUtil.defaultIfNull(channelSnapshotAmountSum.getActualTotalAmountTotal(), BigDecimal.ZERO);
                BigDecimal actualCustomAmountTotal = ObjectUtil.defaultIfNull(channelSnapshotAmountSum.getActualCustomAmountTotal(), BigDecimal.ZERO);
                BigDecimal actualInsuranceAmountTotal = ObjectUtil.defaultIfNull(channelSnapshotAmountSum.getActualInsuranceAmountTotal(), BigDecimal.ZERO);
                // The overall ERP and actual totals add every row, whatever its status, including
                // statuses that fall into no bucket below. For example, consistent 500, mismatch
                // 200, receivable-only 40 and one other status at 10 give an ERP total of 750.
                erpTotalAmountAdd = erpTotalAmountAdd.add(erpSettlementAmountTotal);
                actualTotalAmountAdd = actualTotalAmountAdd.add(actualTotalAmount);
                // As in diffStatistics, each status assigns its row's amounts and does not add
                // them, so a repeated status keeps only its last row.
                if (ChannelCheckStatusEnum.CHECK_CONSISTENT.getKey().equals(checkStatus)) { // 对账一致
                    ckAgreementErpAmt = erpSettlementAmountTotal;
                    ckAgreementActualAmt = actualTotalAmount;
                    ckActualCustomAmount = actualCustomAmountTotal;
                    ckActualInsuranceAmount = actualInsuranceAmountTotal;
                } else if (ChannelCheckStatusEnum.AMOUNT_NOT_MATCH.getKey().equals(checkStatus)) { // 金额不符
                    ckAmountDiffErpAmt = erpSettlementAmountTotal;
                    ckAmountDiffActualAmt = actualTotalAmount;
                    ckAmountDiffActualCtmAmt = actualCustomAmountTotal;
                    ckAmountDiffActualInsAmt = actualInsuranceAmountTotal;
                } else if (ChannelCheckStatusEnum.RECEIVABLE_UNILATERAL.getKey().equals(checkStatus)) {  // 应收单边
                    ckUnilateralErpAmt = erpSettlementAmountTotal;
                } else if (ChannelCheckStatusEnum.ACTUAL_UNILATERAL.getKey().equals(checkStatus)) { // 实际单边
                    ckUnilateralActualAmt = actualTotalAmount;
                    ckUnilateralActualCustomAmt = actualCustomAmountTotal;
                    ckUnilateralActualInsAmt = actualInsuranceAmountTotal;
                }
            }
        }
        // The totals are written before the derived fields below, which read the bucket values
        // back from the record.
        channelCheckPoolSnapshotStatisticsPO.setErpTotalAmount(erpTotalAmountAdd);
        channelCheckPoolSnapshotStatisticsPO.setActualTotalAmount(actualTotalAmountAdd);
        channelCheckPoolSnapshotStatisticsPO.setCkAgreementErpAmt(ckAgreementErpAmt);
        channelCheckPoolSnapshotStatisticsPO.setCkAgreementActualAmt(ckAgreementActualAmt);
        channelCheckPoolSnapshotStatisticsPO.setCkActualCustomAmount(ckActualCustomAmount);
        channelCheckPoolSnapshotStatisticsPO.setCkActualInsuranceAmount(ckActualInsuranceAmount);
        channelCheckPoolSnapshotStatisticsPO.setCkAmountDiffErpAmt(ckAmountDiffErpAmt);
        channelCheckPoolSnapshotStatisticsPO.setCkAmountDiffActualAmt(ckAmountDiffActualAmt);
        channelCheckPoolSnapshotStatisticsPO.setCkAmountDiffActualCtmAmt(ckAmountDiffActualCtmAmt);
        channelCheckPoolSnapshotStatisticsPO.setCkAmountDiffActualInsAmt(ckAmountDiffActualInsAmt);
        channelCheckPoolSnapshotStatisticsPO.setCkUnilateralErpAmt(ckUnilateralErpAmt);
        channelCheckPoolSnapshotStatisticsPO.setCkUnilateralActualAmt(ckUnilateralActualAmt);
        channelCheckPoolSnapshotStatisticsPO.setCkUnilateralActualCustomAmt(ckUnilateralActualCustomAmt);
        channelCheckPoolSnapshotStatisticsPO.setCkUnilateralActualInsAmt(ckUnilateralActualInsAmt);

        //期初差异
        ChannelCheckPoolSnapshotStatisticsPO preStatisticsPo = preChannelCheckStatisticsPOSMap.get(storeId);
        // Without a previous-month record for this store, the opening ERP difference is zero;
        // otherwise it is last month's period-end ERP difference as stored.
        BigDecimal periodPreDiffErpAmt = BigDecimal.ZERO;
        // The same previous record supplies both opening amounts, so the ERP and actual sides
        // always come from the same month's row.
        if (ObjectUtil.isNotEmpty(preStatisticsPo)) {
            periodPreDiffErpAmt = preStatisticsPo.getPeriodEndDiffErpAmt();
        }
        channelCheckPoolSnapshotStatisticsPO.setPeriodPreDiffErpAmt(periodPreDiffErpAmt);
        BigDecimal periodPreDiffActualAmt = BigDecimal.ZERO;
        if (ObjectUtil.isNotEmpty(preStatisticsPo)) {
            periodPreDiffActualAmt = preStatisticsPo.getPeriodEndDiffActualAmt();
        }
        channelCheckPoolSnapshotStatisticsPO.setPeriodPreDiffActualAmt(periodPreDiffActualAmt);
        //当期新增差异
        channelCheckPoolSnapshotStatisticsPO.setCurrPeriodDiffErpAmt(channelCheckPoolSnapshotStatisticsPO.getCkAmountDiffErpAmt()
                .add(channelCheckPoolSnapshotStatisticsPO.getCkUnilateralErpAmt()));
        // New actual-side difference = amount-mismatch actual + actual-only actual; for example,
        // 150 + 60 gives 210.
        channelCheckPoolSnapshotStatisticsPO.setCurrPeriodDiffActualAmt(channelCheckPoolSnapshotStatisticsPO.getCkAmountDiffActualAmt()
                .add(channelCheckPoolSnapshotStatisticsPO.getCkUnilateralActualAmt()));
        //当期入账差异
        channelCheckPoolSnapshotStatisticsPO.setCurrPeriodInDiffErpAmt(channelCheckPoolSnapshotStatisticsPO.getCurrPeriodDiffErpAmt());
        // The booked difference is set equal to the new difference on both sides, so the two
        // columns always hold the same values here.
        channelCheckPoolSnapshotStatisticsPO.setCurrPeriodInDiffActualAmt(channelCheckPoolSnapshotStatisticsPO.getCurrPeriodDiffActualAmt());
    }

    /**
     * Returns true when at least one snapshot matches the channel and store with a bill month on
     * or after billMonth, not only in that exact month.
     */
    @Override
    @MethodLog
    public boolean existsWithDate(Date billMonth, String channelCode, Long storeId) {
        // Q is used as the QueryParam; each condition added below narrows the count.
        QueryParam queryParam = new Q();
        // gte, not eq, so any later month's snapshots also make the result true.
        queryParam.gte("billMonth", billMonth);
        queryParam.eq("channelCode", channelCode);
        queryParam.eq("storeId", storeId);
        int count = channelCheckPoolSnapshotMapper.count(queryParam);
        return count > 0;
    }

    /**
     * Lists snapshot rows a page at a time, filtered by whichever request filters are present,
     * newest created first.
     */
    @Override
    public PageVO<ChannelCheckPoolSnapshotVO> diffDetail(PageQueryArgs args) {
        QueryParam queryParam = new Q();
        // Filters left empty (null, or empty as judged by ObjectUtil.isEmpty) are skipped, so an
        // empty filter map lists every snapshot.
        Map<String, Object> filters = args.getFilters();
        if (!ObjectUtil.isEmpty(filters.get("channelCode"))) {
            queryParam.eq("channelCode", filters.get("channelCode"));
        }
        if (!ObjectUtil.isEmpty(filters.get("checkStatus"))) {
            queryParam.eq("checkStatus", filters.get("checkStatus"));
        }
        if (!ObjectUtil.isEmpty(filters.get("diffCode"))) {
            queryParam.eq("diffCode", filters.get("diffCode"));
        }
        if (!ObjectUtil.isEmpty(filters.get("checkType"))) {
            queryParam.eq("checkType", filters.get("checkType"));
        }
        // The bill month range applies only when both start and end are given; a single bound
        // alone is ignored. It matches on currBillMonth, not on billMonth.
        if (!ObjectUtil.isEmpty(filters.get("billMonthStart")) && !ObjectUtil.isEmpty(filters.get("billMonthEnd"))) {
            queryParam.gte("currBillMonth", filters.get("billMonthStart"));
            queryParam.lte("currBillMonth", filters.get("billMonthEnd"));
        }
        // Sorting by createTime descending puts the newest snapshots first in every page.
        queryParam.desc("createTime");
        // Paging is done by the inherited listPage, using the page number and page size from the
        // request.
        return listPage(queryParam, args.getPage(), args.getLimit());
    }
}
