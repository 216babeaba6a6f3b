/*
 * Aggregates imported offline channel bill flows into per-merge-key bookkeeping records, building
 * on the base merge process. The constructor points the inherited selectMapper at the import-flow
 * mapper and narrows the inherited queryParam with the configured business and billing type
 * filters. mergeToResult is then called with a merge key, a batch of flows and the record to fill,
 * which may already hold results from earlier batches. It adds only flows not yet recorded and
 * writes back the ids, order code, business type and amounts.
 */
package com.calvatro.finance.process.task.channel.bookkeeping.merge;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ArrayUtil;
import cn.hutool.core.util.ObjectUtil;

import com.calvatro.finance.business.mapper.channel.ChannelActualFlowImportMapper;
import com.calvatro.finance.model.enums.channel.ChannelPaymentTypeEnum;
import com.calvatro.finance.model.enums.channel.MergeKeyTypeEnum;
import com.calvatro.finance.model.po.channel.ChannelActualFlowImportPO;
import com.calvatro.finance.model.po.channel.ChannelBookkeepingOrderMergePO;
import com.calvatro.finance.process.task.channel.ChannelSettlementParamDTO;
import com.calvatro.finance.process.task.channel.bookkeeping.BaseChannelBookkeepingMergeProcess;
import com.calvatro.finance.process.task.channel.bookkeeping.ChannelPaymentTypeSettlementRule;
import com.calvatro.finance.process.task.channel.bookkeeping.SettlementConfig;
import com.calvatro.util.spring.SpringApplicationContext;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 线下账单流水聚合处理器
 *
 **/
public class OfflineFlowChannelBookkeepingMergeProcess extends BaseChannelBookkeepingMergeProcess<ChannelActualFlowImportPO> {

    public OfflineFlowChannelBookkeepingMergeProcess(ChannelSettlementParamDTO settlementParamDTO, ChannelPaymentTypeEnum channelPaymentTypeEnum) {
        super(settlementParamDTO, channelPaymentTypeEnum);

        this.selectMapper = SpringApplicationContext.getBean(ChannelActualFlowImportMapper.class);

        // 补充筛选条件
        if (CollectionUtil.isNotEmpty(settlementConfig.getImportFlowInBusinessTypeEnums())) {
            // When an inclusion list is configured, the filter becomes its intersection with the
            // inherited businessTypeEnums: config [1,2,3] and inherited [2,3,4] give [2,3].
            queryParam.in("businessTypeEnum", settlementConfig.getImportFlowInBusinessTypeEnums());
            // 两者取交集
            List<Integer> retainList = new ArrayList<>(settlementConfig.getImportFlowInBusinessTypeEnums());
            retainList.retainAll(businessTypeEnums);
            // A disjoint pair leaves an empty list, which is replaced by a list holding only -1 so
            // the IN condition still has a value.
            if (CollectionUtil.isEmpty(retainList)) {
                retainList = Collections.singletonList(-1);
            }
            queryParam.in("businessTypeEnum", retainList);
        } else {
            queryParam.in("businessTypeEnum", businessTypeEnums);
        }

        // The exclusion and billing-type filters are added only when their config lists are
        // non-empty.
        if (CollectionUtil.isNotEmpty(settlementConfig.getImportFlowNotInBusinessTypeEnums())) {
            queryParam.notIn("businessTypeEnum", settlementConfig.getImportFlowNotInBusinessTypeEnums());
        }
        if (CollectionUtil.isNotEmpty(settlementConfig.getImportFlowInBillingTypeEnums())) {
            queryParam.in("billingTypeEnum", settlementConfig.getImportFlowInBillingTypeEnums());
        }
        if (CollectionUtil.isNotEmpty(settlementConfig.getImportFlowNotInBillintTypeEnums())) {
            queryParam.notIn("billingTypeEnum", settlementConfig.getImportFlowNotInBillintTypeEnums());
        }
    }

    @Override
    protected void mergeToResult(String mergeKey, List<ChannelActualFlowImportPO> poList, ChannelBookkeepingOrderMergePO po) {
        SettlementConfig settlementConfig = settlementParamDTO.getSettlementConfig();
        // The rule for this payment type must be in the map, or the merge-key check below throws a
        // NullPointerException.
        ChannelPaymentTypeSettlementRule channelPaymentTypeSettlementRule = settlementConfig.getChannelPaymentTypeSettlementRuleMap().get(channelPaymentTypeEnum);
        // 渠道账单流水id
        Set<String> importFlowIds = new HashSet<>();
        // Ids already stored on the record as a comma-joined string are loaded, so flows merged in
        // an earlier call are not counted again.
        if (ObjectUtil.isNotEmpty(po.getImportFlowIds())) {
            importFlowIds.addAll(Arrays.asList(po.getImportFlowIds().split(",")));
        }
        // Order code and business type start as null, so the first flow in this batch with a value
        // wins, and the stored values serve only as a fallback.
        String outOrderCode = null;
        Integer businessTypeEnum = null;
        BigDecimal incomeAmount = ObjectUtil.defaultIfNull(po.getIncomeAmount(), BigDecimal.ZERO);
        BigDecimal payAmount = ObjectUtil.defaultIfNull(po.getPayAmount(), BigDecimal.ZERO);
        BigDecimal totalAmount = ObjectUtil.defaultIfNull(po.getTotalAmount(), BigDecimal.ZERO);
        // Amounts start from the stored values, or zero. After each new flow the total is
        // recomputed as income plus pay: stored income 10 and pay -3 plus a flow with income 5 and
        // pay 0 give income 15, pay -3 and total 12. With no new flows the stored total is kept.
        for (ChannelActualFlowImportPO flowPO : poList) {
            if (importFlowIds.contains(String.valueOf(flowPO.getId()))) {
                continue;
            }
            importFlowIds.add(flowPO.getId().toString());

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
        outOrderCode = ObjectUtil.defaultIfNull(outOrderCode, po.getOutOrderCode());
        businessTypeEnum = ObjectUtil.defaultIfNull(businessTypeEnum, po.getBusinessTypeEnum());
        // Ids are rejoined from a HashSet, so their order in the string is not preserved between
        // calls.
        po.setImportFlowIds(ArrayUtil.join(importFlowIds.toArray(), ","));

        // 设置公共字段
        setMergePOCommonField(po);

        // 设置final字段
        po.setOutOrderCode(outOrderCode);
        po.setMergeKey(mergeKey);
        // Business type is written only for ORDER_BUSINESS_TYPE merge keys, and its name comes
        // from the config's mapping function.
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
