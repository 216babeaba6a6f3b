/*
 * Codes the product type of a settlement as SINGLE 1 or BLEND 2, each with a display name; only
 * getters are offered, with no lookup.
 */
package com.calvatro.finance.model.enums.fin.merchant.product;

/**
 * Product type of a merchant product settlement.
 */
public enum FinProductSettlementProductTypeEnum {

    SINGLE(1, "单品"),
    BLEND(2, "混合");

    private final Integer code;
    private final String name;

    FinProductSettlementProductTypeEnum(Integer code, String name) {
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
