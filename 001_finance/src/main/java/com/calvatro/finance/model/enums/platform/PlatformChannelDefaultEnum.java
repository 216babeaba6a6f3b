package com.calvatro.finance.model.enums.platform;

/**
 * Default channels of platform flows that match no order.
 */
public enum PlatformChannelDefaultEnum {

    TEST(-1L, "测试"),
    UNKNOWN(0L, "未知");

    private final Long key;
    private final String value;

    PlatformChannelDefaultEnum(Long key, String value) {
        this.key = key;
        this.value = value;
    }

    public Long getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
