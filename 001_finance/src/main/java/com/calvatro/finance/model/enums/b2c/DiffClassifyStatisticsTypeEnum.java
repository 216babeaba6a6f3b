/*
 * Maps key 1 to WHOLE and key 2 to LARGER_ZERO with display names, read through getKey and
 * getName; there is no lookup from a key.
 */
package com.calvatro.finance.model.enums.b2c;

/**
 * Scope of the difference classification statistics.
 */
public enum DiffClassifyStatisticsTypeEnum {

    WHOLE(1, "全部"),
    LARGER_ZERO(2, "差异大于0");

    private final Integer key;
    private final String name;

    DiffClassifyStatisticsTypeEnum(Integer key, String name) {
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
