package com.calvatro.finance.model.enums;

/**
 * System modules named in the config log.
 */
public enum SystemModuleEnum {

    CHANNEL_CHECK_RULE("channel_check_rule");

    private final String value;

    SystemModuleEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
