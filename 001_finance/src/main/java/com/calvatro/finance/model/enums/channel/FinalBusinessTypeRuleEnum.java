/*
 * Numbers the rules, 1 to 8, for building a final business type for Douyin and Taobao fund flows.
 * Each rule pairs an integer key with a description of how fixed text, business type, the new
 * finance category with its tax rate, and amount type are joined with '-'. The enum has no lookup
 * method, so callers compare getKey values.
 */
package com.calvatro.finance.model.enums.channel;

/**
 * 最终业务类型映射规则枚举 抖音 淘宝
 */

public enum FinalBusinessTypeRuleEnum {
    // 一级业务分类 -》最终业务类型 抖音
    // 1 固定
    //	2 业务类型
    //	3 业务类型+'-'+新财务分类（税率X%)+'-'+金额类型
    //	4 业务类型+'-'+金额类型
    //	5 业务类型【|】线分隔+'-'+金额类型
    //	6 固定+'-'+新财务分类（税率X%)+'-'+金额类型

    FIX(1, "固定"),
    BUSINESS_TYPE(2, "业务类型"),
    BUSINESS_TYPE_NEW_TAXRATE_AMOUNT_TYPE(3, "业务类型+'-'+新财务分类（税率X%)+'-'+金额类型"),
    BUSINESS_TYPE_AMOUNT_TYPE(4, "业务类型+'-'+金额类型"),
    BUSINESS_TYPE_BY_SPLIT_AMOUNT_TYPE(5, "业务类型【|】线分隔+'-'+金额类型"),
    FIX_NEW_TAXRATE_AMOUNT_TYPE(6, "固定+'-'+新财务分类（税率X%)+'-'+金额类型"),
    /**
     * Rules 7 and 8 fall outside the numbered list above. Rule 8 picks its form by whether the
     * amount type is the Taobao affiliate commission total.
     */
    BUSINESS_TYPE_BY_SPLIT(7, "业务类型【|】线分隔后的名称"),
    AMOUNT_TYPE_DIFF_FIX_SPLIT(8, "金额类型=淘宝客佣金合计：固定+(淘宝客佣金类型)；金额类型!=淘宝客佣金合计：业务类型【|】线分隔后的名称")
    ;

    private Integer key;
    private String value;

    public Integer getKey() {
        return key;
    }

    public void setKey(Integer key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * A constant declared without arguments would have a null key and value.
     */
    FinalBusinessTypeRuleEnum() {
    }

    FinalBusinessTypeRuleEnum(Integer key, String value) {
        this.key = key;
        this.value = value;
    }
}
