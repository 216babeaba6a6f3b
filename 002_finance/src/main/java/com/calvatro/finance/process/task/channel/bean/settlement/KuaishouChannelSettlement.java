/*
 * Builds the Kuaishou settlement configuration as a new SettlementConfig on each call. Online and
 * offline flows are settled, and the PAYMENT_SETTLEMENT business type is left out of the import.
 * Goods payment and freight tax income are combined in one rule split against historical ERP
 * detail. A plain goods-payment rule and a split main-business rule follow, then three
 * flow-summing types. Both WITHDRAW and WITHDRAW_FAIL count as merchant withdrawal.
 */
package com.calvatro.finance.process.task.channel.bean.settlement;

import com.calvatro.finance.model.enums.channel.ChannelPaymentTypeEnum;
import com.calvatro.finance.model.enums.channel.ComputeAmountTypeEnum;
import com.calvatro.finance.model.enums.channel.FinalBusinessTypeRuleEnum;
import com.calvatro.finance.model.enums.channel.KuaishouFlowBusinessTypeEnum;
import com.calvatro.finance.model.enums.channel.MergeKeyTypeEnum;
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
public class KuaishouChannelSettlement implements ChannelSettlement {
    @Override
    public SettlementConfig getSettlementConfig() {
        SettlementConfig settlementConfig = new SettlementConfig();

        // Online and offline flows are both settled, as in the JD configuration.
        List<SettlementFlowTypeEnum> settlementFlowTypeEnums = Arrays.asList(SettlementFlowTypeEnum.ONLINE_FLOW, SettlementFlowTypeEnum.OFFLINE_FLOW);
        settlementConfig.setSettlementFlowTypeEnums(settlementFlowTypeEnums);
        // This is an exclusion list of business types, unlike JD's inclusion list of finance
        // types.
        settlementConfig.setImportFlowNotInBusinessTypeEnums(Collections.singletonList(KuaishouFlowBusinessTypeEnum.PAYMENT_SETTLEMENT.getValue()));

        // Order is the combined rule, then GOODS_PAYMENT_RETURN, then main-business income, then
        // the three grouped types. The combined rule merges by ORDER_CHANNEL_PAYMENT_TYPE and
        // splits against ERP_HIS. It sums both split-detail and flow amounts and passes
        // GOODS_PAYMENT_RETURN as an argument, and its fixed final type carries the label "运费"
        // (freight). Main-business income here splits ERP detail by outOrderCode, rather than
        // summing flow tax as Douyin and JD do. PLATFORM_BOND gets no rule.
        Map<ChannelPaymentTypeEnum, ChannelPaymentTypeSettlementRule> channelPaymentTypeSettlementRuleMap = new LinkedHashMap<>();
        // 货款 + 运费含税收入
        channelPaymentTypeSettlementRuleMap.put(ChannelPaymentTypeEnum.GOODS_PAYMENT_RETURN_AND_INCLUDING_TAX_FREIGHT_INCOME, new ChannelPaymentTypeSettlementRule(true, "outOrderCode", MergeKeyTypeEnum.ORDER_CHANNEL_PAYMENT_TYPE, false, true, SplitDetailTypeEnum.ERP_HIS, ComputeAmountTypeEnum.SPLIT_DETAIL_AND_FLOW_SUM_AMOUNT, ChannelPaymentTypeEnum.GOODS_PAYMENT_RETURN, FinalBusinessTypeRuleEnum.FIX_NEW_TAXRATE_AMOUNT_TYPE, "运费"));

        // 货款
        channelPaymentTypeSettlementRuleMap.put(ChannelPaymentTypeEnum.GOODS_PAYMENT_RETURN, new ChannelPaymentTypeSettlementRule(false, false, ComputeAmountTypeEnum.FLOW_SUM_AMOUNT, FinalBusinessTypeRuleEnum.FIX, "货款"));

        // 主营业务含税收益
        channelPaymentTypeSettlementRuleMap.put(ChannelPaymentTypeEnum.INCLUDING_TAX_DEDUCT_MAIN_BUSINESS_INCOME, new ChannelPaymentTypeSettlementRule(true, "outOrderCode", MergeKeyTypeEnum.ORDER_BUSINESS_TYPE, false, true, SplitDetailTypeEnum.ERP, ComputeAmountTypeEnum.SPLIT_DETAIL_SUM_TAX_AMOUNT_GROUP_BY_BUSINESS_TYPE, FinalBusinessTypeRuleEnum.BUSINESS_TYPE_NEW_TAXRATE_AMOUNT_TYPE));

        // 待开票成本 平台履约账户往来
        Arrays.asList(ChannelPaymentTypeEnum.WAIT_INVOICING_COST, ChannelPaymentTypeEnum.TRADE_OUT_INCOME, ChannelPaymentTypeEnum.TRADE_OUT_PAY)
                .forEach(channelPaymentTypeEnum -> channelPaymentTypeSettlementRuleMap.put(channelPaymentTypeEnum, new ChannelPaymentTypeSettlementRule(false, false, ComputeAmountTypeEnum.FLOW_SUM_AMOUNT_GROUP_BY_BUSINESS_TYPE, FinalBusinessTypeRuleEnum.BUSINESS_TYPE)));

        settlementConfig.setChannelPaymentTypeSettlementRuleMap(channelPaymentTypeSettlementRuleMap);
        // Business-type codes are named through KuaishouFlowBusinessTypeEnum.
        settlementConfig.setBusinessTypeMapping(KuaishouFlowBusinessTypeEnum::getName);

        // Internal transfer has no value list and the leading flag is true. Withdrawal lists two
        // values, WITHDRAW and WITHDRAW_FAIL.
        settlementConfig.setSettlementStaticsRule(new SettlementStaticsRule(true, "商户内转账", null, null, false,
                "商户提现", Arrays.asList(KuaishouFlowBusinessTypeEnum.WITHDRAW.getValue(), KuaishouFlowBusinessTypeEnum.WITHDRAW_FAIL.getValue()), null));
        // This is the only configuration here built with the two-argument DetailPageConfig,
        // passing true and then false; every other one passes a single false.
        settlementConfig.setDetailPageConfig(new DetailPageConfig(true, false));
        return settlementConfig;
    }
}
