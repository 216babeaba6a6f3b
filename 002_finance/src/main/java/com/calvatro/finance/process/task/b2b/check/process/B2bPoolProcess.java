/*
 * Settles purchase-project check pools that still show a mismatch against return-project pools
 * that share their platform purchase code, when the return side's ERP amounts exactly cancel the
 * purchase difference. The constructor fixes the purchase-side query. For each batch,
 * innerBatchProcess loads the linked return pools and the ERP bills attached to them.
 * findProcessData then decides which pools are deleted, which are reset and which are copied into
 * processed rows, and which bills move to the purchase pool. Deletes and updates go straight
 * through the mappers, while processed rows are appended to the inherited result list.
 */
package com.calvatro.finance.process.task.b2b.check.process;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.util.ObjectUtil;

import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.db.mybatis.BatchUpdateParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.b2b.B2bCheckPoolMapper;
import com.calvatro.finance.business.mapper.b2b.B2bCheckPoolProcessedMapper;
import com.calvatro.finance.business.mapper.b2b.B2bErpBillMapper;
import com.calvatro.finance.model.dto.b2b.B2bCheckIteratorDTO;
import com.calvatro.finance.model.dto.b2b.B2bProcessDTO;
import com.calvatro.finance.model.dto.b2b.StoreCheckProjectSettingDTO;
import com.calvatro.finance.model.enums.b2b.B2bChannelCheckStatusEnum;
import com.calvatro.finance.model.enums.b2c.ManualProcessingTypeEnum;
import com.calvatro.finance.model.enums.channel.ManualProcessingStatusEnum;
import com.calvatro.finance.model.po.b2b.B2bCheckPoolPO;
import com.calvatro.finance.model.po.b2b.B2bCheckPoolProcessedPO;
import com.calvatro.finance.model.po.b2b.B2bErpBillPO;
import com.calvatro.finance.process.task.AbstractBatchProcess;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.util.spring.SpringApplicationContext;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

public class B2bPoolProcess extends AbstractBatchProcess<B2bCheckPoolPO, B2bCheckPoolProcessedPO> {
    protected StoreCheckProjectSettingDTO storeCheckProjectSettingDTO;
    private B2bCheckPoolMapper b2bCheckPoolMapper;
    private B2bErpBillMapper b2bErpBillMapper;
    /**
     * Business date of the run; it becomes checkBillDate, and its month start becomes
     * checkBillMonth, on every pool settled here.
     */
    private Date billDate;
    /**
     * Captured once per instance, so every check time and manual-processing time written by this
     * processor is the same value.
     */
    private Date now = new Date();

    public B2bPoolProcess(B2bCheckIteratorDTO b2bCheckIteratorDTO) {
        this.billDate = b2bCheckIteratorDTO.getBillDate();
        this.storeCheckProjectSettingDTO = b2bCheckIteratorDTO.getStoreCheckProjectSettingDTO();
        // selectMapper and resultMapper are inherited fields. The pool mapper is also kept under
        // its own type for deleteCheckPoolById and batchUpdate.
        this.selectMapper = (BaseMapper) SpringApplicationContext.getBean(B2bCheckPoolMapper.class);
        this.resultMapper = (BaseMapper) SpringApplicationContext.getBean(B2bCheckPoolProcessedMapper.class);
        this.b2bCheckPoolMapper = SpringApplicationContext.getBean(B2bCheckPoolMapper.class);
        this.b2bErpBillMapper = SpringApplicationContext.getBean(B2bErpBillMapper.class);

        // Purchase side: pools of this channel, store project and purchase check project that are
        // still AMOUNT_NOT_MATCH or ERP_UNILATERAL. getB2bCheckPoolPOS uses the same statuses but
        // the returned project.
        queryParam.eq("channelCode", storeCheckProjectSettingDTO.getB2BChannelEnum().getCode());
        queryParam.eq("storeCheckProjectId", storeCheckProjectSettingDTO.getId());
        queryParam.eq("checkProjectId", storeCheckProjectSettingDTO.getPurchaseProjectInfo().getId());
        queryParam.in("checkStatus", Arrays.asList(B2bChannelCheckStatusEnum.AMOUNT_NOT_MATCH.getKey(),
                B2bChannelCheckStatusEnum.ERP_UNILATERAL.getKey()));
    }

