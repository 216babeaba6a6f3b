/*
 * Batch job that turns paid OMS sales orders of selected stores into OMS bill rows for one
 * platform, inserting new rows and refreshing existing ones. The constructor fills one shared
 * query map with the day-aligned window, a fixed payment status, the platform code and the store
 * ids from the DTO's store settings. getMaxId seeds the cursor, and selectList pages through it
 * 4000 rows at a time, writing maxId and count into the same map. innerBatchProcess converts every
 * order and sorts it into the add list or the update list, depending on whether a bill row with
 * that order code already exists.
 */
package com.calvatro.finance.process.task.b2c.bill.process;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.finance.business.common.utils.FinDateTimeUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.CheckOmsBillMapper;
import com.calvatro.finance.business.mapper.OmsSoMapper;
import com.calvatro.finance.model.dto.b2c.ErpPaymentChainDTO;
import com.calvatro.finance.model.dto.b2c.StoreSettingDTO;
import com.calvatro.finance.model.enums.oms.OrderLabelEnum;
import com.calvatro.finance.model.enums.oms.OrderStatusEnum;
import com.calvatro.finance.model.po.b2c.CheckOmsBillPO;
import com.calvatro.finance.model.po.b2c.OmsSoPO;
import com.calvatro.finance.process.task.AbstractBatchProcess;
import com.calvatro.finance.utils.BigDecimalUtils;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.util.spring.SpringApplicationContext;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * 生成同步平台订单对账
 */
public class GenerateOmsSoProcess extends AbstractBatchProcess<OmsSoPO, CheckOmsBillPO> {

    private final ErpPaymentChainDTO erpPaymentChainDTO;
    private OmsSoMapper omsSoMapper;
    /**
     * Shared by getMaxId and selectList; selectList changes it on every page.
     */
    private Map<String, Object> params;

    public GenerateOmsSoProcess(ErpPaymentChainDTO erpPaymentChainDTO) {
        this.erpPaymentChainDTO = erpPaymentChainDTO;
        omsSoMapper = SpringApplicationContext.getBean(OmsSoMapper.class);
        resultMapper = SpringApplicationContext.getBean(CheckOmsBillMapper.class);
        params = new HashMap<>(8);
        params.put("updateTimeDbStart", FinDateUtils.getStartTimeOfDay(erpPaymentChainDTO.getStartDate()));
        params.put("updateTimeDbEnd", FinDateUtils.getEndTimeOfDay(erpPaymentChainDTO.getEndDate()));
        params.put("orderPaymentStatus", 3);
        params.put("platformCode", erpPaymentChainDTO.getPlatformCodeEnum().getCode());
        List<StoreSettingDTO> storeSettingDTOList = erpPaymentChainDTO.getStoreSettingDTOList();
        // A null store settings list throws NullPointerException here; an empty one passes an
        // empty storeIds list to the mapper.
        params.put("storeIds", storeSettingDTOList.stream().map(StoreSettingDTO::getStoreId).collect(Collectors.toList()));
    }

    @Override
    protected Long getMaxId() {
        Long startTime = System.nanoTime();
        logger.info("{}.{}调用前", getClass().getSimpleName(), "getMaxId");
        // Seeds the cursor from getPaidOrderMinId under the same filters; on the first call, maxId
        // and count are not yet in the map.
        Long maxId = omsSoMapper.getPaidOrderMinId(params);
        logger.info("{}.{}调用后耗时：{}, 返回值为：{}", getClass().getSimpleName(), "getMaxId", FinDateTimeUtils.convertSeconds(System.nanoTime(), startTime), maxId);
        return maxId;
    }

    @Override
    protected List<OmsSoPO> selectList(Long maxId) {
        Long startTime = System.nanoTime();
        logger.info("{}.{}调用前，参数：maxId={}", getClass().getSimpleName(), "selectList", maxId);
        params.put("maxId", maxId);
        params.put("count", 4000);
        List<OmsSoPO> list = omsSoMapper.queryPaidOrders(params);
        logger.info("{}.{}调用后耗时：{}, 返回值为：{}", getClass().getSimpleName(), "selectList", FinDateTimeUtils.convertSeconds(System.nanoTime(), startTime), list.size());
        return list;
    }

