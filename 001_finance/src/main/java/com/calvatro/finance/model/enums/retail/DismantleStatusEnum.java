/*
 * Records a bill split outcome as an integer key, 1 for success and 2 for failure, with a display
 * name; no lookup by key is provided.
 */
package com.calvatro.finance.model.enums.retail;

/**
 * Result of splitting a third-party bill.
 */
public enum DismantleStatusEnum {

    DISMANTLE_SUCC(1, "拆分成功"),
    DISMANTLE_FAIL(2, "拆分失败");

    private final Integer key;
    private final String name;

    DismantleStatusEnum(Integer key, String name) {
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
