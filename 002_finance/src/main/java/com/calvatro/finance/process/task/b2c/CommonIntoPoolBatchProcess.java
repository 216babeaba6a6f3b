/*
 * Merges a batch of source bill records of type T into reconciliation pool records (CheckPoolPO)
 * for one platform, channel and store, then routes each pool by its result. batchMerge assigns
 * pool codes from a reserved sequence block and merges records that share a key into an existing
 * or new pool. Consistent pools go to the agreement table and manually finished pools go to the
 * processed table, and the pool rows of both are deleted; the rest are inserted or updated.
 * setPoolCommonField and setCheckInfo are helpers for subclasses that fill a pool, and the status
 * and manual flag set by setCheckInfo decide that routing. Last, the source bills' check status is
 * written back from every pool this batch touched.
 */
package com.calvatro.finance.process.task.b2c;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.ListUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.ReflectUtil;
import cn.hutool.core.util.StrUtil;

import com.calvatro.common.utils.CollectionUtil;
import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.db.mybatis.UpdateParam;
import com.calvatro.finance.business.common.utils.FinDateTimeUtils;
import com.calvatro.finance.business.mapper.b2c.CheckActualBillMapper;
import com.calvatro.finance.business.mapper.b2c.CheckErpBillMapper;
import com.calvatro.finance.business.mapper.b2c.CheckFreightBillMapper;
import com.calvatro.finance.business.mapper.b2c.CheckPoolAgreementMapper;
import com.calvatro.finance.business.mapper.b2c.CheckPoolMapper;
import com.calvatro.finance.business.mapper.b2c.CheckPoolProcessedMapper;
import com.calvatro.finance.model.dto.b2c.CheckIteratorDTO;
import com.calvatro.finance.model.dto.b2c.StoreSettingDTO;
import com.calvatro.finance.model.enums.channel.ChannelCheckStatusEnum;
import com.calvatro.finance.model.enums.channel.ManualProcessingStatusEnum;
import com.calvatro.finance.model.enums.fin.merchant.FinCommonEnum;
import com.calvatro.finance.model.po.b2c.BaseBillCheckInfoPO;
import com.calvatro.finance.model.po.b2c.CheckActualBillPO;
import com.calvatro.finance.model.po.b2c.CheckErpBillPO;
import com.calvatro.finance.model.po.b2c.CheckFreightBillPO;
import com.calvatro.finance.model.po.b2c.CheckPoolAgreementPO;
import com.calvatro.finance.model.po.b2c.CheckPoolPO;
import com.calvatro.finance.model.po.b2c.CheckPoolProcessedPO;
import com.calvatro.finance.process.task.CommonBatchAddProcess;
import com.calvatro.finance.process.task.DefaultMergeProcess;
import com.calvatro.finance.utils.BigDecimalUtils;
import com.calvatro.finance.utils.DateUtils;
import com.calvatro.finance.utils.SequenceUtil;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.model.BaseEntity;
import com.calvatro.project.support.base.model.BasePO;
import com.calvatro.util.spring.SpringApplicationContext;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * 对账大池合并CheckPoolPO处理
 *
 */
public abstract class CommonIntoPoolBatchProcess<T extends BasePO> extends DefaultMergeProcess<T, CheckPoolPO> {

    protected CheckPoolAgreementMapper checkPoolAgreementMapper;

    protected CheckPoolProcessedMapper checkPoolProcessedMapper;

    /**
     * Fixed when the process is built, so every check, agreement and manual-processing time set by
     * one instance is the same timestamp.
     */
    protected Date now = new Date();

    protected CheckIteratorDTO checkIteratorDTO;

    /**
     * Decimal string parsed in setCheckInfo; a pool whose absolute difference equals it exactly is
     * auto-marked as done.
     */
    protected String channelDiffMiniAmount;

