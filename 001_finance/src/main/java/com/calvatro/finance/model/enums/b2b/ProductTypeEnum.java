/*
 * Maps type 1 to SINGLE and type 2 to COMBINE with display names; getType returns the stored
 * Integer, and there is no reverse lookup.
 */
package com.calvatro.finance.model.enums.b2b;

/**
 * B2B product type: single product or combination.
 */
public enum ProductTypeEnum {

    SINGLE(1, "单品"),
    COMBINE(2, "组合商品");

    private final Integer type;
    private final String name;

    ProductTypeEnum(Integer type, String name) {
        this.type = type;
        this.name = name;
    }

    public Integer getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
