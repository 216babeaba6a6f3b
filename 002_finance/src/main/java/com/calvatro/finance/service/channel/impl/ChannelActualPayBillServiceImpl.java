/*
 * Moves a channel's to-check actual bill rows for one bill date and store into the reconciliation
 * pool, and later copies order codes from those bills onto the pool rows that point back to them.
 * Both public entry points page through the bill table by ascending id in batches of 4000, using
 * the last id seen as the cursor for the next query. Bills with a non-empty channel check field
 * value are grouped by that value and merged into an existing current-type pool row with the same
 * value or into a new one. Bills without that value each get their own new pool row. Pool codes
 * come from a block of sequence numbers reserved per batch, and batchUpdateBillCheckInfos receives
 * the written pool rows.
 */
package com.calvatro.finance.service.channel.impl;

import cn.hutool.core.util.ObjectUtil;

import com.github.pagehelper.PageHelper;
import com.calvatro.common.utils.CollectionUtil;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.mapper.channel.ChannelActualPayBillMapper;
import com.calvatro.finance.business.mapper.channel.ChannelCheckPoolMapper;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.dto.channel.ChannelParamDTO;
import com.calvatro.finance.model.enums.channel.ChannelCheckStatusEnum;
import com.calvatro.finance.model.enums.channel.CheckTypeEnum;
import com.calvatro.finance.model.enums.channel.ManualProcessingStatusEnum;
import com.calvatro.finance.model.enums.merchant.SyncOrderFlagEnum;
import com.calvatro.finance.model.po.channel.ChannelActualPayBillPO;
import com.calvatro.finance.model.po.channel.ChannelCheckPoolPO;
import com.calvatro.finance.model.po.channel.CheckPoolQueryParam;
import com.calvatro.finance.model.vo.channel.ChannelActualPayBillVO;
import com.calvatro.finance.process.task.channel.ChannelCheck;
import com.calvatro.finance.process.task.channel.ChannelCheckParamDTO;
import com.calvatro.finance.service.channel.ChannelActualPayBillService;
import com.calvatro.finance.service.channel.ChannelCheckPoolService;
import com.calvatro.finance.utils.BeanCopierUtils;
import com.calvatro.finance.utils.BigDecimalUtils;
import com.calvatro.finance.utils.DateUtils;
import com.calvatro.finance.utils.SequenceUtil;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 渠道对账-实际账单 服务实现类
 * </p>
 */
@Service
public class ChannelActualPayBillServiceImpl extends OdyEntityService<ChannelActualPayBillPO, ChannelActualPayBillVO, PageQueryArgs, QueryArgs, ChannelActualPayBillMapper> implements ChannelActualPayBillService {
    /**
     * This mapper is handed to the base class through getMapper and is used directly here for the
     * min-id lookup, paged listing and sync-flag updates.
     */
    @Resource
    private ChannelActualPayBillMapper channelActualPayBillMapper;
    @Resource
    private ChannelCheckPoolService channelCheckPoolService;
    @Resource
    private ChannelCheckPoolMapper channelCheckPoolMapper;

    @Override
    protected ChannelActualPayBillMapper getMapper() {
        return channelActualPayBillMapper;
    }

    /**
     * 实际账单写入对账池中
     */
    @Override
    @MethodLog
    public void actualBillIntoPool(ChannelCheckParamDTO channelCheckParamDTO) {
        Date billDate = channelCheckParamDTO.getBillDate();
        ChannelParamDTO channelParamDTO = channelCheckParamDTO.getChannelParamDTO();
        String channelCode = channelParamDTO.getChannelCode();
        Long storeId = channelParamDTO.getStoreId();
        // 获取最小的id
        Map<String, Object> params = new HashMap<>();
        params.put("billDate", billDate);
        params.put("checkStatus", ChannelCheckStatusEnum.TO_CHECK.getKey());
        // Despite its name, maxId starts as the smallest matching id. An empty result, including
        // null, means there are no to-check bills for this date, channel and store, so nothing is
        // done.
        Long maxId = getMinId(channelCode, storeId, params);
        if (ObjectUtil.isEmpty(maxId)) {
            return;
        }
        // The cursor is set one below the smallest id so that the first gt("id") query includes
        // that row. For example, a minimum id of 100 gives 99, and the first page starts at id
        // 100.
        maxId = maxId - 1;
        int currentSize = 0;
        // The loop continues only while a page is full. If the total is an exact multiple of 4000,
        // one extra query comes back empty and takes the break below.
        do {
            QueryParam queryParam = new Q()
                    .eq("billDate", billDate)
                    .eq("checkStatus", ChannelCheckStatusEnum.TO_CHECK.getKey())
                    .gt("id", maxId);
            addMustParam(channelCode, storeId, queryParam);
            // 分页查询
            PageHelper.startPage(1, 4000, false);
            PageHelper.orderBy("id asc");
            List<ChannelActualPayBillPO> list = channelActualPayBillMapper.list(queryParam);
            if (CollectionUtil.isEmpty(list)) {
                logger.warn("ChannelActualPayBillServiceImpl channelActualPayBillMapper.list empty, maxId:{}", maxId);
                break;
            }
            currentSize = list.size();
            // The cursor moves to the last id of this page, so the next query resumes after it
            // even if rows in this page keep their status.
            maxId = list.get(currentSize - 1).getId();
            logger.info("ChannelActualPayBillServiceImpl channelActualPayBillMapper.list size:{}, maxId:{}", currentSize, maxId);
            batchActualBillIntoPool(channelCheckParamDTO, list);
        } while (currentSize == 4000);
        logger.info("actualBillIntoPool end");
    }

