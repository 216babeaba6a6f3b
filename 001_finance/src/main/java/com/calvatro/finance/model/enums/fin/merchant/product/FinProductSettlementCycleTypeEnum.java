/*
 * Codes the settlement cycle as WEEK 1, MONTH 2 or YEAR 3 with display names; callers compare
 * getCode() because there is no lookup.
 */
package com.calvatro.finance.model.enums.fin.merchant.product;

/**
 * Settlement cycle of a merchant product settlement.
 */
public enum FinProductSettlementCycleTypeEnum {

    WEEK(1, "周"),
    MONTH(2, "月"),
    YEAR(3, "年");

    private final Integer code;
    private final String name;

    FinProductSettlementCycleTypeEnum(Integer code, String name) {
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
