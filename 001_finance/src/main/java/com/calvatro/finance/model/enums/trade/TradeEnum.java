/*
 * Identifies the two trade kinds by the lowercase strings transfer and refund, each with a display
 * name; there is no integer key.
 */
package com.calvatro.finance.model.enums.trade;

/**
 * Trade kinds sent on the trade MQ message.
 */
public enum TradeEnum {

    TRANSFER("transfer", "转账"),
    REFUND("refund", "退款");

    private final String value;
    private final String name;

    TradeEnum(String value, String name) {
        this.value = value;
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }
}
