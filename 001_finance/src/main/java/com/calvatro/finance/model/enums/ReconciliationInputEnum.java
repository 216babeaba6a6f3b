package com.calvatro.finance.model.enums;

import java.util.Objects;

public enum ReconciliationInputEnum {
    LOGISTICS_COST(1, "订单物流费"),
    PRESCRIPTION_COST(2, "处方笺费"),
    OTHER_COST(3, "其他费用");

    private Integer value;
    private String content;

    ReconciliationInputEnum(Integer value, String content) {
        this.value = value;
        this.content = content;
    }

    public Integer getValue() {
        return value;
    }

    /**
     * Looks up a constant by its numeric code by scanning every constant, returning null for a
     * null or unmatched code instead of throwing. It overloads the built-in name-based
     * valueOf(String).
     */
    public static ReconciliationInputEnum valueOf(Integer value) {
        if (value == null) {
            return null;
        }
        for (ReconciliationInputEnum cash : ReconciliationInputEnum.values()) {
            // Objects.equals compares the boxed Integers by value, whereas == would compare
            // references.
            if (Objects.equals(cash.getValue(), value))
                return cash;
        }
        return null;
    }
}
