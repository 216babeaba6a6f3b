/*
 * Turns finished return orders for one platform, a set of stores and a date window into per-order
 * bill rows, updating bills that already exist and inserting ones that don't. The overridden hooks
 * share one params map: the constructor fills in the window, return status, platform and store
 * ids, and selectList adds the page cursor and size to that same map. innerBatchProcess handles
 * one page at a time. It loads the paid orders, the existing bills and the summed refund per order
 * code, then has convert build each bill. The bill's receivable is the order amount plus delivery
 * fee, minus the summed refund. It places each row in toUpdateResultList or toAddResultList.
 */
package com.calvatro.finance.process.task.b2c.bill.process;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.finance.business.common.utils.FinDateTimeUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.CheckOmsBillMapper;
import com.calvatro.finance.business.mapper.OmsSoMapper;
import com.calvatro.finance.business.mapper.OmsSoReturnMapper;
import com.calvatro.finance.model.dto.b2c.ErpPaymentChainDTO;
import com.calvatro.finance.model.dto.b2c.StoreSettingDTO;
import com.calvatro.finance.model.enums.oms.OrderLabelEnum;
import com.calvatro.finance.model.enums.oms.OrderStatusEnum;
import com.calvatro.finance.model.enums.oms.ReturnTypeEnum;
import com.calvatro.finance.model.po.b2c.CheckOmsBillPO;
import com.calvatro.finance.model.po.b2c.OmsSoPO;
import com.calvatro.finance.model.po.b2c.OmsSoReturnPO;
import com.calvatro.finance.process.task.AbstractBatchProcess;
import com.calvatro.finance.utils.BigDecimalUtils;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.util.spring.SpringApplicationContext;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.collections.MapUtils;

public class GenerateOmsSoReturnProcess extends AbstractBatchProcess<OmsSoReturnPO, CheckOmsBillPO> {

    private final ErpPaymentChainDTO erpPaymentChainDTO;
    private final OmsSoMapper omsSoMapper;
    private OmsSoReturnMapper omsSoReturnMapper;
    /**
     * Built once in the constructor and changed by selectList, so the maxId and count written
     * there stay in the map for any later query that uses it.
     */
    private Map<String, Object> params;

    public GenerateOmsSoReturnProcess(ErpPaymentChainDTO erpPaymentChainDTO) {
        this.erpPaymentChainDTO = erpPaymentChainDTO;
        this.omsSoMapper = SpringApplicationContext.getBean(OmsSoMapper.class);
        this.omsSoReturnMapper = SpringApplicationContext.getBean(OmsSoReturnMapper.class);
        // resultMapper is the inherited target mapper; innerBatchProcess also reads existing bills
        // through it to decide between update and insert.
        this.resultMapper = (BaseMapper) SpringApplicationContext.getBean(CheckOmsBillMapper.class);
        params = new HashMap<>(8);
        // Widening to start of day and end of day makes a range whose start and end dates are
        // equal cover that whole day.
        params.put("updateTimeDbStart", FinDateUtils.getStartTimeOfDay(erpPaymentChainDTO.getStartDate()));
        params.put("updateTimeDbEnd", FinDateUtils.getEndTimeOfDay(erpPaymentChainDTO.getEndDate()));
        params.put("returnStatus", 4099);
        params.put("platformCode", erpPaymentChainDTO.getPlatformCodeEnum().getCode());
        List<StoreSettingDTO> storeSettingDTOList = erpPaymentChainDTO.getStoreSettingDTOList();
        // getStoreSettingDTOList must not be null, since it is streamed directly; an empty list
        // yields an empty storeIds list.
        params.put("storeIds", storeSettingDTOList.stream().map(StoreSettingDTO::getStoreId).collect(Collectors.toList()));

    }

    @Override
    protected Long getMaxId() {
        Long startTime = System.nanoTime();
        logger.info("{}.{}调用前", this.getClass().getSimpleName(), "getMaxId");

        // The value returned as maxId is whatever getFinishedMinId returns for the shared params.
        Long maxId = omsSoReturnMapper.getFinishedMinId(params);

        logger.info("{}.{}调用后耗时：{}, 返回值为：{}", this.getClass().getSimpleName(), "getMaxId", FinDateTimeUtils.convertSeconds(System.nanoTime(), startTime), maxId);
        return maxId;
    }

