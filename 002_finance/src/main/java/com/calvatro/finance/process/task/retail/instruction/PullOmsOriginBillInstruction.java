/*
 * Copies OMS sales orders and return orders into origin bill records for the task's channels,
 * merchant, store and date range, so that charges can be processed later. pull first builds a
 * merchant-id-to-charge-rule map and a store-id map from the task's stores. It then runs the sales
 * pass and the return pass, in that order, and both passes read those two maps. Each pass reads
 * head rows in pages of 4000 and loads the item lines for the page in one query. It turns each
 * head row into a bill carrying the summed item cost and its charge rule as JSON, drops rows whose
 * store is unknown, and inserts the rest in batches of 1000.
 */
package com.calvatro.finance.process.task.retail.instruction;

import cn.hutool.core.collection.ListUtil;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.retail.FinOmsSoItemMapper;
import com.calvatro.finance.business.mapper.retail.FinOmsSoMapper;
import com.calvatro.finance.business.mapper.retail.FinOmsSoReturnMapper;
import com.calvatro.finance.business.mapper.retail.RetailMerchantChargeRuleMapper;
import com.calvatro.finance.business.mapper.retail.RetailOmsOriginBillMapper;
import com.calvatro.finance.model.constant.CommonConst;
import com.calvatro.finance.model.enums.retail.ChannelCodeEnum;
import com.calvatro.finance.model.enums.retail.TaskStatusEnum;
import com.calvatro.finance.model.po.retail.ChannelMerchantPO;
import com.calvatro.finance.model.po.retail.FinOmsSoItemPO;
import com.calvatro.finance.model.po.retail.FinOmsSoPO;
import com.calvatro.finance.model.po.retail.FinOmsSoReturnPO;
import com.calvatro.finance.model.po.retail.RetailMerchantChargeRuleConfigPO;
import com.calvatro.finance.model.po.retail.RetailOmsOriginBillPO;
import com.calvatro.finance.model.vo.retail.FinOmsSoQueryVO;
import com.calvatro.finance.process.task.retail.RetailBaseDataTaskParamDTO;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.slf4j.Logger;
import org.springframework.stereotype.Component;

@Component
public class PullOmsOriginBillInstruction {
    private static final Logger logger = LogUtils.getLogger(PullOmsOriginBillInstruction.class);

    @Resource
    private RetailMerchantChargeRuleMapper retailMerchantChargeRuleMapper;
    @Resource
    private FinOmsSoMapper finOmsSoMapper;
    @Resource
    private FinOmsSoItemMapper finOmsSoItemMapper;
    @Resource
    private RetailOmsOriginBillMapper retailOmsOriginBillMapper;
    @Resource
    private FinOmsSoReturnMapper finOmsSoReturnMapper;


    /**
     * dto.getStores() drives everything: it feeds the charge-rule lookup and decides which rows
     * become bills, because a row whose store id is not in this list is dropped.
     */
    public void pull(RetailBaseDataTaskParamDTO dto) {
        logger.info("PullOmsOriginBillInstruction pull begin");
        Map<Long, RetailMerchantChargeRuleConfigPO> merchantRateRuleMap = getMerchantChargeRule(dto.getStores());
        // Collectors.toMap has no merge function here, so two stores with the same storeId throw
        // IllegalStateException before any bill is written.
        Map<Long, ChannelMerchantPO> storeMap = dto.getStores().stream().collect(Collectors.toMap(ChannelMerchantPO::getStoreId, ChannelMerchantPO -> ChannelMerchantPO));
        saveOmsSoBill(dto, merchantRateRuleMap, storeMap);
        saveOmsReturnBill(dto, merchantRateRuleMap, storeMap);
        logger.info("PullOmsOriginBillInstruction pull down");
    }

