/*
 * Builds the default settlement configuration on Alipay business types, assembling a new
 * SettlementConfig on every call. Only online flows are settled. Two payment types get
 * flow-summing rules. Business-type codes are named through AlipayFlowBusinessTypeEnum, and the
 * statistics rule counts the Alipay WITHDRAW value as merchant withdrawal.
 */
package com.calvatro.finance.process.task.channel.bean.settlement;

import com.calvatro.finance.model.enums.channel.AlipayFlowBusinessTypeEnum;
import com.calvatro.finance.model.enums.channel.ChannelPaymentTypeEnum;
import com.calvatro.finance.model.enums.channel.ComputeAmountTypeEnum;
import com.calvatro.finance.model.enums.channel.FinalBusinessTypeRuleEnum;
import com.calvatro.finance.model.enums.channel.SettlementFlowTypeEnum;
import com.calvatro.finance.process.task.channel.ChannelSettlement;
import com.calvatro.finance.process.task.channel.bookkeeping.ChannelPaymentTypeSettlementRule;
import com.calvatro.finance.process.task.channel.bookkeeping.DetailPageConfig;
import com.calvatro.finance.process.task.channel.bookkeeping.SettlementConfig;
import com.calvatro.finance.process.task.channel.bookkeeping.SettlementStaticsRule;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service
public class BaseChannelSettlement implements ChannelSettlement {
    @Override
    public SettlementConfig getSettlementConfig() {
        SettlementConfig settlementConfig = new SettlementConfig();

        // Collections.singletonList cannot be added to, so adding a flow type means replacing this
        // list rather than appending to it.
        List<SettlementFlowTypeEnum> settlementFlowTypeEnums = Collections.singletonList(SettlementFlowTypeEnum.ONLINE_FLOW);
        settlementConfig.setSettlementFlowTypeEnums(settlementFlowTypeEnums);

        // LinkedHashMap keeps the put order, so the GOODS_PAYMENT_RETURN rule is iterated before
        // the WAIT_INVOICING_COST rule.
        Map<ChannelPaymentTypeEnum, ChannelPaymentTypeSettlementRule> channelPaymentTypeSettlementRuleMap = new LinkedHashMap<>();
        // Sums flow amounts without grouping and uses a fixed final business type labelled "货款"
        // (goods payment).
        channelPaymentTypeSettlementRuleMap.put(ChannelPaymentTypeEnum.GOODS_PAYMENT_RETURN, new ChannelPaymentTypeSettlementRule(false, false, ComputeAmountTypeEnum.FLOW_SUM_AMOUNT, FinalBusinessTypeRuleEnum.FIX, "货款"));
        // Sums flow amounts per business type, and each group keeps its own business type as the
        // final one.
        channelPaymentTypeSettlementRuleMap.put(ChannelPaymentTypeEnum.WAIT_INVOICING_COST, new ChannelPaymentTypeSettlementRule(false, false, ComputeAmountTypeEnum.FLOW_SUM_AMOUNT_GROUP_BY_BUSINESS_TYPE, FinalBusinessTypeRuleEnum.BUSINESS_TYPE));

        settlementConfig.setChannelPaymentTypeSettlementRuleMap(channelPaymentTypeSettlementRuleMap);
        settlementConfig.setBusinessTypeMapping(AlipayFlowBusinessTypeEnum::getName);

        // The "商户内转账" (merchant internal transfer) label gets no value list, only the leading true
        // flag. The "商户提现" (merchant withdrawal) label lists the single WITHDRAW value.
        settlementConfig.setSettlementStaticsRule(new SettlementStaticsRule(true, "商户内转账", null, null, false,
                "商户提现", Collections.singletonList(AlipayFlowBusinessTypeEnum.WITHDRAW.getValue()), null));
        // The detail page flag is false here, as it is for Douyin and JD.
        settlementConfig.setDetailPageConfig(new DetailPageConfig(false));
        return settlementConfig;
    }
}
