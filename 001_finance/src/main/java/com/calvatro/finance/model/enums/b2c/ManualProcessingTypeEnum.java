/*
 * Maps value 1 to SYSTEM and value 2 to ARTIFICIAL with display names, read through getValue and
 * getName; no method turns a value back into a constant.
 */
package com.calvatro.finance.model.enums.b2c;

/**
 * Who processed a pool row.
 */
public enum ManualProcessingTypeEnum {

    SYSTEM(1, "系统处理"),
    ARTIFICIAL(2, "人工处理");

    private final Integer value;
    private final String name;

    ManualProcessingTypeEnum(Integer value, String name) {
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
