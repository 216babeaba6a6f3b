/*
 * Lists three claim payment states by integer code 1 to 3 with display names; callers compare
 * getCode() against stored values because no lookup is provided.
 */
package com.calvatro.finance.model.enums.dhag;

/**
 * Pay status of an insurer claim payment.
 */
public enum PayStatusEnums {

    FREEZE(1, "冻结"),
    UN_FREEZE(2, "解冻"),
    AGREEMENT(3, "一致");

    private final Integer code;
    private final String name;

    PayStatusEnums(Integer code, String name) {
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
