/*
 * Turns B2B sales-return orders into returned-type bill rows and bill item rows for one channel
 * and one store check project, working in batches. The constructor builds a query-parameter map
 * that getMaxId and selectList both pass to the return mapper, and selectList adds the paging keys
 * maxId and count to that same map. innerBatchProcess skips return codes that already have a bill.
 * For each new return code it builds one bill, one item per plain return line and one item per
 * combine relation, then sets the bill's amount to the sum of those items. batchAdd writes bills
 * before items, in chunks of 1000.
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
import com.calvatro.finance.business.mapper.b2b.OmsB2bSoReturnItemMapper;
import com.calvatro.finance.business.mapper.b2b.OmsB2bSoReturnItemRelationMapper;
import com.calvatro.finance.business.mapper.b2b.OmsB2bSoReturnMapper;
import com.calvatro.finance.model.dto.b2b.ErpOmsChainDTO;
import com.calvatro.finance.model.dto.b2b.OmsB2bSoReturnDTO;
import com.calvatro.finance.model.dto.b2b.OmsB2bSoReturnItemDTO;
import com.calvatro.finance.model.dto.b2b.ProjectInfoDTO;
import com.calvatro.finance.model.dto.b2b.StoreCheckProjectSettingDTO;
import com.calvatro.finance.model.dto.b2b.StoreInfoDTO;
import com.calvatro.finance.model.enums.b2b.BillTypeEnum;
import com.calvatro.finance.model.enums.b2b.ProductTypeEnum;
import com.calvatro.finance.model.enums.channel.ChannelCheckStatusEnum;
import com.calvatro.finance.model.enums.oms.ReturnStatusEnum;
import com.calvatro.finance.model.po.b2b.B2bOmsBillItemPO;
import com.calvatro.finance.model.po.b2b.B2bOmsBillPO;
import com.calvatro.finance.model.po.b2b.OmsB2bSoReturnItemRelationPO;
import com.calvatro.finance.process.task.AbstractBatchProcess;
import com.calvatro.project.support.base.db.Q;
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

/**
 * Reads OmsB2bSoReturnDTO rows and produces B2bOmsBillPO results; each instance is bound to a
 * single channel chain and store check project setting, given to the constructor.
 */
public class B2bGenerateOmsSoReturnProcess extends AbstractBatchProcess<OmsB2bSoReturnDTO, B2bOmsBillPO> {

    /**
     * Channel chain whose channel code filters every query and is stamped on every bill and item,
     * and whose start and end dates bound the update-time window.
     */
    private final ErpOmsChainDTO erpOmsChainDTO;
    /**
     * Supplies the store ids and check start date for the query, and the project id, name and
     * returned project info copied onto each bill and item.
     */
    private final StoreCheckProjectSettingDTO storeCheckProjectSettingDTO;
    private final B2bOmsBillMapper b2bOmsBillMapper;
    private final B2bOmsBillItemMapper b2bOmsBillItemMapper;
    private OmsB2bSoReturnMapper omsB2bSoReturnMapper;
    private OmsB2bSoReturnItemMapper omsB2bSoReturnItemMapper;
    private OmsB2bSoReturnItemRelationMapper omsB2bSoReturnItemRelationMapper;

    /**
     * Query filter shared by getMaxId and selectList; selectList overwrites maxId and count on
     * each call, so the map keeps the last page's values.
     */
    private Map<String, Object> params;