    @Override
    protected String[] getUpdateFields() {
        // Returns no field names; every pool and ERP bill update is issued directly in
        // innerBatchProcess with explicit field lists.
        return new String[0];
    }

    @Override
    protected void innerBatchProcess(List<B2bCheckPoolPO> toProcessList) {
        // A pool without a purchase code cannot be linked to any return pool, so if none has one
        // the batch ends before any query runs.
        List<B2bCheckPoolPO> realToProcessList = toProcessList.stream().filter(o-> ObjectUtil.isNotEmpty(o.getPlatformPurchaseCode())).collect(Collectors.toList());
        if (ObjectUtil.isEmpty(realToProcessList)) {
            return;
        }
        List<B2bCheckPoolPO> returnPoolDatas = getB2bCheckPoolPOS(realToProcessList);
        if (ObjectUtil.isEmpty(returnPoolDatas)) {
            return;
        }
        // Keyed by purchase code so that each purchase pool can look up its return pools directly.
        Map<String, List<B2bCheckPoolPO>> returnPoolDatasGroup = returnPoolDatas.stream().collect(Collectors.groupingBy(B2bCheckPoolPO::getPlatformPurchaseCode));
        List<B2bErpBillPO> erpBillPOS = getB2bErpBillPOS(returnPoolDatas);
        // Receives the unfiltered batch; entries lacking a purchase code find no group there and
        // are skipped.
        B2bProcessDTO b2bProcessDTO = findProcessData(toProcessList, returnPoolDatasGroup, erpBillPOS);
        // Deleted are the settled purchase pools and the ERP_UNILATERAL return pools; updated are
        // the AMOUNT_NOT_MATCH return pools, reset to OMS_UNILATERAL.
        if (ObjectUtil.isNotEmpty(b2bProcessDTO.getToDelPoolPOS())) {
            b2bCheckPoolMapper.deleteCheckPoolById(storeCheckProjectSettingDTO.getB2BChannelEnum().getCode(), b2bProcessDTO.getToDelPoolPOS());
        }
        if (ObjectUtil.isNotEmpty(b2bProcessDTO.getToUpdatePoolPOS())) {
            b2bCheckPoolMapper.batchUpdate(new BatchUpdateParam(b2bProcessDTO.getToUpdatePoolPOS())
                    .withUpdateFields("orderFlag", "businessName", "goodsBusinessLine", "goodsBusinessLineName", "platformPurchaseCode", "erpCheckAmount", "diffCheckAmount", "checkStatus", "checkTime", "updateUserid", "updateUsername", "updateTime")
                    .eqField("id"));
        }
        // The ERP bills have already had poolCode moved to the purchase pool's code inside
        // findProcessData.
        if (ObjectUtil.isNotEmpty(b2bProcessDTO.getToUpdateErpBillPOS())) {
            b2bErpBillMapper.batchUpdate(new BatchUpdateParam(b2bProcessDTO.getToUpdateErpBillPOS())
                    .withUpdateFields("poolCode", "updateUserid", "updateUsername", "updateTime")
                    .eqField("id"));
        }
        // Processed copies are only collected here; the inherited batch logic decides when they
        // are written through resultMapper.
        this.toAddResultList.addAll(b2bProcessDTO.getToAddProcessedPOs());
    }

