/*
 * Collects one channel's settlement bookkeeping settings in a mutable bean. It holds lists of
 * business and billing type codes that imported flows must or must not match, commission type
 * codes, a rule map keyed by channel payment type, a function from business type code to text, a
 * statics rule and a detail page config. Only the base payment type rules and the two payment type
 * key lists are filled when the object is built. Every other field stays null until its setter
 * runs. Each getter hands back the stored object itself, so a caller that mutates a returned list
 * or map changes this config.
 */
package com.calvatro.finance.process.task.channel.bookkeeping;

import com.calvatro.finance.model.enums.channel.AmountTypeEnum;
import com.calvatro.finance.model.enums.channel.ChannelPaymentTypeEnum;
import com.calvatro.finance.model.enums.channel.CheckPaymentTypeEnum;
import com.calvatro.finance.model.enums.channel.SettlementFlowTypeEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public class SettlementConfig {


    /**
     * 账单类型
     */
    private List<SettlementFlowTypeEnum> settlementFlowTypeEnums;


    /**
     * 导入的账单的业务类型需在此集合内
     */
    private List<Integer> importFlowInBusinessTypeEnums;


    /**
     * 导入的账单的业务类型需不在此集合内
     */
    private List<Integer> importFlowNotInBusinessTypeEnums;

    /**
     * 导入的账单的费用类型需在此集合内
     */
    private List<Integer> importFlowInBillingTypeEnums;

    /**
     * 导入的账单的费用类型需不在此集合内
     */
    private List<Integer> importFlowNotInBillintTypeEnums;


    /**
     * 佣金相关的类型集合
     */
    private List<Integer> inCommissionTypeEnums;

    /**
     * 对账项目匹配规则
     */
    private Map<ChannelPaymentTypeEnum, ChannelPaymentTypeSettlementRule> channelPaymentTypeSettlementRuleMap;

    /**
     * 支付方式匹配规则
     */
    private List<BasePaymentTypeRule> basePaymentTypeRuleList = new ArrayList<>();

    /**
     * 业务类型映射函数
     */
    private Function<Integer, String> businessTypeMapping;


    /**
     * Holds the merchant inner-transfer and cash-out settings. The constructor does not create
     * one, so it is null until setSettlementStaticsRule is called.
     */
    private SettlementStaticsRule settlementStaticsRule;

    /**
     * 含主营业务的支付类型
     */
    private List<Integer> mainBusinessChannelPaymentTypes = Arrays.asList(ChannelPaymentTypeEnum.INCLUDING_TAX_DEDUCT_MAIN_BUSINESS_INCOME.getKey(),
    ChannelPaymentTypeEnum.WAIT_INVOICING_COST_AND_INCLUDING_TAX_DEDUCT_MAIN_BUSINESS_INCOME.getKey());

    /**
     * 平台补贴-服务收益没有主营业务，单独取出
     */
    private List<Integer> fourBusinessChannelPaymentTypes = Collections.singletonList(ChannelPaymentTypeEnum.PLATFORM_SUBSIDY_SERVICE_REVENUE.getKey());

    /**
     * Also left null by the constructor; only setDetailPageConfig fills it.
     */
    private DetailPageConfig detailPageConfig;

    /**
     * Preloads 19 rules that map a channel payment type, an amount type and a Boolean flag to a
     * check payment type. Types split by tax get a group of three rows: NOT_INCLUDE_TAX with a
     * null flag, then TAX with true, then TAX with false. Types that are not split get one row,
     * with both amount type and flag null. Platform subsidy service revenue is the only split type
     * with just two rows: NOT_INCLUDE_TAX, and TAX with false. Rows go into the ArrayList in the
     * order written, so a reader walking the list sees them in this order.
     */
    public SettlementConfig(){
        //运费收入
        basePaymentTypeRuleList.add(new BasePaymentTypeRule(ChannelPaymentTypeEnum.INCLUDING_TAX_FREIGHT_INCOME, AmountTypeEnum.NOT_INCLUDE_TAX, null, CheckPaymentTypeEnum.FREIGHT_REVENUE));
        // For a TAX row the Boolean alone picks the target: true leads to
        // FREIGHT_REVENUE_THREE_TAX_RATE and false to FREIGHT_REVENUE_NOT_THREE_TAX_RATE.
        basePaymentTypeRuleList.add(new BasePaymentTypeRule(ChannelPaymentTypeEnum.INCLUDING_TAX_FREIGHT_INCOME, AmountTypeEnum.TAX, true, CheckPaymentTypeEnum.FREIGHT_REVENUE_THREE_TAX_RATE));
        basePaymentTypeRuleList.add(new BasePaymentTypeRule(ChannelPaymentTypeEnum.INCLUDING_TAX_FREIGHT_INCOME, AmountTypeEnum.TAX, false, CheckPaymentTypeEnum.FREIGHT_REVENUE_NOT_THREE_TAX_RATE));

        //货款回款+运费收入

        basePaymentTypeRuleList.add(new BasePaymentTypeRule(ChannelPaymentTypeEnum.GOODS_PAYMENT_RETURN_AND_INCLUDING_TAX_FREIGHT_INCOME, AmountTypeEnum.NOT_INCLUDE_TAX, null, CheckPaymentTypeEnum.FREIGHT_REVENUE));
        // Goods-payment-return plus freight maps to the same three freight targets as plain
        // freight income, so both types land on the same check payment types. The goods return
        // part has no row of its own in this group.
        basePaymentTypeRuleList.add(new BasePaymentTypeRule(ChannelPaymentTypeEnum.GOODS_PAYMENT_RETURN_AND_INCLUDING_TAX_FREIGHT_INCOME, AmountTypeEnum.TAX, true, CheckPaymentTypeEnum.FREIGHT_REVENUE_THREE_TAX_RATE));
        basePaymentTypeRuleList.add(new BasePaymentTypeRule(ChannelPaymentTypeEnum.GOODS_PAYMENT_RETURN_AND_INCLUDING_TAX_FREIGHT_INCOME, AmountTypeEnum.TAX, false, CheckPaymentTypeEnum.FREIGHT_REVENUE_NOT_THREE_TAX_RATE));

        //主营业务
        basePaymentTypeRuleList.add(new BasePaymentTypeRule(ChannelPaymentTypeEnum.INCLUDING_TAX_DEDUCT_MAIN_BUSINESS_INCOME, AmountTypeEnum.NOT_INCLUDE_TAX, null, CheckPaymentTypeEnum.MAIN_BUSINESS));
        // Uses the same true/false split as freight, here onto MAIN_BUSINESS_THREE_TAX_RATE and
        // MAIN_BUSINESS_NOT_THREE_TAX_RATE.
        basePaymentTypeRuleList.add(new BasePaymentTypeRule(ChannelPaymentTypeEnum.INCLUDING_TAX_DEDUCT_MAIN_BUSINESS_INCOME, AmountTypeEnum.TAX, true, CheckPaymentTypeEnum.MAIN_BUSINESS_THREE_TAX_RATE));
        basePaymentTypeRuleList.add(new BasePaymentTypeRule(ChannelPaymentTypeEnum.INCLUDING_TAX_DEDUCT_MAIN_BUSINESS_INCOME, AmountTypeEnum.TAX, false, CheckPaymentTypeEnum.MAIN_BUSINESS_NOT_THREE_TAX_RATE));

        //待开票成本+主营业务
        basePaymentTypeRuleList.add(new BasePaymentTypeRule(ChannelPaymentTypeEnum.WAIT_INVOICING_COST_AND_INCLUDING_TAX_DEDUCT_MAIN_BUSINESS_INCOME, AmountTypeEnum.NOT_INCLUDE_TAX, null,
        CheckPaymentTypeEnum.MAIN_BUSINESS));
        // Reuses the main business targets of the rows above. This key and
        // INCLUDING_TAX_DEDUCT_MAIN_BUSINESS_INCOME are also the two entries of
        // mainBusinessChannelPaymentTypes, so keep the two places in step when editing either.
        basePaymentTypeRuleList.add(new BasePaymentTypeRule(ChannelPaymentTypeEnum.WAIT_INVOICING_COST_AND_INCLUDING_TAX_DEDUCT_MAIN_BUSINESS_INCOME, AmountTypeEnum.TAX, true, CheckPaymentTypeEnum.MAIN_BUSINESS_THREE_TAX_RATE));
        basePaymentTypeRuleList.add(new BasePaymentTypeRule(ChannelPaymentTypeEnum.WAIT_INVOICING_COST_AND_INCLUDING_TAX_DEDUCT_MAIN_BUSINESS_INCOME, AmountTypeEnum.TAX, false, CheckPaymentTypeEnum.MAIN_BUSINESS_NOT_THREE_TAX_RATE));

        //货款回款
        basePaymentTypeRuleList.add(new BasePaymentTypeRule(ChannelPaymentTypeEnum.GOODS_PAYMENT_RETURN, null, null, CheckPaymentTypeEnum.LOAN_COLLECTION));
        //待开票成本
        basePaymentTypeRuleList.add(new BasePaymentTypeRule(ChannelPaymentTypeEnum.WAIT_INVOICING_COST, null, null, CheckPaymentTypeEnum.WAIT_INVOICING_COST));
        //出表收入
        basePaymentTypeRuleList.add(new BasePaymentTypeRule(ChannelPaymentTypeEnum.TRADE_OUT_INCOME, null, null, CheckPaymentTypeEnum.NON_BUSINESS_INCOME));
        //出表支出
        basePaymentTypeRuleList.add(new BasePaymentTypeRule(ChannelPaymentTypeEnum.TRADE_OUT_PAY, null, null, CheckPaymentTypeEnum.NON_BUSINESS_EXPENDITURE));
        //保证金
        basePaymentTypeRuleList.add(new BasePaymentTypeRule(ChannelPaymentTypeEnum.PLATFORM_BOND, null, null, CheckPaymentTypeEnum.PLATFORM_BOND));
        //平台补贴-服务收益（不含税）
        basePaymentTypeRuleList.add(new BasePaymentTypeRule(ChannelPaymentTypeEnum.PLATFORM_SUBSIDY_SERVICE_REVENUE, AmountTypeEnum.NOT_INCLUDE_TAX, null, CheckPaymentTypeEnum.PLATFORM_SUBSIDY_SERVICE_INCOME_EXCLUDING_TAX));
        //平台补贴-服务收益（税额）
        basePaymentTypeRuleList.add(new BasePaymentTypeRule(ChannelPaymentTypeEnum.PLATFORM_SUBSIDY_SERVICE_REVENUE, AmountTypeEnum.TAX, false, CheckPaymentTypeEnum.PLATFORM_SUBSIDY_SERVICE_INCOME_TAX));
    }


    /**
     * Null unless setSettlementFlowTypeEnums has been called.
     */
    public List<SettlementFlowTypeEnum> getSettlementFlowTypeEnums() {
        return settlementFlowTypeEnums;
    }

    public void setSettlementFlowTypeEnums(List<SettlementFlowTypeEnum> settlementFlowTypeEnums) {
        this.settlementFlowTypeEnums = settlementFlowTypeEnums;
    }

    /**
     * The include and exclude lists for business and billing types all start null and are filled
     * only through their setters, which store the given reference without copying or checking it.
     */
    public List<Integer> getImportFlowInBusinessTypeEnums() {
        return importFlowInBusinessTypeEnums;
    }

    public void setImportFlowInBusinessTypeEnums(List<Integer> importFlowInBusinessTypeEnums) {
        this.importFlowInBusinessTypeEnums = importFlowInBusinessTypeEnums;
    }

    public List<Integer> getImportFlowNotInBusinessTypeEnums() {
        return importFlowNotInBusinessTypeEnums;
    }

    public void setImportFlowNotInBusinessTypeEnums(List<Integer> importFlowNotInBusinessTypeEnums) {
        this.importFlowNotInBusinessTypeEnums = importFlowNotInBusinessTypeEnums;
    }

    public List<Integer> getImportFlowInBillingTypeEnums() {
        return importFlowInBillingTypeEnums;
    }

    public void setImportFlowInBillingTypeEnums(List<Integer> importFlowInBillingTypeEnums) {
        this.importFlowInBillingTypeEnums = importFlowInBillingTypeEnums;
    }

    public List<Integer> getImportFlowNotInBillintTypeEnums() {
        return importFlowNotInBillintTypeEnums;
    }

    public void setImportFlowNotInBillintTypeEnums(List<Integer> importFlowNotInBillintTypeEnums) {
        this.importFlowNotInBillintTypeEnums = importFlowNotInBillintTypeEnums;
    }

    /**
     * Null until setInCommissionTypeEnums runs.
     */
    public List<Integer> getInCommissionTypeEnums() {
        return inCommissionTypeEnums;
    }

    public void setInCommissionTypeEnums(List<Integer> inCommissionTypeEnums) {
        this.inCommissionTypeEnums = inCommissionTypeEnums;
    }

    /**
     * Returns the map passed to the setter, or null before that; nothing here builds it from the
     * constructor's rules.
     */
    public Map<ChannelPaymentTypeEnum, ChannelPaymentTypeSettlementRule> getChannelPaymentTypeSettlementRuleMap() {
        return channelPaymentTypeSettlementRuleMap;
    }

    public void setChannelPaymentTypeSettlementRuleMap(Map<ChannelPaymentTypeEnum, ChannelPaymentTypeSettlementRule> channelPaymentTypeSettlementRuleMap) {
        this.channelPaymentTypeSettlementRuleMap = channelPaymentTypeSettlementRuleMap;
    }

    /**
     * Null until setBusinessTypeMapping supplies a function; this class never calls the function
     * itself.
     */
    public Function<Integer, String> getBusinessTypeMapping() {
        return businessTypeMapping;
    }

    public void setBusinessTypeMapping(Function<Integer, String> businessTypeMapping) {
        this.businessTypeMapping = businessTypeMapping;
    }

    public SettlementStaticsRule getSettlementStaticsRule() {
        return settlementStaticsRule;
    }

    public void setSettlementStaticsRule(SettlementStaticsRule settlementStaticsRule) {
        this.settlementStaticsRule = settlementStaticsRule;
    }

    public DetailPageConfig getDetailPageConfig() {
        return detailPageConfig;
    }

    public void setDetailPageConfig(DetailPageConfig detailPageConfig) {
        this.detailPageConfig = detailPageConfig;
    }

    /**
     * Starts as an Arrays.asList list of two keys. That list allows set but throws
     * UnsupportedOperationException on add or remove.
     */
    public List<Integer> getMainBusinessChannelPaymentTypes() {
        return mainBusinessChannelPaymentTypes;
    }

    /**
     * Replaces the whole list, so the two default keys are lost unless the new list contains them.
     */
    public void setMainBusinessChannelPaymentTypes(List<Integer> mainBusinessChannelPaymentTypes) {
        this.mainBusinessChannelPaymentTypes = mainBusinessChannelPaymentTypes;
    }

    /**
     * Returns the live ArrayList built by the constructor, so adding or removing rows through it
     * changes the rules for every later reader of this config.
     */
    public List<BasePaymentTypeRule> getBasePaymentTypeRuleList() {
        return basePaymentTypeRuleList;
    }

    /**
     * Swaps out the list entirely, discarding all 19 preloaded rules; to keep them, pass a list
     * that already holds them.
     */
    public void setBasePaymentTypeRuleList(List<BasePaymentTypeRule> basePaymentTypeRuleList) {
        this.basePaymentTypeRuleList = basePaymentTypeRuleList;
    }

    /**
     * Starts as a one-element Collections.singletonList holding only
     * PLATFORM_SUBSIDY_SERVICE_REVENUE. That list is immutable, so any change must go through the
     * setter.
     */
    public List<Integer> getFourBusinessChannelPaymentTypes() {
        return fourBusinessChannelPaymentTypes;
    }

    public void setFourBusinessChannelPaymentTypes(List<Integer> fourBusinessChannelPaymentTypes) {
        this.fourBusinessChannelPaymentTypes = fourBusinessChannelPaymentTypes;
    }
}
