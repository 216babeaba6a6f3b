/*
 * Pairs each of four groups with an Integer key from 1 to 4 and a display label. There is no
 * lookup method, so callers scan values() to map a key back to a constant.
 */
package com.calvatro.finance.model.enums.channel;

/**
 * 业务对账明细的业务类型分组字段
 *
 */
public enum BusinessTypeGroupEnum {
    MERCHANT_INNER_TRANS(1, "商户转账充值"),
    MERCHANT_CASH_OUT(2, "商户提现"),
    TRANS_TOTAL_CLASS(3, "交易合计类"),
    TRANS_TOTAL(4, "交易合计"),
    ;
    private Integer key;
    private String value;

    public Integer getKey() {
        return key;
    }

    /**
     * Setters change the shared constant for every user in the JVM.
     */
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
     * Leaves key and value null; none of the constants uses this constructor.
     */
    BusinessTypeGroupEnum() {
    }

    BusinessTypeGroupEnum(Integer key, String value) {
        this.key = key;
        this.value = value;
    }
}