    private B2bProcessDTO findProcessData(List<B2bCheckPoolPO> toProcessList, Map<String, List<B2bCheckPoolPO>> returnPoolDatasGroup, List<B2bErpBillPO> erpBillPOS) {

        List<B2bErpBillPO> toUpdateErpBillPOS = new ArrayList<>();
        List<B2bCheckPoolPO> toDelPoolPOS = new ArrayList<>();
        List<B2bCheckPoolPO> toUpdatePoolPOS = new ArrayList<>();
        List<B2bCheckPoolProcessedPO> toAddProcessedPOs = new ArrayList<>();
        for (B2bCheckPoolPO purchasePool : toProcessList) {
            List<B2bCheckPoolPO> returnPools = returnPoolDatasGroup.get(purchasePool.getPlatformPurchaseCode());
            if (ObjectUtil.isEmpty(returnPools)) {
                continue;
            }
            // Settles only on an exact cancel. Example: purchase diff 100 and return ERP amounts
            // 60 and 40 give 100 + (-100) = 0, so the pair is settled; with 60 and 30 the sum is
            // 10 and the purchase pool is left untouched.
            BigDecimal diffAmount = purchasePool.getDiffCheckAmount();
            BigDecimal diffProcessAmount = returnPools.stream().map(B2bCheckPoolPO::getErpCheckAmount).reduce(BigDecimal.ZERO, BigDecimal::add).negate();
            if (BigDecimal.ZERO.compareTo(diffAmount.add(diffProcessAmount)) != 0) {
                continue;
            }
            // The ERP grouping is built from the original poolCodes when collect runs, before the
            // bills are repointed below. Each ERP_UNILATERAL return pool therefore gets a remark
            // listing its own bills.
            List<B2bCheckPoolPO> returnAlonePools = returnPools.stream().filter(p -> B2bChannelCheckStatusEnum.ERP_UNILATERAL.getKey().equals(p.getCheckStatus())).peek(p -> {
                Map<String, List<B2bErpBillPO>> erpGroup = erpBillPOS.stream().collect(Collectors.groupingBy(B2bErpBillPO::getPoolCode));
                setManualProcessInfo(erpGroup.get(p.getPoolCode()), p);
            }).collect(Collectors.toList());
            // Copied after setManualProcessInfo, so the processed rows carry the system-processing
            // fields.
            List<B2bCheckPoolProcessedPO> returnAlonePoolProcessList = returnAlonePools.stream().map(B2bPoolProcess::getB2bCheckPoolProcessedPO).collect(Collectors.toList());
            toAddProcessedPOs.addAll(returnAlonePoolProcessList);
            toDelPoolPOS.addAll(returnAlonePools);
            // AMOUNT_NOT_MATCH return pools also have an OMS side, so they are kept but stripped
            // of their ERP link rather than deleted.
            toUpdatePoolPOS.addAll(returnPools.stream().filter(p -> B2bChannelCheckStatusEnum.AMOUNT_NOT_MATCH.getKey().equals(p.getCheckStatus())).peek(this::resetErpInfo).collect(Collectors.toList()));
            // 1. 销退pool挂的ERP单据改挂到采购pool
            List<B2bErpBillPO> erpBillPOList = erpBillPOS.stream().filter(b -> returnPools.stream().map(B2bCheckPoolPO::getPoolCode).collect(Collectors.toList()).contains(b.getPoolCode()))
                    .peek(b -> b.setPoolCode(purchasePool.getPoolCode())).collect(Collectors.toList());
            // 2. 采购pool标记为系统处理
            setManualProcessInfo(erpBillPOList, purchasePool);
            // 做结论表
            toDelPoolPOS.add(purchasePool);
            // These bill objects are the same instances as in erpBillPOS, so the poolCode change
            // is also seen by later loop iterations.
            toUpdateErpBillPOS.addAll(erpBillPOList);
            // Built after setManualProcessInfo and the bill move, so the processed row holds the
            // final remark and check dates.
            B2bCheckPoolProcessedPO poolProcessedPO = getB2bCheckPoolProcessedPO(purchasePool);
            toAddProcessedPOs.add(poolProcessedPO);
        }
        B2bProcessDTO b2bProcessDTO = new B2bProcessDTO();
        b2bProcessDTO.setToAddProcessedPOs(toAddProcessedPOs);
        b2bProcessDTO.setToDelPoolPOS(toDelPoolPOS);
        b2bProcessDTO.setToUpdateErpBillPOS(toUpdateErpBillPOS);
        b2bProcessDTO.setToUpdatePoolPOS(toUpdatePoolPOS);
        return b2bProcessDTO;
    }