    @Override
    protected List<OmsSoReturnPO> selectList(Long maxId) {
        Long startTime = System.nanoTime();
        logger.info("{}.{}调用前，参数：maxId={}", this.getClass().getSimpleName(), "selectList", maxId);
        // Cursor and page size go into the shared map rather than a copy, so each call overwrites
        // the previous page's values; pages hold at most 4000 rows.
        params.put("maxId", maxId);
        params.put("count", 4000);
        List<OmsSoReturnPO> list = omsSoReturnMapper.queryFinishedReturnOrders(params);
        logger.info("{}.{}调用后耗时：{}, 返回值为：{}", this.getClass().getSimpleName(), "selectList", FinDateTimeUtils.convertSeconds(System.nanoTime(), startTime), list.size());
        return list;
    }

    @Override
    protected String[] getUpdateFields() {
        // On update only these five columns are written, so store, order status, label and order
        // amount set by convert apply only to newly inserted bills.
        return new String[]{"actualReturnAmount","returnType",
                "returnTypeName", "returnReason", "orderReceivableAmount"
        };
    }

    @Override
    protected void innerBatchProcess(List<OmsSoReturnPO> toProcessList) {
        //获取orderCode
        Set<String> orderCodeList = toProcessList.stream().map(OmsSoReturnPO::getOrderCode).collect(Collectors.toSet());
        // orderCodeList is a Set, so several returns of the same order look that order up only
        // once.
        Map<String, Object> omsParams = new HashMap<>();
        omsParams.put("orderCodes", orderCodeList);
        omsParams.put("orderPaymentStatus", 3);
        omsParams.put("platformCode", erpPaymentChainDTO.getPlatformCodeEnum().getCode());
        //查询订单
        Map<String, OmsSoPO> omsSoMap = omsSoMapper.queryPaidOrders(omsParams).stream().collect(Collectors.toMap(OmsSoPO::getOrderCode, Function.identity()));
        // When no paid order matches any code in the page, the whole page adds nothing to either
        // result list.
        if (MapUtils.isEmpty(omsSoMap)) {
            logger.warn("生成omsBill时，根据售后单没有找到对应的订单信息");
            return;
        }

        Q q = new Q("id", "orderCode");
        q.in("orderCode", orderCodeList);
        q.eq("platformCode", erpPaymentChainDTO.getPlatformCodeEnum().getCode());
        // Only id and orderCode are selected, which is all the update path needs. Collectors.toMap
        // throws on a repeated orderCode, so there must be at most one bill per order code and
        // platform.
        Map<String, CheckOmsBillPO> omsBillMap = resultMapper.list(q).stream().collect(Collectors.toMap(CheckOmsBillPO::getOrderCode, Function.identity()));

        Map<String, Object> sumActualReturnAmountParams = new HashMap<>();
        sumActualReturnAmountParams.put("orderCodes", orderCodeList);
        sumActualReturnAmountParams.put("platformCode", erpPaymentChainDTO.getPlatformCodeEnum().getCode());
        List<OmsSoReturnPO> soReturnSumList = omsSoReturnMapper.querySumActualReturnAmount(sumActualReturnAmountParams);
        // Collectors.toMap throws on duplicate keys and on null values, so the query must return
        // one row per order with a non-null sum.
        Map<String, BigDecimal> soReturnSumMap = soReturnSumList.stream().collect(Collectors.toMap(OmsSoReturnPO::getOrderCode, OmsSoReturnPO::getActualReturnAmount));
        // Tracks order codes already queued for insert within this page.
        Set<String> addedOrderCodes = new HashSet<>();

        toProcessList.forEach(omsSoReturnPO -> {

            String orderCode = omsSoReturnPO.getOrderCode();

            // Each return's own amount is replaced by its order's total. For example, two returns
            // of 20 and 10 on one order both carry 30. An order missing from the sum map gets null
            // here, which convert turns into zero.
            omsSoReturnPO.setActualReturnAmount(soReturnSumMap.get(orderCode));

            CheckOmsBillPO po = convert(omsSoReturnPO, omsSoMap);

            // Returns whose order is not among the paid orders are skipped here.
            if (po == null) {
                return;
            }
            //通过orderCode判断更新还是插入
            if (omsBillMap.containsKey(orderCode)) {
                // Copying the existing id makes the update target that bill. Several returns of
                // one order each queue an update with the same id and the same values.
                po.setId(omsBillMap.get(orderCode).getId());
                toUpdateResultList.add(po);
            } else if (addedOrderCodes.add(orderCode)) {
                logger.warn("售后单中存在无法找到omsBill的数据:{}", orderCode);
                // Orders without an existing bill are inserted as new rows, once per order.
                toAddResultList.add(po);
            }
        });
    }

