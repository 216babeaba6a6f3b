/*
 * Runs the batch steps of merchant reconciliation. It copies pool rows into snapshot rows, folds
 * still-unmatched pool rows of the same order into merged DIFF rows, and pushes the resulting
 * check status back onto receivable and actual-pay bills. The loops in checkPoolSnapshot,
 * diffCheck and updateHisCheckCode read pool rows through listCheckPoolByParams in id-cursor pages
 * of 4000, and they write pool and snapshot rows in chunks of 1000. diffCheck drives the main
 * path: it groups each page by order code and builds merged rows through mergeHisPool and
 * checkStatusBool. It then inserts the merged rows, deletes their sources, marks single rows as
 * DIFF, updates bill status for all of them, and finally restamps older DIFF rows with the run's
 * checkCode.
 */
package com.calvatro.finance.service.merchant.impl;

import cn.hutool.core.collection.ListUtil;
import cn.hutool.core.util.ObjectUtil;

import com.calvatro.common.utils.CollectionUtil;
import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.merchant.MerchantActualPayBillMapper;
import com.calvatro.finance.business.mapper.merchant.MerchantCheckPoolMapper;
import com.calvatro.finance.business.mapper.merchant.MerchantCheckPoolSnapshotMapper;
import com.calvatro.finance.business.mapper.merchant.MerchantReceivableBillMapper;
import com.calvatro.finance.model.enums.merchant.MerchantCheckStatusEnum;
import com.calvatro.finance.model.enums.merchant.SnapshotTypeEnum;
import com.calvatro.finance.model.po.merchant.MerchantActualPayBillPO;
import com.calvatro.finance.model.po.merchant.MerchantCheckPoolPO;
import com.calvatro.finance.model.po.merchant.MerchantCheckPoolSnapshotPO;
import com.calvatro.finance.model.po.merchant.MerchantReceivableBillPO;
import com.calvatro.finance.model.vo.merchant.MerchantCheckPoolVO;
import com.calvatro.finance.service.merchant.MerchantCheckPoolService;
import com.calvatro.finance.utils.BeanCopierUtils;
import com.calvatro.finance.utils.BigDecimalUtils;
import com.calvatro.finance.utils.SequenceUtil;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.model.BaseEntity;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

/**
 * 商家对账池服务接口实现
 */
@Service
public class MerchantCheckPoolServiceImpl extends OdyEntityService<MerchantCheckPoolPO, MerchantCheckPoolVO, PageQueryArgs, QueryArgs, MerchantCheckPoolMapper> implements MerchantCheckPoolService {


    /**
     * Pool mapper behind every page query, insert, delete and status update on pool rows here, and
     * also handed to the base service through getMapper.
     */
    @Resource
    private MerchantCheckPoolMapper merchantCheckPoolMapper;

    /**
     * Receives the snapshot rows built by checkPoolSnapshot.
     */
    @Resource
    private MerchantCheckPoolSnapshotMapper merchantCheckPoolSnapshotMapper;

    /**
     * Receives the grouped status updates built by batchUpdateReceivableBillCheckInfos.
     */
    @Resource
    private MerchantReceivableBillMapper merchantReceivableBillMapper;

    /**
     * Receives the grouped status updates built by batchUpdateReceiptBillCheckInfos.
     */
    @Resource
    private MerchantActualPayBillMapper merchantActualPayBillMapper;

    /**
     * Gives the OdyEntityService base class the same injected pool mapper, so inherited operations
     * act on the pool table too.
     */
    @Override
    protected MerchantCheckPoolMapper getMapper() {
        return merchantCheckPoolMapper;
    }

