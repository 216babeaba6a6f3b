/*
 * Codes a reverse settlement item as RETURN with 1 or REFUND with 2, each with a display name;
 * there is no lookup from a code.
 */
package com.calvatro.finance.model.enums.fin.merchant.product;

/**
 * Reverse type of a settlement item: return or refund.
 */
public enum FinProductSettlementReTypeEnum {

    RETURN(1, "退货"),
    REFUND(2, "退款");

    private final Integer code;
    private final String name;

    FinProductSettlementReTypeEnum(Integer code, String name) {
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
