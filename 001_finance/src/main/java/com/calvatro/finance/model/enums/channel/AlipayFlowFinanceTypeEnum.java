/*
 * Lists the Alipay flow finance types with value, display name and sort number; unlike the
 * business type enum it has no lookup, so callers compare getValue() themselves.
 */
package com.calvatro.finance.model.enums.channel;

/**
 * Finance (billing) types of the Alipay flow.
 */
public enum AlipayFlowFinanceTypeEnum {

    PAY_ONLINE(1, "在线支付", 1),
    INSURANCE_CLAIMS(2, "保险理赔", 2),
    TRANSFER(3, "转账", 3),
    WITHDRAW(4, "提现", 4);

    /**
     * value and sort carry the same numbers, 1 to 4, for every constant.
     */
    private final Integer value;
    private final String name;
    private final Integer sort;

    AlipayFlowFinanceTypeEnum(Integer value, String name, Integer sort) {
        this.value = value;
        this.name = name;
        this.sort = sort;
    }

    public Integer getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    public Integer getSort() {
        return sort;
    }
}