    /**
     * Copies each pool row that matches the snapshot type and checkCode into the snapshot table,
     * stamping every copy with billDate as its snapshot time and with statisticsNo. It returns as
     * soon as a page comes back empty.
     */
    @Override
    public void checkPoolSnapshot(Date billDate, SnapshotTypeEnum snapshotTypeEnum, String statisticsNo, String checkCode) {
        logger.info("checkPoolSnapshot billDate = {}, snapshotTypeEnum = {}, statisticsNo = {}", billDate, snapshotTypeEnum, statisticsNo);
        int currentSize = 0;
        long maxId = 0L;
        //现在准备开始时间
        Date now = new Date();
        // The loop repeats only while a page is full. With 9000 matching rows the pages hold 4000,
        // 4000 and 1000, and the short third page ends the loop. With exactly 8000 rows a third
        // query finds nothing and the method returns at the empty check.
        do {
            Map<String, Object> params = new HashMap<>();
            params.put("snapshotType", snapshotTypeEnum.getKey());
            params.put("checkCode", checkCode);
            params.put("maxId", maxId);
            params.put("count", 4000);
            List<MerchantCheckPoolPO> merchantCheckPoolPOS = merchantCheckPoolMapper.listCheckPoolByParams(params);
            logger.info("checkPoolSnapshot merchantCheckPoolPOS size {}, maxId = {}", merchantCheckPoolPOS.size(), maxId);
            if (CollectionUtils.isEmpty(merchantCheckPoolPOS)) {
                return;
            }
            currentSize = merchantCheckPoolPOS.size();

            // The last row's id becomes the maxId cursor for the next query, so each page
            // continues after the previous one instead of rereading it.
            maxId = merchantCheckPoolPOS.get(currentSize - 1).getId();

            List<MerchantCheckPoolSnapshotPO> merchantCheckPoolSnapshotPOS = merchantCheckPoolPOS.stream().map(merchantCheckPoolPO -> {
                return getMerchantCheckPoolSnapshotPO(billDate, merchantCheckPoolPO, statisticsNo);
            }).collect(Collectors.toList());

            // Drops empty results so only built snapshot rows reach the insert.
            merchantCheckPoolSnapshotPOS = merchantCheckPoolSnapshotPOS.stream().filter(x -> !ObjectUtils.isEmpty(x)).collect(Collectors.toList());

            logger.info("checkPoolSnapshot merchantCheckPoolSnapshotPOS size {}", merchantCheckPoolSnapshotPOS.size());

            if (!CollectionUtils.isEmpty(merchantCheckPoolSnapshotPOS)) {
                // Splits the page into insert batches of at most 1000, so a full page of 4000
                // gives four batchAdd calls.
                List<List<MerchantCheckPoolSnapshotPO>> snapshotListTemp = ListUtil.split(merchantCheckPoolSnapshotPOS, 1000);

                logger.info("checkPoolSnapshot snapshotListTemp size {}", snapshotListTemp.size());

                for (List<MerchantCheckPoolSnapshotPO> insertList : snapshotListTemp) {
                    BatchInsertParam param = new BatchInsertParam(insertList);
                    merchantCheckPoolSnapshotMapper.batchAdd(param);
                }
            }
        } while (currentSize == 4000);

    }

