/*
 * Rebuilds the reconciliation difference statistics for one channel and store. It writes one
 * channel-level summary row for the bill month, plus one row per bill month that still has
 * unprocessed rolling differences. statics is the entry point: it deletes the old rows, then runs
 * the channel-level and store-level generators in that order, so each run replaces earlier rows
 * instead of adding to them. Both generators combine month snapshot statistics, check-pool sums
 * split by check type, check status and manual processing status, and totals of offline actual
 * bills and freight bills. reStatics and rollBackAndAgainCollate are asynchronous jobs that rerun
 * reconciliation for a channel and store, record the outcome in a task log and post a robot
 * message; reStatics calls statics for each store parameter it builds.
 */
package com.calvatro.finance.process.task.channel.bean.diffprocess;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.db.mybatis.InsertParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.common.utils.WxRobotManager;
import com.calvatro.finance.business.mapper.channel.ChannelAccumulateDiffStaticsMapper;
import com.calvatro.finance.business.mapper.channel.ChannelCheckPoolMapper;
import com.calvatro.finance.business.mapper.channel.ChannelCheckPoolSnapshotStatisticsMapper;
import com.calvatro.finance.business.mapper.channel.ChannelFreightBillMapper;
import com.calvatro.finance.business.mapper.channel.ChannelFreightMergeMapper;
import com.calvatro.finance.business.mapper.channel.ChannelMonthAccumulateDiffStaticsMapper;
import com.calvatro.finance.business.mapper.channel.OfflineActualBillMapper;
import com.calvatro.finance.model.dto.channel.ChannelCheckPoolSumAmountDTO;
import com.calvatro.finance.model.dto.channel.ChannelCheckPoolSumAmountGroupDTO;
import com.calvatro.finance.model.dto.channel.ChannelParamDTO;
import com.calvatro.finance.model.enums.ChannelTaskTypeEnum;
import com.calvatro.finance.model.enums.TaskLogTypeEnum;
import com.calvatro.finance.model.enums.channel.ChannelBaseParamDTO;
import com.calvatro.finance.model.enums.channel.ChannelCheckStatusEnum;
import com.calvatro.finance.model.enums.channel.ChannelPaymentTypeEnum;
import com.calvatro.finance.model.enums.channel.CheckTypeEnum;
import com.calvatro.finance.model.enums.channel.ManualProcessingStatusEnum;
import com.calvatro.finance.model.enums.retail.TaskStatusEnum;
import com.calvatro.finance.model.po.TaskLogPO;
import com.calvatro.finance.model.po.channel.ChannelAccumulateDiffStaticsPO;
import com.calvatro.finance.model.po.channel.ChannelCheckPoolSnapshotStatisticsPO;
import com.calvatro.finance.model.po.channel.ChannelMonthAccumulateDiffStaticsPO;
import com.calvatro.finance.process.task.channel.ChannelBaseHandler;
import com.calvatro.finance.process.task.channel.ChannelBeanFactory;
import com.calvatro.finance.process.task.channel.ChannelBuildInstructionsManage;
import com.calvatro.finance.process.task.channel.ChannelCheckParamDTO;
import com.calvatro.finance.process.task.channel.instruction.ChannelFreightBillInstruction;
import com.calvatro.finance.process.task.channel.instruction.SyncOfflineActualBillInstruction;
import com.calvatro.finance.service.TaskLogService;
import com.calvatro.finance.service.channel.ChannelCheckPoolSnapshotStatisticsService;
import com.calvatro.finance.service.channel.config.ChannelBookkeepingRuleBusinessChannelService;
import com.calvatro.finance.utils.BigDecimalUtils;
import com.calvatro.finance.utils.DateUtils;
import com.calvatro.finance.utils.SequenceUtil;
import com.calvatro.project.exception.VisibleException;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.util.spring.SpringApplicationContext;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.skywalking.apm.toolkit.trace.Trace;
import org.slf4j.Logger;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Component;

@Component
public class DiffStaticsProcessBean {

    protected final Logger logger = LogUtils.getLogger(getClass());


    @Resource
    private ChannelAccumulateDiffStaticsMapper channelAccumulateDiffStaticsMapper;

    @Resource
    private ChannelMonthAccumulateDiffStaticsMapper channelMonthAccumulateDiffStaticsMapper;

    @Resource
    private ChannelBeanFactory channelBeanFactory;

    @Resource
    private TaskLogService taskLogService;

    /**
     * Month snapshots keyed by channel code, store id and bill month (the first day of the month).
     * They supply the opening balance, the month-end figures and past months' current-period
     * differences.
     */
    @Resource
    private ChannelCheckPoolSnapshotStatisticsMapper channelCheckPoolSnapshotStatisticsMapper;

    /**
     * Live aggregates over the check pool, queried by check type and, for rolling checks, by check
     * status and manual processing status.
     */
    @Resource
    private ChannelCheckPoolMapper channelCheckPoolMapper;

    /**
     * Posts text messages to a chat robot; both jobs report success through it, and
     * rollBackAndAgainCollate also reports failures.
     */
    @Resource
    private WxRobotManager wxRobotManager;

    @Resource
    private SyncOfflineActualBillInstruction syncOfflineActualBillInstruction;

    @Resource
    private ChannelCheckPoolSnapshotStatisticsService channelCheckPoolSnapshotStatisticsService;

