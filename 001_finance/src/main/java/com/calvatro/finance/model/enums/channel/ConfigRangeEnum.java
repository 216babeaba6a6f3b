/*
 * Declares the single range type a check rule detail can have, ERP_TYPE with value 1, together
 * with its display name.
 */
package com.calvatro.finance.model.enums.channel;

/**
 * Range type of a check rule detail.
 */
public enum ConfigRangeEnum {

    ERP_TYPE(1, "ERP单据类型");

    private final Integer value;
    private final String name;

    ConfigRangeEnum(Integer value, String name) {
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
