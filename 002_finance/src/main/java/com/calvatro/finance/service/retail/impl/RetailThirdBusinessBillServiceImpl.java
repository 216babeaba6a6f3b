/*
 * Turns raw third-party platform bill items into third-party business bills, then folds pending
 * business bills into reconciliation pool rows. Both batch entry points, charge and thirdCharge's
 * caller loop and thirdCheckIntoPool, walk their table in pages of 4000 ordered by ascending id,
 * remembering the last id so each next page asks only for larger ids. charge loads the enabled
 * charging rules once per run, and thirdCharge sends each item to a channel-specific processing
 * bean, writes back its sync status and inserts the bills that were built. thirdCheckIntoPool
 * groups bills by channel, order type and out order code, adding the out return code for
 * after-sale bills outside the MEI_TUAN_O2O channel. It matches each group to an unsettled pool
 * row with the same key, merges amounts and ids through checkPoolMerge, then batch-writes bills,
 * OMS bills and pool rows.
 */
package com.calvatro.finance.service.retail.impl;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.github.pagehelper.PageHelper;
import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.db.mybatis.BatchUpdateParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.mapper.retail.FinThirdOriginBillItemMapper;
import com.calvatro.finance.business.mapper.retail.RetailImportReturnedOrderDetailMapper;
import com.calvatro.finance.business.mapper.retail.RetailOmsBusinessBillMapper;
import com.calvatro.finance.business.mapper.retail.RetailOrderCheckPoolMapper;
import com.calvatro.finance.business.mapper.retail.RetailThirdBusinessBillMapper;
import com.calvatro.finance.model.constant.CommonConst;
import com.calvatro.finance.model.dto.retail.RetailThirdBusinessBillDTO;
import com.calvatro.finance.model.enums.retail.ChannelCodeEnum;
import com.calvatro.finance.model.enums.retail.RetailCheckStatusEnum;
import com.calvatro.finance.model.enums.retail.RetailIsAgentEnum;
import com.calvatro.finance.model.enums.retail.RetailOrderTypeEnum;
import com.calvatro.finance.model.enums.retail.TaskStatusEnum;
import com.calvatro.finance.model.po.retail.FinThirdOriginBillItemPO;
import com.calvatro.finance.model.po.retail.RetailImportReturnedOrderDetailPO;
import com.calvatro.finance.model.po.retail.RetailOmsBusinessBillPO;
import com.calvatro.finance.model.po.retail.RetailOrderCheckPoolPO;
import com.calvatro.finance.model.po.retail.RetailThirdBusinessBillPO;
import com.calvatro.finance.model.po.retail.RetailThirdExpressionPO;
import com.calvatro.finance.model.vo.retail.FinThirdOriginBillItemVO;
import com.calvatro.finance.model.vo.retail.RetailThirdBusinessBillVO;
import com.calvatro.finance.service.retail.FinThirdOriginBillItemService;
import com.calvatro.finance.service.retail.FinThirdPlatformBillProcessService;
import com.calvatro.finance.service.retail.RetailThirdBusinessBillService;
import com.calvatro.finance.service.retail.RetailThirdExpressionService;
import com.calvatro.finance.utils.BigDecimalUtils;
import com.calvatro.finance.utils.SequenceUtil;
import com.calvatro.finance.utils.SpringBeanUtil;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.assertj.core.util.Lists;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

/**
 * Spring service over the third-party business bill table. listPage, which thirdCheckIntoPool
 * calls without a receiver, is not defined in this class, and getMapper hands the base class the
 * same mapper this class uses directly.
 */
@Service
public class RetailThirdBusinessBillServiceImpl extends OdyEntityService<RetailThirdBusinessBillPO, RetailThirdBusinessBillVO, PageQueryArgs, QueryArgs, RetailThirdBusinessBillMapper> implements RetailThirdBusinessBillService {

    /**
     * Used both by getMapper and directly for the batch updates, inserts and read-back queries
     * below.
     */
    @Resource
    private RetailThirdBusinessBillMapper retailThirdBusinessBillMapper;
    /**
     * Reads origin bill items: by id in selectOriginData, and the min id and pages in charge.
     */
    @Resource
    private FinThirdOriginBillItemService finThirdOriginBillItemService;
    /**
     * Used only to batch-write sync and charge fields back onto origin items at the end of
     * thirdCharge.
     */
    @Resource
    private FinThirdOriginBillItemMapper finThirdOriginBillItemMapper;
    /**
     * Source of existing pool rows to merge into, and target of the pool inserts and updates.
     */
    @Resource
    private RetailOrderCheckPoolMapper retailOrderCheckPoolMapper;
    /**
     * Loads the OMS bills linked to third-party bills and receives their check status updates.
     */
    @Resource
    private RetailOmsBusinessBillMapper retailOmsBusinessBillMapper;
    @Resource
    private RetailThirdExpressionService retailThirdExpressionService;
    @Resource
    private RetailImportReturnedOrderDetailMapper retailImportReturnedOrderDetailMapper;

    @Override
    protected RetailThirdBusinessBillMapper getMapper() {
        return retailThirdBusinessBillMapper;
    }

    /**
     * Looks up the origin bill item that the DTO's refOriginId points to. The DTO is logged before
     * the lookup.
     */
    @Override
    public FinThirdOriginBillItemPO selectOriginData(RetailThirdBusinessBillDTO dto) {
        logger.info("selectOriginData RetailThirdBusinessBillDTO:{}", dto);
        return finThirdOriginBillItemService.getPOById(dto.getRefOriginId());
    }

    /**
     * Adds the TO_CHECK key as a fixed check-status filter beside the caller's order infos and
     * match status.
     */
    @Override
    public List<RetailThirdBusinessBillPO> listNotCheckByOutOrderInfos(List<Map<String, Object>> orderInfos, Integer matchStatus) {
        return retailThirdBusinessBillMapper.listNotCheckByOutOrderInfos(orderInfos, matchStatus, RetailCheckStatusEnum.TO_CHECK.getKey());
    }