    @Override
    protected String[] getUpdateFields() {
        // Names the columns an update carries: status, label and bill date. The amount, store and
        // channel values that convert fills are not among them.
        return new String[]{"orderStatus", "orderStatusName", "orderLabel", "orderLabelName", "billDate"};
    }

    @Override
    protected void innerBatchProcess(List<OmsSoPO> toProcessList) {
        // Distinct order codes feed one lookup of existing bill rows for this platform, fetching
        // only id and orderCode.
        Set<String> orderCodeList = toProcessList.stream().map(OmsSoPO::getOrderCode).collect(Collectors.toSet());
        Q q = new Q(new String[]{"id", "orderCode"});
        q.in("orderCode", orderCodeList);
        q.eq("platformCode", erpPaymentChainDTO.getPlatformCodeEnum().getCode());
        // Duplicate order codes among existing bill rows make toMap throw IllegalStateException,
        // failing the batch.
        Map<String, CheckOmsBillPO> omsBillMap = resultMapper.list(q).stream().collect(Collectors.toMap(CheckOmsBillPO::getOrderCode, Function.identity()));
        toProcessList.forEach(p -> {
            String orderCode = p.getOrderCode();
            // Every order is converted, whether it ends up as an insert or an update.
            CheckOmsBillPO po = convert(p);
            if (omsBillMap.containsKey(orderCode)) {
                // A matched row lends its id so the update targets that row; unmatched orders are
                // queued for addition without an id.
                po.setId(omsBillMap.get(orderCode).getId());
                this.toUpdateResultList.add(po);
            } else {
                this.toAddResultList.add(po);
            }
        });
    }

    private CheckOmsBillPO convert(OmsSoPO omsSoPO) {
        CheckOmsBillPO po = new CheckOmsBillPO();
        po.setPlatformCode(erpPaymentChainDTO.getPlatformCodeEnum().getCode());
        po.setPlatformName(erpPaymentChainDTO.getPlatformCodeEnum().getName());
        po.setChannelCode(erpPaymentChainDTO.getChannelCode());
        po.setChannelName(erpPaymentChainDTO.getChannelName());
        po.setStoreId(omsSoPO.getStoreId());
        po.setStoreName(omsSoPO.getStoreName());
        // The bill date is the order's database update time formatted as a date, which is the same
        // timestamp the selection window filters on.
        po.setBillDate(FinDateUtils.formatDate(omsSoPO.getUpdateTimeDb()));
        // Runs before the order fields and amounts below are set, so it only sees the platform,
        // channel, store and bill date values filled so far.
        BigDecimalUtils.bigDecimalNullToZero(po);

        po.setOrderCode(omsSoPO.getOrderCode());
        po.setOutOrderCode(omsSoPO.getOutOrderCode());
        po.setOrderStatus(omsSoPO.getOrderStatus());
        po.setOrderStatusName(OrderStatusEnum.of(omsSoPO.getOrderStatus()).getName());

        String orderLabel = omsSoPO.getOrderLabel();
        // Only the JLPY label is kept. If the label text contains its code anywhere, the bill gets
        // that code and name; otherwise both label fields stay unset.
        if (ObjectUtil.isNotEmpty(orderLabel) && orderLabel.contains(OrderLabelEnum.JLPY.getCode())) {
            po.setOrderLabel(OrderLabelEnum.JLPY.getCode());
            po.setOrderLabelName(OrderLabelEnum.JLPY.getName());
        }
        // Missing amounts count as zero. For example, an order amount of 120.00 with no delivery
        // fee gives 120.00 + 0 = 120.00, and with a fee of 8.00 it gives 128.00.
        BigDecimal orderAmount = ObjectUtil.defaultIfNull(omsSoPO.getOrderAmount(), BigDecimal.ZERO);
        BigDecimal orderDeliveryFee = ObjectUtil.defaultIfNull(omsSoPO.getOrderDeliveryFee(), BigDecimal.ZERO);
        po.setOrderAmount(orderAmount.add(orderDeliveryFee));
        // The receivable amount is set to that same total.
        po.setOrderReceivableAmount(po.getOrderAmount());
        return po;
    }

}
