/*
 * Maps the two gender codes used in the insurer files, 1 and 2, to display names; there is no
 * reverse lookup.
 */
package com.calvatro.finance.model.enums.dhag;

/**
 * Gender codes of the insurer files.
 */
public enum GenderEnum {

    GENDER_MAN(1, "男"),
    GENDER_WOMAN(2, "女");

    private final Integer code;
    private final String name;

    GenderEnum(Integer code, String name) {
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
