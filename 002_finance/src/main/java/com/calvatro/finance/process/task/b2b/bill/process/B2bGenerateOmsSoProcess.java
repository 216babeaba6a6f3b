/*
 * Builds purchase-type reconciliation bills, with one bill item per single product or combined
 * product, from completed B2B sales orders of one channel for the configured stores and
 * update-time window. The constructor fixes the query parameters once. getMaxId and selectList
 * read source orders in pages of 4000 through that shared parameter map. innerBatchProcess skips
 * orders and items already billed for the channel, builds headers and items through the three
 * assembly methods and totals each header, then batchAdd writes headers before items in chunks of
 * 1000.
 */
package com.calvatro.finance.process.task.b2b.bill.process;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.collection.ListUtil;
import cn.hutool.core.util.ObjectUtil;

import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.finance.business.common.utils.FinDateTimeUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.b2b.B2bOmsBillItemMapper;
import com.calvatro.finance.business.mapper.b2b.B2bOmsBillMapper;
import com.calvatro.finance.business.mapper.b2b.OmsB2bSoItemMapper;
import com.calvatro.finance.business.mapper.b2b.OmsB2bSoItemRelationMapper;
import com.calvatro.finance.business.mapper.b2b.OmsB2bSoMapper;
import com.calvatro.finance.model.dto.b2b.ErpOmsChainDTO;
import com.calvatro.finance.model.dto.b2b.OmsB2bSoDTO;
import com.calvatro.finance.model.dto.b2b.OmsB2bSoItemDTO;
import com.calvatro.finance.model.dto.b2b.ProjectInfoDTO;
import com.calvatro.finance.model.dto.b2b.StoreCheckProjectSettingDTO;
import com.calvatro.finance.model.dto.b2b.StoreInfoDTO;
import com.calvatro.finance.model.enums.b2b.BillTypeEnum;
import com.calvatro.finance.model.enums.b2b.ProductTypeEnum;
import com.calvatro.finance.model.enums.channel.ChannelCheckStatusEnum;
import com.calvatro.finance.model.enums.oms.OrderStatusEnum;
import com.calvatro.finance.model.po.b2b.B2bOmsBillItemPO;
import com.calvatro.finance.model.po.b2b.B2bOmsBillPO;
import com.calvatro.finance.model.po.b2b.OmsB2bSoItemRelationPO;
import com.calvatro.finance.process.task.AbstractBatchProcess;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.model.BaseEntity;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.util.spring.SpringApplicationContext;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.assertj.core.util.Lists;

public class B2bGenerateOmsSoProcess extends AbstractBatchProcess<OmsB2bSoDTO, B2bOmsBillPO> {
    private final ErpOmsChainDTO erpOmsChainDTO;
    private final StoreCheckProjectSettingDTO storeCheckProjectSettingDTO;
    private final B2bOmsBillMapper b2bOmsBillMapper;
    private final B2bOmsBillItemMapper b2bOmsBillItemMapper;
    private final OmsB2bSoMapper omsB2bSoMapper;
    private final OmsB2bSoItemMapper omsB2bSoItemMapper;
    private final OmsB2bSoItemRelationMapper omsB2bSoItemRelationMapper;
    /**
     * Query parameters shared by getMaxId and selectList; selectList adds maxId and count to this
     * same map, so every later mapper call that receives it also sees the latest paging values.
     */
    private final Map<String, Object> params;

