/*
 * Merges a batch of ERP or OMS bill rows into B2B reconciliation pool records for one store check
 * project, one purchase-or-return check project and one bill date. batchMerge groups the rows by
 * merge key and finds or creates a pool record per key, letting subclasses fill it through
 * mergeToResult and buildMergePO. It then assigns pool codes and routes each record: unresolved
 * records are inserted or updated in the pool, consistent ones are copied to the agreement table,
 * and system- or manually-processed ones go to the processed table. Finally it writes poolCode and
 * checkStatus back to the ERP and OMS bill tables and to the source rows. All routing depends on
 * checkStatus and manualProcessingStatus, which setCheckInfo sets.
 */
package com.calvatro.finance.process.task.b2b.check.process;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.ReflectUtil;
import cn.hutool.core.util.StrUtil;

import com.calvatro.common.utils.CollectionUtil;
import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.db.mybatis.BatchUpdateParam;
import com.calvatro.finance.business.common.utils.FinDateTimeUtils;
import com.calvatro.finance.business.mapper.b2b.B2bCheckPoolAgreementMapper;
import com.calvatro.finance.business.mapper.b2b.B2bCheckPoolMapper;
import com.calvatro.finance.business.mapper.b2b.B2bCheckPoolProcessedMapper;
import com.calvatro.finance.business.mapper.b2b.B2bErpBillMapper;
import com.calvatro.finance.business.mapper.b2b.B2bOmsBillMapper;
import com.calvatro.finance.model.dto.b2b.B2bCheckIteratorDTO;
import com.calvatro.finance.model.dto.b2b.ProjectInfoDTO;
import com.calvatro.finance.model.dto.b2b.StoreCheckProjectSettingDTO;
import com.calvatro.finance.model.enums.b2b.B2BCheckProjectEnum;
import com.calvatro.finance.model.enums.b2b.B2bChannelCheckStatusEnum;
import com.calvatro.finance.model.enums.b2c.ManualProcessingTypeEnum;
import com.calvatro.finance.model.enums.channel.ChannelCheckStatusEnum;
import com.calvatro.finance.model.enums.channel.ManualProcessingStatusEnum;
import com.calvatro.finance.model.po.b2b.B2bCheckPoolAgreementPO;
import com.calvatro.finance.model.po.b2b.B2bCheckPoolPO;
import com.calvatro.finance.model.po.b2b.B2bCheckPoolProcessedPO;
import com.calvatro.finance.model.po.b2b.B2bErpBillPO;
import com.calvatro.finance.model.po.b2b.B2bOmsBillPO;
import com.calvatro.finance.process.task.DefaultMergeProcess;
import com.calvatro.finance.utils.BigDecimalUtils;
import com.calvatro.finance.utils.DateUtils;
import com.calvatro.finance.utils.SequenceUtil;
import com.calvatro.project.support.base.model.BasePO;
import com.calvatro.util.spring.SpringApplicationContext;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * @description: B2B通用的任务处理器 组装通用的字段 生成编码
 */
public abstract class B2bCommonIntoPoolProcess<T extends BasePO> extends DefaultMergeProcess<T, B2bCheckPoolPO> {

    /**
     * Store-level channel check settings; supplies the channel code, store check project id and
     * name, and both project infos.
     */
    protected StoreCheckProjectSettingDTO storeCheckProjectSettingDTO;

    /**
     * Purchase or returned project info, chosen once in the constructor from b2BCheckProjectEnum.
     */
    protected ProjectInfoDTO projectInfoDTO;

    protected B2BCheckProjectEnum b2BCheckProjectEnum;

    protected Date billDate;

    /**
     * Captured once at construction, so every check, agreement and auto-processing time set by
     * this instance carries the same timestamp.
     */
    protected Date now = new Date();

    private B2bCheckPoolAgreementMapper b2bCheckPoolAgreementMapper;

    private B2bCheckPoolProcessedMapper b2bCheckPoolProcessedMapper;

    private B2bCheckPoolMapper b2bCheckPoolMapper;

    private B2bErpBillMapper b2bErpBillMapper;

    private B2bOmsBillMapper b2bOmsBillMapper;

