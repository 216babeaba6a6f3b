/*
 * Maps value 1 to AGREEMENT and value 2 to DIFF with display names, exposed by getValue and
 * getName, and offers no reverse lookup from a value.
 */
package com.calvatro.finance.model.enums.b2c;

/**
 * Which pool an order detail is read from.
 */
public enum OrderDetailTypeEnum {

    AGREEMENT(1, "一致"),
    DIFF(2, "差异");

    private final Integer value;
    private final String name;

    OrderDetailTypeEnum(Integer value, String name) {
        this.value = value;
        this.name = name;
    }

    public Integer getValue() {
        return value;
    }

    public String getName() {
        return name;
    }
}