    /**
     * 选择渠道和时间段拉取对应数据
     */
    private FinOmsSoQueryVO buildFinOmsSoQueryVO(RetailBaseDataTaskParamDTO dto) {
        FinOmsSoQueryVO finOmsSoQueryVO = new FinOmsSoQueryVO();
        finOmsSoQueryVO.setChannelCodeList(dto.getChannelCodes());
        finOmsSoQueryVO.setMerchantId(dto.getMerchantId());
        finOmsSoQueryVO.setStoreId(dto.getStoreId());
        finOmsSoQueryVO.setBeginTime(FinDateUtils.getStartTime(dto.getStartDate()));
        finOmsSoQueryVO.setEndTime(FinDateUtils.getEndTime(dto.getEndDate()));
        // This page size must stay equal to the 4000 that both loops compare against to decide
        // whether another page follows.
        finOmsSoQueryVO.setPageSize(4000);
        return finOmsSoQueryVO;

    }

    private void saveOmsSoBill(RetailBaseDataTaskParamDTO dto, Map<Long, RetailMerchantChargeRuleConfigPO> merchantRateRuleMap, Map<Long, ChannelMerchantPO> storeMap) {
        logger.info("PullOmsOriginBillInstruction saveOmsSoBill begin");
        FinOmsSoQueryVO  finOmsSoQueryVO = buildFinOmsSoQueryVO(dto);
        int currentSize;

        // The same query object is passed on every iteration. The loop stops on an empty result or
        // on a page shorter than 4000 rows.
        do {
            List<FinOmsSoPO> finOmsSoPOList = finOmsSoMapper.listFinOmsSo(finOmsSoQueryVO);
            if (CollectionUtils.isEmpty(finOmsSoPOList)) {
                logger.warn("finOmsSoPOList is empty");
                break;
            }
            currentSize = finOmsSoPOList.size();
            logger.info("finOmsSoPOList size:{}", currentSize);

            // One item query per page, not per order: the lines are grouped by order code so that
            // each head row can find its own lines in itemMap.
            List<String> ids = finOmsSoPOList.stream().map(FinOmsSoPO::getOrderCode).collect(Collectors.toList());
            List<FinOmsSoItemPO> finOmsSoItemList = finOmsSoItemMapper.listFinOmsItemByOrderCodes(ids);
            Map<String, List<FinOmsSoItemPO>> itemMap = finOmsSoItemList.stream().collect(Collectors.groupingBy(FinOmsSoItemPO::getOrderCode, Collectors.toList()));

            // The builder returns null for rows whose store is unknown or has no merchant number,
            // and those nulls are filtered out here.
            List<RetailOmsOriginBillPO> insertBillList = finOmsSoPOList.stream().map(p -> buildRetailOmsBusinessBillPO(p, itemMap, merchantRateRuleMap, storeMap)).filter(retailOmsOriginBillPO -> !ObjectUtil.isEmpty(retailOmsOriginBillPO)).collect(Collectors.toList());
            // Chunks of 1000 bound each batch insert: 2500 bills become inserts of 1000, 1000 and
            // 500.
            List<List<RetailOmsOriginBillPO>> temp = ListUtil.split(insertBillList, 1000);
            for (List<RetailOmsOriginBillPO> insertList : temp) {
                insertBillOmsBusiness(insertList, CommonConst.ORDER_TYPE);
            }
        } while (currentSize == 4000);
        logger.info("PullOmsOriginBillInstruction saveOmsSoBill down");
    }

