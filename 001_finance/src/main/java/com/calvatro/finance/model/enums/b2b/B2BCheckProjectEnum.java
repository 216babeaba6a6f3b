/*
 * Maps integer codes 1 and 2 to the purchase and returned projects; getByCode resolves a stored
 * code.
 */
package com.calvatro.finance.model.enums.b2b;

/**
 * B2B check project: purchase or returned goods.
 */
public enum B2BCheckProjectEnum {

    PURCHASE(1, "采购"),
    RETURNED(2, "退货");

    private final Integer code;
    private final String name;

    B2BCheckProjectEnum(Integer code, String name) {
        this.code = code;
        this.name = name;
    }

    public Integer getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * Compares with Integer.equals, so getByCode(2) gives RETURNED, and null or 3 gives null
     * rather than throwing.
     */
    public static B2BCheckProjectEnum getByCode(Integer code) {
        for (B2BCheckProjectEnum item : values()) {
            if (item.getCode().equals(code)) {
                return item;
            }
        }
        return null;
    }
}
