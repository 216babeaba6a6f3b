package com.calvatro.finance.model.enums.channel;

/**
 * Accounting main bodies; the key is the company rule id.
 */
public enum AccountMainTypeEnum {

    BJHYS(1, "北京好药师"),
    HEALTH_GROUP(2, "健康集团");

    private final Integer key;
    private final String name;

    AccountMainTypeEnum(Integer key, String name) {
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