    /**
     * Reconciles the unmatched CURRENT-type pool rows of billDate's day. Rows with an order code
     * are merged with each other and with earlier unmatched rows of that order; every other row is
     * relabelled DIFF. Bills then get the status of the row that now owns them.
     */
    @Override
    public void diffCheck(Date billDate, String checkCode) {
        logger.info("diffCheck billDate = {}", billDate);
        int currentSize = 0;
        long maxId = 0L;
        //现在准备开始时间
        Date now = new Date();

        do {
            Map<String, Object> params = new HashMap<>();
            // Restricts the page to the whole billDate day, from FinDateUtils start time to end
            // time.
            params.put("beginTime", FinDateUtils.getStartTime(billDate));
            params.put("endTime", FinDateUtils.getEndTime(billDate));
            params.put("snapshotType", SnapshotTypeEnum.CURRENT.getKey());
            params.put("maxId", maxId);
            // Only amount-mismatch and one-sided rows are candidates, so rows already checked as
            // consistent are never merged or relabelled here.
            params.put("checkStatusArr", new Integer[]{MerchantCheckStatusEnum.AMOUNT_NOT_MATCH.getKey(),
                    MerchantCheckStatusEnum.RECEIVABLE_UNILATERAL.getKey(), MerchantCheckStatusEnum.ACTUAL_UNILATERAL.getKey()});
            params.put("count", 4000);
            List<MerchantCheckPoolPO> merchantCheckPoolPOS = merchantCheckPoolMapper.listCheckPoolByParams(params);

            logger.info("diffCheck merchantCheckPoolPOS size {}, maxId {}", merchantCheckPoolPOS.size(), maxId);

            if (CollectionUtils.isEmpty(merchantCheckPoolPOS)) {
                break;
            }

            currentSize = merchantCheckPoolPOS.size();

            maxId = merchantCheckPoolPOS.get(currentSize - 1).getId();

            List<MerchantCheckPoolPO> checkPoolPOSToMarkHis = new ArrayList<>();

            //无业务单号不能并单
            List<MerchantCheckPoolPO> noOrderCodeCheckPoolList = merchantCheckPoolPOS.stream().filter(x -> ObjectUtils.isEmpty(x.getOrderCode())).collect(Collectors.toList());
            logger.info("diffCheck noOrderCodeCheckPoolList size {}", noOrderCodeCheckPoolList.size());

            // These rows keep their amounts and status; they only switch to DIFF below, and their
            // bills are still refreshed from their current status.
            if (CollectionUtil.isNotEmpty(noOrderCodeCheckPoolList)) {
                checkPoolPOSToMarkHis.addAll(noOrderCodeCheckPoolList);
            }

            //有业务单号  如果业务单号不同时间差异数据也不合并
            List<MerchantCheckPoolPO> hasOrderCodeCheckPoolList = merchantCheckPoolPOS.stream().filter(x -> !ObjectUtils.isEmpty(x.getOrderCode())).collect(Collectors.toList());
            logger.info("diffCheck hasOrderCodeCheckPoolList size {}", hasOrderCodeCheckPoolList.size());

            List<MerchantCheckPoolPO> checkPoolPOSToAdd = new ArrayList<>();

            //需要删除的对账池数据
            List<MerchantCheckPoolPO> checkPoolPOSToDel = new ArrayList<>();

            // Grouping by order code lets all rows of one order in this page be merged together.
            if (CollectionUtil.isNotEmpty(hasOrderCodeCheckPoolList)) {
                //需要找历史记录的
                Map<String, List<MerchantCheckPoolPO>> hasOrderCodeCheckPoolGroup = hasOrderCodeCheckPoolList.stream().collect(Collectors.groupingBy(x -> x.getOrderCode()));

                //查时间差异及状态未对齐的数据
                Map<String, Object> hisDiffParams = new HashMap<>();
                // Looks up rows of the same order codes with an unmatched status, bounded through
                // billDateMax by the start of billDate. This query is sent without maxId, count or
                // snapshotType.
                hisDiffParams.put("billDateMax", FinDateUtils.getStartTime(billDate));
                hisDiffParams.put("orderCodes", hasOrderCodeCheckPoolGroup.keySet().toArray());
                hisDiffParams.put("checkStatusArr", new Integer[]{MerchantCheckStatusEnum.AMOUNT_NOT_MATCH.getKey(),
                        MerchantCheckStatusEnum.RECEIVABLE_UNILATERAL.getKey(), MerchantCheckStatusEnum.ACTUAL_UNILATERAL.getKey()});
                List<MerchantCheckPoolPO> hisDiffMerchantCheckPoolPOS = merchantCheckPoolMapper.listCheckPoolByParams(hisDiffParams);

                logger.info("diffCheck hisDiffMerchantCheckPoolPOS size {}", hisDiffMerchantCheckPoolPOS.size());

                Map<String, List<MerchantCheckPoolPO>> hisDiffMerchantCheckPoolPOSGroup = new HashMap<>();

                if (CollectionUtil.isNotEmpty(hisDiffMerchantCheckPoolPOS)) {
                    hisDiffMerchantCheckPoolPOSGroup = hisDiffMerchantCheckPoolPOS.stream().collect(Collectors.groupingBy(MerchantCheckPoolPO::getOrderCode));
                }

                // The effectively final copy lets the lambda below read the history map, because
                // the original variable may be reassigned above.
                Map<String, List<MerchantCheckPoolPO>> finalHisDiffMerchantCheckPoolPOSGroup = hisDiffMerchantCheckPoolPOSGroup;
                // Three cases per order code. Order A has one current row and two earlier
                // unmatched rows: all three merge into one new row and all three are deleted.
                // Order B has two current rows and no history: those two merge. Order C has one
                // current row and no history: it is only marked DIFF.
                hasOrderCodeCheckPoolGroup.forEach((s, merchantCheckPoolPOSList) -> {
                    //存在历史未对齐的 则合并
                    if (finalHisDiffMerchantCheckPoolPOSGroup.containsKey(s)) {
                        List<MerchantCheckPoolPO> toMergeCheckPools = new ArrayList<>();
                        // Current rows are added first, so mergeHisPool takes merchant, channel
                        // and order fields from a row of this run's day.
                        toMergeCheckPools.addAll(merchantCheckPoolPOSList);
                        toMergeCheckPools.addAll(finalHisDiffMerchantCheckPoolPOSGroup.get(s));
                        MerchantCheckPoolPO checkPoolPONew = mergeHisPool(toMergeCheckPools, now, checkCode);
                        checkPoolPOSToAdd.add(checkPoolPONew);
                        checkPoolPOSToDel.addAll(toMergeCheckPools);
                    } else if (merchantCheckPoolPOSList.size() > 1) {
                        MerchantCheckPoolPO checkPoolPONew = mergeHisPool(merchantCheckPoolPOSList, now, checkCode);
                        checkPoolPOSToAdd.add(checkPoolPONew);

                        checkPoolPOSToDel.addAll(merchantCheckPoolPOSList);
                    } else {
                        MerchantCheckPoolPO merchantCheckPoolPO = merchantCheckPoolPOSList.get(0);
                        checkPoolPOSToMarkHis.add(merchantCheckPoolPO);
                    }
                });
            }

            logger.info("diffCheck checkPoolPOSToAdd size {}", checkPoolPOSToAdd.size());

            if (CollectionUtil.isNotEmpty(checkPoolPOSToAdd)) {
                // New ids count up from the table's current maximum. With a maximum of 500 and
                // three merged rows, the ids become 501, 502 and 503.
                Long poolMaxId = merchantCheckPoolMapper.selectMaxId();
                for (MerchantCheckPoolPO merchantCheckPoolPO : checkPoolPOSToAdd) {
                    poolMaxId += 1;
                    merchantCheckPoolPO.setId(poolMaxId);
                }

                if (CollectionUtil.isNotEmpty(checkPoolPOSToAdd)) {
                    List<List<MerchantCheckPoolPO>> checkPoolListTemp = ListUtil.split(checkPoolPOSToAdd, 1000);

                    logger.info("diffCheck checkPoolListTemp size {}", checkPoolListTemp.size());

                    for (List<MerchantCheckPoolPO> insertList : checkPoolListTemp) {
                        BatchInsertParam param = new BatchInsertParam(insertList);
                        // Merged rows are inserted before their source rows are deleted below.
                        merchantCheckPoolMapper.batchAdd(param);
                    }
                }
            }


            logger.info("diffCheck checkPoolPOSToDel size {}", checkPoolPOSToDel.size());
            if (!CollectionUtils.isEmpty(checkPoolPOSToDel)) {
                List<List<MerchantCheckPoolPO>> checkPoolListTemp = ListUtil.split(checkPoolPOSToDel, 1000);

                logger.info("diffCheck checkPoolListTemp size {}", checkPoolListTemp.size());

                for (List<MerchantCheckPoolPO> updateList : checkPoolListTemp) {
                    // Deletes the source rows of every merge, both current and historical, stamped
                    // with a fresh time rather than now.
                    merchantCheckPoolMapper.delCheckPool(updateList.stream().map(x -> x.getId()).collect(Collectors.toList()), new Date());
                }

            }

            logger.info("diffCheck checkPoolPOSToMarkHis size {}", checkPoolPOSToMarkHis.size());
            if (CollectionUtil.isNotEmpty(checkPoolPOSToMarkHis)) {
                List<List<MerchantCheckPoolPO>> checkPoolListTemp = ListUtil.split(checkPoolPOSToMarkHis, 1000);

                logger.info("diffCheck checkPoolListTemp size {}", checkPoolListTemp.size());

                for (List<MerchantCheckPoolPO> updateList : checkPoolListTemp) {
                    // Single rows keep their id, amounts and status; only their snapshot type
                    // becomes DIFF, with update time now.
                    merchantCheckPoolMapper.batchUpdateSnapshotType(updateList.stream().map(BaseEntity::getId).collect(Collectors.toList()), now, SnapshotTypeEnum.DIFF.getKey());
                }

            }

            // The bill update covers the relabelled single rows, carrying their existing status
            // and times, and the merged rows, carrying the status from checkStatusBool and time
            // now. Deleted source rows are left out because their bill ids now live on the merged
            // row.
            List<MerchantCheckPoolPO> checkPoolPOSTotal = new ArrayList<>();
            checkPoolPOSTotal.addAll(checkPoolPOSToMarkHis);
            checkPoolPOSTotal.addAll(checkPoolPOSToAdd);

            if (CollectionUtil.isNotEmpty(checkPoolPOSTotal)) {
                batchUpdateReceivableBillCheckInfos(checkPoolPOSTotal);
                batchUpdateReceiptBillCheckInfos(checkPoolPOSTotal);
            }

        } while (currentSize == 4000);

        //更新历史互联互通表的信息
        updateHisCheckCode(checkCode);

    }

