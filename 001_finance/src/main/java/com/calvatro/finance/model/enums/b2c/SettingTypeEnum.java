/*
 * Gives each setting type three keys: a text code, a display name and an integer value, for
 * example CHANNEL has "channel" and 1. There is no lookup by either code or value.
 */
package com.calvatro.finance.model.enums.b2c;

/**
 * Setting type: a sales channel or the own platform.
 */
public enum SettingTypeEnum {

    CHANNEL("channel", "渠道", 1),
    PLATFORM("platform", "自营平台", 2);

    private final String code;
    private final String name;
    private final Integer value;

    SettingTypeEnum(String code, String name, Integer value) {
        this.code = code;
        this.name = name;
        this.value = value;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public Integer getValue() {
        return value;
    }
}