    /**
     * Collects the non-empty OMS bill ids of a page and loads them in one IN query, keyed by id.
     * It returns null when no bill is linked. checkPoolMerge only reads the map for bills whose
     * OMS id is non-empty, so a null map is never read in that case.
     */
    private Map<Long, RetailOmsBusinessBillPO> getLongRetailOmsBusinessBillPOMap(List<RetailThirdBusinessBillVO> retailThirdBusinessBillVOS) {
        List<Long> omsBusinessIds = retailThirdBusinessBillVOS.stream().map(RetailThirdBusinessBillVO::getOmsBusinessBillId).collect(Collectors.toList()).stream().filter(o -> !ObjectUtils.isEmpty(o)).collect(Collectors.toList());
        if (CollectionUtils.isEmpty(omsBusinessIds)) {
            return null;
        }
        QueryParam queryParam = new Q().in("id", omsBusinessIds);
        List<RetailOmsBusinessBillPO> retailOmsBusinessBillPOS = retailOmsBusinessBillMapper.list(queryParam);
        Map<Long, RetailOmsBusinessBillPO> retailOmsBusinessBillPOMap = retailOmsBusinessBillPOS.stream().collect(Collectors.toMap(retailOmsBusinessBillPO -> retailOmsBusinessBillPO.getId(), retailOmsBusinessBillPO -> retailOmsBusinessBillPO));
        return retailOmsBusinessBillPOMap;
    }

    /**
     * Pages through candidate bills by keyset: each query asks for ids greater than the last id
     * seen. The loop continues while a page is full. For example, 9000 candidates give pages of
     * 4000, 4000 and 1000, and the short page ends the loop. With exactly 8000, the third query
     * returns nothing and the method returns. Each page is fully written by
     * batchThirdCheckIntoPoolIntoPool before the next is read.
     */
    @Override
    public void thirdCheckIntoPool() {
        int currentSize = 0;
        int index = 1;
        Long maxId = 0L;
        do {
            // Candidates are bills still TO_CHECK, plus bills in any of the three ONLY_THIRD_BILL
            // statuses whose matchStatus is SUCCESS. The outer brackets keep the OR inside, so the
            // id bound applies to both branches.
            QueryParam queryParam = new Q().leftBracket()
                    .eq("checkStatus", RetailCheckStatusEnum.TO_CHECK.getKey())
                    .or().leftBracket().in("checkStatus", RetailCheckStatusEnum.NOT_RETURNED_ONLY_THIRD_BILL.getKey(), RetailCheckStatusEnum.RETURNED_ONLY_THIRD_BILL.getKey(), RetailCheckStatusEnum.AGENCY_RETURNED_ONLY_THIRD_BILL.getKey())
                    .eq("matchStatus", TaskStatusEnum.SUCCESS.getKey())
                    .rightBracket()
                    .rightBracket()
                    .gt("id", maxId);
            // PageHelper applies this ordering to the next query. Ascending id is required so the
            // last row holds the largest id, which becomes the lower bound of the following page.
            PageHelper.orderBy("id asc");
            // The page number stays 1 because the id bound, not the page offset, moves through the
            // table.
            PageVO<RetailThirdBusinessBillVO> dataList = listPage(queryParam,1,4000);
            if (dataList == null || CollectionUtils.isEmpty(dataList.getList())) {
                return;
            }
            List<RetailThirdBusinessBillVO> list = dataList.getList();
            currentSize = list.size();
            maxId = list.get(list.size() - 1).getId();
            logger.info("thirdCheckToDoIntoPool maxId:{} index:{} size:{}", maxId, index, currentSize);
            batchThirdCheckIntoPoolIntoPool(list);
            index = index + 1;
        } while (currentSize == 4000);
    }

