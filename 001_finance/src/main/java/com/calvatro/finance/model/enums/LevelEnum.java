package com.calvatro.finance.model.enums;

/**
 * Level of an import batch row: the parent batch or one of its child batches.
 */
public enum LevelEnum {

    ONE(1, "一级"),
    TWO(2, "二级");

    private final Integer key;
    private final String name;

    LevelEnum(Integer key, String name) {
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