    /**
     * Adds channelCode and storeId to the caller's map before the lookup, so the min-id query uses
     * the same channel and store filters that addMustParam puts on each page query.
     */
    private Long getMinId(String channelCode, Long storeId, Map<String, Object> params) {
        params.put("channelCode", channelCode);
        params.put("storeId", storeId);
        return channelActualPayBillMapper.selectMinIdByParams(params);
    }

    /**
     * Splits one page with two complementary filters on getActualBillCheckFieldValue, so each bill
     * goes to exactly one path. Grouped bills are handled first, then bills without a value.
     */
    @MethodLog
    private void batchActualBillIntoPool(ChannelCheckParamDTO channelCheckParamDTO, List<ChannelActualPayBillPO> channelActualPayBillPOS) {
        ChannelCheck channelCheck = channelCheckParamDTO.getChannelCheck();
        List<ChannelActualPayBillPO> hasCheckFieldList = channelActualPayBillPOS.stream().filter(x -> !ObjectUtil.isEmpty(channelCheck.getActualBillCheckFieldValue(x)))
                .collect(Collectors.toList());
        hasCheckFieldIntoPool(hasCheckFieldList, channelCheckParamDTO);
        // 没有合并字段的，即直接插入对账池
        List<ChannelActualPayBillPO> noCheckFieldList = channelActualPayBillPOS.stream().filter(x -> ObjectUtil.isEmpty(channelCheck.getActualBillCheckFieldValue(x)))
                .collect(Collectors.toList());
        noCheckFieldIntoPool(noCheckFieldList, channelCheckParamDTO);
    }

    /**
     * An empty list returns before any sequence numbers are reserved. Otherwise one new pool row
     * is built per bill, all are added, and the same rows are passed on for the bill check info
     * update.
     */
    @MethodLog
    private void noCheckFieldIntoPool(List<ChannelActualPayBillPO> channelActualPayBillPOS, ChannelCheckParamDTO channelCheckParamDTO) {
        if (CollectionUtil.isEmpty(channelActualPayBillPOS)) {
            return;
        }
        List<ChannelCheckPoolPO> checkPoolPOSToAdd = batchBuildChannelCheckPoolPONoCheckField(channelActualPayBillPOS, channelCheckParamDTO);
        channelCheckPoolService.batchAddPoolData(checkPoolPOSToAdd);
        // 更新实际账单的信息
        channelCheckPoolService.batchUpdateBillCheckInfos(checkPoolPOSToAdd);
    }