    /**
     * Runs the lookups once per page instead of once per group. It loads unsettled pools matching
     * the page's order infos, groups the bills by key and loads the linked OMS bills. It then
     * merges each group into a pool and queues status updates, and writes everything after the
     * loop. Existing pool rows are changed in place on the objects returned by the pool query, and
     * those same objects are sent to the batch update.
     */
    private void batchThirdCheckIntoPoolIntoPool(List<RetailThirdBusinessBillVO> retailThirdBusinessBillVOS) {
        if (CollectionUtils.isEmpty(retailThirdBusinessBillVOS)) {
            logger.warn("batchThirdCheckIntoPoolIntoPool retailThirdBusinessBillVOS size is 0");
            return;
        }
        // 1.先统一查询未结算的 pool 信息
        List<RetailOrderCheckPoolPO> notSettleOrderCheckPools = getRetailOrderCheckPoolPOS(retailThirdBusinessBillVOS);
        //将pool信息根据orderInfo做好map
        Map<String, RetailOrderCheckPoolPO> orderInfKeyOrderCheckPool = getStringRetailOrderCheckPoolPOMap(notSettleOrderCheckPools);
        // 2.third bill 按同样的订单信息分组
        Map<String, List<RetailThirdBusinessBillVO>> thirdBusinessBillGroupByKeyMap = getThirdBusinessBillGroupByKey(retailThirdBusinessBillVOS);
        //获取本次需要处理的所有oms 信息
        Map<Long, RetailOmsBusinessBillPO> retailOmsBusinessBillPOMap = getLongRetailOmsBusinessBillPOMap(retailThirdBusinessBillVOS);

        // New pools go to batchAdd, and existing pools go to batchUpdate.
        List<RetailOrderCheckPoolPO> orderCheckPoolToAdd = new ArrayList<>();
        List<RetailOrderCheckPoolPO> orderCheckPoolToUpdate = new ArrayList<>();

        List<RetailThirdBusinessBillPO> thirdBusinessBillPOList = new ArrayList<>();
        List<RetailOmsBusinessBillPO> retailOmsBusinessBillPOList = new ArrayList<>();
        // Each group yields exactly one pool row, either merged or new. Every bill of the group
        // then takes that pool's resulting check status.
        thirdBusinessBillGroupByKeyMap.forEach((key, retailThirdBusinessBillVOS1) -> {
            RetailOrderCheckPoolPO retailOrderCheckPoolPO;
            //看三方订单信息是否已存在于pool 池中，存在则合并，否则新建
            if (orderInfKeyOrderCheckPool.containsKey(key)) {
                retailOrderCheckPoolPO = orderInfKeyOrderCheckPool.get(key);
                checkPoolMerge(retailOrderCheckPoolPO, retailOmsBusinessBillPOMap, retailThirdBusinessBillVOS1);
                orderCheckPoolToUpdate.add(retailOrderCheckPoolPO);
            } else {
                retailOrderCheckPoolPO = buildRetailOrderCheckPoolPOByThirdBusinessBills(retailOmsBusinessBillPOMap, retailThirdBusinessBillVOS1);
                orderCheckPoolToAdd.add(retailOrderCheckPoolPO);
            }
            // Runs after the merge because checkPoolMerge decides the pool's check status, which
            // is copied onto the bills.
            List<RetailThirdBusinessBillPO> retailThirdBusinessBillPOS = getRetailThirdBusinessBillPOS(retailThirdBusinessBillVOS1, retailOrderCheckPoolPO);
            if (!CollectionUtils.isEmpty(retailThirdBusinessBillPOS)) {
                thirdBusinessBillPOList.addAll(retailThirdBusinessBillPOS);
                // Only bills that carry an OMS bill id produce an OMS update, and it carries the
                // same status.
                List<RetailOmsBusinessBillPO> omsBusinessBillPOTemps = buildOmsBusinessBillPOSByThirdBusinessBillPO(retailThirdBusinessBillPOS);
                if (!CollectionUtils.isEmpty(omsBusinessBillPOTemps)) {
                    retailOmsBusinessBillPOList.addAll(omsBusinessBillPOTemps);
                }
            }
        });
        if(!CollectionUtils.isEmpty(thirdBusinessBillPOList)){
            // Only the listed fields are written, matched on id, so the rest of each bill row is
            // left as stored.
            BatchUpdateParam thirdBillUpdateParams = new BatchUpdateParam(thirdBusinessBillPOList).withUpdateFields("checkStatus","checkTime","updateUserid","updateUsername","updateTime").eqField("id");
            retailThirdBusinessBillMapper.batchUpdate(thirdBillUpdateParams);
        }
        //将匹配到pool 的platform数据更新
        if(!CollectionUtils.isEmpty(retailOmsBusinessBillPOList)){
            BatchUpdateParam omsBillUpdateParams = new BatchUpdateParam(retailOmsBusinessBillPOList).withUpdateFields("checkStatus","checkTime","updateUserid","updateUsername","updateTime").eqField("id");
            retailOmsBusinessBillMapper.batchUpdate(omsBillUpdateParams);
        }

        if (!CollectionUtils.isEmpty(orderCheckPoolToAdd)) {
            // New pool rows carry the sequence code and isAgent set in
            // buildRetailOrderCheckPoolPOByThirdBusinessBills.
            BatchInsertParam param = new BatchInsertParam(orderCheckPoolToAdd);
            retailOrderCheckPoolMapper.batchAdd(param);
        }

        if (!CollectionUtils.isEmpty(orderCheckPoolToUpdate)) {
            // The field list covers the values checkPoolMerge recalculates for an existing pool,
            // matched on id. Cost and orderLogisticsTime are only filled for new pools, so they
            // are unchanged here.
            BatchUpdateParam poolParam = new BatchUpdateParam(orderCheckPoolToUpdate, getSkipNullFieldsOnBatchUpdateField())
                    .withUpdateFields("channelCode", "channelName", "platformBillIds", "thirdBillIds", "settlementAmount", "checkStatus","checkTime","orderType", "orderCode", "outOrderCode", "returnCode", "outReturnCode", "merchantId", "merchantNo", "merchantName", "thirdOrgCode", "billDate","orderLogisticsTime", "productAmount", "serviceAmount", "agentAmount", "cost", "merchantActivityAmount", "freight", "prescribeAmount", "transportAmount", "otherAmount", "packageAmount","updateUserid","updateUsername","updateTime").eqField("id");
            retailOrderCheckPoolMapper.batchUpdate(poolParam);
        }
    }

    /**
     * Converts each VO to a PO, then sets the pool's check status and the current check and update
     * times. Only these, plus the update-user fields, are written by the batch update.
     */
    private List<RetailThirdBusinessBillPO> getRetailThirdBusinessBillPOS(List<RetailThirdBusinessBillVO> retailThirdBusinessBillVOS1, RetailOrderCheckPoolPO retailOrderCheckPoolPO) {
        List<RetailThirdBusinessBillPO> retailThirdBusinessBillPOS = retailThirdBusinessBillVOS1.stream().map(retailThirdBusinessBillVO -> {
            RetailThirdBusinessBillPO retailThirdBusinessBillPO = retailThirdBusinessBillVO.convertTo(RetailThirdBusinessBillPO.class);
            retailThirdBusinessBillPO.setCheckStatus(retailOrderCheckPoolPO.getCheckStatus());
            retailThirdBusinessBillPO.setCheckTime(new Date());
            retailThirdBusinessBillPO.setUpdateTime(new Date());
            return retailThirdBusinessBillPO;
        }).collect(Collectors.toList());
        return retailThirdBusinessBillPOS;
    }

    /**
     * Builds sparse OMS bill objects holding only id, status and times, because the batch update
     * writes only those fields. Bills without an OMS bill id are skipped.
     */
    private List<RetailOmsBusinessBillPO> buildOmsBusinessBillPOSByThirdBusinessBillPO(List<RetailThirdBusinessBillPO> retailThirdBusinessBillVOS1) {
        List<RetailOmsBusinessBillPO> result = retailThirdBusinessBillVOS1.stream().filter(x -> ObjectUtil.isNotEmpty(x.getOmsBusinessBillId())).map(x -> {
            RetailOmsBusinessBillPO po = new RetailOmsBusinessBillPO();
            po.setId(x.getOmsBusinessBillId());
            po.setCheckStatus(x.getCheckStatus());
            po.setCheckTime(new Date());
            po.setUpdateTime(new Date());
            return po;
        }).collect(Collectors.toList());
        return result;
    }