    public B2bGenerateOmsSoProcess(ErpOmsChainDTO erpOmsChainDTO, StoreCheckProjectSettingDTO storeCheckProjectSettingDTO) {
        this.erpOmsChainDTO = erpOmsChainDTO;
        this.storeCheckProjectSettingDTO = storeCheckProjectSettingDTO;

        b2bOmsBillMapper = SpringApplicationContext.getBean(B2bOmsBillMapper.class);
        b2bOmsBillItemMapper = SpringApplicationContext.getBean(B2bOmsBillItemMapper.class);
        omsB2bSoMapper = SpringApplicationContext.getBean(OmsB2bSoMapper.class);
        omsB2bSoItemMapper = SpringApplicationContext.getBean(OmsB2bSoItemMapper.class);
        omsB2bSoItemRelationMapper = SpringApplicationContext.getBean(OmsB2bSoItemRelationMapper.class);

        resultMapper = SpringApplicationContext.getBean(B2bOmsBillMapper.class);

        // Filters are fixed for the life of the process: the channel code, a window from the start
        // of the start date's day to the end of the end date's day, COMPLETED orders only, the
        // setting's store ids and its check start date.
        params = new HashMap<>(8);
        params.put("channelCode", erpOmsChainDTO.getB2BChannelEnum().getCode());
        params.put("updateTimeDbStart", FinDateUtils.getStartTimeOfDay(erpOmsChainDTO.getStartDate()));
        params.put("updateTimeDbEnd", FinDateUtils.getEndTimeOfDay(erpOmsChainDTO.getEndDate()));
        params.put("orderStatus", Lists.newArrayList(OrderStatusEnum.COMPLETED.getCode()));
        params.put("storeIds", storeCheckProjectSettingDTO.getStoreInfoDTOList().stream().map(StoreInfoDTO::getId).collect(Collectors.toList()));
        params.put("checkStartDate", storeCheckProjectSettingDTO.getCheckStartDate());
    }

    @Override
    protected Long getMaxId() {
        Long startTime = System.nanoTime();
        logger.info("{}.{}调用前", this.getClass().getSimpleName(), "getMaxId");
        // Takes the starting id from the mapper's getMinId with the same filters that selectList
        // uses, so the start point and the pages come from one set of conditions.
        Long maxId = omsB2bSoMapper.getMinId(params);
        logger.info("{}.{}调用后耗时：{}, 返回值为：{}", this.getClass().getSimpleName(), "getMaxId", FinDateTimeUtils.convertSeconds(System.nanoTime(), startTime), maxId);
        return maxId;
    }

    @Override
    protected List<OmsB2bSoDTO> selectList(Long maxId) {
        Long startTime = System.nanoTime();
        logger.info("{}.{}调用前，参数：maxId={}", this.getClass().getSimpleName(), "selectList", maxId);
        // Writing into the shared map rather than a copy means each call replaces the previous
        // page's maxId; the page size is fixed at 4000 rows.
        params.put("maxId", maxId);
        params.put("count", 4000);
        List<OmsB2bSoDTO> list = omsB2bSoMapper.omsSoList(params);
        logger.info("{}.{}调用后耗时：{}, 返回值为：{}", this.getClass().getSimpleName(), "selectList", FinDateTimeUtils.convertSeconds(System.nanoTime(), startTime), list.size());
        return list;
    }

    @Override
    protected String[] getUpdateFields() {
        // An empty array: no fields are named for update.
        return new String[0];
    }