    @Resource
    private OfflineActualBillMapper offlineActualBillMapper;

    @Resource
    private ChannelFreightBillMapper channelFreightBillMapper;

    /**
     * Supplies the payment-type configuration update time that decides whether reStatics rebuilds
     * this month's freight data.
     */
    @Resource
    private ChannelBookkeepingRuleBusinessChannelService channelBookkeepingRuleBusinessChannelService;

    @Resource
    private ChannelFreightMergeMapper channelFreightMergeMapper;

    @Resource
    private ChannelFreightBillInstruction channelFreightBillInstruction;

    /**
     * Order matters: delData clears the existing rows for the channel and store before the two
     * generators insert, so rerunning for the same store does not leave duplicate rows. The
     * store-level step may insert nothing, and then the month table stays empty for this store.
     */
    public void statics(ChannelCheckParamDTO channelCheckParamDTO) {
        //删除渠道+店铺数据
        delData(channelCheckParamDTO);
        //渠道纬度累计差异数据
        generateAccumulateDiffStatics(channelCheckParamDTO);
        //店铺纬度累计差异数据
        generateStoreAccumulateDiffStatics(channelCheckParamDTO);
    }

    /**
     * The delete filter is channel code and store id only, with no bill month, so rows of every
     * month for this store are removed from both the channel-level and the month-level tables.
     */
    public void delData(ChannelCheckParamDTO channelCheckParamDTO) {
        ChannelParamDTO channelParamDTO = channelCheckParamDTO.getChannelParamDTO();
        String channelCode = channelParamDTO.getChannelCode();
        Long storeId = channelParamDTO.getStoreId();
        Map<String, Object> deleteParam = new HashMap<>();
        deleteParam.put("channelCode", channelCode);
        deleteParam.put("storeId", storeId);
        channelAccumulateDiffStaticsMapper.deleteByParams(deleteParam);
        channelMonthAccumulateDiffStaticsMapper.deleteByParams(deleteParam);
    }

