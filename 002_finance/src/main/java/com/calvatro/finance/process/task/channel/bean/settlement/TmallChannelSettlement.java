/*
 * Builds a new SettlementConfig on every call, in the same shape as the Pdd settlement. It adds a
 * list of commission type values and has more rules that merge on "outOrderCode" and group by
 * business type. Its statistics rule filters on business type values rather than finance types.
 * Its detail page carries an escaped label per business type value.
 */
package com.calvatro.finance.process.task.channel.bean.settlement;

import com.google.common.collect.ImmutableMap;
import com.calvatro.finance.model.enums.channel.ChannelPaymentTypeEnum;
import com.calvatro.finance.model.enums.channel.ComputeAmountTypeEnum;
import com.calvatro.finance.model.enums.channel.FinalBusinessTypeRuleEnum;
import com.calvatro.finance.model.enums.channel.MergeKeyTypeEnum;
import com.calvatro.finance.model.enums.channel.SettlementFlowTypeEnum;
import com.calvatro.finance.model.enums.channel.SplitDetailTypeEnum;
import com.calvatro.finance.model.enums.channel.TmallCustomCommissionTypeEnum;
import com.calvatro.finance.model.enums.channel.TmallFlowBusinessTypeEnum;
import com.calvatro.finance.process.task.channel.ChannelSettlement;
import com.calvatro.finance.process.task.channel.bookkeeping.ChannelPaymentTypeSettlementRule;
import com.calvatro.finance.process.task.channel.bookkeeping.DetailPageConfig;
import com.calvatro.finance.process.task.channel.bookkeeping.SettlementConfig;
import com.calvatro.finance.process.task.channel.bookkeeping.SettlementStaticsRule;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * @description: 淘宝
 **/
