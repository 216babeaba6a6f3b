package com.calvatro.finance.model.enums.erp;

/**
 * Relation of a range config value: equal or not equal.
 */
public enum LogicalRelationshipEnum {

    EQUAL(1, "等于"),
    NOT_EQUAL(2, "不等于");

    private final Integer code;
    private final String name;

    LogicalRelationshipEnum(Integer code, String name) {
        this.code = code;
        this.name = name;
    }

    public Integer getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