    /**
     * Writes one channel-level row for the month of billDate. On the last day of the month the
     * figures are copied from that month's snapshot when one exists. Otherwise they are summed live
     * from the check pool, offline actual bills and freight bills.
     */
    private void generateAccumulateDiffStatics(ChannelCheckParamDTO channelCheckParamDTO) {
        Date billDate = channelCheckParamDTO.getBillDate();
        ChannelParamDTO channelParamDTO = channelCheckParamDTO.getChannelParamDTO();
        String channelCode = channelParamDTO.getChannelCode();
        String channelName = channelParamDTO.getChannelName();
        Long storeId = channelParamDTO.getStoreId();
        String storeCode = channelParamDTO.getStoreCode();
        String storeName = channelParamDTO.getStoreName();
        //期初差异金额为上期的期末差异金额
        QueryParam preMonthQueryParam = new Q();
        // The opening balance comes from the previous month's snapshot, whose billMonth is that
        // month's first day. With no snapshot, both opening amounts stay zero.
        preMonthQueryParam.eq("channelCode", channelCode);
        preMonthQueryParam.eq("storeId", storeId);
        preMonthQueryParam.eq("billMonth", DateUtils.getPreMonthFistDay(billDate));
        ChannelCheckPoolSnapshotStatisticsPO preSnapshotStatisticsPO = channelCheckPoolSnapshotStatisticsMapper.get(preMonthQueryParam);
        BigDecimal periodPreDiffErpAmt = BigDecimal.ZERO;
        BigDecimal periodPreDiffActualAmt = BigDecimal.ZERO;
        if (ObjectUtil.isNotEmpty(preSnapshotStatisticsPO)) {
            periodPreDiffErpAmt = preSnapshotStatisticsPO.getPeriodEndDiffErpAmt();
            periodPreDiffActualAmt = preSnapshotStatisticsPO.getPeriodEndDiffActualAmt();
        }
        //本期差异
        BigDecimal currPeriodInDiffErpAmt = BigDecimal.ZERO;
        BigDecimal currPeriodInDiffActualAmt = BigDecimal.ZERO;
        //本期调增1
        BigDecimal currActualAdjustActualImportAmt = BigDecimal.ZERO;
        //本期调增2
        BigDecimal currActualAdjustActualFreightAmt = BigDecimal.ZERO;
        //财务确认冲平
        BigDecimal diffCkAgreementErpAmt = BigDecimal.ZERO;
        BigDecimal diffCkAgreementActualAmt = BigDecimal.ZERO;
        //核对不符
        BigDecimal diffCkAmountDiffErpAmt = BigDecimal.ZERO;
        BigDecimal diffCkAmountDiffActualAmt = BigDecimal.ZERO;
        //渠道单边账
        BigDecimal diffCkUnilateralErpAmt = BigDecimal.ZERO;
        BigDecimal diffCkUnilateralActualAmt = BigDecimal.ZERO;
        //已处理差异
        BigDecimal processedDiffErpAmt = BigDecimal.ZERO;
        BigDecimal processedDiffActualAmt = BigDecimal.ZERO;
        //累计差异
        BigDecimal accumulateDiffErpAmt = BigDecimal.ZERO;
        BigDecimal accumulateDiffActualAmt = BigDecimal.ZERO;
        // At month end, a snapshot row for the current month is used when present; without one
        // the figures are summed live as on other days. With a snapshot, the closing balance is
        // the snapshot's period-end amounts, not a sum of the buckets below.
        ChannelCheckPoolSnapshotStatisticsPO currSnapshotStatisticsPO = null;
        // isMonthEnd decides the path: on any other day currSnapshotStatisticsPO stays null and
        // the live branch runs.
        if (DateUtils.isMonthEnd(billDate)) {
            QueryParam currMonthQueryParam = new Q();
            currMonthQueryParam.eq("channelCode", channelCode);
            currMonthQueryParam.eq("storeId", storeId);
            currMonthQueryParam.eq("billMonth", DateUtils.getFirstDayOfMonth(billDate));
            currSnapshotStatisticsPO = channelCheckPoolSnapshotStatisticsMapper.get(currMonthQueryParam);
        }
        // On this path every bucket is copied from the snapshot, and no check pool or bill sums
        // are queried.
        if (ObjectUtil.isNotEmpty(currSnapshotStatisticsPO)) {
            //月底
            //本期差异
            currPeriodInDiffErpAmt = currSnapshotStatisticsPO.getCurrPeriodDiffErpAmt();
            currPeriodInDiffActualAmt = currSnapshotStatisticsPO.getCurrPeriodDiffActualAmt();
            //本期调增1
            currActualAdjustActualImportAmt = currSnapshotStatisticsPO.getCurrActualAdjustActualImportAmt();
            //本期调增2
            currActualAdjustActualFreightAmt = currSnapshotStatisticsPO.getCurrActualAdjustActualFreightAmt();
            //财务确认冲平
            diffCkAgreementErpAmt = currSnapshotStatisticsPO.getDiffCkAgreementErpAmt();
            diffCkAgreementActualAmt = currSnapshotStatisticsPO.getDiffCkAgreementActualAmt();
            //核对不符
            diffCkAmountDiffErpAmt = currSnapshotStatisticsPO.getDiffCkAmountDiffErpAmt();
            diffCkAmountDiffActualAmt = currSnapshotStatisticsPO.getDiffCkAmountDiffActualAmt();
            //渠道单边账
            diffCkUnilateralErpAmt = currSnapshotStatisticsPO.getDiffCkUnilateralErpAmt();
            diffCkUnilateralActualAmt = currSnapshotStatisticsPO.getDiffCkUnilateralActualAmt();
            //已处理差异
            processedDiffErpAmt = currSnapshotStatisticsPO.getProcessedDiffErpAmt();
            processedDiffActualAmt = currSnapshotStatisticsPO.getProcessedDiffActualAmt();
            //累计差异
            accumulateDiffErpAmt = currSnapshotStatisticsPO.getPeriodEndDiffErpAmt();
            accumulateDiffActualAmt = currSnapshotStatisticsPO.getPeriodEndDiffActualAmt();
        } else {
            //月初+月中
            Map<String, Object> currParams = new HashMap<>();
            // Current-type check-pool rows give this period's difference. The filter has no date,
            // so it covers every current-type row for the store; a null result leaves both amounts
            // at zero.
            currParams.put("channelCode", channelCode);
            currParams.put("storeId", storeId);
            currParams.put("checkType", CheckTypeEnum.CURRENT.getKey());
            ChannelCheckPoolSumAmountDTO currSumAmountDTO = channelCheckPoolMapper.sumAmountByParam(currParams);
            if (ObjectUtil.isNotEmpty(currSumAmountDTO)) {
                currPeriodInDiffErpAmt = currSumAmountDTO.getCurrPeriodInDiffErpAmt();
                currPeriodInDiffActualAmt = currSumAmountDTO.getCurrPeriodInDiffActualAmt();
            }
            //本期调增1
            Map<String, Object> params = new HashMap<>();
            // These params bound bill dates from the first day of billDate's month to the end of
            // its last day and exclude rows still in TO_CHECK status. The same map is reused for
            // the freight-bill sum, so both adjustments cover the same window. A null sum leaves
            // the zero default.
            params.put("channelCode", channelCode);
            params.put("storeId", storeId);
            params.put("startBillDate", DateUtils.getFirstDayOfMonth(billDate));
            params.put("endBillDate", FinDateUtils.getEndTimeOfDay(DateUtils.getLastDayOfMonth(billDate)));
            params.put("checkStatusNot", ChannelCheckStatusEnum.TO_CHECK.getKey());
            BigDecimal importTotalAmount = offlineActualBillMapper.sumTotalAmountByParams(params);
            if (ObjectUtil.isNotEmpty(importTotalAmount)) {
                currActualAdjustActualImportAmt = importTotalAmount;
            }
            //本期调增2
            BigDecimal freightTotalAmount = channelFreightBillMapper.sumTotalAmountByParams(params);
            if (ObjectUtil.isNotEmpty(freightTotalAmount)) {
                currActualAdjustActualFreightAmt = freightTotalAmount;
            }
            //自动/手动核对金额
            Map<String, Object> rollingGroupParams = new HashMap<>();
            rollingGroupParams.put("channelCode", channelCode);
            rollingGroupParams.put("storeId", storeId);
            rollingGroupParams.put("checkType", CheckTypeEnum.ROLLING.getKey());
            // Returns one sum per combination of check status and manual processing status for
            // rolling-type rows, with no date filter. Each group adds its ERP settlement and
            // actual totals into at most one bucket below.
            List<ChannelCheckPoolSumAmountGroupDTO> sumAmountGroupDTOS = channelCheckPoolMapper.sumAmountGroupByCheckStatusAndManual(rollingGroupParams);
            // Drops null entries from the result so the loop can dereference every group.
            sumAmountGroupDTOS = sumAmountGroupDTOS.stream().filter(ObjectUtil::isNotEmpty).collect(Collectors.toList());
            if (ObjectUtil.isNotEmpty(sumAmountGroupDTOS)) {
                for (ChannelCheckPoolSumAmountGroupDTO channelCheckPoolSumAmountGroupDTO : sumAmountGroupDTOS) {
                    BigDecimal erpSettlementAmountSum = channelCheckPoolSumAmountGroupDTO.getErpSettlementAmountSum();
                    BigDecimal actualTotalAmountSum = channelCheckPoolSumAmountGroupDTO.getActualTotalAmountSum();
                    // Only unprocessed groups reach the check-status buckets; any other manual
                    // processing status counts as processed. Accumulated difference takes both
                    // sides for AMOUNT_NOT_MATCH, only the ERP side for RECEIVABLE_UNILATERAL,
                    // only the actual side for ACTUAL_UNILATERAL, and nothing for CHECK_CONSISTENT
                    // or other statuses. Example: unprocessed AMOUNT_NOT_MATCH 100 ERP / 90
                    // actual, unprocessed RECEIVABLE_UNILATERAL 30 ERP, and processed 5 / 5 give
                    // accumulated 130 ERP and 90 actual, processed 5 and 5.
                    if (ManualProcessingStatusEnum.UNDO.getKey().equals(channelCheckPoolSumAmountGroupDTO.getManualProcessingStatus())) {
                        //未处理
                        if (ChannelCheckStatusEnum.CHECK_CONSISTENT.getKey().equals(channelCheckPoolSumAmountGroupDTO.getCheckStatus())) {
                            //财务确认冲平
                            diffCkAgreementErpAmt = diffCkAgreementErpAmt.add(erpSettlementAmountSum);
                            diffCkAgreementActualAmt = diffCkAgreementActualAmt.add(actualTotalAmountSum);
                        } else if (ChannelCheckStatusEnum.AMOUNT_NOT_MATCH.getKey().equals(channelCheckPoolSumAmountGroupDTO.getCheckStatus())) {
                            //核对不符
                            diffCkAmountDiffErpAmt = diffCkAmountDiffErpAmt.add(erpSettlementAmountSum);
                            diffCkAmountDiffActualAmt = diffCkAmountDiffActualAmt.add(actualTotalAmountSum);
                            //累计差异
                            accumulateDiffErpAmt = accumulateDiffErpAmt.add(erpSettlementAmountSum);
                            accumulateDiffActualAmt = accumulateDiffActualAmt.add(actualTotalAmountSum);
                        } else if (ChannelCheckStatusEnum.RECEIVABLE_UNILATERAL.getKey().equals(channelCheckPoolSumAmountGroupDTO.getCheckStatus())) {
                            //money单边(应收单边)
                            diffCkUnilateralErpAmt = diffCkUnilateralErpAmt.add(erpSettlementAmountSum);
                            //累计差异
                            accumulateDiffErpAmt = accumulateDiffErpAmt.add(erpSettlementAmountSum);
                        } else if (ChannelCheckStatusEnum.ACTUAL_UNILATERAL.getKey().equals(channelCheckPoolSumAmountGroupDTO.getCheckStatus())) {
                            //money单边(实际单边)
                            diffCkUnilateralActualAmt = diffCkUnilateralActualAmt.add(actualTotalAmountSum);
                            //累计差异
                            accumulateDiffActualAmt = accumulateDiffActualAmt.add(actualTotalAmountSum);
                        }
                    } else {
                        //已处理
                        processedDiffErpAmt = processedDiffErpAmt.add(erpSettlementAmountSum);
                        // Processed groups never enter the accumulated difference, whatever their
                        // check status.
                        processedDiffActualAmt = processedDiffActualAmt.add(actualTotalAmountSum);
                    }
                }
            }
        }

        // billMonth is stored as the first day of billDate's month. In the live branch the
        // accumulated amounts are only the unprocessed rolling differences; the opening balance
        // and current-period amounts are stored beside them and are not added in.
        ChannelAccumulateDiffStaticsPO channelAccumulateDiffStaticsPO = new ChannelAccumulateDiffStaticsPO(channelCode,
                channelName, storeId, storeCode, storeName, DateUtils.getFirstDayOfMonth(billDate), periodPreDiffErpAmt,
                periodPreDiffActualAmt, currPeriodInDiffErpAmt, currPeriodInDiffActualAmt, currActualAdjustActualImportAmt,
                currActualAdjustActualFreightAmt, diffCkAgreementErpAmt, diffCkAgreementActualAmt, diffCkAmountDiffErpAmt, diffCkAmountDiffActualAmt
                , diffCkUnilateralErpAmt, diffCkUnilateralActualAmt, processedDiffErpAmt, processedDiffActualAmt, accumulateDiffErpAmt,
                accumulateDiffActualAmt, TaskStatusEnum.SUCCESS.getKey());
        // Inserted with status SUCCESS as a single row for billDate's month.
        channelAccumulateDiffStaticsMapper.add(new InsertParam(channelAccumulateDiffStaticsPO));

    }