    /**
     * Builds the grouping key as channel_orderType_outOrderCode. For example, channel "C1", order
     * type 1 and out order "A100" give "C1_1_A100". For the after-sale type outside MEI_TUAN_O2O,
     * "_" plus outReturnCode is appended, as in "C1_1_A100_R7". A null outReturnCode appends
     * "_null". channelCode and outOrderCode must be non-null, since String.concat throws on a null
     * receiver or argument.
     */
    private Map<String, List<RetailThirdBusinessBillVO>> getThirdBusinessBillGroupByKey(List<RetailThirdBusinessBillVO> retailThirdBusinessBillVOS) {
        //按渠道、单据类型、outOrderCode归类，售后单（美团O2O除外）再加outReturnCode
        Map<String, List<RetailThirdBusinessBillVO>> thirdBusinessBillGroupByKeyMap = retailThirdBusinessBillVOS.stream().collect(Collectors.groupingBy(retailThirdBusinessBillVO -> {
            String key = retailThirdBusinessBillVO.getChannelCode().concat("_").concat(String.valueOf(retailThirdBusinessBillVO.getOrderType())).concat("_").concat(retailThirdBusinessBillVO.getOutOrderCode());
            if (CommonConst.AFTER_SALE_ORDER_TYPE.equals(retailThirdBusinessBillVO.getOrderType()) && !ChannelCodeEnum.MEI_TUAN_O2O.getCode().equals(retailThirdBusinessBillVO.getChannelCode())) {
                key = key + "_" + retailThirdBusinessBillVO.getOutReturnCode();
            }
            return key;
        }, Collectors.toList()));
        return thirdBusinessBillGroupByKeyMap;
    }

    /**
     * pool 根据 outOrderInfo 分组
     */
    private Map<String, RetailOrderCheckPoolPO> getStringRetailOrderCheckPoolPOMap(List<RetailOrderCheckPoolPO> notSettleOrderCheckPools) {
        // Uses the same key rule as getThirdBusinessBillGroupByKey. When two pool rows share a
        // key, the merge function keeps the first one encountered, and only that one receives the
        // group's merge.
        Map<String, RetailOrderCheckPoolPO> orderInfKeyOrderCheckPool = notSettleOrderCheckPools.stream().collect(Collectors.toConcurrentMap(orderCheckPoolPO -> {
            String key = orderCheckPoolPO.getChannelCode().concat("_").concat(String.valueOf(orderCheckPoolPO.getOrderType())).concat("_").concat(orderCheckPoolPO.getOutOrderCode());
            if (CommonConst.AFTER_SALE_ORDER_TYPE.equals(orderCheckPoolPO.getOrderType()) && !ChannelCodeEnum.MEI_TUAN_O2O.getCode().equals(orderCheckPoolPO.getChannelCode())) {
                key = key + "_" + orderCheckPoolPO.getOutReturnCode();
            }
            return key;
        }, RetailOrderCheckPoolPO -> RetailOrderCheckPoolPO, (o1, o2) -> o1));
        return orderInfKeyOrderCheckPool;
    }

    private List<RetailOrderCheckPoolPO> getRetailOrderCheckPoolPOS(List<RetailThirdBusinessBillVO> retailThirdBusinessBillVOS) {
        // Builds one criteria map per bill, so bills of the same group give repeated maps.
        // outReturnCode is added only under the same after-sale rule as the grouping key, so the
        // query narrows exactly where the key does.
        List<Map<String, Object>> orderInfos = retailThirdBusinessBillVOS.stream().map(retailThirdBusinessBillVO -> {
            Map<String, Object> params = new HashMap<>();
            params.put("outOrderCode", retailThirdBusinessBillVO.getOutOrderCode());
            params.put("channelCode", retailThirdBusinessBillVO.getChannelCode());
            params.put("orderType", retailThirdBusinessBillVO.getOrderType());
            if (CommonConst.AFTER_SALE_ORDER_TYPE.equals(retailThirdBusinessBillVO.getOrderType()) && !ChannelCodeEnum.MEI_TUAN_O2O.getCode().equals(retailThirdBusinessBillVO.getChannelCode())) {
                params.put("outReturnCode", retailThirdBusinessBillVO.getOutReturnCode());
            }
            return params;
        }).collect(Collectors.toList());
        // The rows returned here are the only merge candidates; a group with no returned row gets
        // a new pool.
        List<RetailOrderCheckPoolPO> notSettleOrderCheckPools = retailOrderCheckPoolMapper.listNotSettleByChannelCodeAndOrder(orderInfos);
        return notSettleOrderCheckPools;
    }

    /**
     * A new pool has no id, which sends checkPoolMerge into its new-pool branch. There it fills
     * cost, logistics time and the initial status. The code comes from the RETAIL_POOL_CODE
     * sequence, and isAgent starts as FALSE_AGENT.
     */
    private RetailOrderCheckPoolPO buildRetailOrderCheckPoolPOByThirdBusinessBills(Map<Long, RetailOmsBusinessBillPO> retailOmsBusinessBillPOMap, List<RetailThirdBusinessBillVO> retailThirdBusinessBillVOs) {
        RetailOrderCheckPoolPO orderCheckPoolPO = new RetailOrderCheckPoolPO();
        String code = SequenceUtil.getSeqNo("RETAIL_POOL_CODE", "");
        orderCheckPoolPO.setCode(code);
        orderCheckPoolPO.setIsAgent(RetailIsAgentEnum.FALSE_AGENT.getKey());
        checkPoolMerge(orderCheckPoolPO, retailOmsBusinessBillPOMap, retailThirdBusinessBillVOs);
        return orderCheckPoolPO;
    }