    public B2bGenerateOmsSoReturnProcess(
            ErpOmsChainDTO erpOmsChainDTO,
            StoreCheckProjectSettingDTO storeCheckProjectSettingDTO) {
        this.erpOmsChainDTO = erpOmsChainDTO;
        this.storeCheckProjectSettingDTO = storeCheckProjectSettingDTO;
        this.b2bOmsBillMapper = SpringApplicationContext.getBean(B2bOmsBillMapper.class);
        this.b2bOmsBillItemMapper = SpringApplicationContext.getBean(B2bOmsBillItemMapper.class);
        this.omsB2bSoReturnMapper = SpringApplicationContext.getBean(OmsB2bSoReturnMapper.class);
        this.omsB2bSoReturnItemMapper = SpringApplicationContext.getBean(OmsB2bSoReturnItemMapper.class);
        this.omsB2bSoReturnItemRelationMapper = SpringApplicationContext.getBean(OmsB2bSoReturnItemRelationMapper.class);
        // resultMapper is a superclass field, given the same bill mapper type that batchAdd
        // inserts through.
        this.resultMapper = SpringApplicationContext.getBean(B2bOmsBillMapper.class);

        params = new HashMap<>(8);
        params.put("channelCode", erpOmsChainDTO.getB2BChannelEnum().getCode());
        // The window runs from the start of the start date's day to the end of the end date's day,
        // so equal start and end dates cover one whole day.
        params.put("updateTimeDbStart", FinDateUtils.getStartTimeOfDay(erpOmsChainDTO.getStartDate()));
        params.put("updateTimeDbEnd", FinDateUtils.getEndTimeOfDay(erpOmsChainDTO.getEndDate()));
        // Only returns in these three front return statuses are selected.
        params.put("orderStatus", Lists.newArrayList(ReturnStatusEnum.FRONT_RETURN_STATUS_9000.getCode(), ReturnStatusEnum.FRONT_RETURN_STATUS_4099.getCode(), ReturnStatusEnum.FRONT_RETURN_STATUS_4040.getCode()));
        // Store ids come from the setting's store list, so only returns of the project's stores
        // match.
        params.put("storeIds", storeCheckProjectSettingDTO.getStoreInfoDTOList().stream().map(StoreInfoDTO::getId).collect(Collectors.toList()));
        params.put("checkStartDate", storeCheckProjectSettingDTO.getCheckStartDate());
        params.put("returnOrderSource", 1);
    }

    @Override
    protected Long getMaxId() {
        Long startTime = System.nanoTime();
        logger.info("{}.{}调用前", this.getClass().getSimpleName(), "getMaxId");
        // The value comes from the mapper's getMinId with the constructor's filter and is returned
        // unchanged, null included.
        Long maxId = omsB2bSoReturnMapper.getMinId(params);
        logger.info("{}.{}调用后耗时：{}, 返回值为：{}", this.getClass().getSimpleName(), "getMaxId", FinDateTimeUtils.convertSeconds(System.nanoTime(), startTime), maxId);
        return maxId;
    }

    @Override
    protected List<OmsB2bSoReturnDTO> selectList(Long maxId) {
        Long startTime = System.nanoTime();
        logger.info("{}.{}调用前，参数：maxId={}", this.getClass().getSimpleName(), "selectList", maxId);
        // The page starts from the given id with a count of 4000; both keys replace the previous
        // page's values in the shared map.
        params.put("maxId", maxId);
        params.put("count", 4000);

        List<OmsB2bSoReturnDTO> list = omsB2bSoReturnMapper.omsSoReturnList(params);
        logger.info("{}.{}调用后耗时：{}, 返回值为：{}", this.getClass().getSimpleName(), "selectList", FinDateTimeUtils.convertSeconds(System.nanoTime(), startTime), list.size());
        return list;
    }

    @Override
    protected String[] getUpdateFields() {
        // No fields are named for update.
        return new String[0];
    }