    /**
     * Builds one month-level row per bill month that has unprocessed rolling check-pool rows. Each
     * row holds that month's remaining differences by type, its current-period difference, and the
     * part of that difference tied to other periods. Returns without inserting when no such rows
     * exist.
     */
    private void generateStoreAccumulateDiffStatics(ChannelCheckParamDTO channelCheckParamDTO) {
        Date billDate = channelCheckParamDTO.getBillDate();
        ChannelParamDTO channelParamDTO = channelCheckParamDTO.getChannelParamDTO();
        String channelCode = channelParamDTO.getChannelCode();
        String channelName = channelParamDTO.getChannelName();
        Long storeId = channelParamDTO.getStoreId();
        String storeCode = channelParamDTO.getStoreCode();
        String storeName = channelParamDTO.getStoreName();
        //每个账单月差异
        Map<String, Object> rollingParams = new HashMap<>();
        rollingParams.put("channelCode", channelCode);
        rollingParams.put("storeId", storeId);
        rollingParams.put("checkType", CheckTypeEnum.ROLLING.getKey());
        rollingParams.put("manualProcessingStatus", ManualProcessingStatusEnum.UNDO.getKey());
        // Each result row carries a bill month and a check status, filtered to rolling type and
        // unprocessed status. A month can appear in several rows, and those rows are merged
        // through the map below.
        List<ChannelCheckPoolSumAmountGroupDTO> sumAmountGroupDTOS = channelCheckPoolMapper.monthGroupSumAmount(rollingParams);
        sumAmountGroupDTOS = sumAmountGroupDTOS.stream().filter(ObjectUtil::isNotEmpty).collect(Collectors.toList());
        if (ObjectUtil.isEmpty(sumAmountGroupDTOS)) {
            return;
        }
        Map<String, ChannelMonthAccumulateDiffStaticsPO> diffStaticsPOMap = new HashMap<>();
        sumAmountGroupDTOS.forEach(channelCheckPoolSumAmountGroupDTO -> {
            // The map key is the bill month converted by transferDateStr. The snapshot map below
            // is keyed the same way, so the two lookups line up.
            String billMonthStr = FinDateUtils.transferDateStr(channelCheckPoolSumAmountGroupDTO.getBillMonth());
            //待处理差异
            BigDecimal erpSettlementAmountSum = channelCheckPoolSumAmountGroupDTO.getErpSettlementAmountSum();
            BigDecimal actualTotalAmountSum = channelCheckPoolSumAmountGroupDTO.getActualTotalAmountSum();
            ChannelMonthAccumulateDiffStaticsPO channelMonthAccumulateDiffStaticsPO;
            if (diffStaticsPOMap.containsKey(billMonthStr)) {
                channelMonthAccumulateDiffStaticsPO = diffStaticsPOMap.get(billMonthStr);
            } else {
                channelMonthAccumulateDiffStaticsPO = new ChannelMonthAccumulateDiffStaticsPO();
                // The BigDecimal fields must start non-null because the branches below call add
                // directly on their getters.
                BigDecimalUtils.bigDecimalNullToZero(channelMonthAccumulateDiffStaticsPO);
                channelMonthAccumulateDiffStaticsPO.setChannelCode(channelCode);
                channelMonthAccumulateDiffStaticsPO.setChannelName(channelName);
                channelMonthAccumulateDiffStaticsPO.setStoreId(storeId);
                channelMonthAccumulateDiffStaticsPO.setStoreCode(storeCode);
                channelMonthAccumulateDiffStaticsPO.setStoreName(storeName);
                channelMonthAccumulateDiffStaticsPO.setBillMonth(channelCheckPoolSumAmountGroupDTO.getBillMonth());
                diffStaticsPOMap.put(billMonthStr, channelMonthAccumulateDiffStaticsPO);
            }
            // AMOUNT_NOT_MATCH feeds both sides of the amount-mismatch residue and of the total
            // residue, while each unilateral status feeds one side only. CHECK_CONSISTENT and any
            // other status add nothing, but the month still gets a row with zero residues.
            if (ChannelCheckStatusEnum.AMOUNT_NOT_MATCH.getKey().equals(channelCheckPoolSumAmountGroupDTO.getCheckStatus())) {
                //核对不符
                channelMonthAccumulateDiffStaticsPO.setResidueAmountDiffErpAmt(channelMonthAccumulateDiffStaticsPO.getResidueAmountDiffErpAmt().add(erpSettlementAmountSum));
                channelMonthAccumulateDiffStaticsPO.setResidueAmountDiffActualAmt(channelMonthAccumulateDiffStaticsPO.getResidueAmountDiffActualAmt().add(actualTotalAmountSum));
                //待处理差异
                channelMonthAccumulateDiffStaticsPO.setResidueDiffErpAmt(channelMonthAccumulateDiffStaticsPO.getResidueDiffErpAmt().add(erpSettlementAmountSum));
                channelMonthAccumulateDiffStaticsPO.setResidueDiffActualAmt(channelMonthAccumulateDiffStaticsPO.getResidueDiffActualAmt().add(actualTotalAmountSum));
            } else if (ChannelCheckStatusEnum.RECEIVABLE_UNILATERAL.getKey().equals(channelCheckPoolSumAmountGroupDTO.getCheckStatus())) {
                //money单边(应收单边)
                channelMonthAccumulateDiffStaticsPO.setResidueAmountUnilateralErpAmt(channelMonthAccumulateDiffStaticsPO.getResidueAmountUnilateralErpAmt().add(erpSettlementAmountSum));
                //待处理差异
                channelMonthAccumulateDiffStaticsPO.setResidueDiffErpAmt(channelMonthAccumulateDiffStaticsPO.getResidueDiffErpAmt().add(erpSettlementAmountSum));
            } else if (ChannelCheckStatusEnum.ACTUAL_UNILATERAL.getKey().equals(channelCheckPoolSumAmountGroupDTO.getCheckStatus())) {
                //money单边(实际单边)
                channelMonthAccumulateDiffStaticsPO.setResidueAmountUnilateralActualAmt(channelMonthAccumulateDiffStaticsPO.getResidueAmountUnilateralActualAmt().add(actualTotalAmountSum));
                //待处理差异
                channelMonthAccumulateDiffStaticsPO.setResidueDiffActualAmt(channelMonthAccumulateDiffStaticsPO.getResidueDiffActualAmt().add(actualTotalAmountSum));
            }
        });
        List<ChannelMonthAccumulateDiffStaticsPO> monthAccumulateDiffStaticsPOS = new ArrayList<>(diffStaticsPOMap.values());
        QueryParam queryParam = new Q();
        queryParam.eq("channelCode", channelCode);
        queryParam.eq("storeId", storeId);
        // One query fetches the snapshots for every collected month instead of one query per
        // month.
        queryParam.in("billMonth", monthAccumulateDiffStaticsPOS.stream().map(ChannelMonthAccumulateDiffStaticsPO::getBillMonth).collect(Collectors.toList()));
        List<ChannelCheckPoolSnapshotStatisticsPO> snapshotStatisticsPOS = channelCheckPoolSnapshotStatisticsMapper.list(queryParam);
        // Collectors.toMap throws IllegalStateException if two snapshots share a bill-month
        // string, so at most one snapshot per channel, store and month is assumed.
        Map<String, ChannelCheckPoolSnapshotStatisticsPO> snapshotStatisticsPOSMap = snapshotStatisticsPOS.stream().collect(Collectors.toMap(snapshotStatisticsPO -> FinDateUtils.transferDateStr(snapshotStatisticsPO.getBillMonth()), Function.identity()));
        monthAccumulateDiffStaticsPOS.forEach(channelMonthAccumulateDiffStaticsPO -> {
            BigDecimal currPeriodDiffActualAmt = BigDecimal.ZERO;
            BigDecimal currPeriodDiffErpAmt = BigDecimal.ZERO;
            // The current month uses live current-type sums on days before its last day. Past
            // months, and the current month on its last day, use the snapshot's current-period
            // difference, or zero when that month has no snapshot.
            if (channelMonthAccumulateDiffStaticsPO.getBillMonth().compareTo(DateUtils.getFirstDayOfMonth(billDate)) == 0 && !DateUtils.isMonthEnd(billDate)) {
                //月初+月中取类型为本期的金额累计
                Map<String, Object> currParams = new HashMap<>();
                currParams.put("channelCode", channelCode);
                currParams.put("storeId", storeId);
                currParams.put("checkType", CheckTypeEnum.CURRENT.getKey());
                ChannelCheckPoolSumAmountDTO currSumAmountDTO = channelCheckPoolMapper.sumAmountByParam(currParams);
                if (ObjectUtil.isNotEmpty(currSumAmountDTO)) {
                    currPeriodDiffActualAmt = currSumAmountDTO.getCurrPeriodInDiffActualAmt();
                    currPeriodDiffErpAmt = currSumAmountDTO.getCurrPeriodInDiffErpAmt();
                }
            } else {
                //其他月份或月底取快照本期差异
                ChannelCheckPoolSnapshotStatisticsPO monthSnapshotStatisticsPO = snapshotStatisticsPOSMap.get(FinDateUtils.transferDateStr(channelMonthAccumulateDiffStaticsPO.getBillMonth()));
                if (ObjectUtil.isNotEmpty(monthSnapshotStatisticsPO)) {
                    currPeriodDiffActualAmt = monthSnapshotStatisticsPO.getCurrPeriodDiffActualAmt();
                    currPeriodDiffErpAmt = monthSnapshotStatisticsPO.getCurrPeriodDiffErpAmt();
                }
            }
            // relateOtherPeriod is the current-period difference minus the remaining difference.
            // Example: a snapshot ERP current-period 200 and a residue of 130 give 70 related to
            // other periods; with no snapshot and a residue of 130, the result is -130.
            channelMonthAccumulateDiffStaticsPO.setCurrPeriodMonthEndActualAmt(currPeriodDiffActualAmt);
            channelMonthAccumulateDiffStaticsPO.setCurrPeriodMonthEndErpAmt(currPeriodDiffErpAmt);
            channelMonthAccumulateDiffStaticsPO.setRelateOtherPeriodErpAmt(
                    channelMonthAccumulateDiffStaticsPO.getCurrPeriodMonthEndErpAmt().subtract(channelMonthAccumulateDiffStaticsPO.getResidueDiffErpAmt()));
            channelMonthAccumulateDiffStaticsPO.setRelateOtherPeriodActualAmt(
                    channelMonthAccumulateDiffStaticsPO.getCurrPeriodMonthEndActualAmt().subtract(channelMonthAccumulateDiffStaticsPO.getResidueDiffActualAmt()));
        });
        if (ObjectUtil.isNotEmpty(monthAccumulateDiffStaticsPOS)) {
            // All month rows for the store are inserted in one batch.
            channelMonthAccumulateDiffStaticsMapper.batchAdd(new BatchInsertParam(monthAccumulateDiffStaticsPOS));
        }
    }

