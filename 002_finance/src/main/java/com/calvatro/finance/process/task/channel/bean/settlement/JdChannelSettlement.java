/*
 * Builds the JD settlement configuration as a new SettlementConfig on each call. Online and
 * offline flows are both settled, and the import is narrowed to the TRANSFER and CASH_WITHDRAWAL
 * finance types. The payment-type rules match Douyin's in content and order. Names come from
 * JdFlowBusinessTypeEnum. The statistics rule lists explicit values for both internal transfer and
 * withdrawal.
 */
package com.calvatro.finance.process.task.channel.bean.settlement;

import com.calvatro.finance.model.enums.channel.ChannelPaymentTypeEnum;
import com.calvatro.finance.model.enums.channel.ComputeAmountTypeEnum;
import com.calvatro.finance.model.enums.channel.FinalBusinessTypeRuleEnum;
import com.calvatro.finance.model.enums.channel.JdFlowBusinessTypeEnum;
import com.calvatro.finance.model.enums.channel.JdFlowFinanceTypeEnum;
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
public class JdChannelSettlement implements ChannelSettlement {
    @Override
    public SettlementConfig getSettlementConfig() {
        SettlementConfig settlementConfig = new SettlementConfig();

        // Both online and offline flows are settled, unlike Douyin and the base configuration,
        // which settle online only.
        List<SettlementFlowTypeEnum> settlementFlowTypeEnums = Arrays.asList(SettlementFlowTypeEnum.ONLINE_FLOW, SettlementFlowTypeEnum.OFFLINE_FLOW);
        settlementConfig.setSettlementFlowTypeEnums(settlementFlowTypeEnums);
        // This filter uses finance-type values from JdFlowFinanceTypeEnum, not business types.
        // Kuaishou instead sets a list of business types to leave out of the import.
        settlementConfig.setImportFlowInBillingTypeEnums(Arrays.asList(JdFlowFinanceTypeEnum.TRANSFER.getValue(), JdFlowFinanceTypeEnum.CASH_WITHDRAWAL.getValue()));

        // Order is freight income, then main-business income, then the five grouped types. The
        // freight rule splits ERP detail by outOrderCode and sums split tax per business type. The
        // main-business rule sums flow tax per business type.
        Map<ChannelPaymentTypeEnum, ChannelPaymentTypeSettlementRule> channelPaymentTypeSettlementRuleMap = new LinkedHashMap<>();
        // 运费含税收入
        channelPaymentTypeSettlementRuleMap.put(ChannelPaymentTypeEnum.INCLUDING_TAX_FREIGHT_INCOME, new ChannelPaymentTypeSettlementRule(true, "outOrderCode", MergeKeyTypeEnum.ORDER_BUSINESS_TYPE, true, true, SplitDetailTypeEnum.ERP, ComputeAmountTypeEnum.SPLIT_DETAIL_SUM_TAX_AMOUNT_GROUP_BY_BUSINESS_TYPE, FinalBusinessTypeRuleEnum.BUSINESS_TYPE_NEW_TAXRATE_AMOUNT_TYPE));
        // 主营业务含税收益
        channelPaymentTypeSettlementRuleMap.put(ChannelPaymentTypeEnum.INCLUDING_TAX_DEDUCT_MAIN_BUSINESS_INCOME, new ChannelPaymentTypeSettlementRule(false, false, ComputeAmountTypeEnum.FLOW_SUM_TAX_AMOUNT_GROUP_BY_BUSINESS_TYPE, FinalBusinessTypeRuleEnum.BUSINESS_TYPE_AMOUNT_TYPE));

        // 货款 待开票成本 平台履约账户往来
        Arrays.asList(ChannelPaymentTypeEnum.GOODS_PAYMENT_RETURN, ChannelPaymentTypeEnum.WAIT_INVOICING_COST,
                ChannelPaymentTypeEnum.TRADE_OUT_INCOME, ChannelPaymentTypeEnum.TRADE_OUT_PAY, ChannelPaymentTypeEnum.PLATFORM_BOND).forEach(channelPaymentTypeEnum -> {
            // Each listed type gets its own identical rule. No key repeats an earlier one, so no
            // rule is replaced.
            channelPaymentTypeSettlementRuleMap.put(channelPaymentTypeEnum, new ChannelPaymentTypeSettlementRule(false, false, ComputeAmountTypeEnum.FLOW_SUM_AMOUNT_GROUP_BY_BUSINESS_TYPE, FinalBusinessTypeRuleEnum.BUSINESS_TYPE));
        });

        settlementConfig.setChannelPaymentTypeSettlementRuleMap(channelPaymentTypeSettlementRuleMap);
        // Business-type codes are named through JdFlowBusinessTypeEnum.
        settlementConfig.setBusinessTypeMapping(JdFlowBusinessTypeEnum::getName);

        // Unlike every other configuration here, the leading flag is false and internal transfer
        // lists a value, BUSINESS_TRANSFER. Withdrawal lists CASH_WITHDRAWAL from the
        // business-type enum, not the finance-type enum used for import.
        settlementConfig.setSettlementStaticsRule(new SettlementStaticsRule(false, "商户内转账", Collections.singletonList(JdFlowBusinessTypeEnum.BUSINESS_TRANSFER.getValue()), null, false,
                "商户提现", Collections.singletonList(JdFlowBusinessTypeEnum.CASH_WITHDRAWAL.getValue()), null));
        // The detail page flag is false, the same as Douyin and the base configuration.
        settlementConfig.setDetailPageConfig(new DetailPageConfig(false));
        return settlementConfig;
    }
}