    /**
     * Folds a group of third-party bills sharing one grouping key into a pool row, either a new
     * one (id empty) or an existing unsettled one. The amounts start from the pool's current values
     * and add only bills not yet listed in it, so a later bill adds to an existing pool's totals.
     * agentAmount comes from the linked OMS bills and every other amount from the
     * third-party bills. All summed amounts must be non-null, since BigDecimal.add rejects null.
     * Every non-empty omsBusinessBillId is expected to be present in retailOmsBusinessBillPOMap.
     */
    private void checkPoolMerge(RetailOrderCheckPoolPO orderCheckPoolPO, Map<Long, RetailOmsBusinessBillPO> retailOmsBusinessBillPOMap, List<RetailThirdBusinessBillVO> retailThirdBusinessBillVOs) {
        // Both id lists are comma-separated strings. They are null or empty for a new pool, and
        // new ids are appended without duplicates.
        String thirdBillIds = orderCheckPoolPO.getThirdBillIds();
        String platformBillIds = orderCheckPoolPO.getPlatformBillIds();
        BigDecimal productAmount = zeroIfNull(orderCheckPoolPO.getProductAmount());
        BigDecimal serviceAmount = zeroIfNull(orderCheckPoolPO.getServiceAmount());
        BigDecimal agentAmount = zeroIfNull(orderCheckPoolPO.getAgentAmount());
        BigDecimal merchantActivityAmount = zeroIfNull(orderCheckPoolPO.getMerchantActivityAmount());
        BigDecimal freight = zeroIfNull(orderCheckPoolPO.getFreight());
        BigDecimal prescribeAmount = zeroIfNull(orderCheckPoolPO.getPrescribeAmount());
        BigDecimal otherAmount = zeroIfNull(orderCheckPoolPO.getOtherAmount());
        BigDecimal packageAmount = zeroIfNull(orderCheckPoolPO.getPackageAmount());
        // Set when any bill in the group links to an OMS bill. It decides both the new-pool status
        // and the status promotion of an existing pool.
        Boolean matchFlag = false;

        RetailThirdBusinessBillVO firstRetailThirdBusinessBillVO = null;
        //取第一条匹配到的平台单，用于填充pool的静态信息
        RetailOmsBusinessBillPO firstRetailOmsBusinessBillPO = null;
        //逐条累加三方单的金额等信息
        for (RetailThirdBusinessBillVO retailThirdBusinessBillVO : retailThirdBusinessBillVOs) {
            if (firstRetailThirdBusinessBillVO == null) {
                firstRetailThirdBusinessBillVO = retailThirdBusinessBillVO;
            }
            Long thirdBillId = retailThirdBusinessBillVO.getId();
            // Tested before the id is appended, so a bill already recorded in the pool does not
            // add its amounts twice. For example, with thirdBillIds "11,12", bill 12 leaves the
            // list and amounts unchanged, while bill 13 gives "11,12,13" and adds its amounts.
            // Splitting on commas matches whole ids, so 1 does not match 11.
            boolean billInPool = !StringUtils.isEmpty(thirdBillIds) && Arrays.asList(thirdBillIds.split(",")).contains(thirdBillId.toString());
            if (StringUtils.isEmpty(thirdBillIds)) {
                thirdBillIds = thirdBillId.toString();
            } else if (!Arrays.asList(thirdBillIds.split(",")).contains(thirdBillId.toString())) {
                thirdBillIds = thirdBillIds + "," + thirdBillId.toString();
            }
            Long platformBillId = retailThirdBusinessBillVO.getOmsBusinessBillId();
            if (!ObjectUtils.isEmpty(platformBillId)) {
                if (firstRetailOmsBusinessBillPO == null) {
                    // The first linked OMS bill found supplies cost and logistics time when a new
                    // pool is built.
                    firstRetailOmsBusinessBillPO = retailOmsBusinessBillPOMap.get(platformBillId);
                }
                RetailOmsBusinessBillPO retailOmsBusinessBillPO = retailOmsBusinessBillPOMap.get(platformBillId);
                boolean platformInPool = !StringUtils.isEmpty(platformBillIds) && Arrays.asList(platformBillIds.split(",")).contains(platformBillId.toString());
                if (StringUtils.isEmpty(platformBillIds)) {
                    platformBillIds = platformBillId.toString();
                } else if (!Arrays.asList(platformBillIds.split(",")).contains(platformBillId.toString())) {
                    platformBillIds = platformBillIds + "," + platformBillId.toString();
                }
                matchFlag = true;
                // The OMS agent amount is added when either the bill or its OMS id is new to the
                // pool. For example, bill 12 is already listed but OMS bill 50 is not, so 50 is
                // appended and its agentAmount is added.
                if (!billInPool || !platformInPool) {
                    agentAmount = agentAmount.add(retailOmsBusinessBillPO.getAgentAmount());
                }
            }
            // Amounts from the third-party bill are added only for bills not already listed in the
            // pool.
            if (!billInPool) {
                productAmount = productAmount.add(retailThirdBusinessBillVO.getProductAmount());
                serviceAmount = serviceAmount.add(retailThirdBusinessBillVO.getServiceAmount());
                merchantActivityAmount = merchantActivityAmount.add(retailThirdBusinessBillVO.getMerchantActivityAmount());
                freight = freight.add(retailThirdBusinessBillVO.getFreight());
                prescribeAmount = prescribeAmount.add(retailThirdBusinessBillVO.getPrescribeAmount());
                otherAmount = otherAmount.add(retailThirdBusinessBillVO.getOtherAmount());
                packageAmount = packageAmount.add(retailThirdBusinessBillVO.getPackageAmount());
            }
        }
        orderCheckPoolPO.setThirdBillIds(thirdBillIds);
        orderCheckPoolPO.setPlatformBillIds(platformBillIds);
        //新建 pool 时，填入平台单的静态信息
        if (ObjectUtils.isEmpty(orderCheckPoolPO.getId())) {
            if (!ObjectUtils.isEmpty(firstRetailOmsBusinessBillPO)) {
                orderCheckPoolPO.setOrderLogisticsTime(firstRetailOmsBusinessBillPO.getOrderLogisticsTime());
                orderCheckPoolPO.setCost(firstRetailOmsBusinessBillPO.getCost());
            }
            if (matchFlag) {
                orderCheckPoolPO.setCheckStatus(RetailCheckStatusEnum.NOT_RETURNED.getKey());
            } else {
                orderCheckPoolPO.setCheckStatus(RetailCheckStatusEnum.NOT_RETURNED_ONLY_THIRD_BILL.getKey());
            }
        } else if (matchFlag) {
            if (RetailCheckStatusEnum.NOT_RETURNED_ONLY_THIRD_BILL.getKey().equals(orderCheckPoolPO.getCheckStatus())) {
                orderCheckPoolPO.setCheckStatus(RetailCheckStatusEnum.NOT_RETURNED.getKey());
            } else if (RetailCheckStatusEnum.RETURNED_ONLY_THIRD_BILL.getKey().equals(orderCheckPoolPO.getCheckStatus())) {
                orderCheckPoolPO.setCheckStatus(RetailCheckStatusEnum.CHECK_CONSISTENT.getKey());
            } else if (RetailCheckStatusEnum.AGENCY_RETURNED_ONLY_THIRD_BILL.getKey().equals(orderCheckPoolPO.getCheckStatus())) {
                orderCheckPoolPO.setCheckStatus(RetailCheckStatusEnum.AGENCY_CHECK_CONSISTENT.getKey());
            }
        }
        // Descriptive fields are overwritten from the group's first bill, for existing pools as
        // well. The group is non-empty because groupingBy creates only non-empty lists, so the
        // first bill is set.
        orderCheckPoolPO.setChannelCode(firstRetailThirdBusinessBillVO.getChannelCode());
        orderCheckPoolPO.setChannelName(firstRetailThirdBusinessBillVO.getChannelName());
        orderCheckPoolPO.setOrderType(firstRetailThirdBusinessBillVO.getOrderType());
        orderCheckPoolPO.setOrderCode(firstRetailThirdBusinessBillVO.getOrderCode());
        orderCheckPoolPO.setOutOrderCode(firstRetailThirdBusinessBillVO.getOutOrderCode());
        orderCheckPoolPO.setReturnCode(firstRetailThirdBusinessBillVO.getReturnCode());
        orderCheckPoolPO.setOutReturnCode(firstRetailThirdBusinessBillVO.getOutReturnCode());
        orderCheckPoolPO.setMerchantId(firstRetailThirdBusinessBillVO.getMerchantId());
        orderCheckPoolPO.setMerchantNo(firstRetailThirdBusinessBillVO.getMerchantNo());
        orderCheckPoolPO.setMerchantName(firstRetailThirdBusinessBillVO.getMerchantName());
        orderCheckPoolPO.setStoreId(firstRetailThirdBusinessBillVO.getStoreId());
        orderCheckPoolPO.setThirdOrgCode(firstRetailThirdBusinessBillVO.getThirdOrgCode());
        orderCheckPoolPO.setBillDate(firstRetailThirdBusinessBillVO.getBillDate());

        orderCheckPoolPO.setProductAmount(productAmount);
        orderCheckPoolPO.setServiceAmount(serviceAmount);
        orderCheckPoolPO.setAgentAmount(agentAmount);
        orderCheckPoolPO.setMerchantActivityAmount(merchantActivityAmount);
        orderCheckPoolPO.setFreight(freight);
        orderCheckPoolPO.setPrescribeAmount(prescribeAmount);
        // Transport amount is set to zero for every pool this method touches, so it contributes
        // nothing to the settlement total.
        orderCheckPoolPO.setTransportAmount(BigDecimal.ZERO);
        orderCheckPoolPO.setOtherAmount(otherAmount);
        orderCheckPoolPO.setPackageAmount(packageAmount);
        orderCheckPoolPO.setCheckTime(new Date());
        orderCheckPoolPO.setUpdateTime(new Date());
        // After this call, the settlement amount is the sum of product, merchant activity,
        // service, transport, agent, prescribe, other and freight. packageAmount and cost are not
        // part of it. For example, product 100, activity -5, service -3, agent 2 and freight 6,
        // with the rest 0, give 100.
        BigDecimalUtils.bigDecimalNullToZero(orderCheckPoolPO);
        // 金额的合计
        orderCheckPoolPO.setSettlementAmount(
                orderCheckPoolPO.getProductAmount()
                        .add(orderCheckPoolPO.getMerchantActivityAmount()).add(orderCheckPoolPO.getServiceAmount())
                        .add(orderCheckPoolPO.getTransportAmount()).add(orderCheckPoolPO.getAgentAmount())
                        .add(orderCheckPoolPO.getPrescribeAmount()).add(orderCheckPoolPO.getOtherAmount())
                        .add(orderCheckPoolPO.getFreight()));
    }

