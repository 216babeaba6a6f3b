/*
 * Maps each Alipay flow business type to an integer value, a display name and a sort number; the
 * static lookup turns a stored value back into its name.
 */
package com.calvatro.finance.model.enums.channel;

/**
 * Business types of the Alipay flow file.
 */
public enum AlipayFlowBusinessTypeEnum {

    TRADE_PAYMENT(1, "交易付款", 1),
    TRADE_REFUND(2, "交易退款", 2),
    TRANSFER(3, "转账", 3),
    WITHDRAW(4, "提现", 4),
    OTHER(99, "其它", 99);

    private final Integer value;
    private final String name;
    private final Integer sort;

    AlipayFlowBusinessTypeEnum(Integer value, String name, Integer sort) {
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

    /**
     * Scans the values in declaration order, so 2 gives TRADE_REFUND's name; an unknown value such
     * as 5, or null, returns null rather than falling back to OTHER.
     */
    public static String getName(Integer value) {
        for (AlipayFlowBusinessTypeEnum item : values()) {
            if (item.getValue().equals(value)) {
                return item.getName();
            }
        }
        return null;
    }
}
