/*
 * Batch job that copies logistics waybill cancellation results onto existing OMS bill rows for one
 * platform. The constructor builds one shared query map holding the day-aligned time window, the
 * canceled and cancel-failed statuses and the platform code. getMaxId and selectList both read
 * that map, and selectList adds the maxId cursor and a page size of 4000 to it. innerBatchProcess
 * matches each waybill to a bill row by order code and queues an update. Waybills with no bill row
 * are logged and dropped, so this job only ever queues updates, never additions.
 */
package com.calvatro.finance.process.task.b2c.bill.process;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.finance.business.common.utils.FinDateTimeUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.CheckOmsBillMapper;
import com.calvatro.finance.business.mapper.LogisticsWaybillCancelInfoMapper;
import com.calvatro.finance.model.dto.b2c.ErpPaymentChainDTO;
import com.calvatro.finance.model.enums.oms.CancelStatusEnum;
import com.calvatro.finance.model.enums.oms.OrderLabelEnum;
import com.calvatro.finance.model.enums.oms.OrderStatusEnum;
import com.calvatro.finance.model.po.b2c.CheckOmsBillPO;
import com.calvatro.finance.model.po.b2c.LogisticsWaybillCancelInfoPO;
import com.calvatro.finance.model.po.b2c.OmsSoPO;
import com.calvatro.finance.process.task.AbstractBatchProcess;
import com.calvatro.finance.utils.BigDecimalUtils;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.util.spring.SpringApplicationContext;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * 生成同步物流运单对账
 */
public class GenerateOmsLogisticsWaybillProcess extends AbstractBatchProcess<LogisticsWaybillCancelInfoPO, CheckOmsBillPO> {

    /**
     * Supplies the platform used in every filter and conversion, and stays fixed for the life of
     * the job.
     */
    private final ErpPaymentChainDTO erpPaymentChainDTO;
    private LogisticsWaybillCancelInfoMapper logisticsWaybillCancelInfoMapper;
    /**
     * Mutable and reused across calls: after the first selectList it also carries maxId and count,
     * so any later getMaxId call receives those keys too.
     */
    private Map<String, Object> params;

    public GenerateOmsLogisticsWaybillProcess(ErpPaymentChainDTO erpPaymentChainDTO) {
        this.erpPaymentChainDTO = erpPaymentChainDTO;
        // Beans come from the static Spring context lookup; resultMapper is an inherited field,
        // set here to the bill mapper that innerBatchProcess queries.
        logisticsWaybillCancelInfoMapper = SpringApplicationContext.getBean(LogisticsWaybillCancelInfoMapper.class);
        resultMapper = SpringApplicationContext.getBean(CheckOmsBillMapper.class);
        params = new HashMap<>(8);
        // The window is widened to whole days, from the start of startDate's day through the end
        // of endDate's day, so equal start and end dates cover one full day.
        params.put("updateTimeDbStart", FinDateUtils.getStartTimeOfDay(erpPaymentChainDTO.getStartDate()));
        params.put("updateTimeDbEnd", FinDateUtils.getEndTimeOfDay(erpPaymentChainDTO.getEndDate()));
        // Only waybills whose cancellation has finished one way or the other, canceled or failed
        // to cancel, are selected.
        params.put("cancelStatusList", Arrays.asList(CancelStatusEnum.HAS_CANCELED.getCode(), CancelStatusEnum.FAILED_CANCELED.getCode()));
        params.put("platformCode", erpPaymentChainDTO.getPlatformCodeEnum().getCode());
    }

    @Override
    protected Long getMaxId() {
        Long startTime = System.nanoTime();
        logger.info("{}.{}调用前", getClass().getSimpleName(), "getMaxId");
        // Seeds the cursor from getFinishedMinId under the same filters and returns whatever the
        // mapper gives, null included.
        Long maxId = logisticsWaybillCancelInfoMapper.getFinishedMinId(params);
        // Elapsed time is measured against the nanoTime taken on entry.
        logger.info("{}.{}调用后耗时：{}, 返回值为：{}", getClass().getSimpleName(), "getMaxId", FinDateTimeUtils.convertSeconds(System.nanoTime(), startTime), maxId);
        return maxId;
    }

    @Override
    protected List<LogisticsWaybillCancelInfoPO> selectList(Long maxId) {
        Long startTime = System.nanoTime();
        logger.info("{}.{}调用前，参数：maxId={}", getClass().getSimpleName(), "selectList", maxId);
        // Overwrites the cursor and page size in the shared map before each page query, asking for
        // 4000 rows per page.
        params.put("maxId", maxId);
        params.put("count", 4000);
        List<LogisticsWaybillCancelInfoPO> list = logisticsWaybillCancelInfoMapper.queryFinished(params);
        logger.info("{}.{}调用后耗时：{}, 返回值为：{}", getClass().getSimpleName(), "selectList", FinDateTimeUtils.convertSeconds(System.nanoTime(), startTime), list.size());
        return list;
    }

