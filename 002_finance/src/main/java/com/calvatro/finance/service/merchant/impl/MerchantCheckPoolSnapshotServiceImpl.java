/*
 * Builds daily reconciliation statistics rows for one merchant, one row per pay method, from the
 * amounts stored in the check-pool snapshot table. statistics loads the aggregated current and
 * diff snapshot sums for one statistics number and groups both by merchant number plus pay method.
 * It also loads the previous day's statistics rows for the merchant under the same key.
 * getMerchantCheckStatisticsPO turns one key's data into a row, carrying the previous day's
 * period-end difference over as this day's opening difference, and all rows are then batch
 * inserted together. Because the opening amounts come from the prior day's rows, days must be
 * computed in date order; otherwise those amounts fall back to zero.
 */
package com.calvatro.finance.service.merchant.impl;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.common.utils.CollectionUtil;
import com.calvatro.db.mybatis.AbstractFilterParam;
import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.merchant.MerchantCheckPoolSnapshotMapper;
import com.calvatro.finance.business.mapper.merchant.MerchantCheckStatisticsMapper;
import com.calvatro.finance.model.enums.merchant.MerchantCheckStatusEnum;
import com.calvatro.finance.model.enums.merchant.MerchantPayMethodEnum;
import com.calvatro.finance.model.enums.merchant.SnapshotTypeEnum;
import com.calvatro.finance.model.po.merchant.MerchantCheckPoolSnapshotPO;
import com.calvatro.finance.model.po.merchant.MerchantCheckStatisticsPO;
import com.calvatro.finance.model.po.merchant.MerchantSnapshotAmountSum;
import com.calvatro.finance.model.vo.merchant.MerchantCheckPoolSnapshotVO;
import com.calvatro.finance.process.task.merchant.MerchantInfoDTO;
import com.calvatro.finance.service.merchant.MerchantCheckPoolSnapshotService;
import com.calvatro.finance.utils.BigDecimalUtils;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 商家对账池历史快照表
 */