    private void saveOmsReturnBill(RetailBaseDataTaskParamDTO dto, Map<Long, RetailMerchantChargeRuleConfigPO> merchantRateRuleMap, Map<Long, ChannelMerchantPO> storeMap) {
        logger.info("PullOmsOriginBillInstruction saveOmsReturnBill begin");
        FinOmsSoQueryVO  finOmsSoQueryVO = buildFinOmsSoQueryVO(dto);
        int currentSize;

        do {
            List<FinOmsSoReturnPO> finOmsSoReturnList = finOmsSoReturnMapper.listFinOmsSoReturn(finOmsSoQueryVO);
            if (CollectionUtils.isEmpty(finOmsSoReturnList)) {
                logger.warn("listFinOmsSoReturn is empty");
                break;
            }

            currentSize = finOmsSoReturnList.size();
            logger.info("listFinOmsSoReturn size:{}", currentSize);

            // Return item lines are keyed by return code, not order code, so both the lookup and
            // the grouping use getReturnCode.
            List<String> orderList = finOmsSoReturnList.stream().map(FinOmsSoReturnPO::getReturnCode).collect(Collectors.toList());
            List<FinOmsSoItemPO> finOmsSoItemList = finOmsSoItemMapper.listFinOmsItemByReturnCodes(orderList);
            Map<String, List<FinOmsSoItemPO>> itemMap = finOmsSoItemList.stream().collect(Collectors.groupingBy(FinOmsSoItemPO::getReturnCode, Collectors.toList()));

            // The distinct original order codes are loaded only to copy their logistics time onto
            // the return bills. toMap on the next lines throws if two rows share an order code.
            List<String> orderCodes = finOmsSoReturnList.stream().map(FinOmsSoReturnPO::getOrderCode).collect(Collectors.toList()).stream().distinct().collect(Collectors.toList());
            List<FinOmsSoPO> finOmsSoPOList = finOmsSoMapper.listFinOmsSoByOrderCodes(orderCodes);
            Map<String, FinOmsSoPO> finOmsSoPOMap = finOmsSoPOList.stream().collect(Collectors.toMap(FinOmsSoPO::getOrderCode, FinOmsSoPO -> FinOmsSoPO));

            List<RetailOmsOriginBillPO> insertBillList = finOmsSoReturnList.stream().map(p -> buildRetailOmsBusinessBillPOBySoReturn(p, itemMap, merchantRateRuleMap, storeMap, finOmsSoPOMap)).filter(retailOmsOriginBillPO -> !ObjectUtil.isEmpty(retailOmsOriginBillPO)).collect(Collectors.toList());
            List<List<RetailOmsOriginBillPO>> temp = ListUtil.split(insertBillList, 1000);
            for (List<RetailOmsOriginBillPO> insertList : temp) {
                insertBillOmsBusiness(insertList, CommonConst.AFTER_SALE_ORDER_TYPE);
            }
        } while (currentSize == 4000);
        logger.info("PullOmsOriginBillInstruction saveOmsReturnBill down");
    }

    /**
     * Loads every charge rule and keys it by merchant id, using the stores to translate merchant
     * number to id; on duplicate merchant numbers the first store wins. A rule whose merchant
     * number matches no store is keyed 0L, and for key 0L or any repeated id only the first rule
     * is kept. Example: rules for M1, M2 and M9 with stores M1→11 and M2→12 give keys 11, 12 and
     * 0, and the rule under 0 is the fallback the builders use.
     */
    public Map<Long, RetailMerchantChargeRuleConfigPO> getMerchantChargeRule(List<ChannelMerchantPO> stores) {
        List<RetailMerchantChargeRuleConfigPO> retailMerchantList = retailMerchantChargeRuleMapper.queryAllChargeRule();
        Map<String, Long> merchantMap = stores.stream().collect(Collectors.toMap(ChannelMerchantPO::getMerchantNo, ChannelMerchantPO::getMerchantId, (o1, o2) -> o1));
        return retailMerchantList.stream().collect(Collectors.toMap(p -> ObjectUtils.defaultIfNull(merchantMap.get(p.getMerchantNO()), 0L), Function.identity(), (o1, o2) -> o1));
    }