    /**
     * Tolerance for auto-processing, parsed with new BigDecimal on each setCheckInfo call that
     * finds a non-zero difference; a non-numeric value throws NumberFormatException there.
     */
    private String b2bDiffMiniAmountStr;

    /**
     * Mappers come from the Spring context rather than injection. queryParam selects TO_CHECK
     * source rows for this channel, bill date, store project and project. mergeParam scopes pool
     * lookups to channel, store project and project, with no date filter.
     */
    public B2bCommonIntoPoolProcess(B2bCheckIteratorDTO b2bCheckIteratorDTO, B2BCheckProjectEnum b2BCheckProjectEnum, String b2bDiffMiniAmountStr) {
        // Rows with no merge key still get their own pool record in batchMerge instead of being
        // dropped.
        this.nullKeyAddToMergeData = true;
        this.mergeResultMapper = SpringApplicationContext.getBean(B2bCheckPoolMapper.class);
        b2bCheckPoolMapper = SpringApplicationContext.getBean(B2bCheckPoolMapper.class);
        b2bCheckPoolAgreementMapper = SpringApplicationContext.getBean(B2bCheckPoolAgreementMapper.class);
        b2bCheckPoolProcessedMapper = SpringApplicationContext.getBean(B2bCheckPoolProcessedMapper.class);
        b2bErpBillMapper = SpringApplicationContext.getBean(B2bErpBillMapper.class);
        b2bOmsBillMapper = SpringApplicationContext.getBean(B2bOmsBillMapper.class);
        this.storeCheckProjectSettingDTO = b2bCheckIteratorDTO.getStoreCheckProjectSettingDTO();
        // Any project other than PURCHASE, including null, takes the returned project info.
        if (B2BCheckProjectEnum.PURCHASE.equals(b2BCheckProjectEnum)){
            this.projectInfoDTO = this.storeCheckProjectSettingDTO.getPurchaseProjectInfo();
        }else {
            this.projectInfoDTO = this.storeCheckProjectSettingDTO.getReturnedProjectInfo();
        }
        this.billDate = b2bCheckIteratorDTO.getBillDate();
        this.b2BCheckProjectEnum = b2BCheckProjectEnum;
        this.queryParam.eq("channelCode",storeCheckProjectSettingDTO.getB2BChannelEnum().getCode());
        this.queryParam.eq("checkBillDate",billDate);
        this.queryParam.eq("checkStatus",B2bChannelCheckStatusEnum.TO_CHECK.getKey());
        this.queryParam.eq("storeCheckProjectId",storeCheckProjectSettingDTO.getId());
        this.queryParam.eq("checkProjectId",projectInfoDTO.getId());
        this.mergeParam.eq("channelCode",storeCheckProjectSettingDTO.getB2BChannelEnum().getCode());
        this.mergeParam.eq("storeCheckProjectId",storeCheckProjectSettingDTO.getId());
        this.mergeParam.eq("checkProjectId",projectInfoDTO.getId());
        this.b2bDiffMiniAmountStr = b2bDiffMiniAmountStr;
    }