    /**
     * Only bills with a non-empty check field value arrive here, so every group key below is
     * non-null, which groupingBy requires.
     */
    @MethodLog
    private void hasCheckFieldIntoPool(List<ChannelActualPayBillPO> channelActualPayBillPOS, ChannelCheckParamDTO channelCheckParamDTO) {
        if (CollectionUtil.isEmpty(channelActualPayBillPOS)) {
            return;
        }
        ChannelParamDTO channelParamDTO = channelCheckParamDTO.getChannelParamDTO();
        String channelCode = channelParamDTO.getChannelCode();
        Long storeId = channelParamDTO.getStoreId();
        ChannelCheck channelCheck = channelCheckParamDTO.getChannelCheck();
        List<ChannelCheckPoolPO> checkPoolPOSToAdd = new ArrayList<>();
        List<ChannelCheckPoolPO> checkPoolPOSToUpdate = new ArrayList<>();
        // 按渠道合并字段分组
        Map<String, List<ChannelActualPayBillPO>> actualBillPOSGroup = channelActualPayBillPOS.stream().collect(Collectors.groupingBy(channelCheck::getActualBillCheckFieldValue));
        logger.info("ChannelActualPayBillServiceImpl hasCheckFieldIntoPool actualBillPOSGroup size = {} ", actualBillPOSGroup.size());
        // 查询需要合并的池子数据
        List<String> checkFieldValues = new ArrayList<>(actualBillPOSGroup.keySet());
        CheckPoolQueryParam checkPoolQueryParam = new CheckPoolQueryParam();
        checkPoolQueryParam.setStoreId(storeId);
        checkPoolQueryParam.setChannelCode(channelCode);
        checkPoolQueryParam.setCheckType(CheckTypeEnum.CURRENT.getKey());
        // channelCheck adds a condition on the collected values to a query that is already limited
        // to this store, this channel and the CURRENT check type.
        channelCheck.checkPoolCheckFieldQryParam(checkPoolQueryParam, checkFieldValues);
        List<ChannelCheckPoolPO> checkPoolPOS = channelCheckPoolService.listByCheckPoolQueryParam(checkPoolQueryParam);
        logger.info("ChannelActualPayBillServiceImpl hasCheckFieldIntoPool checkPoolPOS size = {} ", checkPoolPOS.size());
        // 算出pool的map
        Map<String, ChannelCheckPoolPO> channelCheckPoolPOSMap = checkPoolPOS.stream().collect(Collectors.toMap(channelCheck::getCheckPoolCheckFieldValue, Function.identity()));
        logger.info("ChannelActualPayBillServiceImpl hasCheckFieldIntoPool channelCheckPoolPOSMap size = {} ", channelCheckPoolPOSMap.size());
        // 为这一批数据申请号段，用于生成poolCode
        int count = actualBillPOSGroup.size();
        // One sequence number is reserved per group, and initSeq is incremented before each use,
        // so the values run from maxSeq-count+1 to maxSeq. For example, 3 groups with maxSeq 1000
        // give 998, 999 and 1000. A number is used even when a group merges into an existing row.
        Long maxSeq = SequenceUtil.batchGenerateSeq("CHANNEL_POOL_CODE", (long) count);
        Long step = Long.valueOf(count);
        Long initSeq = maxSeq - step;
        for (Map.Entry<String, List<ChannelActualPayBillPO>> entry : actualBillPOSGroup.entrySet()) {
            initSeq++;
            List<ChannelActualPayBillPO> channelActualPayBillPOList = entry.getValue();
            String checkFieldValue = entry.getKey();
            // A group whose value already has a pool row is merged into that row and later
            // updated. Any other group fills a fresh pool row that is later inserted.
            if (channelCheckPoolPOSMap.containsKey(checkFieldValue)) {
                ChannelCheckPoolPO checkPoolPO = channelCheckPoolPOSMap.get(checkFieldValue);
                channelCheckPoolService.actualMergeIntoPool(channelActualPayBillPOList, checkPoolPO, channelCheckParamDTO, initSeq);
                checkPoolPOSToUpdate.add(checkPoolPO);
            } else {
                // 构建新的池子数据
                ChannelCheckPoolPO checkPoolPO = new ChannelCheckPoolPO();
                channelCheckPoolService.actualMergeIntoPool(channelActualPayBillPOList, checkPoolPO, channelCheckParamDTO, initSeq);
                checkPoolPOSToAdd.add(checkPoolPO);
            }
        }
        // New and merged rows are combined, so both go through the bill check info update after
        // the pool insert and update.
        List<ChannelCheckPoolPO> checkPoolPOSTotal = new ArrayList<>();
        checkPoolPOSTotal.addAll(checkPoolPOSToAdd);
        checkPoolPOSTotal.addAll(checkPoolPOSToUpdate);
        // 批量写入对账池数据
        channelCheckPoolService.batchAddPoolData(checkPoolPOSToAdd);
        // 更新池子数据
        channelCheckPoolService.batchUpdatePoolData(checkPoolPOSToUpdate, new String[]{"poolCode",
                "actualPayBills", "orderCode", "outOrderCode", "accessPlatform", "payOrderNo",
                "payChannel", "actualCustomAmount", "actualInsuranceAmount", "actualTotalAmount",
                "billDate", "billMonth", "merchantId", "merchantNo", "merchantName",
                "merchantAccountNo", "channelCode", "channelName",
                "diffErpActualAmount", "checkCode", "checkStatus", "checkTime", "checkAgreementTime", "updateTime"});
        // 更新实际账单的信息
        channelCheckPoolService.batchUpdateBillCheckInfos(checkPoolPOSTotal);
        // Calls updateSyncOrderFlag with the ids of every bill in this batch and the current time.
        // The channel code is taken from the first bill, since the page query is filtered on a
        // single channel code.
        if (CollectionUtil.isNotEmpty(channelActualPayBillPOS)) {
            channelActualPayBillMapper.updateSyncOrderFlag(channelActualPayBillPOS.stream().map(ChannelActualPayBillPO::getId).collect(Collectors.toList()), new Date(), channelActualPayBillPOS.get(0).getChannelCode());
        }
    }