    /**
     * Builds one sales bill from an OMS order. It returns null when the store is unknown, and the
     * caller filters that out.
     */
    private RetailOmsOriginBillPO buildRetailOmsBusinessBillPO(FinOmsSoPO finOmsSo, Map<String, List<FinOmsSoItemPO>> itemMap, Map<Long, RetailMerchantChargeRuleConfigPO> merchantChargeRuleMap, Map<Long, ChannelMerchantPO> storeMap) {
        String orderCode = finOmsSo.getOrderCode();
        RetailOmsOriginBillPO bill = new RetailOmsOriginBillPO();
        bill.setRefId(finOmsSo.getId());
        bill.setChannelCode(finOmsSo.getSysSource());
        bill.setChannelName(ChannelCodeEnum.getName(finOmsSo.getSysSource()));
        bill.setOrderType(CommonConst.ORDER_TYPE);
        bill.setOrderCode(finOmsSo.getOrderCode());
        bill.setOutOrderCode(finOmsSo.getOutOrderCode());
        bill.setMerchantId(finOmsSo.getMerchantId());
        ChannelMerchantPO channelMerchantPO = storeMap.get(finOmsSo.getStoreId());
        // The store check comes before any cost or rule work, so a missing store skips the row
        // entirely.
        if (ObjectUtil.isEmpty(channelMerchantPO) || ObjectUtil.isEmpty(channelMerchantPO.getMerchantNo())) {
            logger.warn("find storeInfo is null, storeId:{}, orderCode:{}", finOmsSo.getStoreId(), orderCode);
            return null;
        }
        bill.setMerchantNo(channelMerchantPO.getMerchantNo());
        // The merchant name comes from the order here, while the return builder takes it from the
        // store.
        bill.setMerchantName(finOmsSo.getMerchantName());
        bill.setStoreId(finOmsSo.getStoreId());
        bill.setThirdOrgCode(channelMerchantPO.getThirdOrgCode());
        // Receive time is the moment the bill is built, not a time taken from the order.
        bill.setReceiveTime(new Date());
        bill.setOrderCreateTime(finOmsSo.getOrderCreateTime());
        bill.setOrderLogisticsTime(finOmsSo.getOrderLogisticsTime());
        bill.setCompletionTime(finOmsSo.getOrderCompleteDate());
        List<FinOmsSoItemPO> finOmsSoItemList = itemMap.get(orderCode);
        // An order with no item lines still yields a bill, with cost zero.
        if (CollectionUtils.isEmpty(finOmsSoItemList)) {
            logger.warn("oms origin bill cost is 0, orderCode:{}", orderCode);
            bill.setCost(BigDecimal.ZERO);
        } else {
            Optional.ofNullable(finOmsSoItemList).ifPresent(k -> {
                // Cost is the sum of purchasePrice × quantity, with each product rounded to two
                // places: 2.335×3 → 7.01 plus 4.00×1 → 4.00 gives 11.01.
                BigDecimal cost = finOmsSoItemList.stream().map(p -> bigDecimalMultiply(p.getPurchasePrice(), p.getProductItemNum())).reduce(BigDecimal.ZERO, BigDecimal::add);
                bill.setCost(cost);
            });
        }

        bill.setChargeStatus(TaskStatusEnum.TODO.getKey());
        // The merchant's own rule is used if present; otherwise the rule under key 0L from
        // getMerchantChargeRule. If neither exists, config is null.
        RetailMerchantChargeRuleConfigPO config = ObjectUtils.defaultIfNull(merchantChargeRuleMap.get(finOmsSo.getMerchantId()), merchantChargeRuleMap.get(0L));
        bill.setChargeRule(JSONObject.toJSONString(config));
        return bill;
    }

    private void insertBillOmsBusiness(List<RetailOmsOriginBillPO> insertBillList, Integer orderType) {
        if (CollectionUtils.isEmpty(insertBillList)) {
            return;
        }
        //插入订单数据
        if (CollectionUtils.isNotEmpty(insertBillList)) {
            // Each call issues one batch insert of at most 1000 rows, the chunk size set by the
            // callers.
            retailOmsOriginBillMapper.batchAdd(new BatchInsertParam(insertBillList));
        }

    }