    private CheckOmsBillPO convert(OmsSoReturnPO omsSoReturnPO, Map<String, OmsSoPO> omsSoMap) {

        String orderCode = omsSoReturnPO.getOrderCode();

        // A null here means the order was not returned by the paid-order query.
        OmsSoPO omsSoPO = omsSoMap.get(orderCode);
        if (omsSoPO == null) {
            logger.warn("生成omsBill时，根据售后单:{}没有找到对应的订单信息", orderCode);
            return null;
        }

        CheckOmsBillPO po = new CheckOmsBillPO();
        po.setPlatformCode(erpPaymentChainDTO.getPlatformCodeEnum().getCode());
        po.setPlatformName(erpPaymentChainDTO.getPlatformCodeEnum().getName());
        po.setChannelCode(erpPaymentChainDTO.getChannelCode());
        po.setChannelName(erpPaymentChainDTO.getChannelName());
        po.setStoreId(omsSoPO.getStoreId());
        po.setStoreName(omsSoPO.getStoreName());
        BigDecimalUtils.bigDecimalNullToZero(po);

        //订单号
        po.setOrderCode(omsSoPO.getOrderCode());
        //商城订单号
        po.setOutOrderCode(omsSoPO.getOutOrderCode());
        //订单状态
        po.setOrderStatus(omsSoPO.getOrderStatus());
        po.setOrderStatusName(OrderStatusEnum.of(omsSoPO.getOrderStatus()).getName());
        //订单标签
        String orderLabel = omsSoPO.getOrderLabel();
        // Matching is by substring, so a label string that contains the JLPY code among others
        // still qualifies. Otherwise both label fields stay unset.
        if (ObjectUtil.isNotEmpty(orderLabel) && orderLabel.contains(OrderLabelEnum.JLPY.getCode())) {
            po.setOrderLabel(OrderLabelEnum.JLPY.getCode());
            po.setOrderLabelName(OrderLabelEnum.JLPY.getName());
        }

        //订单应收
        //商品总额 + 运费
        BigDecimal orderShopAmount = ObjectUtil.defaultIfNull(omsSoPO.getOrderAmount(), BigDecimal.ZERO);
        BigDecimal orderDeliveryFee = ObjectUtil.defaultIfNull(omsSoPO.getOrderDeliveryFee(), BigDecimal.ZERO);
        // Missing values count as zero. For example, an order amount of 100 and a delivery fee of
        // 10 give 110.
        po.setOrderAmount(orderShopAmount.add(orderDeliveryFee));
        //先将应收赋值为订单金额，后续如有减项，再减去
        po.setOrderReceivableAmount(po.getOrderAmount());
        //实际退款
        BigDecimal actualReturnAmount = ObjectUtil.defaultIfNull(omsSoReturnPO.getActualReturnAmount(), BigDecimal.ZERO);
        po.setActualReturnAmount(actualReturnAmount);
        //应收 = 应收 - 实际退款
        po.setOrderReceivableAmount(po.getOrderReceivableAmount().subtract(actualReturnAmount));

        //退款原因及类型
        po.setReturnReason(omsSoReturnPO.getReturnReason());
        po.setReturnType(omsSoReturnPO.getType());
        // The return type name comes from the enum entry found for the return's type code.
        po.setReturnTypeName(ReturnTypeEnum.getStatusStr(omsSoReturnPO.getType()).getName());

        return po;
    }

}
