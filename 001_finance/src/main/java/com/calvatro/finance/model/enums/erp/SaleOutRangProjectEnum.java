/*
 * Codes the three project kinds a sale-out range config can target, ORG, ORDER_FLAG and CUSTOMER,
 * as 1 to 3 with display names.
 */
package com.calvatro.finance.model.enums.erp;

/**
 * Projects of a sale-out range config.
 */
public enum SaleOutRangProjectEnum {

    ORG(1, "机构"),
    ORDER_FLAG(2, "店铺标识"),
    CUSTOMER(3, "客户");

    private final Integer code;
    private final String name;

    SaleOutRangProjectEnum(Integer code, String name) {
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