    /**
     * 根据OMS退单构建业务原始账单
     *
     * @param finOmsSoReturnPO
     * @param itemMap
     */
    public RetailOmsOriginBillPO buildRetailOmsBusinessBillPOBySoReturn(FinOmsSoReturnPO finOmsSoReturnPO, Map<String, List<FinOmsSoItemPO>> itemMap, Map<Long, RetailMerchantChargeRuleConfigPO> merchantChargeRuleConfigMap, Map<Long, ChannelMerchantPO> storeMap, Map<String, FinOmsSoPO> finOmsSoPOMap) {
        String returnCode = finOmsSoReturnPO.getReturnCode();
        RetailOmsOriginBillPO bill = new RetailOmsOriginBillPO();
        bill.setRefId(finOmsSoReturnPO.getId());
        bill.setChannelCode(finOmsSoReturnPO.getSysSource());
        bill.setChannelName(ChannelCodeEnum.getName(finOmsSoReturnPO.getSysSource()));
        bill.setOrderType(CommonConst.AFTER_SALE_ORDER_TYPE);
        bill.setOrderCode(finOmsSoReturnPO.getOrderCode());
        // A missing outer order code is stored as "0".
        String outOrderCode = ObjectUtils.defaultIfNull(finOmsSoReturnPO.getOutOrderCode(), "0");
        bill.setOutOrderCode(outOrderCode);
        bill.setReturnCode(finOmsSoReturnPO.getReturnCode());
        bill.setOutReturnCode(finOmsSoReturnPO.getOutReturnCode());
        bill.setMerchantId(finOmsSoReturnPO.getMerchantId());
        // The store id is read once and reused for the lookup, the log line and the bill.
        long storeId = finOmsSoReturnPO.getStoreId();
        ChannelMerchantPO channelMerchantPO = storeMap.get(storeId);
        if (ObjectUtil.isEmpty(channelMerchantPO) || ObjectUtil.isEmpty(channelMerchantPO.getMerchantNo())) {
            logger.warn("find storeInfo is null, storeId:{}, orderCode:{}", storeId, finOmsSoReturnPO.getOrderCode());
            return null;
        }
        bill.setMerchantNo(channelMerchantPO.getMerchantNo());
        bill.setMerchantName(channelMerchantPO.getMerchantName());
        bill.setStoreId(storeId);
        bill.setThirdOrgCode(channelMerchantPO.getThirdOrgCode());
        bill.setReceiveTime(new Date());
        // For a return, the order create time is the return's own create time.
        bill.setOrderCreateTime(finOmsSoReturnPO.getCreateTime());

        // The logistics time comes from the original order when the page lookup found it;
        // otherwise it is left unset.
        FinOmsSoPO finOmsSoPO = finOmsSoPOMap.get(finOmsSoReturnPO.getOrderCode());
        if (finOmsSoPO != null) {
            bill.setOrderLogisticsTime(finOmsSoPO.getOrderLogisticsTime());
        }
        bill.setCompletionTime(finOmsSoReturnPO.getCompletionTime());
        List<FinOmsSoItemPO> finOmsSoItemList = itemMap.get(returnCode);
        if (CollectionUtils.isEmpty(finOmsSoItemList)) {
            logger.warn("oms return origin bill cost is 0, returnCode:{}", returnCode);
            bill.setCost(BigDecimal.ZERO);
        } else {
            Optional.ofNullable(finOmsSoItemList).ifPresent(k -> {
                // Return cost is the same rounded sum but negated, so lines of 10.00×2 and 3.50×1
                // (23.50) are stored as -23.50 and offset the sale.
                BigDecimal cost = finOmsSoItemList.stream().map(p -> bigDecimalMultiply(p.getPurchasePrice(), p.getProductItemNum())).reduce(BigDecimal.ZERO, BigDecimal::add).negate();
                bill.setCost(cost);
            });
        }
        bill.setChargeStatus(TaskStatusEnum.TODO.getKey());
        RetailMerchantChargeRuleConfigPO config = ObjectUtils.defaultIfNull(merchantChargeRuleConfigMap.get(finOmsSoReturnPO.getMerchantId()), merchantChargeRuleConfigMap.get(0L));
        bill.setChargeRule(JSONObject.toJSONString(config));
        return bill;
    }

    /**
     * Null operands count as zero, and the product is rounded HALF_UP to two places: 0.125×1 →
     * 0.13, and null×5 → 0.00.
     */
    private BigDecimal bigDecimalMultiply(BigDecimal left, BigDecimal right) {
        left = ObjectUtils.defaultIfNull(left, BigDecimal.ZERO);
        right = ObjectUtils.defaultIfNull(right, BigDecimal.ZERO);
        return left.multiply(right).setScale(2, RoundingMode.HALF_UP);
    }
}
