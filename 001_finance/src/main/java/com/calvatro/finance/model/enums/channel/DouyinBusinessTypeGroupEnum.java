/*
 * Groups Douyin fund-flow business types, each group carrying an integer key and a label.
 * getByBusinessTypeEnum sends withdrawal records to MERCHANT_CASH_OUT and every other business
 * type value to TRANS_TOTAL_CLASS.
 */
package com.calvatro.finance.model.enums.channel;

/**
 * 分组 enum
 */

public enum DouyinBusinessTypeGroupEnum {
    // 1 商户内转账
    MERCHANT_INNER_TRANS(1, "商户内转账"),
    // 2 商户提现
    MERCHANT_CASH_OUT(2, "商户提现"),
    // 3 交易合计类
    TRANS_TOTAL_CLASS(3, "交易合计类"),
    // 4 交易合计
    TRANS_TOTAL(4, "交易合计")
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
     * Any constant declared without arguments would leave both key and value null.
     */
    DouyinBusinessTypeGroupEnum() {
    }

    DouyinBusinessTypeGroupEnum(Integer key, String value) {
        this.key = key;
        this.value = value;
    }


    /**
     * 抖音流水业务类型转分组枚举
     */
    public static DouyinBusinessTypeGroupEnum getByBusinessTypeEnum(Integer businessTypeEnum){
        // equals is called on the constant's value, which is 25, so a null argument simply fails
        // the test. A null, unknown or non-withdrawal value all fall through to TRANS_TOTAL_CLASS.
        if (DouyinFlowBusinessTypeEnum.CASH_WITHDRAWAL.getValue().equals(businessTypeEnum)){
            return DouyinBusinessTypeGroupEnum.MERCHANT_CASH_OUT;
        }
        return DouyinBusinessTypeGroupEnum.TRANS_TOTAL_CLASS;
    }
}