    /**
     * Gives a new pool, whose amounts are still null, a zero starting point for the additions in
     * checkPoolMerge.
     */
    private static BigDecimal zeroIfNull(BigDecimal value) {
        return value == null ? BigDecimal.ZERO : value;
    }

    /**
     * Builds a pool row from a single bill, with status NOT_RETURNED_ONLY_THIRD_BILL, no platform
     * ids, and zero agent, cost and transport. The bill's amounts are copied as they are, so each
     * must be non-null for the settlement sum below.
     */
    private RetailOrderCheckPoolPO buildRetailOrderCheckPoolPO(RetailThirdBusinessBillVO retailThirdBusinessBillVO) {
        RetailOrderCheckPoolPO orderCheckPoolPO = new RetailOrderCheckPoolPO();
        String code = SequenceUtil.getSeqNo("RETAIL_POOL_CODE", "");
        orderCheckPoolPO.setCode(code);
        orderCheckPoolPO.setIsAgent(RetailIsAgentEnum.FALSE_AGENT.getKey());
        orderCheckPoolPO.setChannelCode(retailThirdBusinessBillVO.getChannelCode());
        orderCheckPoolPO.setChannelName(retailThirdBusinessBillVO.getChannelName());
        orderCheckPoolPO.setPlatformBillIds(null);
        orderCheckPoolPO.setThirdBillIds(retailThirdBusinessBillVO.getId().toString());
        orderCheckPoolPO.setCheckStatus(RetailCheckStatusEnum.NOT_RETURNED_ONLY_THIRD_BILL.getKey());
        orderCheckPoolPO.setCheckTime(new Date());
        orderCheckPoolPO.setOrderType(retailThirdBusinessBillVO.getOrderType());
        orderCheckPoolPO.setOrderCode(retailThirdBusinessBillVO.getOrderCode());
        orderCheckPoolPO.setOutOrderCode(retailThirdBusinessBillVO.getOutOrderCode());
        orderCheckPoolPO.setReturnCode(retailThirdBusinessBillVO.getReturnCode());
        orderCheckPoolPO.setOutReturnCode(retailThirdBusinessBillVO.getOutReturnCode());
        orderCheckPoolPO.setMerchantId(retailThirdBusinessBillVO.getMerchantId());
        orderCheckPoolPO.setMerchantNo(retailThirdBusinessBillVO.getMerchantNo());
        orderCheckPoolPO.setMerchantName(retailThirdBusinessBillVO.getMerchantName());
        orderCheckPoolPO.setStoreId(retailThirdBusinessBillVO.getStoreId());
        orderCheckPoolPO.setThirdOrgCode(retailThirdBusinessBillVO.getThirdOrgCode());
        orderCheckPoolPO.setBillDate(retailThirdBusinessBillVO.getBillDate());

        orderCheckPoolPO.setProductAmount(retailThirdBusinessBillVO.getProductAmount());
        orderCheckPoolPO.setServiceAmount(retailThirdBusinessBillVO.getServiceAmount());
        orderCheckPoolPO.setAgentAmount(BigDecimal.ZERO);
        orderCheckPoolPO.setCost(BigDecimal.ZERO);
        orderCheckPoolPO.setMerchantActivityAmount(retailThirdBusinessBillVO.getMerchantActivityAmount());
        orderCheckPoolPO.setFreight(retailThirdBusinessBillVO.getFreight());
        orderCheckPoolPO.setPrescribeAmount(retailThirdBusinessBillVO.getPrescribeAmount());
        orderCheckPoolPO.setTransportAmount(BigDecimal.ZERO);
        orderCheckPoolPO.setOtherAmount(retailThirdBusinessBillVO.getOtherAmount());
        orderCheckPoolPO.setPackageAmount(retailThirdBusinessBillVO.getPackageAmount());

        // 金额的合计
        orderCheckPoolPO.setSettlementAmount(
                orderCheckPoolPO.getProductAmount()
                        .add(orderCheckPoolPO.getMerchantActivityAmount()).add(orderCheckPoolPO.getServiceAmount())
                        .add(orderCheckPoolPO.getTransportAmount()).add(orderCheckPoolPO.getAgentAmount())
                        .add(orderCheckPoolPO.getPrescribeAmount()).add(orderCheckPoolPO.getOtherAmount())
                        .add(orderCheckPoolPO.getFreight()));
        return orderCheckPoolPO;
    }

