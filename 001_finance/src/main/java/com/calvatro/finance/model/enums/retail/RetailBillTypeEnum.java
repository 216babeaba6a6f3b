/*
 * Gives retail bills integer keys, 1 for the common type and 2 for compensation, each paired with
 * a display name read through getters.
 */
package com.calvatro.finance.model.enums.retail;

/**
 * Retail third-party bill type.
 */
public enum RetailBillTypeEnum {

    COMMON(1, "普通"),
    COMPENSATE(2, "赔付");

    private final Integer key;
    private final String name;

    RetailBillTypeEnum(Integer key, String name) {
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
