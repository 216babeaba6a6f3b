/*
 * Maps type 1 to PURCHASE and type 2 to RETURNED with display names, as B2BCheckProjectEnum does,
 * but offers no lookup by type.
 */
package com.calvatro.finance.model.enums.b2b;

/**
 * B2B bill type.
 */
public enum BillTypeEnum {

    PURCHASE(1, "采购单"),
    RETURNED(2, "退货单");

    private final Integer type;
    private final String name;

    BillTypeEnum(Integer type, String name) {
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