    /**
     * Purchase uses ERP as the benchmark, so diff = erp − oms; returns reverse it. Example:
     * purchase, erp 100.00, oms 99.50, tolerance "1": diff is 0.50, and 0.50 ≤ 1 marks it DONE by
     * the system with status AMOUNT_NOT_MATCH. Both amounts are read without null checks.
     */
    protected void setCheckInfo(B2bCheckPoolPO b2bCheckPoolPO){
        BigDecimal benchmarkAmount = B2BCheckProjectEnum.PURCHASE.equals(b2BCheckProjectEnum) ? b2bCheckPoolPO.getErpCheckAmount() : b2bCheckPoolPO.getOmsCheckAmount();
        BigDecimal comparativeAmount = B2BCheckProjectEnum.PURCHASE.equals(b2BCheckProjectEnum) ? b2bCheckPoolPO.getOmsCheckAmount() : b2bCheckPoolPO.getErpCheckAmount();
        b2bCheckPoolPO.setDiffCheckAmount(benchmarkAmount.subtract(comparativeAmount));
        b2bCheckPoolPO.setManualProcessingStatus(ManualProcessingStatusEnum.UNDO.getKey());
        // compareTo rather than equals, so 0.00 and 0 both count as consistent; a consistent
        // record keeps manual status UNDO.
        if (BigDecimal.ZERO.compareTo(b2bCheckPoolPO.getDiffCheckAmount()) == 0){
            b2bCheckPoolPO.setCheckStatus(ChannelCheckStatusEnum.CHECK_CONSISTENT.getKey());
            b2bCheckPoolPO.setCheckAgreementDate(now);
        }else {
            // 差异金额在容差范围内 自动处理
            if (b2bCheckPoolPO.getDiffCheckAmount().abs().compareTo(new BigDecimal(b2bDiffMiniAmountStr)) <= 0){
                b2bCheckPoolPO.setManualProcessingStatus(ManualProcessingStatusEnum.DONE.getKey());
                b2bCheckPoolPO.setManualProcessingType(ManualProcessingTypeEnum.SYSTEM.getValue());
                b2bCheckPoolPO.setManualProcessingUsername("系统");
                b2bCheckPoolPO.setManualProcessingTime(now);
                b2bCheckPoolPO.setManualProcessingRemark("系统自动处理");
            }
            // ERP is tested first; both amounts cannot be zero here because a zero difference was
            // handled above. So a zero ERP amount means the record exists only on the OMS side.
            if ( BigDecimal.ZERO.compareTo(b2bCheckPoolPO.getErpCheckAmount()) == 0){
                b2bCheckPoolPO.setCheckStatus(B2bChannelCheckStatusEnum.OMS_UNILATERAL.getKey());
            }else if (BigDecimal.ZERO.compareTo(b2bCheckPoolPO.getOmsCheckAmount()) == 0) {
                b2bCheckPoolPO.setCheckStatus(B2bChannelCheckStatusEnum.ERP_UNILATERAL.getKey());
            }else {
                b2bCheckPoolPO.setCheckStatus(B2bChannelCheckStatusEnum.AMOUNT_NOT_MATCH.getKey());
            }
        }
        b2bCheckPoolPO.setCheckTime(now);
    }

    /**
     * Names the pool-record property that holds the merge key; processBillPoolCode also builds a
     * reflective getter from it, such as getPlatformPurchaseCode.
     */
    @Override
    protected String getResultMergeKeyField() {
        if (B2BCheckProjectEnum.PURCHASE.equals(b2BCheckProjectEnum)){
            return "platformPurchaseCode";
        }else {
            return "platformReturnedCode";
        }
    }