    @Override
    @SuppressWarnings("all")
    protected void innerBatchProcess(List<OmsB2bSoReturnDTO> toProcessList) {

        // A set, so a return code appearing twice in the batch is queried once.
        Set<String> returnCodeList = toProcessList.stream().map(OmsB2bSoReturnDTO::getReturnCode).collect(Collectors.toSet());

        List<B2bOmsBillPO> b2bOmsBillList = Lists.newArrayList();
        List<B2bOmsBillItemPO> b2bOmsBillItemList = Lists.newArrayList();

        // Order codes already billed for this channel among the batch's return codes; only codes
        // not found here get a new bill.
        Set<String> orderCodeSet = new HashSet<>(b2bOmsBillMapper.listForString(
                new Q("orderCode").eq("channelCode", erpOmsChainDTO.getB2BChannelEnum().getCode()).in("orderCode", returnCodeList)));

        //添加b2b_oms_bill数据
        for (OmsB2bSoReturnDTO so : toProcessList) {
            if (!orderCodeSet.contains(so.getReturnCode())) {
                b2bOmsBillList.add(assemblyOmsB2bSoReturn(so));
            }
        }
        // Collectors.toMap throws IllegalStateException if two new bills in the batch share an
        // order code.
        Map<String, B2bOmsBillPO> omsB2bSoMap = b2bOmsBillList.stream().collect(Collectors.toMap(B2bOmsBillPO::getOrderCode, Function.identity()));

        //添加b2b_oms_bill_item数据
        List<OmsB2bSoReturnItemDTO> omsB2bSoItemList = omsB2bSoReturnItemMapper.omsSoReturnItemList(erpOmsChainDTO.getB2BChannelEnum().getCode(), returnCodeList);
        //已有的退货商品的条目数据
        Map<Integer, Set<Long>> refIdMap = new HashSet<>(b2bOmsBillItemMapper.list(new Q("refId", "productType").eq("channelCode", erpOmsChainDTO.getB2BChannelEnum().getCode()).in("orderCode", returnCodeList)))
                .stream().collect(Collectors.groupingBy(B2bOmsBillItemPO::getProductType, Collectors.mapping(B2bOmsBillItemPO::getRefId,Collectors.toSet())));
        //获取已有的组合关系
        Map<Long, OmsB2bSoReturnItemRelationPO> relationMap =  new HashMap<>();
        // Only lines with a relation id belong to a combine; the relation lookup is skipped when
        // there are none, so no query runs with an empty id list.
        Set<Long> relationIdSet = omsB2bSoItemList.stream().map(OmsB2bSoReturnItemDTO::getB2bSoReturnItemRelationId).filter(Objects::nonNull).collect(Collectors.toSet());
        if  (CollUtil.isNotEmpty(relationIdSet)){
            List<OmsB2bSoReturnItemRelationPO> relationList = omsB2bSoReturnItemRelationMapper.list(new Q().eq("channelCode",erpOmsChainDTO.getB2BChannelEnum().getCode()).in("id",relationIdSet));
            relationMap = relationList.stream().collect(Collectors.toMap(OmsB2bSoReturnItemRelationPO::getId, Function.identity()));
        }
        Map<String, List<OmsB2bSoReturnItemDTO>> itemGroup = omsB2bSoItemList.stream()
                .collect(Collectors.groupingBy(OmsB2bSoReturnItemDTO::getReturnCode));
        // Effectively final copy so the lambda below can read the map that may have been
        // reassigned.
        Map<Long, OmsB2bSoReturnItemRelationPO> finalRelationMap = relationMap;
        itemGroup.forEach((returnCode, itemList) -> {
            B2bOmsBillPO bill = omsB2bSoMap.get(returnCode);
            // return ends only this return code's turn in forEach; lines of already billed codes
            // produce no items.
            if (bill == null) {
                return;
            }
            // One-element array so the lambda can accumulate the bill amount.
            final BigDecimal[] amount = {BigDecimal.ZERO};
            Map<Boolean, List<OmsB2bSoReturnItemDTO>> partitionedItems = itemList.stream()
                    .collect(Collectors.partitioningBy(item -> Objects.nonNull(item.getB2bSoReturnItemRelationId())));
            List<OmsB2bSoReturnItemDTO> combineProductList = partitionedItems.get(true);
            List<OmsB2bSoReturnItemDTO> productList = partitionedItems.get(false);
            //处理组合商品
            if (CollUtil.isNotEmpty(combineProductList)) {
                Map<Long, List<OmsB2bSoReturnItemDTO>> combineProductMap = combineProductList.stream()
                        .collect(Collectors.groupingBy(OmsB2bSoReturnItemDTO::getB2bSoReturnItemRelationId));
                // Every line sharing a relation id becomes one combine item, built from the whole
                // group.
                combineProductMap.forEach((relationId, list) -> {
                    // 统一过滤和查询已存在条目
                    if(!CollUtil.contains(refIdMap.get(ProductTypeEnum.COMBINE.getType()),relationId)){
                        // A relation id with no relation row is logged and skipped; its lines add
                        // nothing to the bill amount.
                        if  (ObjectUtil.isNull(finalRelationMap.get(relationId))){
                            logger.error("relationId {} 未找到对应的组合关系",relationId);
                            return;
                        }
                        B2bOmsBillItemPO combineItem = assemblyOmsB2bSoCombineItem(bill, finalRelationMap.get(relationId), list);
                        amount[0] = amount[0].add(combineItem.getReceiveAmount());
                        b2bOmsBillItemList.add(combineItem);
                    }
                });
            }
            // 处理单品数据
            if (CollUtil.isNotEmpty(productList)) {
                for (OmsB2bSoReturnItemDTO soItem : productList) {
                    // 统一过滤和查询已存在条目
                    if(!CollUtil.contains(refIdMap.get(ProductTypeEnum.SINGLE.getType()),soItem.getId())){
                        B2bOmsBillItemPO b2bOmsBillItem = assemblyOmsB2bSoReturnItem(bill, soItem);
                        amount[0] = amount[0].add(b2bOmsBillItem.getReceiveAmount());
                        b2bOmsBillItemList.add(b2bOmsBillItem);
                    }
                }
            }
            // Replaces the provisional amount from assemblyOmsB2bSoReturn; for example combine
            // 19.99 plus single 37.04 gives 57.03. A bill with no lines in itemGroup keeps its
            // actualReturnAmount.
            bill.setAmount(amount[0].setScale(2, RoundingMode.HALF_UP));
        });
        // Bills and items of the whole batch are written together after all groups are built.
        batchAdd(b2bOmsBillList, b2bOmsBillItemList);
    }


