/*
 * Books a flow-based amount for one payment type after removing what a second payment type has
 * already booked for the same settlement bill and channel. getProcessDTOList adds the second
 * type's configured business types to the business-type filter and then sums actual pay flow by
 * type. getBookkeepingPOs subtracts the second type's booked total from each summed row and labels
 * the row with this compute's own payment type. computeAndSave initialises the shared fields and
 * runs the computation. It then updates the amount of the existing bookkeeping record, or inserts
 * new records if none exists.
 */
package com.calvatro.finance.process.task.channel.bookkeeping.amountcompute;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.db.mybatis.BatchUpdateParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.common.utils.FinDateTimeUtils;
import com.calvatro.finance.model.dto.channel.ChannelBookkeepingProcessDTO;
import com.calvatro.finance.model.enums.channel.AmountTypeEnum;
import com.calvatro.finance.model.enums.channel.ChannelPaymentTypeEnum;
import com.calvatro.finance.model.po.channel.ChannelBookkeepingPO;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRuleBusinessChannelPO;
import com.calvatro.finance.process.task.channel.ChannelSettlementParamDTO;
import com.calvatro.project.support.base.db.Q;

import java.math.BigDecimal;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 流水拆分子科目计算
 */
public class FlowSubBookkeepingAmountCompute extends FlowBaseBookkeepingAmountCompute {

    /**
     * 需要从流水金额中减掉的付款类型
     */
    private ChannelPaymentTypeEnum toSubchannelPaymentTypeEnum;

    public FlowSubBookkeepingAmountCompute(ChannelPaymentTypeEnum channelPaymentTypeEnum) {
        super(channelPaymentTypeEnum);
    }

    /**
     * toSubchannelPaymentTypeEnum names the payment type whose booked amount is subtracted. Only
     * this constructor sets it, and both getProcessDTOList and getBookkeepingPOs read it.
     */
    public FlowSubBookkeepingAmountCompute(ChannelPaymentTypeEnum channelPaymentTypeEnum, ChannelPaymentTypeEnum toSubchannelPaymentTypeEnum) {
        super(channelPaymentTypeEnum);
        this.toSubchannelPaymentTypeEnum = toSubchannelPaymentTypeEnum;
    }

    @Override
    public List<ChannelBookkeepingProcessDTO> getProcessDTOList() {
        // 把要减掉的付款类型所配置的业务分类也加入查询条件
        List<ChannelBookkeepingRuleBusinessChannelPO> businessChannelPOS = businessChannelGroup.get(toSubchannelPaymentTypeEnum.getKey());
        // The group lookup can give null or an empty list when the other type has no configured
        // business channels, and then the filter is left as it was. The extra business types are
        // added to the inBusinessTypeEnums list in place, so they stay in that list afterwards.
        if (CollectionUtil.isNotEmpty(businessChannelPOS)) {
            inBusinessTypeEnums.addAll(businessChannelPOS.stream().map(ChannelBookkeepingRuleBusinessChannelPO::getBusinessTypeEnum).collect(Collectors.toList()));
        }
        // Storing the widened list makes the flow sum cover the business types of both payment
        // types.
        params.put("inBusinessTypeEnums", inBusinessTypeEnums);
        return channelActualPayFlowMapper.sumAmountByType(params);
    }

    @Override
    public void computeAndSave(ChannelSettlementParamDTO dto) {
        logger.info("调用前：{}：{},传递的参数为：{}", new Object[]{getClass().getName(), "computeAndSave", JSON.toJSONStringWithDateFormat(dto, "yyyy-MM-dd", new SerializerFeature[0])});
        // The nanoTime start value is used only for the elapsed time in the closing log line.
        Long startTime = System.nanoTime();
        initSelfField(dto);

        List<ChannelBookkeepingPO> bookkeepingPOS = innerCompute();

        // The existing-record lookup uses this compute's own payment type, which is the type
        // getBookkeepingPOs writes into every row.
        QueryParam queryParam = new Q()
                .eq("settlementBillCode", settlementBillCode)
                .eq("channelCode", channelCode)
                .eq("channelPaymentType", channelPaymentTypeEnum.getKey());
        ChannelBookkeepingPO channelBookkeepingPO = channelBookkeepingMapper.get(queryParam);
        // 已存在则更新金额，否则新增
        if(ObjectUtil.isNotEmpty(channelBookkeepingPO)){
            // When a record exists, every new row takes that record's id and only the amount
            // column is updated by id. An empty result writes nothing in either branch.
            bookkeepingPOS.forEach(bookkeepingPO -> bookkeepingPO.setId(channelBookkeepingPO.getId()));
            if(CollectionUtil.isNotEmpty(bookkeepingPOS)){
                channelBookkeepingMapper.batchUpdate(new BatchUpdateParam(bookkeepingPOS).withUpdateFields("amount").eqField("id"));
            }
        }else{
            if(CollectionUtil.isNotEmpty(bookkeepingPOS)){
                channelBookkeepingMapper.batchAdd(new BatchInsertParam(bookkeepingPOS));
            }
        }

        logger.info("调用后：{}：{}, 耗时：{}, 返回值为：{}", new Object[]{getClass().getName(), "computeAndSave", FinDateTimeUtils.convertSeconds(System.nanoTime(), startTime), "void"});
    }

    @Override
    public List<ChannelBookkeepingPO> getBookkeepingPOs(List<ChannelBookkeepingProcessDTO> processDTOList) {
        // The other type's booked sum may come back empty, and it is then treated as zero so the
        // subtraction still works.
        BigDecimal typeTotalAmount = channelBookkeepingMapper.getSumAmountByChannelPaymentType(settlementBillCode, channelCode, toSubchannelPaymentTypeEnum.getKey());

        if (ObjectUtil.isEmpty(typeTotalAmount)) {
            typeTotalAmount = BigDecimal.ZERO;
        }
        // 减掉另一付款类型已记账的金额
        BigDecimal typeTotalAmountTmp = typeTotalAmount;
        // The lambda needs an effectively final copy of the total. The same total comes off every
        // row, which is changed in place; for example, a flow row of 1000.00 with 150.00 booked
        // for the other type becomes 850.00 before it is turned into an INNER_OUT_TOTAL record.
        processDTOList.forEach(channelBookkeepingProcessDTO -> {
            channelBookkeepingProcessDTO.setTotalAmount(channelBookkeepingProcessDTO.getTotalAmount().subtract(typeTotalAmountTmp));
            channelBookkeepingProcessDTO.setChannelPaymentType(channelPaymentTypeEnum.getKey());
        });
        return processDTOList.stream().map(processDTO -> buildChannelBookkeepingPO(AmountTypeEnum.INNER_OUT_TOTAL, processDTO)).collect(Collectors.toList());
    }
}