    /**
     * Gets the mappers from the Spring context and limits the inherited source query to the
     * store's platform, channel and store, and to to-check records only; the pool lookup is
     * filtered by platform only.
     */
    public CommonIntoPoolBatchProcess(CheckIteratorDTO checkIteratorDTO, String channelDiffMiniAmount) {
        mergeResultMapper = SpringApplicationContext.getBean(CheckPoolMapper.class);
        checkPoolAgreementMapper = SpringApplicationContext.getBean(CheckPoolAgreementMapper.class);
        checkPoolProcessedMapper = SpringApplicationContext.getBean(CheckPoolProcessedMapper.class);
        this.checkIteratorDTO = checkIteratorDTO;
        this.channelDiffMiniAmount = channelDiffMiniAmount;
        StoreSettingDTO storeSettingDTO = checkIteratorDTO.getStoreSettingDTO();

        queryParam.eq("platformCode", storeSettingDTO.getPlatformCode());
        queryParam.eq("channelCode", storeSettingDTO.getChannelCode());
        queryParam.eq("storeId", storeSettingDTO.getStoreId());
        queryParam.eq("checkStatus", ChannelCheckStatusEnum.TO_CHECK.getKey());

        mergeParam.eq("platformCode", storeSettingDTO.getPlatformCode());
    }

