/*
 * Tracks a retail order's settlement progress with keys 0 for not settled, 1 for settled and 2 for
 * liquidated, plus display names.
 */
package com.calvatro.finance.model.enums.retail;

/**
 * Settlement status of a retail order.
 */
public enum RetailSettlementStatusEnum {

    NOT_SETTLED(0, "未结算"),
    SETTLED(1, "已结算"),
    LIQUIDATED(2, "已清算");

    private final Integer key;
    private final String name;

    RetailSettlementStatusEnum(Integer key, String name) {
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