    private void batchAdd(List<B2bOmsBillPO> b2bOmsBillList, List<B2bOmsBillItemPO> b2bOmsBillItemList) {
        SessionHelper.enableFilterCache();
        if (CollectionUtil.isNotEmpty(b2bOmsBillList)) {
            // ListUtil.split cuts the list into chunks of 1000, so 2500 bills go in as 1000, 1000
            // and 500; bills are inserted before items.
            List<List<B2bOmsBillPO>> insertTemp = ListUtil.split(b2bOmsBillList, 1000);
            for (List<B2bOmsBillPO> insertList : insertTemp) {
                logger.info("批量插入 list.size= {}", insertList.size());
                Long batchAddStartTime = System.nanoTime();
                logger.info("批量插入构建对象 耗时 = {}", FinDateTimeUtils.convertSeconds(System.nanoTime(), batchAddStartTime));
                this.b2bOmsBillMapper.batchAdd(new BatchInsertParam(insertList));
                logger.info("批量插入 耗时 = {}", FinDateTimeUtils.convertSeconds(System.nanoTime(), batchAddStartTime));
            }
            // Clearing empties the caller's lists after they are written.
            b2bOmsBillList.clear();
        }

        if (CollectionUtil.isNotEmpty(b2bOmsBillItemList)) {
            List<List<B2bOmsBillItemPO>> insertTemp = ListUtil.split(b2bOmsBillItemList, 1000);
            for (List<B2bOmsBillItemPO> insertList : insertTemp) {
                logger.info("批量插入 list.size= {}", insertList.size());
                Long batchAddStartTime = System.nanoTime();
                logger.info("批量插入构建对象 耗时 = {}", FinDateTimeUtils.convertSeconds(System.nanoTime(), batchAddStartTime));
                this.b2bOmsBillItemMapper.batchAdd(new BatchInsertParam(insertList));
                logger.info("批量插入 耗时 = {}", FinDateTimeUtils.convertSeconds(System.nanoTime(), batchAddStartTime));
            }
            b2bOmsBillItemList.clear();
        }
    }


    /**
     * Builds a to-check returned bill for one return; its amount is the actual return amount at
     * scale 2, zero if null, and innerBatchProcess may replace it.
     */
    private B2bOmsBillPO assemblyOmsB2bSoReturn(OmsB2bSoReturnDTO soReturn) {
        ProjectInfoDTO projectInfo = storeCheckProjectSettingDTO.getReturnedProjectInfo();
        B2bOmsBillPO po = new B2bOmsBillPO();
        po.setStoreCheckProjectId(storeCheckProjectSettingDTO.getId());
        po.setStoreCheckProjectName(storeCheckProjectSettingDTO.getName());
        po.setCheckProjectId(projectInfo.getId());
        po.setCheckProjectName(projectInfo.getName());
        po.setCheckProjectType(projectInfo.getType());
        po.setBillType(BillTypeEnum.RETURNED.getType());
        po.setChannelCode(erpOmsChainDTO.getB2BChannelEnum().getCode());
        po.setChannelName(erpOmsChainDTO.getB2BChannelEnum().getName());
        po.setStoreId(soReturn.getStoreId());
        po.setStoreName(soReturn.getStoreName());
        po.setOrderCode(soReturn.getReturnCode());
        po.setOutReturnCode(soReturn.getOutReturnCode());
        po.setOutOrderCode(soReturn.getOutOrderCode());
        po.setReturnOrderSource(soReturn.getReturnOrderSource());
        po.setAmount(ObjectUtil.defaultIfNull(soReturn.getActualReturnAmount(), BigDecimal.ZERO)
                .setScale(2, RoundingMode.HALF_UP));
        po.setCheckStatus(ChannelCheckStatusEnum.TO_CHECK.getKey());
        // Bill date is the return's create time and check bill date its update time.
        po.setBillDate(soReturn.getCreateTime());
        po.setCheckBillDate(soReturn.getUpdateTime());
        return po;
    }

