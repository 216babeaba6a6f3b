/*
 * Aggregates online channel pay flows into per-merge-key bookkeeping records, building on the base
 * merge process. The constructor points the inherited selectMapper at the pay-flow mapper. It
 * filters the query only by the inherited businessTypeEnums, without any of the import-flow type
 * filters. mergeToResult folds a batch of flows into a record that may already hold earlier
 * results, skipping flows whose id is already listed, and writes back the ids, order code,
 * business type and amounts.
 */
package com.calvatro.finance.process.task.channel.bookkeeping.merge;

import cn.hutool.core.util.ArrayUtil;
import cn.hutool.core.util.ObjectUtil;

import com.calvatro.finance.business.mapper.channel.ChannelActualPayFlowMapper;
import com.calvatro.finance.model.enums.channel.ChannelPaymentTypeEnum;
import com.calvatro.finance.model.enums.channel.MergeKeyTypeEnum;
import com.calvatro.finance.model.po.channel.ChannelActualPayFlowPO;
import com.calvatro.finance.model.po.channel.ChannelBookkeepingOrderMergePO;
import com.calvatro.finance.process.task.channel.ChannelSettlementParamDTO;
import com.calvatro.finance.process.task.channel.bookkeeping.BaseChannelBookkeepingMergeProcess;
import com.calvatro.finance.process.task.channel.bookkeeping.ChannelPaymentTypeSettlementRule;
import com.calvatro.finance.process.task.channel.bookkeeping.SettlementConfig;
import com.calvatro.util.spring.SpringApplicationContext;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 线上账单流水聚合处理器
 *
 **/
public class OnlineFlowChannelBookkeepingMergeProcess extends BaseChannelBookkeepingMergeProcess<ChannelActualPayFlowPO> {

    public OnlineFlowChannelBookkeepingMergeProcess(ChannelSettlementParamDTO settlementParamDTO, ChannelPaymentTypeEnum channelPaymentTypeEnum) {
        super(settlementParamDTO, channelPaymentTypeEnum);

        this.selectMapper = SpringApplicationContext.getBean(ChannelActualPayFlowMapper.class);

        queryParam.in("businessTypeEnum", businessTypeEnums);
    }

    @Override
    protected void mergeToResult(String mergeKey, List<ChannelActualPayFlowPO> poList, ChannelBookkeepingOrderMergePO po) {
        SettlementConfig settlementConfig = settlementParamDTO.getSettlementConfig();
        ChannelPaymentTypeSettlementRule channelPaymentTypeSettlementRule = settlementConfig.getChannelPaymentTypeSettlementRuleMap().get(channelPaymentTypeEnum);
        // 渠道账单流水id
        Set<String> payFlowIds = new HashSet<>();
        // Stored comma-joined ids are loaded first, so a flow merged in an earlier call is skipped
        // instead of being added twice.
        if (ObjectUtil.isNotEmpty(po.getPayFlowIds())) {
            payFlowIds.addAll(Arrays.asList(po.getPayFlowIds().split(",")));
        }
        // The stored order code is kept when present; only when it is null does the first flow in
        // this batch with a value supply it.
        String outOrderCode = po.getOutOrderCode();
        Integer businessTypeEnum = po.getBusinessTypeEnum();
        BigDecimal incomeAmount = ObjectUtil.defaultIfNull(po.getIncomeAmount(), BigDecimal.ZERO);
        BigDecimal payAmount = ObjectUtil.defaultIfNull(po.getPayAmount(), BigDecimal.ZERO);
        BigDecimal totalAmount = ObjectUtil.defaultIfNull(po.getTotalAmount(), BigDecimal.ZERO);
        // Each new flow's income and pay are added to the stored amounts, or to zero, and the
        // total is reset to income plus pay: stored 10 and -3 with a flow of 5 and 0 give 15, -3
        // and 12. With no new flows the stored total is unchanged.
        for (ChannelActualPayFlowPO flowPO : poList) {
            if (payFlowIds.contains(String.valueOf(flowPO.getId()))) {
                continue;
            }
            payFlowIds.add(flowPO.getId().toString());

            outOrderCode = ObjectUtil.defaultIfNull(outOrderCode, flowPO.getOutOrderCode());
            businessTypeEnum = ObjectUtil.defaultIfNull(businessTypeEnum, flowPO.getBusinessTypeEnum());

            // 计算金额
            // 收入金额
            incomeAmount = incomeAmount.add(flowPO.getIncomeAmount());
            // 支出金额
            payAmount = payAmount.add(flowPO.getPayAmount());
            // 总金额
            totalAmount = incomeAmount.add(payAmount);
        }
        // Rejoined from a HashSet, so the order of ids in the string can change between calls.
        po.setPayFlowIds(ArrayUtil.join(payFlowIds.toArray(), ","));

        // 设置公共字段
        setMergePOCommonField(po);

        // 设置final字段
        po.setOutOrderCode(outOrderCode);
        po.setMergeKey(mergeKey);
        // The rule for channelPaymentTypeEnum must exist; the business type is the stored one, else
        // the one from the first flow in this batch that has one.
        if (channelPaymentTypeSettlementRule.getMergeKeyTypeEnum().equals(MergeKeyTypeEnum.ORDER_BUSINESS_TYPE)) {
            po.setBusinessTypeEnum(businessTypeEnum);
            po.setBusinessType(settlementConfig.getBusinessTypeMapping().apply(businessTypeEnum));
        }

        // 金额累计
        po.setIncomeAmount(incomeAmount);
        po.setPayAmount(payAmount);
        po.setTotalAmount(totalAmount);
    }
}