    @Override
    protected void batchMerge(List<T> list) {
        Long startTime = System.nanoTime();
        Date billDate = checkIteratorDTO.getBillDate();
        logger.info("{}.{}调用前，参数：list={}", this.getClass().getSimpleName(), "batchMerge", list.size());
        int count = list.size();
        Long step = Long.valueOf(count);
        // Reserves one sequence number per input record in a single call; initSeq starts just
        // below the block and is incremented before each use. For example, 3 records and maxSeq
        // 100 give initSeq 97, then codes from 98, 99 and 100. Each group uses one number, so no
        // more than count numbers are drawn.
        Long maxSeq = SequenceUtil.batchGenerateSeq("CHANNEL_POOL_CODE", step);
        long initSeq = maxSeq - step;

        List<CheckPoolPO> posToAdd = new ArrayList<>();
        // A record with no merge key cannot join any pool, so each one gets its own new pool with
        // a fresh code, skips the status routing below and goes straight to insert.
        List<T> emptyKeyList = list.stream().filter(p -> ObjectUtil.isEmpty(getSelectMergeKey(p))).collect(Collectors.toList());
        if (CollectionUtil.isNotEmpty(emptyKeyList)) {
            for (T t : emptyKeyList) {
                initSeq++;
                String poolCode = SequenceUtil.getSeqNoBySeq("", initSeq);
                CheckPoolPO checkPoolPO = buildMergePO(t);
                checkPoolPO.setPoolCode(poolCode);
                posToAdd.add(checkPoolPO);
            }
        }
        // all gathers every pool this batch produces, including those later moved to the agreement
        // or processed tables, so the bill write-back sees their final status.
        List<CheckPoolPO> all = new ArrayList<>(posToAdd);
        List<CheckPoolPO> posToUpdate = new ArrayList<>();
        List<CheckPoolPO> posToDelete = new ArrayList<>();
        List<CheckPoolAgreementPO> agreementToAdd = new ArrayList<>();
        List<CheckPoolProcessedPO> processedToAdd = new ArrayList<>();
        Map<String, List<T>> posGroup = list.stream().filter(p -> ObjectUtil.isNotEmpty(getSelectMergeKey(p)))
                .collect(Collectors.groupingBy(this::getSelectMergeKey));
        if (ObjectUtil.isNotEmpty(posGroup)) {
            // Existing pool rows by merge key; a key with no row starts from an empty PO with no
            // id, and that missing id later picks insert over update.
            Map<String, CheckPoolPO> mergePOSMap = mergePOSMap(posGroup.keySet());
            for (Map.Entry<String, List<T>> entry : posGroup.entrySet()) {
                initSeq++;
                List<T> poList = entry.getValue();
                // 合并poList到一个PO
                String mergeKey = entry.getKey();
                // A sequence number is used up for every group, even when an existing pool keeps
                // its own code.
                String poolCode = SequenceUtil.getSeqNoBySeq("", initSeq);
                CheckPoolPO po = mergePOSMap.containsKey(mergeKey) ? mergePOSMap.get(mergeKey) : getEmptyPO();
                BigDecimalUtils.bigDecimalNullToZero(po);
                if (ObjectUtil.isEmpty(po.getPoolCode())) {
                    po.setPoolCode(poolCode);
                }
                mergeToResult(mergeKey, poList, po);
                // 合并全部，包括待新增和大池中存在的
                all.add(po);
                // 对账一致的
                if (ChannelCheckStatusEnum.CHECK_CONSISTENT.getKey().equals(po.getCheckStatus())) {
                    // 放入对账一致表
                    CheckPoolAgreementPO agreementPO = BeanUtil.copyProperties(po, CheckPoolAgreementPO.class);
                    // The cleared id lets the copy be inserted as a new agreement row instead of
                    // carrying the pool row's id.
                    agreementPO.setId(null);
                    agreementPO.setCheckBillDate(billDate);
                    agreementPO.setCheckBillMonth(DateUtils.getFirstDayOfMonth(billDate));
                    BigDecimalUtils.bigDecimalNullToZero(agreementPO);
                    agreementToAdd.add(agreementPO);
                    // Only a pool already stored in the table has a row to delete; a new
                    // consistent pool is never inserted into the pool table.
                    if (ObjectUtil.isNotEmpty(po.getId())) {
                        posToDelete.add(po);
                    }
                    continue;
                } else if (ManualProcessingStatusEnum.DONE.getKey().equals(po.getManualProcessingStatus())) {
                    CheckPoolProcessedPO poolProcessedPO = BeanUtil.copyProperties(po, CheckPoolProcessedPO.class);
                    poolProcessedPO.setId(null);
                    poolProcessedPO.setCheckBillDate(billDate);
                    poolProcessedPO.setCheckBillMonth(DateUtils.getFirstDayOfMonth(billDate));
                    BigDecimalUtils.bigDecimalNullToZero(poolProcessedPO);
                    processedToAdd.add(poolProcessedPO);
                    if (ObjectUtil.isNotEmpty(po.getId())) {
                        posToDelete.add(po);
                    }
                    continue;
                }
                // 已存在的更新，不存在的新增
                if (ObjectUtil.isNotEmpty(po.getId())) {
                    posToUpdate.add(po);
                } else {
                    posToAdd.add(po);
                }
            }
        }
        // Writes run in this order: pool inserts, pool updates, deletion of moved rows, agreement
        // inserts, processed inserts, and last the source bill status write-back.
        batchAdd(posToAdd);
        batchUpdate(posToUpdate);
        if (CollectionUtil.isNotEmpty(posToDelete)) {
            // The delete is also limited to the store's platform code, besides the collected ids.
            mergeResultMapper.delete(new Q().eq("platformCode", checkIteratorDTO.getStoreSettingDTO().getPlatformCode()).in("id", posToDelete.stream().map(BaseEntity::getId).collect(Collectors.toList())));
        }
        new CommonBatchAddProcess<>(CheckPoolAgreementMapper.class).batchAdd(agreementToAdd);
        new CommonBatchAddProcess<>(CheckPoolProcessedMapper.class).batchAdd(processedToAdd);
        // 回写原始单据的对账状态
        batchUpdateBillCheckInfos(all);
        logger.info("{}.{}调用后耗时：{}, 返回值为：{}", this.getClass().getSimpleName(), "batchMerge", FinDateTimeUtils.convertSeconds(System.nanoTime(), startTime), "void");
    }

    @Override
    protected CheckPoolPO getEmptyPO() {
        return new CheckPoolPO();
    }

    @Override
    protected String getResultMergeKeyField() {
        // The pool field that holds the merge key is chosen per store by its actual check code
        // setting.
        return checkIteratorDTO.getStoreSettingDTO().getActualCheckCode();
    }


