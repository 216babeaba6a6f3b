/*
 * Defines the only purchase bookkeeping grouping, code 1, which groups rows by supplier, bill type
 * and tax rate, as its display name states.
 */
package com.calvatro.finance.model.enums.erp.purchase;

/**
 * How purchase bookkeeping rows are grouped.
 */
public enum ErpPurchaseBookkeepingGroupTypeEnum {

    SUPPLIER_BILL_TYPE_TAX_RATE_GROUP(1, "供应商+单据类型+税率");

    private final Integer code;
    private final String name;

    ErpPurchaseBookkeepingGroupTypeEnum(Integer code, String name) {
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