    @Override
    protected void innerBatchProcess(List<OmsB2bSoDTO> toProcessList) {
        // Every order code in the page, including ones already billed, is collected here so that
        // the item query and the existing-item lookup cover the whole page.
        Set<String> orderCodeList = toProcessList.stream().map(OmsB2bSoDTO::getOrderCode).collect(Collectors.toSet());
        List<B2bOmsBillPO> b2bOmsBillList = Lists.newArrayList();
        List<B2bOmsBillItemPO> b2bOmsBillItemList = Lists.newArrayList();
        // Order codes that already have a bill header for this channel; only orders missing from
        // this set get a new header, so rerunning over the same window does not create duplicate
        // headers.
        Set<String> orderCodeSet = new HashSet<>(b2bOmsBillMapper.listForString(new Q("orderCode").eq("channelCode", erpOmsChainDTO.getB2BChannelEnum().getCode()).in("orderCode", orderCodeList)));
        for (OmsB2bSoDTO so : toProcessList) {
            if (!orderCodeSet.contains(so.getOrderCode())) {
                b2bOmsBillList.add(assemblyOmsB2bSo(so));
            }
        }
        // toMap throws IllegalStateException when two new headers share an order code, so the page
        // must hold each new order code only once.
        Map<String, B2bOmsBillPO> omsB2bSoMap = b2bOmsBillList.stream().collect(Collectors.toMap(B2bOmsBillPO::getOrderCode, Function.identity()));

        List<OmsB2bSoItemDTO> omsB2bSoItemList = omsB2bSoItemMapper.omsSoItemList(erpOmsChainDTO.getB2BChannelEnum().getCode(), orderCodeList);
        // Existing item refIds grouped by product type. A combined item stores its relation id as
        // refId and a single item stores its source item id, so the two id spaces are kept apart
        // to avoid false matches.
        Map<Integer, Set<Long>> refIdMap = b2bOmsBillItemMapper.list(new Q("refId", "productType").eq("channelCode", erpOmsChainDTO.getB2BChannelEnum().getCode()).in("orderCode", orderCodeList)).stream()
                .collect(Collectors.groupingBy(B2bOmsBillItemPO::getProductType, Collectors.mapping(B2bOmsBillItemPO::getRefId, Collectors.toSet())));

        // Stays empty when no item belongs to a combination; the query is skipped in that case,
        // which also avoids sending an empty IN list.
        Map<Long, OmsB2bSoItemRelationPO> relationMap = new HashMap<>();
        Set<Long> relationIdSet = omsB2bSoItemList.stream().map(OmsB2bSoItemDTO::getB2bSoItemRelationId).filter(Objects::nonNull).collect(Collectors.toSet());
        if (CollUtil.isNotEmpty(relationIdSet)) {
            List<OmsB2bSoItemRelationPO> relationList = omsB2bSoItemRelationMapper.list(new Q().eq("channelCode", erpOmsChainDTO.getB2BChannelEnum().getCode()).in("id", relationIdSet));
            relationMap = relationList.stream().collect(Collectors.toMap(BaseEntity::getId, Function.identity()));
        }

        Map<String, List<OmsB2bSoItemDTO>> itemGroup = omsB2bSoItemList.stream().collect(Collectors.groupingBy(OmsB2bSoItemDTO::getOrderCode));
        // Effectively final copy so the lambda below can capture the map, which is reassigned
        // above.
        Map<Long, OmsB2bSoItemRelationPO> finalRelationMap = relationMap;
        itemGroup.forEach((orderCode, itemList) -> {
            B2bOmsBillPO omsBill = omsB2bSoMap.get(orderCode);
            // Items of orders that were already billed have no new header in the map and are
            // skipped, so their lines are not added to an existing bill.
            if (omsBill == null) {
                return;
            }
            // A one-element array lets the lambdas below add to the running total, because a
            // captured local cannot be reassigned.
            BigDecimal[] amount = {BigDecimal.ZERO};
            // partitioningBy always yields both the true and false keys, so either list may be
            // empty but neither is null.
            Map<Boolean, List<OmsB2bSoItemDTO>> partitionedItems = itemList.stream().collect(Collectors.partitioningBy(o -> Objects.nonNull(o.getB2bSoItemRelationId())));
            // 组合商品单据
            List<OmsB2bSoItemDTO> combineProductList = partitionedItems.get(true);
            // 单品单据
            List<OmsB2bSoItemDTO> productList = partitionedItems.get(false);
            if (CollUtil.isNotEmpty(combineProductList)) {
                //按照组合商品relationId分组
                Map<Long, List<OmsB2bSoItemDTO>> combineProductMap = combineProductList.stream()
                        .collect(Collectors.groupingBy(OmsB2bSoItemDTO::getB2bSoItemRelationId));

                combineProductMap.forEach((relationId, list) -> {
                    // A combination already billed under this relation id is skipped;
                    // CollUtil.contains returns false when the map has no COMBINE entry yet.
                    if (CollUtil.contains(refIdMap.get(ProductTypeEnum.COMBINE.getType()), relationId)) {
                        return;
                    }
                    // Component rows that point to a relation missing from the relation query
                    // produce no bill item and are only logged, and their amount is left out of
                    // the header total.
                    if (ObjectUtil.isNull(finalRelationMap.get(relationId))) {
                        logger.error("relationId {} 未找到对应的组合关系", relationId);
                        return;
                    }
                    // All component rows of one relation collapse into a single bill item, so a
                    // combination counts once in the total and not once per component.
                    B2bOmsBillItemPO combineBillItem = assemblyOmsB2bSoCombineItem(omsBill, finalRelationMap.get(relationId), list);
                    amount[0] = amount[0].add(combineBillItem.getReceiveAmount());
                    b2bOmsBillItemList.add(combineBillItem);
                });
            }

            if (CollUtil.isNotEmpty(productList)) {
                for (OmsB2bSoItemDTO soItem : productList) {
                    // Single items are matched against existing SINGLE refIds by their own source
                    // id.
                    if (CollUtil.contains(refIdMap.get(ProductTypeEnum.SINGLE.getType()), soItem.getId())) {
                        continue;
                    }
                    B2bOmsBillItemPO b2bOmsBillItem = assemblyOmsB2bSoItem(omsBill, soItem);
                    amount[0] = amount[0].add(b2bOmsBillItem.getReceiveAmount());
                    b2bOmsBillItemList.add(b2bOmsBillItem);
                }
            }
            // Only orders that have at least one item reach here; a new header whose order has no
            // items keeps the null amount from assemblyOmsB2bSo. If every item was skipped, the
            // amount is 0.00.
            omsBill.setAmount(amount[0].setScale(2, RoundingMode.HALF_UP));
        });

        // Headers and items are written together after the whole page is assembled.
        batchAdd(b2bOmsBillList, b2bOmsBillItemList);
    }


