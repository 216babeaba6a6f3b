/*
 * Pairs each source with a stored value and a display name; for OMS both are the same string, and
 * no method maps a value back to a constant.
 */
package com.calvatro.finance.model.enums;

/**
 * Source system of a refund request.
 */
public enum RefundSourceEnum {

    OMS("OMS", "OMS"),
    SERVICE("SERVICE", "服务单"),
    DDJK("DDJK", "叮当健康");

    private final String value;
    private final String name;

    RefundSourceEnum(String value, String name) {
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
