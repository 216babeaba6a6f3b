/*
 * Turns ERP sale-out detail rows into NovoErpBillPO bills in pages of up to 4000, filtered by the
 * shared params map built from the chain DTO's date range and order-flag keys. Each batch is
 * deduplicated on erpDtId and then enriched with goods codes and waybill data, looked up by goods
 * id and by ERP order code. Rows are then split by order code prefix. Rows not starting with XXD
 * become bills with the type from their rule id. XXD sale-out and sale-return rows are first
 * relabelled as replenish bills when a matching bill already exists. Every result is appended to
 * the inherited toAddResultList, which the relabelling steps also read, so the online, sale-out,
 * sale-return order of steps matters.
 */
package com.calvatro.finance.process.task.novo.process;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.finance.business.common.utils.FinDateTimeUtils;
import com.calvatro.finance.business.mapper.novo.NovoErpBillMapper;
import com.calvatro.finance.model.dto.novo.BaseStoreInfoDTO;
import com.calvatro.finance.model.dto.novo.NovoErpSaleoutDtDTO;
import com.calvatro.finance.model.dto.novo.NovoSettlementChainDTO;
import com.calvatro.finance.model.enums.ErpProvinceEnum;
import com.calvatro.finance.model.enums.novo.NovoBillTypeEnum;
import com.calvatro.finance.model.po.novo.NovoErpBillPO;
import com.calvatro.finance.process.task.AbstractBatchProcess;
import com.calvatro.util.spring.SpringApplicationContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.time.DateUtils;

/**
 * 根据 ERP 销售出库明细生成 erpBill
 *
 */
@SuppressWarnings("all")
public class NovoGenerateErpBillProcess extends AbstractBatchProcess<NovoErpSaleoutDtDTO, NovoErpBillPO> {
    /**
     * Used for every query in this class; the constructor also sets the inherited resultMapper
     * from the same mapper type.
     */
    private final NovoErpBillMapper novoErpBillMapper;

    private final NovoSettlementChainDTO dto;

    /**
     * Shared and mutable: startDate, endDate and orderFlagList are set once, and selectList
     * overwrites maxId and count on every call, so later getMaxId calls carry those entries too.
     */
    private final Map<String, Object> params;

    /** key=orderFlag */
    private Map<String, BaseStoreInfoDTO> orderFlagStoreInfoDTOMap;

    /**
     * The chain DTO's order-flag map must be non-null, because its key set becomes the
     * orderFlagList filter and buildResultList reads store and channel data from it.
     */
    public NovoGenerateErpBillProcess(NovoSettlementChainDTO dto) {
        this.dto = dto;
        orderFlagStoreInfoDTOMap = dto.getOrderFlagStoreInfoDTOMap();
        this.novoErpBillMapper = SpringApplicationContext.getBean(NovoErpBillMapper.class);
        this.resultMapper = SpringApplicationContext.getBean(NovoErpBillMapper.class);
        params = new HashMap<>(4);
        // Dates go to the mapper as strings formatted by FinDateTimeUtils, not as Date objects.
        params.put("startDate", FinDateTimeUtils.transferDateStr(dto.getStartDate()));
        params.put("endDate", FinDateTimeUtils.transferDateStr(dto.getEndDate()));
        params.put("orderFlagList", orderFlagStoreInfoDTOMap.keySet());
    }

    @Override
    protected Long getMaxId() {
        Long startTime = System.nanoTime();
        logger.info("{}.{}调用前", getClass().getSimpleName(), "getMaxId");
        Long maxId = novoErpBillMapper.getErpSaleOutDtMaxId(params);
        logger.info("{}.{}调用后耗时：{}, 返回值为：{}", getClass().getSimpleName(), "getMaxId", FinDateTimeUtils.convertSeconds(System.nanoTime(), startTime), maxId);
        return maxId;
    }