    /**
     * Stamps the store's identity onto a pool, lets its bill date only move earlier, and resets
     * manual processing to pending each time it runs.
     */
    protected void setPoolCommonField(CheckPoolPO po) {
        StoreSettingDTO storeSettingDTO = checkIteratorDTO.getStoreSettingDTO();
        po.setPlatformCode(storeSettingDTO.getPlatformCode());
        po.setPlatformName(storeSettingDTO.getPlatformName());
        po.setChannelCode(storeSettingDTO.getChannelCode());
        po.setChannelName(storeSettingDTO.getChannelName());
        po.setStoreId(storeSettingDTO.getStoreId());
        po.setStoreCode(storeSettingDTO.getStoreCode());
        po.setStoreName(storeSettingDTO.getStoreName());

        Date billDate = po.getBillDate();
        // With no date, or one on or after the run's bill date, the pool takes the run's date and
        // month. For example, a pool on day 12 in a run for day 10 becomes day 10, while a pool on
        // day 5 stays day 5.
        if (ObjectUtil.isEmpty(billDate) || billDate.compareTo(checkIteratorDTO.getBillDate()) >= 0) {
            billDate = checkIteratorDTO.getBillDate();
            po.setBillDate(billDate);
            po.setBillMonth(DateUtils.getFirstDayOfMonth(billDate));
        }
        BigDecimalUtils.bigDecimalNullToZero(po);

        // 设置人工处理状态为待处理
        po.setManualProcessingStatus(ManualProcessingStatusEnum.UNDO.getKey());
    }

    /**
     * 计算差异金额，并设置对账结果
     *
     * @param checkPoolPO
     */
    protected void setCheckInfo(CheckPoolPO checkPoolPO) {
        // All six amount fields must be non-null here, or add and subtract throw. Difference =
        // (sale + refund) - (customer + insurance); for example, 100 + (-20) against 70 + 10 gives
        // 0, which is consistent.
        checkPoolPO.setErpSettlementAmount(checkPoolPO.getErpSaleAmount().add(checkPoolPO.getErpRefundAmount()));
        checkPoolPO.setActualTotalAmount(checkPoolPO.getActualCustomAmount().add(checkPoolPO.getActualInsuranceAmount()));
        checkPoolPO.setDiffErpActualAmount(checkPoolPO.getErpSettlementAmount().subtract(checkPoolPO.getActualTotalAmount()));
        // 差异金额为0的，认为对账一致
        if (BigDecimal.ZERO.compareTo(checkPoolPO.getDiffErpActualAmount()) == 0) {
            checkPoolPO.setCheckStatus(ChannelCheckStatusEnum.CHECK_CONSISTENT.getKey());
            checkPoolPO.setCheckAgreementTime(this.now);
        } else {
            // The non-zero status depends on which bill id lists are empty. No ERP bills means
            // actual side only. ERP bills but neither freight nor actual pay bills means
            // receivable side only. Otherwise the amounts disagree.
            if (ObjectUtil.isEmpty(checkPoolPO.getErpBills())) {
                checkPoolPO.setCheckStatus(ChannelCheckStatusEnum.ACTUAL_UNILATERAL.getKey());
            } else if (ObjectUtil.isEmpty(checkPoolPO.getFreightBills()) &&
                    ObjectUtil.isEmpty(checkPoolPO.getActualPayBills())) {
                checkPoolPO.setCheckStatus(ChannelCheckStatusEnum.RECEIVABLE_UNILATERAL.getKey());
            } else {
                checkPoolPO.setCheckStatus(ChannelCheckStatusEnum.AMOUNT_NOT_MATCH.getKey());
            }
            // compareTo ignores scale, so "0.01" matches a difference of -0.010, and a non-numeric
            // setting throws NumberFormatException. Only an exact match is marked done; for
            // example, a difference of 0.02 against 0.01 stays pending.
            BigDecimal miniDiffAmount = new BigDecimal(channelDiffMiniAmount);
            if (miniDiffAmount.compareTo(checkPoolPO.getDiffErpActualAmount().abs()) == 0) {
                checkPoolPO.setManualProcessingStatus(ManualProcessingStatusEnum.DONE.getKey());
                checkPoolPO.setManualProcessingType(FinCommonEnum.ABNORMAL.getKey());
                checkPoolPO.setManualProcessingUsername("系统");
                checkPoolPO.setManualProcessingTime(now);
                checkPoolPO.setManualProcessingRemark("系统自动标记");
            }
        }
        // The check time is set for every outcome, consistent or not.
        checkPoolPO.setCheckTime(this.now);
    }


