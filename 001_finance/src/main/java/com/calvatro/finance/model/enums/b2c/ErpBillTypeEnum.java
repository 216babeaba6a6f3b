/*
 * Maps values 1 to 3 to SALE_OUT, SALE_RETURN and SALE_REFUND with display names; getValue gives
 * the stored Integer, and there is no reverse lookup.
 */
package com.calvatro.finance.model.enums.b2c;

/**
 * ERP bill type of an offline actual bill.
 */
public enum ErpBillTypeEnum {

    SALE_OUT(1, "销售出库"),
    SALE_RETURN(2, "销售退货"),
    SALE_REFUND(3, "销售退款");

    private final Integer value;
    private final String name;

    ErpBillTypeEnum(Integer value, String name) {
        this.value = value;
        this.name = name;
    }

    public Integer getValue() {
        return value;
    }

    public String getName() {
        return name;
    }
}