    @Override
    protected List<NovoErpSaleoutDtDTO> selectList(Long maxId) {
        Long startTime = System.nanoTime();
        logger.info("{}.{}调用前，参数：maxId={}", getClass().getSimpleName(), "selectList", maxId);
        params.put("maxId", maxId);
        // Each page is capped by this count of 4000, and the date and order-flag entries set in
        // the constructor stay in params alongside it.
        params.put("count", 4000);
        List<NovoErpSaleoutDtDTO> list = novoErpBillMapper.queryErpSaleOutDtList(params);
        logger.info("{}.{}调用后耗时：{}, 返回值为：{}", getClass().getSimpleName(), "selectList", FinDateTimeUtils.convertSeconds(System.nanoTime(), startTime), list.size());
        return list;
    }

    @Override
    protected String[] getUpdateFields() {
        // An empty array, so no fields are named for update.
        return new String[0];
    }

    @Override
    protected void innerBatchProcess(List<NovoErpSaleoutDtDTO> toProcessList) {
        // The inherited helper gets erpDtId as the key on both the source row and the bill; an
        // empty result ends the batch with a warning and adds nothing.
        List<NovoErpSaleoutDtDTO> deduplicationResult = beforeBuildDeduplicationResult(toProcessList, "erpDtId", NovoErpSaleoutDtDTO::getErpDtId, NovoErpBillPO::getErpDtId);
        if (CollectionUtils.isEmpty(deduplicationResult)) {
            logger.warn("{} 没有需要生成 erpBill 的数据", getClass().getSimpleName());
            return;
        }

        // 补充账单信息
        fillBillInfo(deduplicationResult);
    }

