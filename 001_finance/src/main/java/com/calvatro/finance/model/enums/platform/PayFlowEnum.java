/*
 * Maps the two pay-flow directions to integer keys, 1 for payment and 2 for refund, each with a
 * fixed display name.
 */
package com.calvatro.finance.model.enums.platform;

/**
 * Direction of a pay flow.
 */
public enum PayFlowEnum {

    PAYMENT(1, "支付"),
    REFUND(2, "退款");

    private final Integer key;
    private final String name;

    PayFlowEnum(Integer key, String name) {
        this.key = key;
        this.name = name;
    }

    public Integer getKey() {
        return key;
    }

    public String getName() {
        return name;
    }
}