    /**
     * Runs on an executor thread; exceptions are caught below and reported through the task log
     * rather than reaching the caller.
     */
    @Async
    @Trace
    public void reStatics(String channelCode, Long storeId, String logCode, Map<String, String> contextMap) {
        // Copies the caller's context map onto this worker thread before any other call.
        SystemContext.setContextMap(contextMap);

        // The task log record is completed in the finally block, so finishTask runs on both
        // success and failure with SUCCESS or FAIL set.
        TaskLogPO taskLogPO = new TaskLogPO();
        taskLogPO.setCode(logCode);
        taskLogPO.setEndTime(new Date());
        try {
            //currDate，账单日期取重新生成时间
            ChannelBaseHandler channelBaseHandler = SpringApplicationContext.getBean(ChannelBaseHandler.class);
            List<ChannelParamDTO> channelParamDTOS = channelBaseHandler.buildChannelParam(channelCode, storeId);
            // The bill date is the start of today and serves as both start and end date, so the
            // sync and checks cover a single day and billDate's month is the current month.
            Date billDate = FinDateUtils.getStartTimeOfDay(new Date());
            //1、同步实际账单
            ChannelBaseParamDTO channelBaseParamDTO = new ChannelBaseParamDTO();
            channelBaseParamDTO.setChannelCode(channelCode);
            channelBaseParamDTO.setStartDate(billDate);
            channelBaseParamDTO.setChannelParamList(channelParamDTOS);
            channelBaseParamDTO.setEndDate(billDate);
            List<Date> dates = new ArrayList<>();
            dates.add(billDate);
            channelBaseParamDTO.setDates(dates);
            //本月内收款类型配置有更新时，删除本月运费账单及合并数据后重新匹配
            Date updateTime = channelBookkeepingRuleBusinessChannelService.getChannelPaymentTypeCfgsUpdateTime(channelCode, ChannelPaymentTypeEnum.GOODS_PAYMENT_RETURN_AND_INCLUDING_TAX_FREIGHT_INCOME);
            // A payment-type configuration change on or after the first day of this month deletes
            // this month's freight bill and merge data for the store and rematches freight. With
            // no update time, or an earlier one, freight data is left as is. The same test gates
            // the freight rolling check later.
            if (ObjectUtil.isNotEmpty(updateTime) && updateTime.compareTo(DateUtils.getFirstDayOfMonth(billDate)) >= 0) {
                channelCheckPoolSnapshotStatisticsService.delByMapperAndParams(DateUtils.getFirstDayOfMonth(billDate), channelCode, storeId, channelFreightBillMapper, "channelFreightBillMapper");
                channelCheckPoolSnapshotStatisticsService.delByMapperAndParams(DateUtils.getFirstDayOfMonth(billDate), channelCode, storeId, channelFreightMergeMapper, "channelFreightMergeMapper");
                //关联匹配运费
                channelFreightBillInstruction.doInstruction(channelBaseParamDTO);
            }
            // Offline actual bills are synced after any freight rematch and before the per-store
            // loop, whose statistics sum offline bills for the month.
            syncOfflineActualBillInstruction.process(channelBaseParamDTO);
            for (ChannelParamDTO channelParamDTO : channelParamDTOS) {
                //2、当前核对批次+核对池
                ChannelCheckParamDTO channelCheckParamDTO = new ChannelCheckParamDTO();
                channelCheckParamDTO.setBillDate(billDate);
                channelCheckParamDTO.setChannelCheck(channelBeanFactory.createChannelCheck(channelCode));
                channelCheckParamDTO.setChannelParamDTO(channelParamDTO);
                // Each store parameter gets its own check parameters and a fresh check code from
                // the CHANNEL_CHECK_CODE sequence.
                String checkCode = SequenceUtil.getSeqNo("CHANNEL_CHECK_CODE", "");
                channelCheckParamDTO.setCheckCode(checkCode);
                //3、对账往来核对
                new ImportRollingCheckBatchProcess().deepPagination(channelCheckParamDTO);
                //4、运费往来核对
                if (ObjectUtil.isNotEmpty(updateTime) && updateTime.compareTo(DateUtils.getFirstDayOfMonth(billDate)) >= 0) {
                    // Runs only under the same configuration-change test that triggered the
                    // freight rematch above.
                    new FreightRollingCheckBatchProcess().deepPagination(channelCheckParamDTO);
                }
                // Statistics for each store are rebuilt after that store's checks have run.
                statics(channelCheckParamDTO);
            }
            taskLogPO.setStatus(TaskStatusEnum.SUCCESS.getKey());
            wxRobotManager.sendRobotMessage("重新生成成功,渠道:" + channelCode + ",店铺：" + storeId);
        } catch (Exception e) {
            // The exception is not rethrown; the failure shows only in the log and the FAIL
            // status, and no robot message is sent.
            logger.error("重新生成失败,渠道{},店铺{}", channelCode, storeId, e);
            taskLogPO.setStatus(TaskStatusEnum.FAIL.getKey());
        } finally {
            taskLogService.finishTask(taskLogPO);
        }
    }

