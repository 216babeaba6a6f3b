/*
 * Names the three payment-item categories an amount can belong to (amount without tax, tax alone,
 * amount with tax), keyed by codes 1 to 3.
 */
package com.calvatro.finance.model.enums.erp.purchase;

public enum ErpPurchasePaymentTypeEnum {

    NOT_INCLUDE_TAX_AMOUNT(1, "不含税金额所属款项"),
    TAX_AMOUNT(2, "税额所属款项"),
    INCLUDE_TAX_AMOUNT(3, "含税金额所属款项"),
    ;

    private final Integer code;
    private final String name;

    ErpPurchasePaymentTypeEnum(Integer code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Integer getCode() {
        return code;
    }

}