    /**
     * Sets the given checkCode on every unmatched DIFF row whose checkCode differs from it. It
     * pages by id in 4000s and updates in chunks of 1000. diffCheck calls it once, after its own
     * loop has finished.
     */
    private void updateHisCheckCode(String checkCode) {
        logger.info("updateHisCheckCode checkCode = {}", checkCode);
        int currentSize = 0;
        long maxId = 0L;
        //现在准备开始时间
        Date now = new Date();
        do {
            Map<String, Object> params = new HashMap<>();
            params.put("snapshotType", SnapshotTypeEnum.DIFF.getKey());
            params.put("checkCodeNotEq", checkCode);
            params.put("maxId", maxId);
            params.put("checkStatusArr", new Integer[]{MerchantCheckStatusEnum.AMOUNT_NOT_MATCH.getKey(),
                    MerchantCheckStatusEnum.RECEIVABLE_UNILATERAL.getKey(), MerchantCheckStatusEnum.ACTUAL_UNILATERAL.getKey()});
            params.put("count", 4000);
            List<MerchantCheckPoolPO> merchantCheckPoolPOS = merchantCheckPoolMapper.listCheckPoolByParams(params);
            logger.info("updateHisCheckCode merchantCheckPoolPOS size {}, maxId {}", merchantCheckPoolPOS.size(), maxId);
            if (CollectionUtils.isEmpty(merchantCheckPoolPOS)) {
                return;
            }
            currentSize = merchantCheckPoolPOS.size();
            // Same id cursor as the other loops: the next query starts after the last id of this
            // page.
            maxId = merchantCheckPoolPOS.get(currentSize - 1).getId();
            List<List<MerchantCheckPoolPO>> checkPoolListTemp = ListUtil.split(merchantCheckPoolPOS, 1000);

            logger.info("diffCheck checkPoolListTemp size {}", checkPoolListTemp.size());

            for (List<MerchantCheckPoolPO> updateList : checkPoolListTemp) {
                merchantCheckPoolMapper.batchUpdateCheckCode(updateList.stream().map(x -> x.getId()).collect(Collectors.toList()), now, checkCode);
            }
        } while (currentSize == 4000);


    }