    private void batchAdd(List<B2bOmsBillPO> b2bOmsBillList, List<B2bOmsBillItemPO> b2bOmsBillItemList) {
        SessionHelper.enableFilterCache();
        if (CollectionUtil.isNotEmpty(b2bOmsBillList)) {
            // ListUtil.split cuts the list into chunks of at most 1000 rows, so 2500 headers go
            // out as 1000, 1000 and 500.
            List<List<B2bOmsBillPO>> insertTemp = ListUtil.split(b2bOmsBillList, 1000);
            for (List<B2bOmsBillPO> insertList : insertTemp) {
                logger.info("批量插入 list.size= {}", insertList.size());
                Long batchAddStartTime = System.nanoTime();
                logger.info("批量插入构建对象 耗时 = {}", FinDateTimeUtils.convertSeconds(System.nanoTime(), batchAddStartTime));
                b2bOmsBillMapper.batchAdd(new BatchInsertParam(insertList));
                logger.info("批量插入 耗时 = {}", FinDateTimeUtils.convertSeconds(System.nanoTime(), batchAddStartTime));
            }
            // The caller's list is emptied once it has been written.
            b2bOmsBillList.clear();
        }

        // Items are inserted after every header chunk has been written.
        if (CollectionUtil.isNotEmpty(b2bOmsBillItemList)) {
            List<List<B2bOmsBillItemPO>> insertTemp = ListUtil.split(b2bOmsBillItemList, 1000);
            for (List<B2bOmsBillItemPO> insertList : insertTemp) {
                logger.info("批量插入 list.size= {}", insertList.size());
                Long batchAddStartTime = System.nanoTime();
                logger.info("批量插入构建对象 耗时 = {}", FinDateTimeUtils.convertSeconds(System.nanoTime(), batchAddStartTime));
                b2bOmsBillItemMapper.batchAdd(new BatchInsertParam(insertList));
                logger.info("批量插入 耗时 = {}", FinDateTimeUtils.convertSeconds(System.nanoTime(), batchAddStartTime));
            }
            // Clearing the item list empties the caller's list as well.
            b2bOmsBillItemList.clear();
        }
    }


