/*
 * Links each purchase rule type (inbound receipt, return outbound, price adjustment) to a fixed
 * string code, which ErpPurchaseConfigTypeEnum references per config type.
 */
package com.calvatro.finance.model.enums.erp.purchase;

public enum ErpPurchaseRuleTypeEnum {

    IN("12ealvx84t7bl04x", "采购入库单"),
    OUT("2ajc0ikub06h2dbl", "采购退出出库"),
    REFUND("446rh28k3sel2q6q", "采购退补价执行"),
    ;

    private final String code;
    private final String name;

    ErpPurchaseRuleTypeEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

}