    /**
     * 根据对账池数据构建快照数据
     */
    private MerchantCheckPoolSnapshotPO getMerchantCheckPoolSnapshotPO(Date snapshotTime, MerchantCheckPoolPO merchantCheckPoolPO,
                                                                       String statisticsNo) {
        // The pool row's id is kept in checkPoolId. The id is set to null after the copy, so the
        // snapshot's own id is empty for the insert whatever the copy wrote.
        MerchantCheckPoolSnapshotPO merchantCheckPoolSnapshotPO = new MerchantCheckPoolSnapshotPO();
        merchantCheckPoolSnapshotPO.setCheckPoolId(merchantCheckPoolPO.getId());
        merchantCheckPoolSnapshotPO.setStatisticsNo(statisticsNo);
        BeanCopierUtils.copy(merchantCheckPoolPO, merchantCheckPoolSnapshotPO);
        merchantCheckPoolSnapshotPO.setId(null);
        merchantCheckPoolSnapshotPO.setSnapshotTime(snapshotTime);

        return merchantCheckPoolSnapshotPO;
    }

    /**
     * 合并多条对账池数据
     */
    private MerchantCheckPoolPO mergeHisPool(List<MerchantCheckPoolPO> merchantCheckPoolPOToMerges, Date now, String checkCode) {
        // Builds one new DIFF pool row from a non-empty list: amounts are summed, bill id lists
        // are united, and the status is derived. The caller must give the new row an id before
        // inserting it.
        MerchantCheckPoolPO merchantCheckPoolPO = new MerchantCheckPoolPO();
        // Each merged row gets a new pool code from the MERCHANT_POOL_CODE sequence, so it is
        // never confused with its sources.
        String poolCode = SequenceUtil.getSeqNo("MERCHANT_POOL_CODE", "");
        merchantCheckPoolPO.setPoolCode(poolCode);
        //结算互联互通编码
        merchantCheckPoolPO.setCheckCode(checkCode);

        //实付单集合
        Set<String> actualPayBillIdsSet = new HashSet<>();

        //应收单集合
        Set<String> receivableBillIdsSet = new HashSet<>();
        //应收和
        BigDecimal merchantReceivableAmountAdd = BigDecimal.ZERO;
        //实付和
        BigDecimal merchantActualAmountAdd = BigDecimal.ZERO;
        //商品原总金额
        BigDecimal originProductTotalAmountAdd = BigDecimal.ZERO;
        //运费原总金额
        BigDecimal originFreightTotalAmountAdd = BigDecimal.ZERO;
        //优惠券金额
        BigDecimal couponDiscountAmountAdd = BigDecimal.ZERO;

        //运费优惠金额
        BigDecimal freightDiscountAmountAdd = BigDecimal.ZERO;

        //医保支付金额
        BigDecimal medicalInsurePayAmountAdd = BigDecimal.ZERO;


        //医保个人实付金额
        BigDecimal personMedicalInsureAmountAdd = BigDecimal.ZERO;


        //医保拒付金额
        BigDecimal insureClaimsAmountAdd = BigDecimal.ZERO;


        //业务日期：有应收单的取其中最小的日期，否则取全部数据中最小的日期

        Date billDateTemp = null;

        Date receiveBillDateTemp = null;


        for (MerchantCheckPoolPO toMerge : merchantCheckPoolPOToMerges) {
            Date billDate = toMerge.getBillDate();

            // Tracks the earliest billDate over all rows. If the running value is still empty, the
            // current row's date replaces it.
            if (ObjectUtils.isEmpty(billDateTemp)) {
                billDateTemp = billDate;
            } else if (billDateTemp.compareTo(toMerge.getBillDate()) > 0) {
                billDateTemp = billDate;
            }

            String actualPayBillIds = toMerge.getActualPayBillIds();
            if (!ObjectUtils.isEmpty(actualPayBillIds)) {
                // Ids are gathered in sets, so a bill listed on two source rows appears once in
                // the merged row. The join below follows HashSet order, not input order.
                actualPayBillIdsSet.addAll(Arrays.asList(actualPayBillIds.split(",")));
            }
            String receivableBillIds = toMerge.getReceivableBillIds();
            if (!ObjectUtils.isEmpty(receivableBillIds)) {
                receivableBillIdsSet.addAll(Arrays.asList(receivableBillIds.split(",")));
                // Tracks the earliest billDate over rows that have receivable bills. Rows dated
                // the 3rd with no receivables, the 5th with receivables "11,12" and the 4th with
                // receivable "12" give the 4th here and the 3rd overall.
                if (ObjectUtils.isEmpty(receiveBillDateTemp)) {
                    receiveBillDateTemp = billDate;
                } else if (receiveBillDateTemp.compareTo(toMerge.getBillDate()) > 0) {
                    receiveBillDateTemp = billDate;
                }
            }
            //业务类型非空才去设置
            Integer orderBusinessType = toMerge.getOrderBusinessType();
            // Later non-empty business types overwrite earlier ones, so the last row in the list
            // that has one decides the value.
            if (!ObjectUtil.isEmpty(orderBusinessType)) {
                merchantCheckPoolPO.setOrderBusinessType(orderBusinessType);
            }

            // Every input row must carry non-null amounts, since BigDecimal.add rejects null; the
            // null-to-zero step below only touches the merged row.
            merchantReceivableAmountAdd = merchantReceivableAmountAdd.add(toMerge.getMerchantReceivableAmount());
            merchantActualAmountAdd = merchantActualAmountAdd.add(toMerge.getMerchantActualAmount());
            originProductTotalAmountAdd = originProductTotalAmountAdd.add(toMerge.getOriginProductTotalAmount());
            originFreightTotalAmountAdd = originFreightTotalAmountAdd.add(toMerge.getOriginFreightTotalAmount());
            couponDiscountAmountAdd = couponDiscountAmountAdd.add(toMerge.getCouponDiscountAmount());
            freightDiscountAmountAdd = freightDiscountAmountAdd.add(toMerge.getFreightDiscountAmount());
            medicalInsurePayAmountAdd = medicalInsurePayAmountAdd.add(toMerge.getMedicalInsurePayAmount());
            personMedicalInsureAmountAdd = personMedicalInsureAmountAdd.add(toMerge.getPersonMedicalInsureAmount());
            insureClaimsAmountAdd = insureClaimsAmountAdd.add(toMerge.getInsureClaimsAmount());
        }

        // The receivable date wins when present. In the example above the merged row is dated the
        // 4th, not the 3rd.
        if (!ObjectUtil.isEmpty(receiveBillDateTemp)) {
            merchantCheckPoolPO.setBillDate(receiveBillDateTemp);
        } else {
            merchantCheckPoolPO.setBillDate(billDateTemp);
        }

        merchantCheckPoolPO.setSnapshotType(SnapshotTypeEnum.DIFF.getKey());

        // Merchant, channel, order and payment fields come from the first row only; the other rows
        // are assumed to share them.
        MerchantCheckPoolPO merchantCheckPoolPOToMerge = merchantCheckPoolPOToMerges.get(0);
        //商户Id
        merchantCheckPoolPO.setMerchantId(merchantCheckPoolPOToMerge.getMerchantId());
        //商户编码
        merchantCheckPoolPO.setMerchantNo(merchantCheckPoolPOToMerge.getMerchantNo());
        //商户名称
        merchantCheckPoolPO.setMerchantName(merchantCheckPoolPOToMerge.getMerchantName());
        //渠道编码
        merchantCheckPoolPO.setChannelCode(merchantCheckPoolPOToMerge.getChannelCode());
        //渠道名称
        merchantCheckPoolPO.setChannelName(merchantCheckPoolPOToMerge.getChannelName());
        //业务单号
        merchantCheckPoolPO.setOrderCode(merchantCheckPoolPOToMerge.getOrderCode());
        //外部业务单号
        merchantCheckPoolPO.setOutOrderCode(merchantCheckPoolPOToMerge.getOutOrderCode());
        //支付公司
        merchantCheckPoolPO.setPayMethod(merchantCheckPoolPOToMerge.getPayMethod());

        //实付单集合
        merchantCheckPoolPO.setActualPayBillIds(String.join(",", actualPayBillIdsSet));
        //应收单集合
        merchantCheckPoolPO.setReceivableBillIds(String.join(",", receivableBillIdsSet));
        //应收和
        merchantCheckPoolPO.setMerchantReceivableAmount(merchantReceivableAmountAdd);
        //实付和
        merchantCheckPoolPO.setMerchantActualAmount(merchantActualAmountAdd);

        //商户应实收差异金额
        BigDecimal merchantReceivableAmount =
                ObjectUtil.defaultIfNull(merchantCheckPoolPO.getMerchantReceivableAmount(), BigDecimal.ZERO);
        BigDecimal merchantActualAmount =
                ObjectUtil.defaultIfNull(merchantCheckPoolPO.getMerchantActualAmount(), BigDecimal.ZERO);
        // The difference is receivable minus actual: sources with receivable 100 and 50 and actual
        // 120 give 150 − 120 = 30, which checkStatusBool then treats as a mismatch.
        merchantCheckPoolPO.setMerchantCollectDiffAmount(merchantReceivableAmount.subtract(merchantActualAmount));
        //商品原总金额
        merchantCheckPoolPO.setOriginProductTotalAmount(originProductTotalAmountAdd);
        //运费原总金额
        merchantCheckPoolPO.setOriginFreightTotalAmount(originFreightTotalAmountAdd);
        //优惠券金额
        merchantCheckPoolPO.setCouponDiscountAmount(couponDiscountAmountAdd);
        //运费优惠金额
        merchantCheckPoolPO.setFreightDiscountAmount(freightDiscountAmountAdd);
        //医保支付金额
        merchantCheckPoolPO.setMedicalInsurePayAmount(medicalInsurePayAmountAdd);
        //医保个人实付金额
        merchantCheckPoolPO.setPersonMedicalInsureAmount(personMedicalInsureAmountAdd);
        //医保拒付金额
        merchantCheckPoolPO.setInsureClaimsAmount(insureClaimsAmountAdd);


        //核对状态   两边有一个为空则不平 ,两边都不为空，则需计算差值。差值为0，则为平。
        checkStatusBool(merchantCheckPoolPO, now);

        BigDecimalUtils.bigDecimalNullToZero(merchantCheckPoolPO);

        // Check time and update time use the same now as checkStatusBool's agreement time, so all
        // bills updated from this row carry matching times.
        merchantCheckPoolPO.setCheckTime(now);

        merchantCheckPoolPO.setUpdateTime(now);


        return merchantCheckPoolPO;
    }