    /**
     * Builds a single-product item whose refId is the return line id, matching the single check in
     * innerBatchProcess.
     */
    private B2bOmsBillItemPO assemblyOmsB2bSoReturnItem(B2bOmsBillPO bill, OmsB2bSoReturnItemDTO soReturnItem) {
        ProjectInfoDTO projectInfo = storeCheckProjectSettingDTO.getReturnedProjectInfo();
        B2bOmsBillItemPO po = new B2bOmsBillItemPO();
        po.setStoreCheckProjectId(storeCheckProjectSettingDTO.getId());
        po.setStoreCheckProjectName(storeCheckProjectSettingDTO.getName());
        po.setCheckProjectId(projectInfo.getId());
        po.setCheckProjectName(projectInfo.getName());
        po.setCheckProjectType(projectInfo.getType());
        po.setBillType(BillTypeEnum.RETURNED.getType());
        po.setChannelCode(erpOmsChainDTO.getB2BChannelEnum().getCode());
        po.setChannelName(erpOmsChainDTO.getB2BChannelEnum().getName());
        po.setStoreId(bill.getStoreId());
        po.setStoreName(bill.getStoreName());
        po.setProductType(ProductTypeEnum.SINGLE.getType());
        po.setOrderCode(soReturnItem.getReturnCode());
        po.setOutOrderCode(soReturnItem.getOutOrderCode());
        po.setOutSkuCode(soReturnItem.getOutSkuCode());
        po.setOutReturnCode(soReturnItem.getOutReturnCode());
        // Falls back to the product's Cname when the outside product name is empty.
        po.setOutProductName(ObjectUtil.defaultIfEmpty(soReturnItem.getOutProductName(), soReturnItem.getProductCname()));
        po.setDeliverCenterName(null);
        po.setPurchasePrice(ObjectUtil.defaultIfNull(soReturnItem.getApplyReturnPrice(), BigDecimal.ZERO));
        po.setPurchaseNum(ObjectUtil.defaultIfNull(soReturnItem.getApplyReturnNum(), BigDecimal.ZERO));
        // Purchase amount is taken from applyReturnAmount as given, not computed from price and
        // quantity.
        po.setPurchaseAmount(ObjectUtil.defaultIfNull(soReturnItem.getApplyReturnAmount(), BigDecimal.ZERO)
                .setScale(2, RoundingMode.HALF_UP));
        po.setReceiveNum(ObjectUtil.defaultIfNull(soReturnItem.getActualReturnNum(), BigDecimal.ZERO));
        // Receive amount is actual quantity times apply price, half-up to two places: 3 × 12.345 =
        // 37.035 becomes 37.04; a null quantity gives 0.00.
        po.setReceiveAmount(ObjectUtil.defaultIfNull(soReturnItem.getActualReturnNum(), BigDecimal.ZERO)
                .multiply(po.getPurchasePrice())
                .setScale(2, RoundingMode.HALF_UP));
        po.setTotalReceiveNum(po.getReceiveNum());
        po.setRefId(soReturnItem.getId());
        po.setBillDate(soReturnItem.getCreateTime());
        po.setCheckBillDate(soReturnItem.getUpdateTime());
        // Overwrites the bill's outside order code, so the last item built for a bill decides it.
        bill.setOutOrderCode(soReturnItem.getOutOrderCode());
        return po;
    }

