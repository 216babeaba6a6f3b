/*
 * Maps product-type codes, 0 for a single item and 1 for a combination, to display names, and
 * turns a stored code back into its name.
 */
package com.calvatro.finance.model.enums.novo;

import java.util.Arrays;

/**
 * @Description 商品类型
 */
public enum ProductTypeEnum {

    SINGLE_ITEM(0, "单品"),
    COMBINE(1, "组合品");

    private final Integer type;

    private final String name;

    ProductTypeEnum(Integer type, String name) {
        this.type = type;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Integer getType() {
        return type;
    }

    public static String getName(Integer code) {
        // A null or unknown code, e.g. 2, matches nothing and returns null.
        return Arrays.stream(values())
                .filter(i -> i.getType().equals(code))
                .findFirst()
                .map(ProductTypeEnum::getName)
                .orElse(null);
    }
}