    /**
     *    回滚后一个月账目数据至核对池，重新核对流程
     * @param channelCode
     * @param storeId
     * @param logCode
     * @param contextMap
     * @throws VisibleException
     */

    @Async
    @Trace
    public void rollBackAndAgainCollate(String channelCode, Long storeId, String logCode, Map<String, String> contextMap) throws VisibleException {
        // Copies the caller's context map onto the asynchronous worker thread before any other
        // call.
        SystemContext.setContextMap(contextMap);

        TaskLogPO taskLogPO = new TaskLogPO();
        taskLogPO.setCode(logCode);
        taskLogPO.setEndTime(new Date());
        try {
            ChannelBaseHandler channelBaseHandler = SpringApplicationContext.getBean(ChannelBaseHandler.class);
            List<ChannelParamDTO> channelParamDTOS = channelBaseHandler.buildChannelParam(channelCode, storeId);
            // One base parameter object is reused for both instruction runs below; only the dates,
            // the history flag and the task type are reset between them.
            ChannelBaseParamDTO channelBaseParamDTO = new ChannelBaseParamDTO();
            channelBaseParamDTO.setChannelCode(channelCode);
            channelBaseParamDTO.setStoreId(storeId);
            channelBaseParamDTO.setChannelParamList(channelParamDTOS);
            channelBaseParamDTO.setParentTaskCode(logCode);
            channelBaseParamDTO.setTaskType(TaskLogTypeEnum.CHANNEL_B2C_CHECK.getKey());
            channelParamDTOS.forEach(channelParamDTO -> {
                // 删除前月快照结果数据
                channelCheckPoolSnapshotStatisticsService.delDataToTargetBillMonth(DateUtils.getPreMonthFistDay(DateUtils.getPreMonthFistDay(new Date())), channelParamDTO.getChannelCode(), channelParamDTO.getStoreId());
            });
            //从上月1日至昨天逐日核对
            channelBaseParamDTO.setStartDate(DateUtils.getPreMonthFistDay(new Date()));
            // The history run covers the first day of last month to the end of yesterday. Example:
            // on the first of a month the range is exactly the previous month; on the tenth it is
            // the previous month plus the first nine days of this one.
            channelBaseParamDTO.setEndDate(FinDateUtils.getEndTimeOfDay(DateUtils.addNDays(new Date(), -1)));
            List<Date> dates = com.calvatro.finance.business.common.utils.DateUtils.getDatesBetweenDays(channelBaseParamDTO.getStartDate(), channelBaseParamDTO.getEndDate());
            channelBaseParamDTO.setDates(dates);
            channelBaseParamDTO.setDoHistoryFlag(true);
            channelBaseParamDTO.setChannelTaskTypeEnum(ChannelTaskTypeEnum.CHECK);
            // Instructions first run with doHistoryFlag true over the past days, then run again
            // below with false for today alone.
            ChannelBuildInstructionsManage.doInstructions(channelBaseParamDTO);
            //今天的数据核对流程
            channelBaseParamDTO.setStartDate(FinDateUtils.getStartTimeOfDay(new Date()));
            // Today's window runs from the start to the end of the current day, giving a single
            // date.
            channelBaseParamDTO.setEndDate(FinDateUtils.getEndTimeOfDay(new Date()));
            dates = com.calvatro.finance.business.common.utils.DateUtils.getDatesBetweenDays(channelBaseParamDTO.getStartDate(), channelBaseParamDTO.getEndDate());
            channelBaseParamDTO.setDates(dates);
            channelBaseParamDTO.setDoHistoryFlag(false);
            channelBaseParamDTO.setChannelTaskTypeEnum(ChannelTaskTypeEnum.CHECK);
            ChannelBuildInstructionsManage.doInstructions(channelBaseParamDTO);

            taskLogPO.setStatus(TaskStatusEnum.SUCCESS.getKey());
            wxRobotManager.sendRobotMessage("重新核对生成成功,渠道:" + channelCode + ",店铺：" + storeId);
        } catch (Exception e) {
            logger.error("重新核对生成失败,渠道{},店铺{}", channelCode, storeId, e);
            // Sends the stack message to the robot and marks the failure; the finally block
            // records the task log before the rethrown exception leaves the method.
            wxRobotManager.sendRobotMessage(wxRobotManager.getStackMessage(e));
            taskLogPO.setStatus(TaskStatusEnum.FAIL.getKey());
            // Because the method is @Async with a void return, this exception goes to Spring's
            // asynchronous exception handling rather than to the code that scheduled the job.
            throw new VisibleException(String.format("重新核对生成失败，渠道%s，店铺%s，异常%s", channelCode, storeId, e));
        } finally {
            taskLogService.finishTask(taskLogPO);
        }
    }

}
