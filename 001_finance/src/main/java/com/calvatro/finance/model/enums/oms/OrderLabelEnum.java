/*
 * Holds a single order label whose code and name are both the string JLPY; callers read them
 * through the two getters.
 */
package com.calvatro.finance.model.enums.oms;

/**
 * OMS order labels the bills keep.
 */
public enum OrderLabelEnum {

    JLPY("JLPY", "JLPY");

    private final String code;
    private final String name;

    OrderLabelEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
