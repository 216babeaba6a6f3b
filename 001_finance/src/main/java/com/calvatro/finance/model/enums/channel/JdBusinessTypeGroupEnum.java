/*
 * Groups JD flow business types into four transaction groups, each a key and a Chinese label, and
 * maps a JdFlowBusinessTypeEnum value code to its group.
 */
package com.calvatro.finance.model.enums.channel;

public enum JdBusinessTypeGroupEnum {
    MERCHANT_INNER_TRANS(1, "商户内转账"),
    MERCHANT_CASH_OUT(2, "商户提现"),
    TRANS_TOTAL_CLASS(3, "交易合计类"),
    TRANS_TOTAL(4, "交易合计");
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

    JdBusinessTypeGroupEnum() {

    }

    JdBusinessTypeGroupEnum(Integer key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Compares the code with the values of BUSINESS_TRANSFER (59) and CASH_WITHDRAWAL (54); any
     * other code, null included, falls to TRANS_TOTAL_CLASS, so this method never returns
     * TRANS_TOTAL.
     */
    public static JdBusinessTypeGroupEnum getByBusinessTypeEnum(Integer businessTypeEnum) {
        if (JdFlowBusinessTypeEnum.BUSINESS_TRANSFER.getValue().equals(businessTypeEnum)) {
            return MERCHANT_INNER_TRANS;
        }
        if (JdFlowBusinessTypeEnum.CASH_WITHDRAWAL.getValue().equals(businessTypeEnum)) {
            return MERCHANT_CASH_OUT;
        }
        return TRANS_TOTAL_CLASS;
    }

}
