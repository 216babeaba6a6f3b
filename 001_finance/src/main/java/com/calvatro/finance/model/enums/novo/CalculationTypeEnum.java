/*
 * Types a novo bill config calculation as ORDER 1 or PRODUCT 2, exposed through getType and a
 * display name.
 */
package com.calvatro.finance.model.enums.novo;

/**
 * How a novo bill config is calculated.
 */
public enum CalculationTypeEnum {

    ORDER(1, "按订单"),
    PRODUCT(2, "按商品");

    private final Integer type;
    private final String name;

    CalculationTypeEnum(Integer type, String name) {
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
