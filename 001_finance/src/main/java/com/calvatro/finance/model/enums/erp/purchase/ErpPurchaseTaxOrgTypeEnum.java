/*
 * Marks a purchase organisation as a tax organisation with code 1 or a non-tax one with code 2,
 * each with a display name.
 */
package com.calvatro.finance.model.enums.erp.purchase;

/**
 * Type of a purchase tax organisation.
 */
public enum ErpPurchaseTaxOrgTypeEnum {

    TAX(1, "税务组织"),
    NOT_TAX(2, "非税务组织");

    private final Integer code;
    private final String name;

    ErpPurchaseTaxOrgTypeEnum(Integer code, String name) {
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