    /**
     * Derives the status from which bill id lists are present and from the stored difference
     * amount. It must run after the difference amount has been set.
     */
    @Override
    public void checkStatusBool(MerchantCheckPoolPO merchantCheckPoolPO, Date now) {

        String actualPayBillIds = merchantCheckPoolPO.getActualPayBillIds();
        String receivableBillIds = merchantCheckPoolPO.getReceivableBillIds();

        if (!ObjectUtils.isEmpty(actualPayBillIds) && !ObjectUtils.isEmpty(receivableBillIds)) {
            // compareTo ignores scale, so 0.00 counts as zero. In this branch the difference
            // amount must be non-null.
            if (merchantCheckPoolPO.getMerchantCollectDiffAmount().compareTo(BigDecimal.ZERO) == 0) {
                merchantCheckPoolPO.setCheckStatus(MerchantCheckStatusEnum.CHECK_CONSISTENT.getKey());
                //核对一致时间
                merchantCheckPoolPO.setCheckAgreementTime(now);
            } else {
                merchantCheckPoolPO.setCheckStatus(MerchantCheckStatusEnum.AMOUNT_NOT_MATCH.getKey());
            }
        } else if (!ObjectUtils.isEmpty(receivableBillIds)) {
            merchantCheckPoolPO.setCheckStatus(MerchantCheckStatusEnum.RECEIVABLE_UNILATERAL.getKey());
        } else {
            // Also reached when both id lists are empty, so a row with no bills at all is classed
            // as actual-unilateral.
            merchantCheckPoolPO.setCheckStatus(MerchantCheckStatusEnum.ACTUAL_UNILATERAL.getKey());
        }


    }