    @Override
    protected String[] getUpdateFields() {
        // Names the columns an update carries: the cancel status and its name. convert also sets
        // platformCode, but that field is not in this list.
        return new String[]{"logisticsCancelStatus", "logisticsCancelStatusName"};
    }

    @Override
    protected void innerBatchProcess(List<LogisticsWaybillCancelInfoPO> toProcessList) {
        // Distinct order codes let a single query fetch all matching bill rows for this batch,
        // narrowed to the platform and to the id and orderCode columns.
        Set<String> orderCodeSet = toProcessList.stream().map(LogisticsWaybillCancelInfoPO::getOrderCode).collect(Collectors.toSet());
        Q q = new Q(new String[]{"id", "orderCode"});
        q.in("orderCode", orderCodeSet);
        q.eq("platformCode", erpPaymentChainDTO.getPlatformCodeEnum().getCode());
        // If two bill rows on this platform share an order code, toMap throws
        // IllegalStateException and the batch fails.
        Map<String, CheckOmsBillPO> omsBillMap = resultMapper.list(q).stream().collect(Collectors.toMap(CheckOmsBillPO::getOrderCode, Function.identity()));
        toProcessList.forEach(p -> {
            String orderCode = p.getOrderCode();
            // 跳过物流单中存在的无法找到omsBill的数据
            if (!omsBillMap.containsKey(orderCode)) {
                logger.warn("物流单中存在无法找到omsBill的数据:{}", orderCode);
                return;
            }
            CheckOmsBillPO po = convert(p);
            // The matched bill row's id identifies which row the queued update applies to.
            po.setId(omsBillMap.get(orderCode).getId());
            this.toUpdateResultList.add(po);
        });
    }

    /**
     * Builds a partial bill holding only the platform code and the waybill's cancel status with
     * its enum name.
     */
    private CheckOmsBillPO convert(LogisticsWaybillCancelInfoPO logisticsWaybillCancelInfoPO) {
        CheckOmsBillPO po = new CheckOmsBillPO();
        po.setPlatformCode(erpPaymentChainDTO.getPlatformCodeEnum().getCode());
        po.setLogisticsCancelStatus(logisticsWaybillCancelInfoPO.getCancelStatus());
        po.setLogisticsCancelStatusName(CancelStatusEnum.getByCode(logisticsWaybillCancelInfoPO.getCancelStatus()).getName());
        return po;
    }

    private CheckOmsBillPO convert(LogisticsWaybillCancelInfoPO logisticsWaybillCancelInfoPO, OmsSoPO omsSoPO) {
        CheckOmsBillPO po = convert(logisticsWaybillCancelInfoPO);
        po.setPlatformCode(erpPaymentChainDTO.getPlatformCodeEnum().getCode());
        po.setPlatformName(erpPaymentChainDTO.getPlatformCodeEnum().getName());
        po.setChannelCode(erpPaymentChainDTO.getChannelCode());
        po.setChannelName(erpPaymentChainDTO.getChannelName());
        po.setStoreId(omsSoPO.getStoreId());
        po.setStoreName(omsSoPO.getStoreName());
        BigDecimalUtils.bigDecimalNullToZero(po);

        po.setOrderCode(omsSoPO.getOrderCode());
        po.setOutOrderCode(omsSoPO.getOutOrderCode());
        po.setOrderStatus(omsSoPO.getOrderStatus());
        po.setOrderStatusName(OrderStatusEnum.of(omsSoPO.getOrderStatus()).getName());

        String orderLabel = omsSoPO.getOrderLabel();
        if (ObjectUtil.isNotEmpty(orderLabel) && orderLabel.contains(OrderLabelEnum.JLPY.getCode())) {
            po.setOrderLabel(OrderLabelEnum.JLPY.getCode());
            po.setOrderLabelName(OrderLabelEnum.JLPY.getName());
        }
        BigDecimal orderAmount = ObjectUtil.defaultIfNull(omsSoPO.getOrderAmount(), BigDecimal.ZERO);
        BigDecimal orderDeliveryFee = ObjectUtil.defaultIfNull(omsSoPO.getOrderDeliveryFee(), BigDecimal.ZERO);
        po.setOrderAmount(orderAmount.add(orderDeliveryFee));
        po.setOrderReceivableAmount(po.getOrderAmount());
        return po;
    }

}