    /**
     * Loads enabled charging rules for every channel code once and groups them by channel for
     * thirdCharge. It then pages origin items by keyset from the smallest id that selectMinId
     * returns. A null or empty min id means there is nothing to charge.
     */
    @Override
    public void charge() {
        /** 查询各渠道启用的计费规则 */
        List<RetailThirdExpressionPO> retailThirdExpressionPOS = retailThirdExpressionService.listChannelAvailable(ChannelCodeEnum.getAllCode());
        /** 渠道维度的计费规则Map */
        Map<String, List<RetailThirdExpressionPO>> channelThirdExpressionMap = retailThirdExpressionPOS.stream().collect(Collectors.groupingBy(RetailThirdExpressionPO::getChannelCode, Collectors.toList()));
        int currentSize = 0;
        int index = 1;
        logger.info("charge selectMinId");
        Map<String, Object> params = new HashMap<>();
        params.put("syncStatusArr", Lists.newArrayList(TaskStatusEnum.TODO.getKey(), TaskStatusEnum.FAIL.getKey()));
        // selectMinId receives the same status list and the retry limit of 3 that the page query
        // uses.
        params.put("syncCount", 3);
        Long minId = finThirdOriginBillItemService.selectMinId(params);
        logger.info("charge selectMinId, minId = {}", minId);
        if (ObjectUtil.isEmpty(minId)) {
            return;
        }
        // Starting one below the min id lets the greater-than bound include the min id itself.
        Long maxId = minId - 1;
        do {
            QueryParam q = new Q()
                    .selects("id", "batchNo", "channelCode", "channelName", "thirdUniqueCode", "orderType", "outOrderCode", "outReturnCode",
                            "merchantId", "merchantNo", "merchantName", "storeId", "thirdOrgCode", "thirdSettlementDate", "settlementAmount", "originData", "syncStatus", "syncFailReason", "syncCount", "chargeStatus", "chargeRule", "chargeAmount")
                    .in("syncStatus", Lists.newArrayList(TaskStatusEnum.TODO.getKey(), TaskStatusEnum.FAIL.getKey()))
                    .gt("id", maxId)
                    .lt("syncCount", 3);
            PageHelper.orderBy("id asc");
            // count=false skips PageHelper's total-count query, since only the page size decides
            // whether to continue.
            PageHelper.startPage(1, 4000, false);
            List<FinThirdOriginBillItemVO> list = finThirdOriginBillItemService.list(q);
            if (ObjectUtil.isEmpty(list)) {
                return;
            }
            currentSize = list.size();
            maxId = list.get(list.size() - 1).getId();
            logger.info("charge 执行第{}次，源数据：{}条, maxId = {}", index, currentSize, maxId);
            // Items that fail in this call stay eligible for later runs. They are not read again
            // in this run because maxId has moved past them.
            thirdCharge(list, channelThirdExpressionMap);
            index = index + 1;
        } while (currentSize == 4000);
    }