    /**
     * Reserves one sequence number per bill, using the same block arithmetic as the grouped path,
     * and builds one pool row for each bill in list order.
     */
    private List<ChannelCheckPoolPO> batchBuildChannelCheckPoolPONoCheckField(List<ChannelActualPayBillPO> channelActualPayBillPOS, ChannelCheckParamDTO channelCheckParamDTO) {
        int count = channelActualPayBillPOS.size();
        Long maxSeq = SequenceUtil.batchGenerateSeq("CHANNEL_POOL_CODE", (long) count);
        Long step = Long.valueOf(count);
        Long initSeq = maxSeq - step;
        List<ChannelCheckPoolPO> checkPoolPOSToAdd = new ArrayList<>();
        for (ChannelActualPayBillPO channelActualPayBillPO : channelActualPayBillPOS) {
            initSeq++;
            ChannelCheckPoolPO checkPoolPO = buildChannelCheckPoolPO(channelActualPayBillPO, channelCheckParamDTO, initSeq);
            checkPoolPOSToAdd.add(checkPoolPO);
        }
        return checkPoolPOSToAdd;
    }

    /**
     * Builds a standalone pool row from a single bill. actualPayBills stores the bill id as a
     * string, which batchOrderCodeToPool later parses back. Null amounts are set to zero before
     * the channel-specific amount step and the subtraction. For example, an ERP settlement of
     * 100.00 and an actual total of 98.50 give a difference of 1.50.
     */
    public ChannelCheckPoolPO buildChannelCheckPoolPO(ChannelActualPayBillPO channelActualPayBillPO, ChannelCheckParamDTO channelCheckParamDTO, Long seq) {
        String checkCode = channelCheckParamDTO.getCheckCode();
        ChannelCheck channelCheck = channelCheckParamDTO.getChannelCheck();
        ChannelCheckPoolPO checkPoolPO = new ChannelCheckPoolPO();
        String poolCode = SequenceUtil.getSeqNoBySeq("", seq);
        checkPoolPO.setPoolCode(poolCode);
        checkPoolPO.setChannelCode(channelActualPayBillPO.getChannelCode());
        // The copy runs after poolCode is set. It can therefore overwrite same-named fields,
        // including id, which is why id is reset to null at the end.
        BeanCopierUtils.copy(channelActualPayBillPO, checkPoolPO);
        checkPoolPO.setActualPayBills(channelActualPayBillPO.getId().toString());
        BigDecimalUtils.bigDecimalNullToZero(checkPoolPO);
        channelCheck.actualIntoPoolAmountProcess(channelActualPayBillPO, checkPoolPO);
        checkPoolPO.setDiffErpActualAmount(checkPoolPO.getErpSettlementAmount().subtract(checkPoolPO.getActualTotalAmount()));
        // billMonth is derived from the bill's own date, normalized to the first day of that
        // month.
        checkPoolPO.setBillMonth(DateUtils.getFirstDayOfMonth(channelActualPayBillPO.getBillDate()));
        channelCheckPoolService.checkStatusProcess(checkPoolPO, new Date());
        checkPoolPO.setCheckType(CheckTypeEnum.CURRENT.getKey());
        checkPoolPO.setCheckCode(checkCode);
        checkPoolPO.setCheckTime(new Date());
        checkPoolPO.setManualProcessingStatus(ManualProcessingStatusEnum.UNDO.getKey());
        // The id copied from the bill is cleared so that the pool row is inserted as a new row
        // rather than carrying the bill's id.
        checkPoolPO.setId(null);
        checkPoolPO.setRemark("");
        return checkPoolPO;
    }