    private B2bOmsBillPO assemblyOmsB2bSo(OmsB2bSoDTO so) {
        // Project, channel and bill type come from the process configuration, not from the order,
        // so every header in a run shares them.
        ProjectInfoDTO projectInfo = storeCheckProjectSettingDTO.getPurchaseProjectInfo();
        B2bOmsBillPO po = new B2bOmsBillPO();
        po.setStoreCheckProjectId(storeCheckProjectSettingDTO.getId());
        po.setStoreCheckProjectName(storeCheckProjectSettingDTO.getName());
        po.setCheckProjectId(projectInfo.getId());
        po.setCheckProjectName(projectInfo.getName());
        po.setCheckProjectType(projectInfo.getType());
        po.setBillType(BillTypeEnum.PURCHASE.getType());
        po.setChannelCode(erpOmsChainDTO.getB2BChannelEnum().getCode());
        po.setChannelName(erpOmsChainDTO.getB2BChannelEnum().getName());
        po.setStoreId(so.getStoreId());
        po.setStoreName(so.getStoreName());
        po.setOrderCode(so.getOrderCode());
        po.setOutOrderCode(so.getOutOrderCode());
        // The amount is left null here and is set in innerBatchProcess once the order's items are
        // totalled.
        po.setAmount(null);
        po.setCheckStatus(ChannelCheckStatusEnum.TO_CHECK.getKey());
        // The order's creation time becomes the bill date and its update time becomes the check
        // bill date.
        po.setBillDate(so.getCreateTime());
        po.setCheckBillDate(so.getUpdateTime());
        po.setDeliverCenterName(so.getDeliverCenterName());
        return po;
    }

    /**
     * Maps one plain source item to a SINGLE bill item; store and deliver-center data come from
     * the new header, not from the item.
     */
    private B2bOmsBillItemPO assemblyOmsB2bSoItem(B2bOmsBillPO so, OmsB2bSoItemDTO soItem) {
        ProjectInfoDTO projectInfo = storeCheckProjectSettingDTO.getPurchaseProjectInfo();
        B2bOmsBillItemPO po = new B2bOmsBillItemPO();
        po.setStoreCheckProjectId(storeCheckProjectSettingDTO.getId());
        po.setStoreCheckProjectName(storeCheckProjectSettingDTO.getName());
        po.setCheckProjectId(projectInfo.getId());
        po.setCheckProjectName(projectInfo.getName());
        po.setCheckProjectType(projectInfo.getType());
        po.setBillType(BillTypeEnum.PURCHASE.getType());
        po.setChannelCode(erpOmsChainDTO.getB2BChannelEnum().getCode());
        po.setChannelName(erpOmsChainDTO.getB2BChannelEnum().getName());
        po.setStoreId(so.getStoreId());
        po.setStoreName(so.getStoreName());
        po.setProductType(ProductTypeEnum.SINGLE.getType());
        po.setOrderCode(soItem.getOrderCode());
        po.setOutOrderCode(soItem.getOutOrderCode());
        po.setOutSkuCode(soItem.getOutSkuCode());
        // Falls back to the product name when the outside product name is empty.
        po.setOutProductName(ObjectUtil.defaultIfEmpty(soItem.getOutProductName(), soItem.getProductCname()));
        po.setDeliverCenterName(so.getDeliverCenterName());
        po.setPurchasePrice(soItem.getPurchasePrice());
        po.setPurchaseNum(soItem.getPurchaseNum());
        // The purchase amount is taken from the source as given, with null treated as zero, and
        // only rounded to two places.
        po.setPurchaseAmount(ObjectUtil.defaultIfNull(soItem.getPurchaseAmount(), BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP));
        po.setReceiveNum(ObjectUtil.defaultIfNull(soItem.getReceiveNum(), BigDecimal.ZERO));
        // The received amount is recomputed as received quantity times purchase price, with null
        // as zero; 3 × 12.345 = 37.035, which rounds half-up to 37.04.
        po.setReceiveAmount(ObjectUtil.defaultIfNull(soItem.getReceiveNum(), BigDecimal.ZERO).multiply(ObjectUtil.defaultIfNull(soItem.getPurchasePrice(), BigDecimal.ZERO)).setScale(2, RoundingMode.HALF_UP));
        po.setTotalReceiveNum(po.getReceiveNum());
        // Using the source item id as refId is what the SINGLE duplicate check in
        // innerBatchProcess compares against.
        po.setRefId(soItem.getId());
        po.setBillDate(soItem.getCreateTime());
        po.setCheckBillDate(soItem.getUpdateTime());
        return po;
    }