@Service
public class TmallChannelSettlement implements ChannelSettlement {
    @Override
    public SettlementConfig getSettlementConfig() {
        SettlementConfig settlementConfig = new SettlementConfig();
        settlementConfig.setSettlementFlowTypeEnums(Collections.singletonList(SettlementFlowTypeEnum.ONLINE_FLOW));

        // Arrays.asList gives a fixed-size list of four TmallCustomCommissionTypeEnum values; only
        // this configuration sets commission types.
        settlementConfig.setInCommissionTypeEnums(Arrays.asList(TmallCustomCommissionTypeEnum.MAGIC_CAST.getValue(),
                TmallCustomCommissionTypeEnum.YITAO_MARKETING.getValue(), TmallCustomCommissionTypeEnum.RUYI_INVESTMENT.getValue(),
                TmallCustomCommissionTypeEnum.OFF_SITE_PROMOTION.getValue()));

        // Insertion order is kept, so the combined rule sits ahead of the standalone
        // WAIT_INVOICING_COST rule that it names as its extra payment type.
        Map<ChannelPaymentTypeEnum, ChannelPaymentTypeSettlementRule> channelPaymentTypeSettlementRuleMap = new LinkedHashMap<>();
        channelPaymentTypeSettlementRuleMap.put(ChannelPaymentTypeEnum.GOODS_PAYMENT_RETURN_AND_INCLUDING_TAX_FREIGHT_INCOME, new ChannelPaymentTypeSettlementRule(true, "outOrderCode", MergeKeyTypeEnum.ORDER_CHANNEL_PAYMENT_TYPE,
                false, true, SplitDetailTypeEnum.ERP_HIS,
                ComputeAmountTypeEnum.SPLIT_DETAIL_AND_FLOW_SUM_AMOUNT, ChannelPaymentTypeEnum.GOODS_PAYMENT_RETURN, FinalBusinessTypeRuleEnum.FIX_NEW_TAXRATE_AMOUNT_TYPE, "\u8fd0\u8d39"));
        channelPaymentTypeSettlementRuleMap.put(ChannelPaymentTypeEnum.GOODS_PAYMENT_RETURN, new ChannelPaymentTypeSettlementRule(
                false, false, ComputeAmountTypeEnum.FLOW_SUM_AMOUNT, FinalBusinessTypeRuleEnum.FIX, "\u8d27\u6b3e"));
        // Unlike Pdd, this tax rule uses the long constructor. It merges on "outOrderCode" by
        // ORDER_BUSINESS_TYPE with ERP split details and sums split-detail tax grouped by business
        // type.
        channelPaymentTypeSettlementRuleMap.put(ChannelPaymentTypeEnum.INCLUDING_TAX_DEDUCT_MAIN_BUSINESS_INCOME, new ChannelPaymentTypeSettlementRule(
                true, "outOrderCode", MergeKeyTypeEnum.ORDER_BUSINESS_TYPE,
                false, true, SplitDetailTypeEnum.ERP,
                ComputeAmountTypeEnum.SPLIT_DETAIL_SUM_TAX_AMOUNT_GROUP_BY_BUSINESS_TYPE, FinalBusinessTypeRuleEnum.FIX_NEW_TAXRATE_AMOUNT_TYPE, "\u516c\u76ca\u5b9d\u8d1d"));
        // This is the only rule using ERP_NOT_OPEN split details and a compute type that combines
        // split detail, not-open detail and flow sums per business. It passes WAIT_INVOICING_COST
        // as its extra payment type.
        channelPaymentTypeSettlementRuleMap.put(ChannelPaymentTypeEnum.WAIT_INVOICING_COST_AND_INCLUDING_TAX_DEDUCT_MAIN_BUSINESS_INCOME, new ChannelPaymentTypeSettlementRule(
                true, "outOrderCode", MergeKeyTypeEnum.ORDER_BUSINESS_TYPE,
                false, true, SplitDetailTypeEnum.ERP_NOT_OPEN,
                ComputeAmountTypeEnum.SPLITE_DETAIL_AND_NOT_OPEN_DETAIL_AND_FLOW_SUM_AMOUNT_GROUP_BY_BUSINESS, ChannelPaymentTypeEnum.WAIT_INVOICING_COST, FinalBusinessTypeRuleEnum.FIX_NEW_TAXRATE_AMOUNT_TYPE, "\u6dd8\u5b9d\u5ba2\u4f18\u60e0"));
        // The standalone WAIT_INVOICING_COST rule uses AMOUNT_TYPE_DIFF_FIX_SPLIT, which no other
        // entry in either file uses.
        channelPaymentTypeSettlementRuleMap.put(ChannelPaymentTypeEnum.WAIT_INVOICING_COST, new ChannelPaymentTypeSettlementRule(
                false, false, ComputeAmountTypeEnum.FLOW_SUM_AMOUNT_GROUP_BY_BUSINESS_TYPE, FinalBusinessTypeRuleEnum.AMOUNT_TYPE_DIFF_FIX_SPLIT, "\u6dd8\u5b9d\u5ba2"));
        // TRADE_OUT_INCOME stands here where Pdd lists WAIT_INVOICING_COST. Adding
        // WAIT_INVOICING_COST to this loop would overwrite its rule above, because put replaces
        // the value of an existing key.
        Arrays.asList(ChannelPaymentTypeEnum.TRADE_OUT_INCOME, ChannelPaymentTypeEnum.TRADE_OUT_PAY
                , ChannelPaymentTypeEnum.PLATFORM_BOND)
                .forEach(channelPaymentTypeEnum ->
                        channelPaymentTypeSettlementRuleMap.put(channelPaymentTypeEnum, new ChannelPaymentTypeSettlementRule(
                                false, false, ComputeAmountTypeEnum.FLOW_SUM_AMOUNT_GROUP_BY_BUSINESS_TYPE, FinalBusinessTypeRuleEnum.BUSINESS_TYPE_BY_SPLIT)
                        ));
        settlementConfig.setChannelPaymentTypeSettlementRuleMap(channelPaymentTypeSettlementRuleMap);
        settlementConfig.setBusinessTypeMapping(TmallFlowBusinessTypeEnum::getName);
        // Recharge and withdrawal are matched by one-element lists of TmallFlowBusinessTypeEnum
        // values in the third slot, with null in the fourth.
        settlementConfig.setSettlementStaticsRule(new SettlementStaticsRule(false, "\u5546\u6237\u8f6c\u8d26\u5145\u503c", Collections.singletonList(TmallFlowBusinessTypeEnum.RECHARGE.getValue()), null,
                false, "\u5546\u6237\u63d0\u73b0", Collections.singletonList(TmallFlowBusinessTypeEnum.WITHDRAWAL.getValue()), null));
        // ImmutableMap.of throws IllegalArgumentException on duplicate keys, so COMMONWEAL_BABY
        // and TB_POPULARIZE must keep distinct values or this method fails on every call.
        settlementConfig.setDetailPageConfig(new DetailPageConfig(true, true, ImmutableMap.of(TmallFlowBusinessTypeEnum.COMMONWEAL_BABY.getValue(), "\u516c\u76ca\u5b9d\u8d1d",
                TmallFlowBusinessTypeEnum.TB_POPULARIZE.getValue(), "\u4e0d\u5f00\u7968\u6dd8\u5b9d\u5ba2\u4f63\u91d1")));
        return settlementConfig;
    }


}