    /**
     * Order matters: pool codes must exist before the inserts, and every routing step must finish
     * before codes and statuses are copied to bills and source rows.
     */
    @Override
    protected void batchMerge(List<T> list) {
        Long startTime = System.nanoTime();
        logger.info("{}.{}调用前，参数：list={}", getClass().getSimpleName(), "batchMerge", list.size());
        List<B2bCheckPoolPO> allPoolData = new ArrayList<>();
        // Rows whose merge key is empty cannot be grouped, so each is handled on its own.
        List<T> emptyKeyList = list.stream().filter(p -> ObjectUtil.isEmpty(getSelectMergeKey(p))).collect(Collectors.toList());
        if (nullKeyAddToMergeData && ObjectUtil.isNotEmpty(emptyKeyList)){
            logger.warn("存在无对比主键的数据,size={}", emptyKeyList.size());
            // One blank pool record per keyless row, index-aligned, so buildMergePO can fill
            // keyNullPools.get(i) from row i.
            List<B2bCheckPoolPO> keyNullPools = emptyKeyList.stream().map(o-> new B2bCheckPoolPO()).collect(Collectors.toList());
            // Codes are assigned before buildMergePO runs; the later fillPoolCode call skips these
            // because they already have a poolCode.
            fillPoolCode(keyNullPools);
            for (int i = 0; i < emptyKeyList.size(); i++) {
                buildMergePO(emptyKeyList.get(i), i, keyNullPools);
            }
            allPoolData.addAll(keyNullPools);
        }
        // Rows sharing a key collapse into one group and so into one pool record; three rows with
        // key "A" produce a single record.
        Map<String, List<T>> posGroup = list.stream().filter(p -> ObjectUtil.isNotEmpty(getSelectMergeKey(p))).collect(Collectors.groupingBy(this::getSelectMergeKey));
        if (ObjectUtil.isNotEmpty(posGroup)){
            // Keys with no existing pool record get a fresh one from getEmptyPO, which has no id
            // and no poolCode.
            Map<String, B2bCheckPoolPO> mergePOSMap = mergePOSMap(posGroup.keySet());
            for (Map.Entry<String,List<T>> entry: posGroup.entrySet()){
                List<T> poList = entry.getValue();
                String mergeKey = entry.getKey();
                B2bCheckPoolPO po;
                if (mergePOSMap.containsKey(mergeKey)){
                    po = mergePOSMap.get(mergeKey);
                }else {
                    po = getEmptyPO();
                }
                mergeToResult(mergeKey,poList,po);
                allPoolData.add(po);
            }
        }
        // Only records still lacking a poolCode get a new one, so records loaded from the pool
        // keep their existing codes.
        fillPoolCode(allPoolData.stream()
                .filter(o -> ObjectUtil.isEmpty(o.getPoolCode())).collect(Collectors.toList()));
        // Only unresolved records are written to the pool; a new record that is consistent or
        // already processed is never inserted and goes straight to the agreement or processed
        // table.
        List<B2bCheckPoolPO> toAddPools = allPoolData.stream().filter(o -> !ManualProcessingStatusEnum.DONE.getKey().equals(o.getManualProcessingStatus())
                && !B2bChannelCheckStatusEnum.CHECK_CONSISTENT.getKey().equals(o.getCheckStatus()) && ObjectUtil.isEmpty(o.getId())).collect(Collectors.toList());
        batchAdd(toAddPools);
        // Existing unresolved records, identified by a non-empty id, are updated in place.
        List<B2bCheckPoolPO> toUpdatePools = allPoolData.stream().filter(o -> !ManualProcessingStatusEnum.DONE.getKey().equals(o.getManualProcessingStatus())
                && !B2bChannelCheckStatusEnum.CHECK_CONSISTENT.getKey().equals(o.getCheckStatus()) && ObjectUtil.isNotEmpty(o.getId())).collect(Collectors.toList());
        batchUpdate(toUpdatePools);
        processAgreementData(allPoolData);
        processProcessedData(allPoolData);
        processToDelData(allPoolData);
        processBillCheckStats(allPoolData);
        processBillPoolCode(list, allPoolData);
        logger.info("{}.{}调用后耗时：{}, 返回值为：{}", getClass().getSimpleName(), "batchMerge", FinDateTimeUtils.convertSeconds(System.nanoTime(), startTime), "void");
    }

    /**
     * Source rows that already carry a poolCode keep it, but all rows in the list are updated by
     * id with their current poolCode and checkStatus.
     */
    private void processBillPoolCode(List<T> list, List<B2bCheckPoolPO> allPoolData) {
        // Keys the pool records by the value of their merge-key property; Collectors.toMap throws
        // IllegalStateException if two records carry the same value.
        Map<String, B2bCheckPoolPO> allPoolMap = allPoolData.stream()
                .filter(p -> ObjectUtil.isNotEmpty(ReflectUtil.invoke(p, "get" + StrUtil.upperFirst(getResultMergeKeyField())))).collect(Collectors.toMap(p -> (String) ReflectUtil.invoke(p, "get" + StrUtil.upperFirst(getResultMergeKeyField()))
                        , Function.identity()));
        List<T> toFindPoolCode = list.stream().filter(p -> ObjectUtil.isEmpty(ReflectUtil.invoke(p, "getPoolCode"))).collect(Collectors.toList());
        toFindPoolCode.forEach(p -> {
            String key = getSelectMergeKey(p);
            B2bCheckPoolPO b2bCheckPoolPO = allPoolMap.get(key);
            // The pool record is found through the row's own merge key, so the pool-record
            // property and getSelectMergeKey must yield the same string.
            ReflectUtil.invoke(p, "setPoolCode", b2bCheckPoolPO.getPoolCode());
            ReflectUtil.invoke(p, "setCheckStatus", b2bCheckPoolPO.getCheckStatus());
        });
        selectMapper.batchUpdate(new BatchUpdateParam(list)
                .withUpdateFields("poolCode", "checkStatus", "updateUserid", "updateUsername", "updateTime")
                .eqField("id"));
    }