    /**
     * Expands each pool row's receivable id list into one entry per bill carrying that row's
     * status and times. It then issues one mapper update per status.
     */
    @Override
    public void batchUpdateReceivableBillCheckInfos(List<MerchantCheckPoolPO> checkPoolPOSTotal) {
        List<MerchantReceivableBillPO> receivableBillPOList = new ArrayList<>();
        // The stream's collected result is discarded; the work is the add into
        // receivableBillPOList inside map, one entry per id.
        checkPoolPOSTotal.stream().map(x -> {
            String receivableBillIds = x.getReceivableBillIds();
            if (!ObjectUtils.isEmpty(receivableBillIds)) {
                String[] receivableBillIdsArr = receivableBillIds.split(",");
                for (int i = 0; i < receivableBillIdsArr.length; i++) {
                    MerchantReceivableBillPO merchantReceivableBillPO = new MerchantReceivableBillPO();
                    // parseLong throws NumberFormatException on an id that is not a decimal
                    // number, which aborts the whole update.
                    merchantReceivableBillPO.setId(Long.parseLong(receivableBillIdsArr[i]));
                    merchantReceivableBillPO.setCheckStatus(x.getCheckStatus());
                    merchantReceivableBillPO.setCheckTime(x.getCheckTime());
                    merchantReceivableBillPO.setCheckAgreementTime(x.getCheckAgreementTime());
                    merchantReceivableBillPO.setUpdateTime(x.getUpdateTime());
                    receivableBillPOList.add(merchantReceivableBillPO);
                }

            }
            return null;
        }).filter(x -> !ObjectUtils.isEmpty(x)).collect(Collectors.toList());

        logger.info("batchUpdateReceivableBillCheckInfos receivableBillPOList size = {} ", receivableBillPOList.size());
        if (CollectionUtils.isEmpty(receivableBillPOList)) {
            return;
        }

        // Grouping by status turns any number of bills into at most one batchUpdateCheckInfos call
        // per distinct status.
        Map<Integer, List<MerchantReceivableBillPO>> receivableBillPOGroup = receivableBillPOList.stream().collect(Collectors.groupingBy(MerchantReceivableBillPO::getCheckStatus));

        receivableBillPOGroup.forEach((checkStatus, merchantReceivableBillPOS) -> {
            logger.info("batchUpdateReceivableBillCheckInfos checkStatsu = {}  merchantReceivableBillPOS size = {} ", checkStatus, merchantReceivableBillPOS.size());
            // Times come from the group's first bill. Bills whose source rows had other times in
            // the same status still receive these times.
            MerchantReceivableBillPO merchantReceivableBillPO = merchantReceivableBillPOS.get(0);
            Date checkTime = merchantReceivableBillPO.getCheckTime();
            Date checkAgreementTime = merchantReceivableBillPO.getCheckAgreementTime();
            Date updateTime = merchantReceivableBillPO.getUpdateTime();

            Map<String, Object> params = new HashMap<>();
            params.put("checkStatus", checkStatus);
            params.put("checkTime", checkTime);
            params.put("checkAgreementTime", checkAgreementTime);
            params.put("updateTime", updateTime);
            params.put("ids", merchantReceivableBillPOS.stream().map(BaseEntity::getId).collect(Collectors.toList()));
            merchantReceivableBillMapper.batchUpdateCheckInfos(params);

        });

    }