    /**
     * Builds one COMBINE bill item from a relation and its component rows; the first row supplies
     * the order fields and the quantities for the ratio.
     */
    private B2bOmsBillItemPO assemblyOmsB2bSoCombineItem(B2bOmsBillPO so, OmsB2bSoItemRelationPO relation, List<OmsB2bSoItemDTO> list) {
        OmsB2bSoItemDTO soItem = list.get(0);
        B2bOmsBillItemPO po = new B2bOmsBillItemPO();
        ProjectInfoDTO projectInfo = storeCheckProjectSettingDTO.getPurchaseProjectInfo();
        po.setStoreCheckProjectId(storeCheckProjectSettingDTO.getId());
        po.setStoreCheckProjectName(storeCheckProjectSettingDTO.getName());
        po.setCheckProjectId(projectInfo.getId());
        po.setCheckProjectName(projectInfo.getName());
        po.setCheckProjectType(projectInfo.getType());
        po.setBillType(BillTypeEnum.PURCHASE.getType());
        po.setChannelCode(erpOmsChainDTO.getB2BChannelEnum().getCode());
        po.setChannelName(erpOmsChainDTO.getB2BChannelEnum().getName());
        po.setStoreId(so.getStoreId());
        po.setStoreName(so.getStoreName());
        po.setProductType(ProductTypeEnum.COMBINE.getType());
        po.setOrderCode(soItem.getOrderCode());
        po.setOutOrderCode(soItem.getOutOrderCode());
        po.setOutSkuCode(relation.getOutSkuCode());
        po.setOutProductName(ObjectUtil.defaultIfEmpty(relation.getOutProductName(), relation.getProductCname()));
        po.setDeliverCenterName(so.getDeliverCenterName());
        // Price, code and name come from the relation, so the item is priced as a whole
        // combination and not from its components.
        po.setPurchasePrice(ObjectUtil.defaultIfNull(relation.getPurchasePrice(), BigDecimal.ZERO));
        po.setPurchaseNum(ObjectUtil.defaultIfNull(soItem.getRelationPurchaseNum(), BigDecimal.ZERO));
        // The purchase amount is the relation price times the relation quantity: 2 × 15.50 =
        // 31.00.
        po.setPurchaseAmount(po.getPurchasePrice().multiply(po.getPurchaseNum()).setScale(2, RoundingMode.HALF_UP));

        // If any of the three quantities is missing, the received combination count is zero
        // instead of a partial ratio.
        if (ObjectUtil.isNull(soItem.getReceiveNum()) || ObjectUtil.isNull(soItem.getRelationPurchaseNum()) || ObjectUtil.isNull(soItem.getPurchaseNum())) {
            po.setReceiveNum(BigDecimal.ZERO);
        } else {
            // Scales the first component's received count by its share of one combination:
            // received 7, relation quantity 2 and component quantity 4 give 14 / 4 = 3.5, which
            // FLOOR cuts to 3 at scale 0. The result keeps the scale of the product, and a zero
            // component quantity makes divide throw ArithmeticException.
            po.setReceiveNum(soItem.getReceiveNum().multiply(soItem.getRelationPurchaseNum()).divide(soItem.getPurchaseNum(), RoundingMode.FLOOR));
        }
        po.setReceiveAmount(po.getReceiveNum().multiply(po.getPurchasePrice()).setScale(2, RoundingMode.HALF_UP));
        // Totals the received quantity of every component row, with null as zero, unlike
        // receiveNum, which uses only the first row.
        po.setTotalReceiveNum(list.stream().map(o -> ObjectUtil.defaultIfNull(o.getReceiveNum(), BigDecimal.ZERO)).reduce(BigDecimal.ZERO, BigDecimal::add));
        po.setItemInfo(relation.getRelationship());
        // Using the relation id as refId is what the COMBINE duplicate check in innerBatchProcess
        // compares against.
        po.setRefId(relation.getId());
        po.setBillDate(soItem.getCreateTime());
        po.setCheckBillDate(soItem.getUpdateTime());
        return po;
    }

}