    /**
     * 补充账单信息
     */
    private void fillBillInfo(List<NovoErpSaleoutDtDTO> toProcessList) {
        // 补充商品信息
        Set<String> goodsIdList = toProcessList.stream().map(NovoErpSaleoutDtDTO::getGoodsId).collect(Collectors.toSet());
        // Goods are fetched once per batch for the distinct goods ids; when a goods id repeats in
        // the result, the first row is kept.
        List<NovoErpSaleoutDtDTO> goodsList = novoErpBillMapper.queryGoodsList(goodsIdList);
        Map<String,NovoErpSaleoutDtDTO> goodsMap = goodsList.stream().collect(Collectors.toMap(NovoErpSaleoutDtDTO::getGoodsId, p -> p, (v1, v2) -> v1));

        // 补充运单和物流公司信息
        Set<String> erpOrderNumberList = toProcessList.stream().map(NovoErpSaleoutDtDTO::getErpOrderCode).collect(Collectors.toSet());
        List<NovoErpSaleoutDtDTO> waybillInfoList = novoErpBillMapper.queryWaybillInfoList(erpOrderNumberList);
        // Waybill data is keyed by ERP order code, with the first row winning; buildResultList
        // reads it by the same key.
        Map<String, NovoErpSaleoutDtDTO> waybillInfoMap = waybillInfoList.stream().collect(Collectors.toMap(NovoErpSaleoutDtDTO::getErpOrderCode, p -> p, (v1, v2) -> v1));

        // 转换账单类型同时补充商品编码
        toProcessList.forEach(p -> {
            // The bill type comes from the rule id through NovoBillTypeEnum. The goods code is
            // copied onto the row here because the XXD steps below build their keys from
            // p.getGoodsCode(). Rows with an unknown goods id keep a null goods code.
            p.setBillType(NovoBillTypeEnum.getEnumsByCode(p.getRuleId()).getType());
            String goodsId = p.getGoodsId();
            NovoErpSaleoutDtDTO novoErpSaleoutDtDTO = goodsMap.get(goodsId);
            if (novoErpSaleoutDtDTO != null) {
                p.setGoodsCode(novoErpSaleoutDtDTO.getGoodsCode());
            } else {
                logger.warn("生成诺和账单时存在无法找到的商品:{}", goodsId);
            }
        });

        // 线上生成账单逻辑
        List<NovoErpSaleoutDtDTO> onlineOrderList = toProcessList.stream().filter(p -> !p.getErpOrderCode().startsWith("XXD")).collect(Collectors.toList());
        // Every row whose ERP order code lacks the XXD prefix, whatever its bill type, is built
        // with the type set above.
        List<NovoErpBillPO> resultList = buildResultList(onlineOrderList, goodsMap, waybillInfoMap);
        if (CollectionUtils.isNotEmpty(resultList)) {
            logger.info(resultList.size() + "条线上单数据需要生成erpBill");
            toAddResultList.addAll(resultList);
        }

        // 线下生成销售出库逻辑
        List<NovoErpSaleoutDtDTO> xxdSaleOutOrderList = toProcessList.stream().filter(p -> p.getErpOrderCode().startsWith("XXD") && NovoBillTypeEnum.SALE_OUT.equals(NovoBillTypeEnum.getEnumsByCode(p.getRuleId()))).collect(Collectors.toList());
        // XXD rows go on below only for the SALE_OUT and SALE_RETURN rule types; XXD rows of any
        // other type produce no bill.
        Map<String, NovoErpBillPO> orderCodeErpBillPOMap = new HashMap<>();
        // 开始时间
        Date startDate = dto.getStartDate();
        if (CollectionUtils.isNotEmpty(xxdSaleOutOrderList)) {
            // 再往前6个月
            Date queryStartDate = DateUtils.addMonths(startDate, -6);
            // 结束时间
            Date endDate = dto.getEndDate();
            // Existing SALE_OUT bills are looked up from six months before the start date up to
            // the end date, then keyed by orderCode#goodsCode.
            List<NovoErpBillPO> erpOrderNumberErpBillPOList = novoErpBillMapper.queryOrderCodeGoodsErpBill(xxdSaleOutOrderList, queryStartDate, endDate, NovoBillTypeEnum.SALE_OUT.getType());
            orderCodeErpBillPOMap = erpOrderNumberErpBillPOList.stream().collect(Collectors.toMap(x -> x.getOrderCode() + "#" + x.getGoodsCode(), p -> p, (v1, v2) -> v1));
            // 拼上已经补上的数据，防止在 toProcessList 中同一天有多条商品补销售出库或者补退货的问题
            orderCodeErpBillPOMap.putAll(toAddResultList.stream()
                    .filter(i -> NovoBillTypeEnum.SALE_OUT.getType().equals(i.getBillType()))
                    .collect(Collectors.toMap(x -> x.getOrderCode() + "#" + x.getGoodsCode(), x -> {
                        // 需要转换为 po 方便下一步 finalOrderCodeErpBillPOMap 的 containsKey 方法调用
                        NovoErpBillPO novoErpBillPO = new NovoErpBillPO();
                        novoErpBillPO.setErpOrderCode(x.getErpOrderCode());
                        novoErpBillPO.setGoodsCode(x.getGoodsCode());
                        novoErpBillPO.setBillType(x.getBillType());
                        return novoErpBillPO;
                    }, (v1, v2) -> v1)));
            // The lambda below needs an effectively final reference, hence this copy of the map.
            Map<String, NovoErpBillPO> finalOrderCodeErpBillPOMap = orderCodeErpBillPOMap;
            xxdSaleOutOrderList.forEach(p -> {
                String key = p.getOrderCode() + "#" + p.getGoodsCode();
                // Within the batch, the first row for an order and goods pair stays SALE_OUT and
                // leaves a placeholder entry. Any later row for the same pair then turns into
                // REPLENISH_OUT. For example, two rows for order O1 and goods G1 with no earlier
                // bill give one SALE_OUT and one REPLENISH_OUT.
                if (finalOrderCodeErpBillPOMap.containsKey(key)) {
                    p.setBillType(NovoBillTypeEnum.REPLENISH_OUT.getType());
                } else {
                    finalOrderCodeErpBillPOMap.put(key, new NovoErpBillPO());
                }
            });

            // Built only after the relabelling, since buildResultList copies each row's bill type
            // into the bill.
            resultList = buildResultList(xxdSaleOutOrderList, goodsMap, waybillInfoMap);
            if (CollectionUtils.isNotEmpty(resultList)) {
                logger.info(resultList.size() + "条线下下单销售出库数据需要生成erpBill");
                toAddResultList.addAll(resultList);
            }
        }

        // 线下生成销售退回逻辑
        List<NovoErpSaleoutDtDTO> xxdSaleReturnOrderList = toProcessList.stream().filter(p -> p.getErpOrderCode().startsWith("XXD") && NovoBillTypeEnum.SALE_RETURN.equals(NovoBillTypeEnum.getEnumsByCode(p.getRuleId()))).collect(Collectors.toList());
        Map<String, NovoErpBillPO> erpOrderNumberErpBillPOMap = new HashMap<>();
        if (CollectionUtils.isNotEmpty(xxdSaleReturnOrderList)) {
            // 再往前6个月
            Date queryStartDate = DateUtils.addMonths(startDate, -6);
            // 结束时间
            Date endDate = dto.getEndDate();
            // The return path looks up REPLENISH_OUT bills in the same six-months-back window,
            // keyed by erpOrderCode#goodsCode rather than by orderCode.
            List<NovoErpBillPO> erpOrderNumberErpBillPOList = novoErpBillMapper.queryErpOrderNumberGoodsErpBill(xxdSaleReturnOrderList, queryStartDate, endDate, NovoBillTypeEnum.REPLENISH_OUT.getType());
            erpOrderNumberErpBillPOMap = erpOrderNumberErpBillPOList.stream().collect(Collectors.toMap(x -> x.getErpOrderCode() + "#" + x.getGoodsCode(), p -> p, (v1, v2) -> v1));
            // 拼上已经补上的数据，防止在 toProcessList 中同一天有多条商品补销售出库或者补退货的问题
            erpOrderNumberErpBillPOMap.putAll(toAddResultList.stream()
                    .filter(i -> NovoBillTypeEnum.REPLENISH_OUT.getType().equals(i.getBillType()))
                    .collect(Collectors.toMap(x -> x.getErpOrderCode() + "#" + x.getGoodsCode(), x -> {
                        // 需要转换为 po 方便下一步 finalErpOrderCodeErpBillPOMap 的 containsKey 方法调用
                        NovoErpBillPO novoErpBillPO = new NovoErpBillPO();
                        novoErpBillPO.setErpOrderCode(x.getErpOrderCode());
                        novoErpBillPO.setGoodsCode(x.getGoodsCode());
                        novoErpBillPO.setBillType(x.getBillType());
                        return novoErpBillPO;
                    }, (v1, v2) -> v1)));
            Map<String, NovoErpBillPO> finalErpOrderCodeErpBillPOMap = erpOrderNumberErpBillPOMap;
            xxdSaleReturnOrderList.forEach(p -> {
                String key = p.getErpOrderCode() + "#" + p.getGoodsCode();
                // A return becomes REPLENISH_RETURN when its ERP order and goods already have a
                // REPLENISH_OUT bill, either in the database or added earlier in this call. Unlike
                // the sale-out path, no placeholder is added, so several returns for one unmatched
                // pair all stay SALE_RETURN.
                if (finalErpOrderCodeErpBillPOMap.containsKey(key)) {
                    p.setBillType(NovoBillTypeEnum.REPLENISH_RETURN.getType());
                }
            });

            resultList = buildResultList(xxdSaleReturnOrderList, goodsMap, waybillInfoMap);
            if (CollectionUtils.isNotEmpty(resultList)) {
                logger.info(resultList.size() + "条线下下单销售退回数据需要生成erpBill");
                toAddResultList.addAll(resultList);
            }

        }
    }