    /**
     * Pages through bills for this channel and store whose syncOrderFlag is UNDO, using the same
     * id cursor and 4000-row pages as actualBillIntoPool.
     */
    @Override
    @MethodLog
    public void syncOrderCodeToPool(ChannelCheckParamDTO channelCheckParamDTO) {
        //  1、查询实际账单表中未同步原单号的数据
        ChannelParamDTO channelParamDTO = channelCheckParamDTO.getChannelParamDTO();
        String channelCode = channelParamDTO.getChannelCode();
        Long storeId = channelParamDTO.getStoreId();
        Map<String, Object> params = new HashMap<>();
        params.put("syncOrderFlag", SyncOrderFlagEnum.UNDO.getKey());
        Long maxId = getMinId(channelCode, storeId, params);
        if (ObjectUtil.isEmpty(maxId)) {
            return;
        }
        maxId = maxId - 1;
        int currentSize;
        do {
            QueryParam queryParam = new Q()
                    .eq("syncOrderFlag", SyncOrderFlagEnum.UNDO.getKey()).gt("id", maxId);
            addMustParam(channelCode, storeId, queryParam);
            PageHelper.startPage(1, 4000, false);
            PageHelper.orderBy("id asc");
            List<ChannelActualPayBillPO> list = channelActualPayBillMapper.list(queryParam);
            currentSize = list.size();
            logger.info("ChannelActualPayBillServiceImpl syncOrderCodeToPool list size:{}, maxId:{}", currentSize, maxId);
            // An empty page ends the method directly. The size is logged first, so an empty final
            // page still shows up as size 0.
            if (CollectionUtil.isEmpty(list)) {
                return;
            }
            maxId = list.get(currentSize - 1).getId();
            batchOrderCodeToPool(list);
        } while (currentSize == 4000);
    }

    /**
     * Applied to every paged query, so each page stays within the channel and store used for the
     * min-id lookup.
     */
    private void addMustParam(String channelCode, Long storeId, QueryParam queryParam) {
        queryParam.eq("channelCode", channelCode);
        queryParam.eq("storeId", storeId);
    }

    /**
     * Finds pool rows whose actualPayBills exactly equals one of this batch's bill ids as a
     * string, reading only id, actualPayBills and channelCode. When no pool row matches, the
     * method returns without flagging any bill.
     */
    @MethodLog
    private void batchOrderCodeToPool(List<ChannelActualPayBillPO> channelActualPayBillPOS) {
        Date now = new Date();
        // 2、根据实际账单id查询出对账池
        List<String> ids = channelActualPayBillPOS.stream().map(x -> x.getId().toString()).collect(Collectors.toList());
        QueryParam queryParam = new Q(new String[]{"id", "actualPayBills", "channelCode"})
                .in("actualPayBills", ids)
                .eq("channelCode", channelActualPayBillPOS.get(0).getChannelCode());
        List<ChannelCheckPoolPO> checkPoolPOS = channelCheckPoolMapper.list(queryParam);
        logger.info("ChannelActualPayBillServiceImpl batchOrderCodeToPool channelCheckPoolMapper.list count:{}", checkPoolPOS.size());
        if (CollectionUtil.isEmpty(checkPoolPOS)) {
            return;
        }
        // 3、把实际账单表的order_code同步到对账池
        // 根据实际账单id生成对应的map
        Map<Long, ChannelActualPayBillPO> channelActualPayBillPOMap = channelActualPayBillPOS.stream().collect(Collectors.toMap(ChannelActualPayBillPO::getId, Function.identity()));
        List<ChannelActualPayBillPO> actualPayBillPOListToUpdate = new ArrayList<>();
        checkPoolPOS.forEach(channelCheckPoolPO -> {
            // Every selected pool row's actualPayBills is one of the batch's id strings, so
            // parsing it back finds its bill in the map.
            ChannelActualPayBillPO channelActualPayBillPO = channelActualPayBillPOMap.get(Long.parseLong(channelCheckPoolPO.getActualPayBills()));
            channelCheckPoolPO.setOrderCode(channelActualPayBillPO.getOrderCode());
            channelCheckPoolPO.setUpdateTime(now);
            actualPayBillPOListToUpdate.add(channelActualPayBillPO);
        });
        channelCheckPoolService.batchUpdatePoolData(checkPoolPOS, new String[]{"orderCode", "updateTime"});
        // Only bills that matched a pool row are flagged. get(0) has at least one element here,
        // because checkPoolPOS is non-empty and each pool row adds one bill.
        channelActualPayBillMapper.updateSyncOrderFlag(actualPayBillPOListToUpdate.stream().map(ChannelActualPayBillPO::getId).collect(Collectors.toList()), now, actualPayBillPOListToUpdate.get(0).getChannelCode());
    }
}
