/*
 * Builds a new SettlementConfig on every call, with nothing cached between calls. The config reads
 * only online flow and holds one ChannelPaymentTypeSettlementRule per payment type. It also sets a
 * business-type-to-name mapping, a statistics rule keyed on the RECHARGE and CASH_WITHDRAWAL
 * finance types, and a detail page setting. As a Spring @Service, the class is registered as a
 * bean implementing ChannelSettlement.
 */
package com.calvatro.finance.process.task.channel.bean.settlement;

import com.calvatro.finance.model.enums.channel.ChannelPaymentTypeEnum;
import com.calvatro.finance.model.enums.channel.ComputeAmountTypeEnum;
import com.calvatro.finance.model.enums.channel.FinalBusinessTypeRuleEnum;
import com.calvatro.finance.model.enums.channel.MergeKeyTypeEnum;
import com.calvatro.finance.model.enums.channel.PddFlowBusinessTypeEnum;
import com.calvatro.finance.model.enums.channel.PddFlowFinanceTypeEnum;
import com.calvatro.finance.model.enums.channel.SettlementFlowTypeEnum;
import com.calvatro.finance.model.enums.channel.SplitDetailTypeEnum;
import com.calvatro.finance.process.task.channel.ChannelSettlement;
import com.calvatro.finance.process.task.channel.bookkeeping.ChannelPaymentTypeSettlementRule;
import com.calvatro.finance.process.task.channel.bookkeeping.DetailPageConfig;
import com.calvatro.finance.process.task.channel.bookkeeping.SettlementConfig;
import com.calvatro.finance.process.task.channel.bookkeeping.SettlementStaticsRule;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service
public class PddChannelSettlement implements ChannelSettlement {
    @Override
    public SettlementConfig getSettlementConfig() {
      SettlementConfig settlementConfig = new SettlementConfig();
        List<SettlementFlowTypeEnum> settlementFlowTypeEnums = Collections.singletonList(SettlementFlowTypeEnum.ONLINE_FLOW);
        settlementConfig.setSettlementFlowTypeEnums(settlementFlowTypeEnums);

        // The LinkedHashMap keeps the order of the puts below, so anything iterating the rules
        // sees the combined goods-and-freight type first, then GOODS_PAYMENT_RETURN, and so on.
        Map<ChannelPaymentTypeEnum, ChannelPaymentTypeSettlementRule> channelPaymentTypeSettlementRuleMap = new LinkedHashMap<>();
        // This is the only rule here built with the long constructor. It passes "outOrderCode",
        // ORDER_CHANNEL_PAYMENT_TYPE merging, ERP_HIS split details, GOODS_PAYMENT_RETURN as an
        // extra payment type and an escaped label.
        channelPaymentTypeSettlementRuleMap.put(ChannelPaymentTypeEnum.GOODS_PAYMENT_RETURN_AND_INCLUDING_TAX_FREIGHT_INCOME, new ChannelPaymentTypeSettlementRule(true, "outOrderCode", MergeKeyTypeEnum.ORDER_CHANNEL_PAYMENT_TYPE,
                false, true, SplitDetailTypeEnum.ERP_HIS,
                ComputeAmountTypeEnum.SPLIT_DETAIL_AND_FLOW_SUM_AMOUNT, ChannelPaymentTypeEnum.GOODS_PAYMENT_RETURN, FinalBusinessTypeRuleEnum.FIX_NEW_TAXRATE_AMOUNT_TYPE, "\u8fd0\u8d39"));
        channelPaymentTypeSettlementRuleMap.put(ChannelPaymentTypeEnum.GOODS_PAYMENT_RETURN, new ChannelPaymentTypeSettlementRule(
                false, false, ComputeAmountTypeEnum.FLOW_SUM_AMOUNT, FinalBusinessTypeRuleEnum.FIX, "\u8d27\u6b3e"));
        // The two tax rules differ only in compute type: plain tax amount here, fixed tax amount
        // in the next rule. Both resolve business type with BUSINESS_TYPE_BY_SPLIT_AMOUNT_TYPE and
        // pass no label.
        channelPaymentTypeSettlementRuleMap.put(ChannelPaymentTypeEnum.INCLUDING_TAX_DEDUCT_MAIN_BUSINESS_INCOME, new ChannelPaymentTypeSettlementRule(
                false, false, ComputeAmountTypeEnum.FLOW_SUM_TAX_AMOUNT_GROUP_BY_BUSINESS_TYPE, FinalBusinessTypeRuleEnum.BUSINESS_TYPE_BY_SPLIT_AMOUNT_TYPE));
        channelPaymentTypeSettlementRuleMap.put(ChannelPaymentTypeEnum.PLATFORM_SUBSIDY_SERVICE_REVENUE, new ChannelPaymentTypeSettlementRule(
                false, false, ComputeAmountTypeEnum.FLOW_SUM_FIX_TAX_AMOUNT_GROUP_BY_BUSINESS_TYPE, FinalBusinessTypeRuleEnum.BUSINESS_TYPE_BY_SPLIT_AMOUNT_TYPE));
        // Each of these three types gets its own identical rule instance. The keys are distinct,
        // so no put replaces another.
        Arrays.asList(ChannelPaymentTypeEnum.WAIT_INVOICING_COST, ChannelPaymentTypeEnum.TRADE_OUT_PAY
                , ChannelPaymentTypeEnum.PLATFORM_BOND)
                .forEach(channelPaymentTypeEnum ->
                        channelPaymentTypeSettlementRuleMap.put(channelPaymentTypeEnum, new ChannelPaymentTypeSettlementRule(
                                false, false, ComputeAmountTypeEnum.FLOW_SUM_AMOUNT_GROUP_BY_BUSINESS_TYPE, FinalBusinessTypeRuleEnum.BUSINESS_TYPE_BY_SPLIT)
                        ));
        settlementConfig.setChannelPaymentTypeSettlementRuleMap(channelPaymentTypeSettlementRuleMap);
        settlementConfig.setBusinessTypeMapping(PddFlowBusinessTypeEnum::getName);
        // Both halves pass null in the third slot and a one-element list of PddFlowFinanceTypeEnum
        // values in the fourth; the Tmall configuration fills the opposite slot.
        settlementConfig.setSettlementStaticsRule(new SettlementStaticsRule(false, "\u5546\u6237\u8f6c\u8d26\u5145\u503c", null, Collections.singletonList(PddFlowFinanceTypeEnum.RECHARGE.getValue()),
                false, "\u5546\u6237\u63d0\u73b0", null, Collections.singletonList(PddFlowFinanceTypeEnum.CASH_WITHDRAWAL.getValue())));

        // The single-flag constructor is used here, then the four-main-business split table flag
        // is switched on separately.
        DetailPageConfig detailPageConfig = new DetailPageConfig(false);
        detailPageConfig.setFourMainBusinessSplitTableFlag(true);
        settlementConfig.setDetailPageConfig(detailPageConfig);
        return settlementConfig;
    }


}
