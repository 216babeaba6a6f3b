/*
 * Keys the three ERP amount kinds, 1 to 3 (tax-included, tax-excluded and tax), each with a
 * display name; there is no lookup by key.
 */
package com.calvatro.finance.model.enums.erp;

/**
 * Amount kind of an ERP bookkeeping row.
 */
public enum ErpAmountTypeEnum {

    INCLUDE_TAX(1, "含税金额"),
    NOT_INCLUDE_TAX(2, "不含税金额"),
    TAX(3, "税额");

    private final Integer key;
    private final String name;

    ErpAmountTypeEnum(Integer key, String name) {
        this.key = key;
        this.name = name;
    }

    public Integer getKey() {
        return key;
    }

    public String getName() {
        return name;
    }
}