    /**
     * 拆分字符，并添加到集合中
     *
     * @param set
     * @param originToAdd
     */
    protected void splitSetAddSplitStr(Set<String> set, String originToAdd) {
        // Pieces are added without trimming, so duplicates merge in the set but " b" and "b" stay
        // distinct; null or empty input adds nothing.
        if (ObjectUtil.isNotEmpty(originToAdd)) {
            set.addAll(Arrays.asList(originToAdd.split(",")));
        }
    }

    /**
     * 获取拆分后的集合
     *
     * @param toSplit
     * @return
     */
    protected Set<String> getSpiltSet(String toSplit) {
        // Returns a new mutable set, empty for null or empty input.
        Set<String> splitSet = new HashSet<>();
        if (ObjectUtil.isNotEmpty(toSplit)) {
            splitSet.addAll(Arrays.asList(toSplit.split(",")));
        }
        return splitSet;
    }

    /**
     * Writes each pool's check status back to its source bills, with one UPDATE per bill type and
     * per distinct status.
     */
    private void batchUpdateBillCheckInfos(List<CheckPoolPO> checkPoolPOS) {
        List<List<Object>> billInfoList = new ArrayList<>();
        // 字段，原始单据类mapper，原始单据类
        billInfoList.add(Arrays.asList("actualPayBills", CheckActualBillMapper.class, CheckActualBillPO.class));
        billInfoList.add(Arrays.asList("freightBills", CheckFreightBillMapper.class, CheckFreightBillPO.class));
        billInfoList.add(Arrays.asList("erpBills", CheckErpBillMapper.class, CheckErpBillPO.class));
        billInfoList.forEach(list -> {
            // The getter is found by reflection from the field name, so actualPayBills gives
            // getActualPayBills, and pools with no ids of that type are skipped. groupingBy
            // rejects a null status, so every pool here must have one.
            Map<Integer, List<CheckPoolPO>> poolGroup = checkPoolPOS.stream().filter(o -> ObjectUtil.isNotEmpty(ReflectUtil.invoke(o, "get" + StrUtil.upperFirst((String) list.get(0)))))
                    .collect(Collectors.groupingBy(CheckPoolPO::getCheckStatus));
            poolGroup.forEach((checkStatus, poolPOS) -> {
                Set<Long> billIds = new HashSet<>();
                poolPOS.forEach(channelCheckPoolPO -> {
                    String billIdsStr = ReflectUtil.invoke(channelCheckPoolPO, "get" + StrUtil.upperFirst((String) list.get(0)));
                    // Ids must be plain comma-separated longs; any other piece, such as one with
                    // spaces, throws NumberFormatException and stops the write-back.
                    String[] billIdsArr = billIdsStr.split(",");
                    billIds.addAll(Arrays.stream(billIdsArr).map(Long::parseLong).collect(Collectors.toList()));
                });
                CheckPoolPO poolPO = poolPOS.get(0);
                // A fresh source PO carries only the values to set; the platform comes from the
                // group's first pool.
                BaseBillCheckInfoPO baseBillCheckInfoPO = (BaseBillCheckInfoPO) ReflectUtil.newInstance((Class<?>) list.get(2));
                baseBillCheckInfoPO.setPlatformCode(poolPO.getPlatformCode());
                baseBillCheckInfoPO.setCheckStatus(checkStatus);
                baseBillCheckInfoPO.setCheckTime(now);
                // Only these fields are written, to every row whose id is in the collected set.
                UpdateParam updateParam = new UpdateParam(baseBillCheckInfoPO)
                        .withUpdateFields("checkStatus", "checkTime",
                                "updateUserid", "updateUsername", "updateTime");
                updateParam.in("id", ListUtil.toList(billIds));
                BaseJdbcMapper<?, Long> baseJdbcMapper = (BaseJdbcMapper<?, Long>) SpringApplicationContext.getBean((Class<?>) list.get(1));
                baseJdbcMapper.update(updateParam);
            });
        });
    }
}
