/*
 * Builds the Douyin settlement configuration as a new SettlementConfig on each call. Only online
 * flows are settled. Freight tax income is split against ERP detail by outOrderCode, and
 * main-business tax income sums flow tax per business type. Five further payment types share one
 * flow-summing rule. Business codes are named through DouyinFlowBusinessTypeEnum, and
 * CASH_WITHDRAWAL is the value counted as merchant withdrawal.
 */
package com.calvatro.finance.process.task.channel.bean.settlement;

import com.calvatro.finance.model.enums.channel.ChannelPaymentTypeEnum;
import com.calvatro.finance.model.enums.channel.ComputeAmountTypeEnum;
import com.calvatro.finance.model.enums.channel.DouyinFlowBusinessTypeEnum;
import com.calvatro.finance.model.enums.channel.FinalBusinessTypeRuleEnum;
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
public class DouyinChannelSettlement implements ChannelSettlement {

    @Override
    public SettlementConfig getSettlementConfig() {
        SettlementConfig settlementConfig = new SettlementConfig();

        List<SettlementFlowTypeEnum> settlementFlowTypeEnums = Collections.singletonList(SettlementFlowTypeEnum.ONLINE_FLOW);
        settlementConfig.setSettlementFlowTypeEnums(settlementFlowTypeEnums);

        // Insertion order is kept: the freight rule, then the main-business rule, then the five
        // grouped types in list order. The freight rule alone here starts with true, passes the
        // outOrderCode name, merges by ORDER_BUSINESS_TYPE and splits against ERP detail. It sums
        // split-detail tax per business type, and its final business type adds the new tax rate
        // and amount type. The main-business rule instead sums flow tax per business type without
        // splitting.
        Map<ChannelPaymentTypeEnum, ChannelPaymentTypeSettlementRule> channelPaymentTypeSettlementRuleMap = new LinkedHashMap<>();
        // 运费含税收入
        channelPaymentTypeSettlementRuleMap.put(ChannelPaymentTypeEnum.INCLUDING_TAX_FREIGHT_INCOME,
                new ChannelPaymentTypeSettlementRule(true, "outOrderCode", MergeKeyTypeEnum.ORDER_BUSINESS_TYPE, true, true,
                        SplitDetailTypeEnum.ERP, ComputeAmountTypeEnum.SPLIT_DETAIL_SUM_TAX_AMOUNT_GROUP_BY_BUSINESS_TYPE, FinalBusinessTypeRuleEnum.BUSINESS_TYPE_NEW_TAXRATE_AMOUNT_TYPE));
        // 主营业务含税收益
        channelPaymentTypeSettlementRuleMap.put(ChannelPaymentTypeEnum.INCLUDING_TAX_DEDUCT_MAIN_BUSINESS_INCOME,
                new ChannelPaymentTypeSettlementRule(false, false, ComputeAmountTypeEnum.FLOW_SUM_TAX_AMOUNT_GROUP_BY_BUSINESS_TYPE, FinalBusinessTypeRuleEnum.BUSINESS_TYPE_AMOUNT_TYPE));
        // 货款 待开票成本 平台履约账户往来
        Arrays.asList(ChannelPaymentTypeEnum.GOODS_PAYMENT_RETURN, ChannelPaymentTypeEnum.WAIT_INVOICING_COST,
                ChannelPaymentTypeEnum.TRADE_OUT_INCOME, ChannelPaymentTypeEnum.TRADE_OUT_PAY, ChannelPaymentTypeEnum.PLATFORM_BOND).forEach(channelPaymentTypeEnum -> {
            // Each of the five types gets its own identical rule instance. None of these keys was
            // put earlier, so no rule is overwritten.
            channelPaymentTypeSettlementRuleMap.put(channelPaymentTypeEnum, new ChannelPaymentTypeSettlementRule(false, false, ComputeAmountTypeEnum.FLOW_SUM_AMOUNT_GROUP_BY_BUSINESS_TYPE, FinalBusinessTypeRuleEnum.BUSINESS_TYPE));
        });

        settlementConfig.setChannelPaymentTypeSettlementRuleMap(channelPaymentTypeSettlementRuleMap);
        // Business-type codes are named through the Douyin enum rather than the Alipay one used by
        // the base configuration.
        settlementConfig.setBusinessTypeMapping(DouyinFlowBusinessTypeEnum::getName);

        // As in the base configuration, internal transfer has no value list and the leading flag
        // is true. Only CASH_WITHDRAWAL is listed for withdrawal.
        settlementConfig.setSettlementStaticsRule(new SettlementStaticsRule(true, "商户内转账", null, null, false,
                "商户提现", Collections.singletonList(DouyinFlowBusinessTypeEnum.CASH_WITHDRAWAL.getValue()), null));
        settlementConfig.setDetailPageConfig(new DetailPageConfig(false));
        return settlementConfig;
    }

}