@Service
public class MerchantCheckPoolSnapshotServiceImpl extends OdyEntityService<MerchantCheckPoolSnapshotPO,
        MerchantCheckPoolSnapshotVO,
        PageQueryArgs,
        QueryArgs, MerchantCheckPoolSnapshotMapper> implements MerchantCheckPoolSnapshotService {

    /**
     * Reads the snapshot sums, and is also the mapper the OdyEntityService base uses through
     * getMapper.
     */
    @Resource
    private MerchantCheckPoolSnapshotMapper merchantCheckPoolSnapshotMapper;

    /**
     * Reads the previous day's statistics rows and receives the batch insert of the new ones.
     */
    @Resource
    private MerchantCheckStatisticsMapper merchantCheckStatisticsMapper;

    @Override
    protected MerchantCheckPoolSnapshotMapper getMapper() {
        return this.merchantCheckPoolSnapshotMapper;
    }


    /**
     * The snapshot sums are fetched by statisticsNo alone, but only groups whose key uses this
     * merchant's code are read later, so rows for other merchants under the same statistics number
     * are ignored here.
     */
    @Override
    public void statistics(Date billDate, MerchantInfoDTO merchantInfoDTO,String statisticsNo) {
        String merchantNo = merchantInfoDTO.getMerchantCode();

        // 查当期快照数据聚合，按商户+支付方式维度
        List<MerchantSnapshotAmountSum> currSnapshotAmountSums = merchantCheckPoolSnapshotMapper.sumAmountByParams(statisticsNo, SnapshotTypeEnum.CURRENT.getKey());
        logger.info("statistics currSnapshotAmountSums size {}", currSnapshotAmountSums.size());
        // Keys look like "M01_2" for merchant number M01 and pay method 2. The diff groups, the
        // previous-day map and the later lookup all use the same format; if a key does not match,
        // the lookup returns null and that key's amounts stay zero.
        Map<String, List<MerchantSnapshotAmountSum>> currSnapshotAmountSumsGroup = currSnapshotAmountSums.stream().
                collect(Collectors.groupingBy(x->x.getMerchantNo()+"_"+x.getPayMethod()));
        logger.info("statistics currSnapshotAmountSumsGroup size {}", currSnapshotAmountSumsGroup.size());

        List<MerchantSnapshotAmountSum> diffSnapshotAmountSums = merchantCheckPoolSnapshotMapper.sumAmountByParams(statisticsNo, SnapshotTypeEnum.DIFF.getKey());
        logger.info("statistics diffSnapshotAmountSums size {}", diffSnapshotAmountSums.size());
        Map<String, List<MerchantSnapshotAmountSum>> diffSnapshotAmountSumsGroup = diffSnapshotAmountSums.stream()
                .collect(Collectors.groupingBy(x->x.getMerchantNo()+"_"+x.getPayMethod()));
        logger.info("statistics diffSnapshotAmountSumsGroup size {}", diffSnapshotAmountSumsGroup.size());

        // 查上一期统计
        List<MerchantCheckStatisticsPO> preMerchantCheckStatisticsPOS = merchantCheckStatisticsMapper.listByParams(
                FinDateUtils.getStartTime(FinDateUtils.getLastDay(billDate)),
                FinDateUtils.getEndTime(FinDateUtils.getLastDay(billDate)),
                merchantNo);
        logger.info("statistics preMerchantCheckStatisticsPOS size {}", preMerchantCheckStatisticsPOS.size());
        // The previous-day rows come from the start-to-end window FinDateUtils builds for the day
        // before billDate. Collectors.toMap has no merge function here, so two such rows with the
        // same merchant and pay method make it throw IllegalStateException before anything is
        // inserted.
        Map<String, MerchantCheckStatisticsPO> preMerchantCheckStatisticsPOSMap = preMerchantCheckStatisticsPOS.stream()
                .collect(Collectors.toMap(x -> x.getMerchantNo() + "_" + x.getPayMethod(), Function.identity()));
        logger.info("statistics preMerchantCheckStatisticsPOSMap size {}", preMerchantCheckStatisticsPOSMap.size());

        // 按支付方式分组统计赋值
        List<Integer> payMethods = MerchantPayMethodEnum.getAllEnumKey();
        // A row is built for every key from MerchantPayMethodEnum.getAllEnumKey(), even when a pay
        // method has no snapshot data. In that case its current amounts are zero, and only a
        // previous-day row can give it a non-zero opening difference.
        List<MerchantCheckStatisticsPO> merchantCheckStatisticsPOS = new ArrayList<>();
        payMethods.forEach(payMethod->{

            MerchantCheckStatisticsPO merchantCheckStatisticsPO = getMerchantCheckStatisticsPO(billDate, merchantInfoDTO, statisticsNo, merchantNo, currSnapshotAmountSumsGroup, diffSnapshotAmountSumsGroup, preMerchantCheckStatisticsPOSMap, payMethod);
            merchantCheckStatisticsPOS.add(merchantCheckStatisticsPO);
        });

        // All rows go to the database in a single batch insert; a failure while building any row
        // happens before this point, so no rows are written.
        BatchInsertParam batchInsertParam = new BatchInsertParam(merchantCheckStatisticsPOS);
        merchantCheckStatisticsMapper.batchAdd(batchInsertParam);
    }

    /**
     * Returns true when any snapshot has a billDate on or after the given date, not only on that
     * exact day, so asking about one day also returns true if only later days have snapshots.
     */
    @Override
    public boolean existsWithDate(Date billDate) {
        int count = this.merchantCheckPoolSnapshotMapper.count((AbstractFilterParam) new Q().
                gte("billDate", billDate));
        boolean existsWithDate = count > 0;
        return existsWithDate;
    }

    /**
     * Fills one statistics row for the key merchantNo_payMethod. The current-pool sums give the
     * day's totals and its new differences, the previous-day row gives the opening difference, and
     * the diff-pool sums give the closing difference.
     */
    private MerchantCheckStatisticsPO getMerchantCheckStatisticsPO(Date billDate,
                                                                   MerchantInfoDTO merchantInfoDTO,
                                                                   String statisticsNo,
                                                                   String merchantNo,
                                                                   Map<String, List<MerchantSnapshotAmountSum>> currSnapshotAmountSumsGroup,
                                                                   Map<String, List<MerchantSnapshotAmountSum>> diffSnapshotAmountSumsGroup,
                                                                   Map<String, MerchantCheckStatisticsPO> preMerchantCheckStatisticsPOSMap,
                                                                   Integer payMethod) {
        MerchantCheckStatisticsPO merchantCheckStatisticsPO = new MerchantCheckStatisticsPO();
        merchantCheckStatisticsPO.setStatisticsNo(statisticsNo);
        merchantCheckStatisticsPO.setBillDate(billDate);
        merchantCheckStatisticsPO.setMerchantId(merchantInfoDTO.getMerchantId());
        merchantCheckStatisticsPO.setMerchantNo(merchantInfoDTO.getMerchantCode());
        merchantCheckStatisticsPO.setMerchantName(merchantInfoDTO.getMerchantName());
        merchantCheckStatisticsPO.setPayMethod(payMethod);
        // 当期快照聚合
        String key = merchantNo + "_" + payMethod;
        // 当期快照聚合计算
        List<MerchantSnapshotAmountSum> currSum = currSnapshotAmountSumsGroup.get(key);
        // Every accumulator starts at zero, so a key with no current snapshot rows still ends up
        // with zero totals rather than nulls.
        BigDecimal orderProductRecvAmt = BigDecimal.ZERO,
                orderFreightRecvAmt = BigDecimal.ZERO,
                recvAmountTotal = BigDecimal.ZERO,
                actualAmountTotal = BigDecimal.ZERO,
                ckAgreementRecvAmt = BigDecimal.ZERO,
                ckAgreementActualAmt = BigDecimal.ZERO,
                ckAmountDiffRecvAmt = BigDecimal.ZERO,
                ckAmountDiffActualAmt = BigDecimal.ZERO,
                ckUnilateralRecvAmt = BigDecimal.ZERO,
                ckUnilateralActualAmt = BigDecimal.ZERO;
        if (CollectionUtil.isNotEmpty(currSum)) {
            for (MerchantSnapshotAmountSum merchantSnapshotAmountSum : currSum) {
                Integer checkStatus = merchantSnapshotAmountSum.getCheckStatus();
                BigDecimal productReceivableAmountTotal = merchantSnapshotAmountSum.getProductReceivableAmountTotal();
                BigDecimal freightReceivableAmountTotal = merchantSnapshotAmountSum.getFreightReceivableAmountTotal();
                BigDecimal merchantReceivableAmountTotal = merchantSnapshotAmountSum.getMerchantReceivableAmountTotal();
                BigDecimal merchantActualAmountTotal = merchantSnapshotAmountSum.getMerchantActualAmountTotal();

                // Every row, whatever its status, adds to the four overall totals, and its status
                // then decides which difference bucket also takes its amounts. These amounts must
                // be non-null, since BigDecimal.add throws on a null argument.
                orderProductRecvAmt = orderProductRecvAmt.add(productReceivableAmountTotal);
                orderFreightRecvAmt = orderFreightRecvAmt.add(freightReceivableAmountTotal);
                recvAmountTotal = recvAmountTotal.add(merchantReceivableAmountTotal);
                actualAmountTotal = actualAmountTotal.add(merchantActualAmountTotal);
                // 一致
                if (MerchantCheckStatusEnum.CHECK_CONSISTENT.getKey().equals(checkStatus)) {
                    // The consistent and amount-mismatch buckets are assigned, not added, so if a
                    // group holds more than one row with that status, the last one read is kept.
                    ckAgreementRecvAmt = merchantReceivableAmountTotal;
                    ckAgreementActualAmt = merchantActualAmountTotal;
                }
                // 金额冲突
                if (MerchantCheckStatusEnum.AMOUNT_NOT_MATCH.getKey().equals(checkStatus)) {
                    ckAmountDiffRecvAmt = merchantReceivableAmountTotal;
                    ckAmountDiffActualAmt = merchantActualAmountTotal;
                }
                // 单方有账
                if (MerchantCheckStatusEnum.RECEIVABLE_UNILATERAL.getKey().equals(checkStatus) ||
                        MerchantCheckStatusEnum.ACTUAL_UNILATERAL.getKey().equals(checkStatus)) {
                    // Both one-sided statuses add into the same bucket. For example, a
                    // receivable-only row of 20/0 and an actual-only row of 0/30 give 20
                    // receivable and 30 actual.
                    ckUnilateralRecvAmt = ckUnilateralRecvAmt.add(merchantReceivableAmountTotal);
                    ckUnilateralActualAmt = ckUnilateralActualAmt.add(merchantActualAmountTotal);
                }
            }
        }

        merchantCheckStatisticsPO.setOrderProductRecvAmt(orderProductRecvAmt);// 订单货款应收
        merchantCheckStatisticsPO.setOrderFreightRecvAmt(orderFreightRecvAmt);// 订单运费应收
        merchantCheckStatisticsPO.setRecvAmountTotal(recvAmountTotal);// 商家总应收
        merchantCheckStatisticsPO.setActualAmountTotal(actualAmountTotal);// 实到总金额
        merchantCheckStatisticsPO.setCkAgreementRecvAmt(ckAgreementRecvAmt);// 有账有款一致应收金额汇总
        merchantCheckStatisticsPO.setCkAgreementActualAmt(ckAgreementActualAmt);
        merchantCheckStatisticsPO.setCkAmountDiffRecvAmt(ckAmountDiffRecvAmt);// 金额差异应收金额汇总
        merchantCheckStatisticsPO.setCkAmountDiffActualAmt(ckAmountDiffActualAmt);
        merchantCheckStatisticsPO.setCkUnilateralRecvAmt(ckUnilateralRecvAmt);// 单方有账应收汇总
        merchantCheckStatisticsPO.setCkUnilateralActualAmt(ckUnilateralActualAmt);
        // 本期新增有差异数据 应收+实到=应收款项的差异金额汇总 + 单方有账的差异金额汇总
        merchantCheckStatisticsPO.setCurrPeriodDiffRecvAmt(
                merchantCheckStatisticsPO.getCkAmountDiffRecvAmt().add(merchantCheckStatisticsPO.getCkUnilateralRecvAmt()));
        // With an amount-mismatch row of 50 receivable and 45 actual plus the one-sided rows of
        // 20/0 and 0/30, the new difference is 50+20=70 receivable and 45+30=75 actual.
        merchantCheckStatisticsPO.setCurrPeriodDiffActualAmt(
                merchantCheckStatisticsPO.getCkAmountDiffActualAmt().add(merchantCheckStatisticsPO.getCkUnilateralActualAmt()));

        // 上一期期末 作为本期期初
        MerchantCheckStatisticsPO preStatisticsPo = preMerchantCheckStatisticsPOSMap.get(key);
        BigDecimal periodPreDiffRecvAmt = BigDecimal.ZERO,
                periodPreDiffActualAmt = BigDecimal.ZERO;
        // If there is no previous-day row for this key, the opening difference stays zero; this
        // covers the first day ever computed and a prior day that was never computed.
        if (ObjectUtil.isNotEmpty(preStatisticsPo)) {
            periodPreDiffRecvAmt = preStatisticsPo.getPeriodEndDiffRecvAmt();
            periodPreDiffActualAmt = preStatisticsPo.getPeriodEndDiffActualAmt();
        }
        merchantCheckStatisticsPO.setPeriodPreDiffRecvAmt(periodPreDiffRecvAmt);
        merchantCheckStatisticsPO.setPeriodPreDiffActualAmt(periodPreDiffActualAmt);

        // 本期入账（金额冲突+单方有账）
        BigDecimal currPeriodInDiffRecvAmt = merchantCheckStatisticsPO.getCurrPeriodDiffRecvAmt();
        // The day's incoming difference is the same figure as the new difference computed above,
        // copied into its own field.
        merchantCheckStatisticsPO.setCurrPeriodInDiffRecvAmt(currPeriodInDiffRecvAmt);
        BigDecimal currPeriodInDiffActualAmt = merchantCheckStatisticsPO.getCurrPeriodDiffActualAmt();
        merchantCheckStatisticsPO.setCurrPeriodInDiffActualAmt(currPeriodInDiffActualAmt);

        // 差异池快照
        List<MerchantSnapshotAmountSum> diffSnapshotSums = diffSnapshotAmountSumsGroup.get(key);
        // Diff-pool rows feed only the status buckets; the product, freight and overall totals
        // come from the current pool alone.
        BigDecimal
                diffCkAgreementRecvAmt = BigDecimal.ZERO,
                diffCkAgreementActualAmt = BigDecimal.ZERO,
                diffCkAmountDiffRecvAmt = BigDecimal.ZERO,
                diffCkAmountDiffActualAmt = BigDecimal.ZERO,
                diffCkUnilateralRecvAmt = BigDecimal.ZERO,
                diffCkUnilateralActualAmt = BigDecimal.ZERO;
        if (CollectionUtil.isNotEmpty(diffSnapshotSums)) {
            for (MerchantSnapshotAmountSum diffSnapshot : diffSnapshotSums) {
                Integer checkStatus = diffSnapshot.getCheckStatus();
                BigDecimal merchantReceivableAmountTotal = diffSnapshot.getMerchantReceivableAmountTotal();
                BigDecimal merchantActualAmountTotal = diffSnapshot.getMerchantActualAmountTotal();
                // 一致
                if (MerchantCheckStatusEnum.CHECK_CONSISTENT.getKey().equals(checkStatus)) {
                    // The same assign-versus-add behaviour applies to the diff pool: the
                    // consistent and mismatch buckets keep the last row read, while the one-sided
                    // statuses accumulate.
                    diffCkAgreementRecvAmt = merchantReceivableAmountTotal;
                    diffCkAgreementActualAmt = merchantActualAmountTotal;
                }
                // 金额冲突
                if (MerchantCheckStatusEnum.AMOUNT_NOT_MATCH.getKey().equals(checkStatus)) {
                    diffCkAmountDiffRecvAmt = merchantReceivableAmountTotal;
                    diffCkAmountDiffActualAmt = merchantActualAmountTotal;
                }
                // 单方有账
                if (MerchantCheckStatusEnum.RECEIVABLE_UNILATERAL.getKey().equals(checkStatus) ||
                        MerchantCheckStatusEnum.ACTUAL_UNILATERAL.getKey().equals(checkStatus)) {
                    diffCkUnilateralRecvAmt = diffCkUnilateralRecvAmt.add(merchantReceivableAmountTotal);
                    diffCkUnilateralActualAmt = diffCkUnilateralActualAmt.add(merchantActualAmountTotal);
                }
            }
        }

        merchantCheckStatisticsPO.setDiffCkAgreementRecvAmt(diffCkAgreementRecvAmt);// 有账有款一致应收金额汇总
        merchantCheckStatisticsPO.setDiffCkAgreementActualAmt(diffCkAgreementActualAmt);
        merchantCheckStatisticsPO.setDiffCkAmountDiffRecvAmt(diffCkAmountDiffRecvAmt);// 金额差异应收金额汇总
        merchantCheckStatisticsPO.setDiffCkAmountDiffActualAmt(diffCkAmountDiffActualAmt);
        merchantCheckStatisticsPO.setDiffCkUnilateralRecvAmt(diffCkUnilateralRecvAmt);// 单方有账应收汇总
        merchantCheckStatisticsPO.setDiffCkUnilateralActualAmt(diffCkUnilateralActualAmt);

        // 期末差异 = 差异池金额冲突 + 差异池单方有账
        merchantCheckStatisticsPO.setPeriodEndDiffRecvAmt(
                merchantCheckStatisticsPO.getDiffCkAmountDiffRecvAmt().add(merchantCheckStatisticsPO.getDiffCkUnilateralRecvAmt()));
        // Consistent diff-pool rows do not count toward the closing difference. For example, a
        // diff-pool mismatch of 80/70 and one-sided totals of 40/10 close the period at 120
        // receivable and 80 actual, which the next day's run picks up as its opening difference.
        merchantCheckStatisticsPO.setPeriodEndDiffActualAmt(
                merchantCheckStatisticsPO.getDiffCkAmountDiffActualAmt().add(merchantCheckStatisticsPO.getDiffCkUnilateralActualAmt()));

        // 空金额置为0
        BigDecimalUtils.bigDecimalNullToZero(merchantCheckStatisticsPO);
        return merchantCheckStatisticsPO;
    }

}