    /**
     * Bill rows are matched by poolCode. Each pool record is copied by property name into a bill
     * PO, so checkStatus and the update-audit fields carry over.
     */
    private void processBillCheckStats(List<B2bCheckPoolPO> allPoolData) {
        List<B2bOmsBillPO> b2bOmsBillPOList = allPoolData.stream().map(p -> BeanUtil.copyProperties(p, B2bOmsBillPO.class)).collect(Collectors.toList());
        if (ObjectUtil.isNotEmpty(b2bOmsBillPOList)){
            b2bOmsBillMapper.batchUpdate(new BatchUpdateParam(b2bOmsBillPOList)
                    .withUpdateFields("checkStatus", "updateUserid", "updateUsername", "updateTime")
                    .eqField("poolCode"));
        }
        List<B2bErpBillPO> b2bErpBillPOList = allPoolData.stream().map(p -> BeanUtil.copyProperties(p, B2bErpBillPO.class)).collect(Collectors.toList());
        if (ObjectUtil.isNotEmpty(b2bErpBillPOList)){
            b2bErpBillMapper.batchUpdate(new BatchUpdateParam(b2bErpBillPOList)
                    .withUpdateFields("checkStatus", "updateUserid", "updateUsername", "updateTime")
                    .eqField("poolCode"));
        }
    }

    /**
     * Removes from the pool any existing record that is now consistent or processed. Records
     * without an id were never stored, so there is nothing to delete for them.
     */
    private void processToDelData(List<B2bCheckPoolPO> allPoolData) {
        List<B2bCheckPoolPO> toDelPools = allPoolData.stream().filter(p -> (ManualProcessingStatusEnum.DONE.getKey().equals(p.getManualProcessingStatus())
                || B2bChannelCheckStatusEnum.CHECK_CONSISTENT.getKey().equals(p.getCheckStatus())) && ObjectUtil.isNotEmpty(p.getId())).collect(Collectors.toList());
        if (ObjectUtil.isNotEmpty(toDelPools)){
            b2bCheckPoolMapper.deleteCheckPoolById(storeCheckProjectSettingDTO.getB2BChannelEnum().getCode(),toDelPools);
        }
    }

    /**
     * Consistent records are archived as new agreement rows. The id is cleared only on the copy,
     * so the original keeps its id for the delete below.
     */
    private void processAgreementData(List<B2bCheckPoolPO> allPoolData) {
        List<B2bCheckPoolPO> agreementPools = allPoolData.stream().filter(o -> B2bChannelCheckStatusEnum.CHECK_CONSISTENT.getKey().equals(o.getCheckStatus())).collect(Collectors.toList());
        List<B2bCheckPoolAgreementPO> agreementPOS = agreementPools.stream().map(o -> {
            B2bCheckPoolAgreementPO b2bCheckPoolAgreementPO = BeanUtil.copyProperties(o, B2bCheckPoolAgreementPO.class);
            b2bCheckPoolAgreementPO.setId(null);
            return b2bCheckPoolAgreementPO;
        }).collect(Collectors.toList());
        if (ObjectUtil.isNotEmpty(agreementPOS)){
            b2bCheckPoolAgreementMapper.batchAdd(new BatchInsertParam(agreementPOS));
        }
        // Only records that already existed in the pool need deleting; new consistent records were
        // never inserted.
        List<B2bCheckPoolPO> toDelPools = agreementPools.stream().filter(p -> ObjectUtil.isNotEmpty(p.getId())).collect(Collectors.toList());
        if (ObjectUtil.isNotEmpty(toDelPools)){
            b2bCheckPoolMapper.deleteCheckPoolById(storeCheckProjectSettingDTO.getB2BChannelEnum().getCode(),toDelPools);
        }
    }

