/*
 * Gives a shared status where NORMAL is 1 and ABNORMAL is 0, so key order is the reverse of
 * declaration order.
 */
package com.calvatro.finance.model.enums.fin.merchant;

/**
 * Common normal / abnormal status.
 */
public enum FinCommonEnum {

    NORMAL(1, "正常"),
    ABNORMAL(0, "异常");

    private final Integer key;
    private final String name;

    FinCommonEnum(Integer key, String name) {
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