    /**
     * Maps each detail row to a new bill; a null or empty list gives Collections.EMPTY_LIST, which
     * callers only test with isNotEmpty.
     */
    private List<NovoErpBillPO> buildResultList(List<NovoErpSaleoutDtDTO> todoList, Map<String, NovoErpSaleoutDtDTO> goodsMap, Map<String, NovoErpSaleoutDtDTO> waybillInfoMap) {
        if (CollectionUtils.isEmpty(todoList)) {
            return Collections.EMPTY_LIST;
        }
        List<NovoErpBillPO> resultList = new ArrayList<>(todoList.size());

        for (NovoErpSaleoutDtDTO item : todoList) {
            NovoErpBillPO novoErpBillPO = new NovoErpBillPO();
            Date calDates = item.getCalDates();
            novoErpBillPO.setBillDate(calDates);
            // billMonth is the first day of the month of calDates, computed by the project's own
            // DateUtils rather than the commons-lang3 class imported above.
            novoErpBillPO.setBillMonth(com.calvatro.finance.utils.DateUtils.getFirstDayOfMonth(novoErpBillPO.getBillDate()));
            // The sale-out time joins the fhDates date string and the fhOntime time string with a
            // space, then parses the result.
            novoErpBillPO.setSaleOutTime(
                    FinDateTimeUtils.getDateFormatString(FinDateTimeUtils.transferDateStr(item.getFhDates()) + " " + FinDateTimeUtils.transferTimeStr(item.getFhOntime())));
            novoErpBillPO.setErpDtId(item.getErpDtId());
            novoErpBillPO.setErpMtId(item.getErpMtId());
            String orderFlag = item.getOrderFlag();
            novoErpBillPO.setOrderFlag(orderFlag);
            // Store and channel fields stay null when the row's order flag is not in the chain
            // DTO's map.
            BaseStoreInfoDTO baseStoreInfoDTO = orderFlagStoreInfoDTOMap.get(orderFlag);
            if (ObjectUtil.isNotEmpty(baseStoreInfoDTO)) {
                novoErpBillPO.setChannelCode(baseStoreInfoDTO.getChannelCode());
                novoErpBillPO.setChannelName(baseStoreInfoDTO.getChannelName());
                novoErpBillPO.setStoreId(baseStoreInfoDTO.getStoreId());
                novoErpBillPO.setStoreName(baseStoreInfoDTO.getStoreName());
            }

            String orderCode = item.getOrderCode();
            String erpOrderCode = item.getErpOrderCode();
            novoErpBillPO.setOrderCode(orderCode);
            novoErpBillPO.setErpOrderCode(erpOrderCode);
            novoErpBillPO.setOutOfStockOrderNo(item.getOutOfStockOrderNo());
            String goodsId = item.getGoodsId();
            NovoErpSaleoutDtDTO goods = goodsMap.get(goodsId);
            if (ObjectUtil.isNotEmpty(goods)) {
                novoErpBillPO.setGoodsCode(goods.getGoodsCode());
                novoErpBillPO.setGoodsName(goods.getGoodsName());
                // The merge key is orderCode#goodsCode and is set only when the goods id was
                // found.
                novoErpBillPO.setMergeKey(orderCode + "#" + goods.getGoodsCode());
            }
            // A null soldNum is stored as 0.
            novoErpBillPO.setSoldNum(item.getSoldNum() == null ? 0 : item.getSoldNum().intValue());
            novoErpBillPO.setTaxAmount(item.getTaxAmount());
            NovoErpSaleoutDtDTO waybillInfo = waybillInfoMap.get(erpOrderCode);
            if (ObjectUtil.isNotEmpty(waybillInfo)) {
                novoErpBillPO.setWaybill(waybillInfo.getWayBill());
                novoErpBillPO.setLogisticsCompany(waybillInfo.getLogisticName());
            }
            novoErpBillPO.setBillType(item.getBillType());
            // The raw province is kept in originProvince. province gets the enum's real name when
            // getByName matches, and otherwise the same raw value.
            String province = item.getProvince();
            novoErpBillPO.setOriginProvince(province);
            ErpProvinceEnum provinceEnum = ErpProvinceEnum.getByName(province);
            novoErpBillPO.setProvince(provinceEnum != null ? provinceEnum.getRealName() : province);
            resultList.add(novoErpBillPO);
        }
        return resultList;
    }
}