    /**
     * Mirrors processAgreementData for records marked DONE, whether auto-processed in setCheckInfo
     * or processed before loading.
     */
    private void processProcessedData(List<B2bCheckPoolPO> allPoolData) {
        List<B2bCheckPoolPO> processedPools = allPoolData.stream().filter(o -> ManualProcessingStatusEnum.DONE.getKey().equals(o.getManualProcessingStatus())).collect(Collectors.toList());
        List<B2bCheckPoolProcessedPO> processedPOS = processedPools.stream().map(o -> {
            B2bCheckPoolProcessedPO b2bCheckPoolProcessedPO = BeanUtil.copyProperties(o, B2bCheckPoolProcessedPO.class);
            b2bCheckPoolProcessedPO.setId(null);
            return b2bCheckPoolProcessedPO;
        }).collect(Collectors.toList());
        if (ObjectUtil.isNotEmpty(processedPOS)){
            b2bCheckPoolProcessedMapper.batchAdd(new BatchInsertParam(processedPOS));
        }
        List<B2bCheckPoolPO> toDelPools = processedPools.stream().filter(p -> ObjectUtil.isNotEmpty(p.getId())).collect(Collectors.toList());
        if (ObjectUtil.isNotEmpty(toDelPools)){
            b2bCheckPoolMapper.deleteCheckPoolById(storeCheckProjectSettingDTO.getB2BChannelEnum().getCode(),toDelPools);
        }
    }

    /**
     * 根据无对比主键的明细，填充对应下标的对账池数据
     */
    protected abstract void buildMergePO(T item, Integer index, List<B2bCheckPoolPO> keyNullPools);

    /**
     * 生成并填充对账池编码
     *
     * @param posToAdd 待填充编码的对账池数据
     */
    private static void fillPoolCode(List<B2bCheckPoolPO> posToAdd) {
        // Returning early avoids reserving sequence numbers for an empty batch.
        if(ObjectUtil.isEmpty(posToAdd)){
            return;
        }
        // Reserves one sequence number per record in a single call. The return value is treated as
        // the last reserved number: for 3 records and a return of 1003, initSeq is 1000, and the
        // records get 1001, 1002 and 1003 in list order.
        Long step = (long) posToAdd.size(); // 取数量，作为批量生成编码的步长
        Long maxSeq = SequenceUtil.batchGenerateSeq("B2B_CHANNEL_POOL_CODE", step);
        long initSeq = maxSeq - step; // 初始Seq
        if (CollectionUtil.isNotEmpty(posToAdd)) {
            for (B2bCheckPoolPO t : posToAdd) {
                initSeq += 1;
                String poolCode = SequenceUtil.getSeqNoBySeq("", initSeq);
                t.setPoolCode(poolCode);
            }
        }
    }

    /**
     * Sets the project and channel identity fields that every pool record needs, whatever the
     * source of its amounts.
     */
    protected void setCommonFieldPool(B2bCheckPoolPO b2bCheckPoolPO){
        BigDecimalUtils.bigDecimalNullToZero(b2bCheckPoolPO);
        b2bCheckPoolPO.setCheckProjectId(projectInfoDTO.getId());
        b2bCheckPoolPO.setStoreCheckProjectId(storeCheckProjectSettingDTO.getId());
        b2bCheckPoolPO.setStoreCheckProjectName(storeCheckProjectSettingDTO.getName());
        b2bCheckPoolPO.setCheckProjectName(projectInfoDTO.getName());
        b2bCheckPoolPO.setCheckProjectType(b2BCheckProjectEnum.getCode());
        b2bCheckPoolPO.setChannelCode(storeCheckProjectSettingDTO.getB2BChannelEnum().getCode());
        b2bCheckPoolPO.setChannelName(storeCheckProjectSettingDTO.getB2BChannelEnum().getName());
    }

    /**
     * Builds a new pool record for a merge key with no existing entry. Bill and check dates both
     * equal billDate, and both month fields hold the first day of billDate's month.
     */
    @Override
    protected B2bCheckPoolPO getEmptyPO() {
        B2bCheckPoolPO b2bCheckPoolPO = new B2bCheckPoolPO();
        setCommonFieldPool(b2bCheckPoolPO);
        b2bCheckPoolPO.setBillDate(billDate);
        b2bCheckPoolPO.setBillMonth(DateUtils.getFirstDayOfMonth(billDate));
        b2bCheckPoolPO.setCheckBillDate(billDate);
        b2bCheckPoolPO.setCheckBillMonth(DateUtils.getFirstDayOfMonth(billDate));
        return b2bCheckPoolPO;
    }

}