    /**
     * Resolves the processing bean by channel for each item and passes it that channel's rules,
     * which are null when the channel has none. A null result or any exception marks only that
     * item FAIL, with reason and incremented syncCount, so the other items still charge. All
     * items, successful or not, are then written back in one batch update. Successful bills are
     * inserted and read back by refOriginId. The method returns null for empty input or when no
     * bill was built.
     */
    @Override
    public List<RetailThirdBusinessBillPO> thirdCharge(List<FinThirdOriginBillItemVO> list, Map<String, List<RetailThirdExpressionPO>> channelThirdExpressionMap) {
        if (CollectionUtils.isEmpty(list)) {
            return null;
        }
        logger.info("thirdCharge待计费{}条", list.size());
        List<RetailThirdBusinessBillPO> succList = new ArrayList<>(list.size());
        Date now = new Date();
        for (FinThirdOriginBillItemVO item : list) {
            try {
                String channelCode = item.getChannelCode();
                FinThirdPlatformBillProcessService processService = SpringBeanUtil.getBean(ChannelCodeEnum.getBeanName(channelCode));
                // Success sets SUCCESS and updateTime on the item. syncCount and the reason are
                // left as they were.
                RetailThirdBusinessBillPO retailThirdBusinessBillPO = processService.buildBusinessData(item, channelThirdExpressionMap.get(channelCode));
                if (retailThirdBusinessBillPO != null) {
                    succList.add(retailThirdBusinessBillPO);
                    item.setSyncStatus(TaskStatusEnum.SUCCESS.getKey());
                    item.setUpdateTime(now);
                } else {
                    logger.warn("thirdCharge 计费失败:{}", JSON.toJSONString(item));
                    item.setSyncStatus(TaskStatusEnum.FAIL.getKey());
                    item.setSyncFailReason("计费失败");
                    item.setUpdateTime(now);
                    // A null or empty syncCount counts as the first failure, 1. Otherwise it goes
                    // up by one.
                    item.setSyncCount(ObjectUtils.isEmpty(item.getSyncCount()) ? 1 : item.getSyncCount() + 1);
                }
            } catch (Exception e) {
                //单条异常不影响其余数据的计费
                logger.error("doThirdCharge error", e);
                item.setSyncStatus(TaskStatusEnum.FAIL.getKey());
                item.setSyncFailReason("计费失败");
                item.setUpdateTime(now);
                item.setSyncCount(ObjectUtils.isEmpty(item.getSyncCount()) ? 1 : item.getSyncCount() + 1);
            }
        }
        // The field list also carries the charge fields. This method does not set them itself, so
        // their values are whatever the item holds after processing.
        BatchUpdateParam billUpParams = new BatchUpdateParam(list).withUpdateFields("syncStatus",
                        "syncCount",
                        "syncFailReason",
                        "chargeStatus",
                        "chargeRule",
                        "chargeAmount",
                        "chargeTime",
                        "updateUserid",
                        "updateUsername",
                        "updateTime",
                        "remark")
                .eqField("id");
        finThirdOriginBillItemMapper.batchUpdate(billUpParams);
        logger.info("thirdCharge成功{}条", succList.size());
        if (!CollectionUtils.isEmpty(succList)) {
            BatchInsertParam batchInsertParam = new BatchInsertParam(succList);
            retailThirdBusinessBillMapper.batchAdd(batchInsertParam);
            // The read-back returns every stored bill whose refOriginId matches an item charged
            // here, including any rows that already existed with those refOriginIds.
            QueryParam q = new Q().in("refOriginId", succList.stream().map(RetailThirdBusinessBillPO::getRefOriginId).collect(Collectors.toList()));
            List<RetailThirdBusinessBillPO> dataList = retailThirdBusinessBillMapper.list(q);
            return dataList;
        }
        return null;
    }

    /**
     * Sums service and settlement amounts per outOrderCode, counting only ORDER-type bills and
     * selecting just four columns. For example, two bills for "A1" with service -2 and -3 and
     * settlement 50 and 40 give -5 and 90. A null amount makes the BigDecimal::add reduction
     * throw. The result is one unpaged page whose total is the number of codes found, in the
     * grouping map's order.
     */
    @Override
    public PageVO<RetailThirdBusinessBillVO> outOrderCodeQuery(RetailThirdBusinessBillDTO dto) {
        logger.info("outOrderCodeQuery RetailThirdBusinessBillDTO:{}", JSON.toJSONString(dto));
        List<RetailThirdBusinessBillVO> retailThirdBusinessBillVOS = new ArrayList<>();

        List<String> outOrderCodes = dto.getOutOrderCodes();

        List<RetailThirdBusinessBillPO> list = retailThirdBusinessBillMapper.list(new Q(new String[]{"id", "outOrderCode", "serviceAmount", "settlementAmount"}).in("outOrderCode", outOrderCodes).eq("orderType", RetailOrderTypeEnum.ORDER.getKey()));

        // 根据outOrderCode分组
        Map<String, List<RetailThirdBusinessBillPO>> subLineInfoMap = list.stream().collect(Collectors.groupingBy(RetailThirdBusinessBillPO::getOutOrderCode));
        // 遍历map，汇总每组的服务费和结算金额
        for (Map.Entry<String, List<RetailThirdBusinessBillPO>> entry : subLineInfoMap.entrySet()) {
            List<RetailThirdBusinessBillPO> listPO = entry.getValue();
            BigDecimal sumServiceAmount = listPO.stream().map(RetailThirdBusinessBillPO::getServiceAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
            BigDecimal sumSettlementAmount = listPO.stream().map(RetailThirdBusinessBillPO::getSettlementAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
            RetailThirdBusinessBillVO vo = new RetailThirdBusinessBillVO();
            vo.setOutOrderCode(entry.getKey());
            vo.setServiceAmount(sumServiceAmount);
            vo.setSettlementAmount(sumSettlementAmount);
            retailThirdBusinessBillVOS.add(vo);
        }

        if (CollectionUtils.isEmpty(retailThirdBusinessBillVOS)) {
            retailThirdBusinessBillVOS = new ArrayList<>();
        }
        PageVO<RetailThirdBusinessBillVO> result = new PageVO<>();
        result.setList(retailThirdBusinessBillVOS);
        result.setTotal(retailThirdBusinessBillVOS.size());
        logger.info("outOrderCodeQuery result:{}", JSON.toJSONString(result));
        return result;
    }


    /**
     * Copies a pool's check status and check time onto a returned-order detail identified by the
     * pool's returnedBillId. It returns null when the pool has no returned bill.
     */
    private RetailImportReturnedOrderDetailPO getRetailOrderCheckPoolPOByPool(RetailOrderCheckPoolPO orderCheckPoolPO) {
        if (!ObjectUtils.isEmpty(orderCheckPoolPO.getReturnedBillId())) {
            RetailImportReturnedOrderDetailPO retailImportReturnedOrderDetailPO = new RetailImportReturnedOrderDetailPO();
            retailImportReturnedOrderDetailPO.setId(orderCheckPoolPO.getReturnedBillId());
            retailImportReturnedOrderDetailPO.setCheckStatus(orderCheckPoolPO.getCheckStatus());
            retailImportReturnedOrderDetailPO.setCheckTime(orderCheckPoolPO.getCheckTime());
            return retailImportReturnedOrderDetailPO;
        }
        return null;
    }

    public static void main(String[] args) {
        BigDecimal a = BigDecimal.ZERO;
        a.add(null);
        System.out.println(a);
    }
}