    private static B2bCheckPoolProcessedPO getB2bCheckPoolProcessedPO(B2bCheckPoolPO p) {
        B2bCheckPoolProcessedPO poolProcessedPO = BeanUtil.copyProperties(p, B2bCheckPoolProcessedPO.class);
        // Clears the copied pool id so the processed row does not carry the pool row's id.
        poolProcessedPO.setId(null);
        return poolProcessedPO;
    }

    /**
     * Turns the pool into an OMS-only record. Example: omsCheckAmount 80 gives erpCheckAmount 0,
     * diffCheckAmount 80 and status OMS_UNILATERAL. These fields match the update field list used
     * in innerBatchProcess.
     */
    private void resetErpInfo(B2bCheckPoolPO p) {
        p.setOrderFlag(null);
        p.setBusinessName(null);
        p.setGoodsBusinessLine(null);
        p.setGoodsBusinessLineName(null);
        p.setPlatformPurchaseCode(null);
        p.setErpCheckAmount(BigDecimal.ZERO);
        p.setDiffCheckAmount(p.getOmsCheckAmount());
        p.setCheckStatus(B2bChannelCheckStatusEnum.OMS_UNILATERAL.getKey());
        p.setCheckTime(now);
    }

    /**
     * Marks the pool as done by the system. Example: bills R1 and R2 give the remark "销退：R1,R2".
     */
    private void setManualProcessInfo(List<B2bErpBillPO> erpBillPOList, B2bCheckPoolPO purchasePool) {
        List<String> billCodes = erpBillPOList.stream().map(B2bErpBillPO::getBillCode).collect(Collectors.toList());
        purchasePool.setCheckBillDate(billDate);
        purchasePool.setCheckBillMonth(FinDateUtils.getStartTimeOfMonth(billDate));
        purchasePool.setManualProcessingStatus(ManualProcessingStatusEnum.DONE.getKey());
        purchasePool.setManualProcessingTime(now);
        purchasePool.setManualProcessingType(ManualProcessingTypeEnum.SYSTEM.getValue());
        purchasePool.setManualProcessingUsername("系统");
        purchasePool.setManualProcessingRemark("销退：" + StringUtils.join(billCodes, ","));
    }

    private List<B2bCheckPoolPO> getB2bCheckPoolPOS(List<B2bCheckPoolPO> toProcessList) {
        QueryParam returnQ = new Q();
        returnQ.eq("channelCode", storeCheckProjectSettingDTO.getB2BChannelEnum().getCode());
        returnQ.eq("storeCheckProjectId", storeCheckProjectSettingDTO.getId());
        returnQ.eq("checkProjectId", storeCheckProjectSettingDTO.getReturnedProjectInfo().getId());
        // Only return pools linked by purchase code to this batch, and only those still in an open
        // status, are loaded.
        returnQ.in("platformPurchaseCode", toProcessList.stream().map(B2bCheckPoolPO::getPlatformPurchaseCode).filter(ObjectUtil::isNotEmpty).collect(Collectors.toList()));
        returnQ.in("checkStatus",
                Arrays.asList(B2bChannelCheckStatusEnum.AMOUNT_NOT_MATCH.getKey(),
                        B2bChannelCheckStatusEnum.ERP_UNILATERAL.getKey()));
        return selectMapper.list(returnQ);
    }

    private List<B2bErpBillPO> getB2bErpBillPOS(List<B2bCheckPoolPO> returnPoolDatas) {
        QueryParam erpBillQ = new Q();
        erpBillQ.eq("channelCode", storeCheckProjectSettingDTO.getB2BChannelEnum().getCode());
        // Loads the bills attached to any loaded return pool; findProcessData filters them again
        // per purchase code.
        erpBillQ.in("poolCode", returnPoolDatas.stream().map(B2bCheckPoolPO::getPoolCode).collect(Collectors.toList()));
        return this.b2bErpBillMapper.list(erpBillQ);
    }


}
