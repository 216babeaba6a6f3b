/*
 * Keys the three purchase amount kinds 1 to 3 with display text; unlike the sibling enums, the
 * text is exposed through getValue rather than getName.
 */
package com.calvatro.finance.model.enums.erp.purchase;

/**
 * Amount kind of a purchase bookkeeping row.
 */
public enum ErpPurchaseAmountTypeEnum {

    INCLUDE_TAX(1, "含税金额"),
    NOT_INCLUDE_TAX(2, "不含税金额"),
    TAX(3, "税额");

    private final Integer key;
    private final String value;

    ErpPurchaseAmountTypeEnum(Integer key, String value) {
        this.key = key;
        this.value = value;
    }

    public Integer getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