    /**
     * Same expansion and grouped update as the receivable variant, applied to each pool row's
     * actual-pay bill ids.
     */
    @Override
    public void batchUpdateReceiptBillCheckInfos(List<MerchantCheckPoolPO> checkPoolPOSTotal) {
        List<MerchantActualPayBillPO> receiptBillPOList = new ArrayList<>();

        // Each comma-separated id becomes one entry carrying the owning pool row's status and
        // times.
        checkPoolPOSTotal.stream().forEach(x -> {
            String actualPayBillIds = x.getActualPayBillIds();
            if (!ObjectUtils.isEmpty(actualPayBillIds)) {
                String[] actualPayBillIdsArray = actualPayBillIds.split(",");
                for (int i = 0; i < actualPayBillIdsArray.length; i++) {
                    MerchantActualPayBillPO merchantActualPayBillPO = new MerchantActualPayBillPO();
                    // parseLong throws NumberFormatException on an id that is not a decimal
                    // number, which aborts the whole update.
                    merchantActualPayBillPO.setId(Long.parseLong(actualPayBillIdsArray[i]));
                    merchantActualPayBillPO.setCheckStatus(x.getCheckStatus());
                    merchantActualPayBillPO.setCheckTime(x.getCheckTime());
                    merchantActualPayBillPO.setCheckAgreementTime(x.getCheckAgreementTime());
                    merchantActualPayBillPO.setUpdateTime(x.getUpdateTime());
                    receiptBillPOList.add(merchantActualPayBillPO);
                }
            }

        });

        logger.info("batchUpdateReceiptBillCheckInfos receiptBillPOList size = {} ", receiptBillPOList.size());
        // Returns early when no pool row listed any actual-pay bill.
        if (com.alibaba.dubbo.common.utils.CollectionUtils.isEmpty(receiptBillPOList)) {
            return;
        }

        // One batchUpdateCheckInfos call per distinct status, however many bills share it.
        Map<Integer, List<MerchantActualPayBillPO>> receiptBillPOGroup = receiptBillPOList.stream().collect(Collectors.groupingBy(MerchantActualPayBillPO::getCheckStatus));

        receiptBillPOGroup.forEach((checkStatus, merchantActualPayBillPOS) -> {
            logger.info("batchUpdateReceiptBillCheckInfos checkStatsu = {}  merchantActualPayBillPOS size = {} ", checkStatus, merchantActualPayBillPOS.size());
            // Times come from the group's first bill and are applied to every id in the group.
            MerchantActualPayBillPO merchantActualPayBillPO = merchantActualPayBillPOS.get(0);
            Date checkTime = merchantActualPayBillPO.getCheckTime();
            Date checkAgreementTime = merchantActualPayBillPO.getCheckAgreementTime();
            Date updateTime = merchantActualPayBillPO.getUpdateTime();

            Map<String, Object> params = new HashMap<>();
            params.put("checkStatus", checkStatus);
            params.put("checkTime", checkTime);
            params.put("checkAgreementTime", checkAgreementTime);
            params.put("updateTime", updateTime);
            params.put("ids", merchantActualPayBillPOS.stream().map(BaseEntity::getId).collect(Collectors.toList()));
            merchantActualPayBillMapper.batchUpdateCheckInfos(params);

        });
    }
}