    /**
     * Builds one combine item for a relation from its grouped return lines; the list is never
     * empty because it comes from groupingBy.
     */
    private B2bOmsBillItemPO assemblyOmsB2bSoCombineItem(B2bOmsBillPO bill, OmsB2bSoReturnItemRelationPO relation,
            List<OmsB2bSoReturnItemDTO> list) {
        // The first line alone supplies codes, dates and the quantities used for receiveNum.
        OmsB2bSoReturnItemDTO soReturnItem = list.get(0);
        B2bOmsBillItemPO po = new B2bOmsBillItemPO();
        ProjectInfoDTO projectInfo = storeCheckProjectSettingDTO.getReturnedProjectInfo();
        po.setStoreCheckProjectId(storeCheckProjectSettingDTO.getId());
        po.setStoreCheckProjectName(storeCheckProjectSettingDTO.getName());
        po.setCheckProjectId(projectInfo.getId());
        po.setCheckProjectName(projectInfo.getName());
        po.setCheckProjectType(projectInfo.getType());
        po.setBillType(BillTypeEnum.RETURNED.getType());
        po.setChannelCode(erpOmsChainDTO.getB2BChannelEnum().getCode());
        po.setChannelName(erpOmsChainDTO.getB2BChannelEnum().getName());
        po.setStoreId(bill.getStoreId());
        po.setStoreName(bill.getStoreName());
        po.setProductType(ProductTypeEnum.COMBINE.getType());
        po.setOrderCode(soReturnItem.getReturnCode());
        po.setOutOrderCode(soReturnItem.getOutOrderCode());
        po.setOutReturnCode(soReturnItem.getOutReturnCode());
        po.setOutSkuCode(relation.getOutSkuCode());
        po.setOutProductName(ObjectUtil.defaultIfEmpty(relation.getOutProductName(), relation.getProductCname()));
        po.setDeliverCenterName(null);
        // Price comes from the relation's return price and quantity from the first line's relation
        // return number.
        po.setPurchasePrice(ObjectUtil.defaultIfNull(relation.getReturnPrice(), BigDecimal.ZERO));
        po.setPurchaseNum(ObjectUtil.defaultIfNull(soReturnItem.getRelationReturnNum(), BigDecimal.ZERO));
        // Purchase amount is price times quantity, half-up to two places: 9.995 × 2 = 19.990
        // becomes 19.99.
        po.setPurchaseAmount(po.getPurchasePrice().multiply(po.getPurchaseNum())
                .setScale(2, RoundingMode.HALF_UP));
        // 过滤null值
        if (ObjectUtil.isNull(soReturnItem.getActualReturnNum()) || ObjectUtil.isNull(soReturnItem.getRelationReturnNum()) || ObjectUtil.isNull(
                soReturnItem.getApplyReturnNum()) || soReturnItem.getApplyReturnNum().signum() == 0) {
            po.setReceiveNum(BigDecimal.ZERO);
        }else{
            // The combine quantity is actualReturnNum × relationReturnNum / applyReturnNum,
            // floored at the scale of the product. For example, 5 × 2 / 4 = 2.5 becomes 2 at scale
            // 0. A zero applyReturnNum takes the branch above and gives a receive quantity of
            // zero.
            po.setReceiveNum(soReturnItem.getActualReturnNum().multiply(
                            ObjectUtil.defaultIfNull(soReturnItem.getRelationReturnNum(), BigDecimal.ZERO))
                    .divide(soReturnItem.getApplyReturnNum(), RoundingMode.FLOOR));
        }
        // Receive amount follows the same rule as purchase amount, using the derived receive
        // quantity.
        po.setReceiveAmount(po.getReceiveNum().multiply(po.getPurchasePrice())
                .setScale(2, RoundingMode.HALF_UP));
        // Total receive quantity sums actualReturnNum over every line in the group, skipping
        // nulls: lines with 5 and 3 give 8, while receiveNum uses only the first line.
        po.setTotalReceiveNum(list.stream()
                .map(OmsB2bSoReturnItemDTO::getActualReturnNum).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add));
        po.setItemInfo(relation.getRelationship());
        // refId is the relation id, which the combine check in innerBatchProcess compares against.
        po.setRefId(relation.getId());
        po.setBillDate(soReturnItem.getCreateTime());
        po.setCheckBillDate(soReturnItem.getUpdateTime());
        // As with single items, the last item built sets the bill's outside order code.
        bill.setOutOrderCode(soReturnItem.getOutOrderCode());
        return po;
    }

}
