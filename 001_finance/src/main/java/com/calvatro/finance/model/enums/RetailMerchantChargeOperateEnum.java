/*
 * Gives each operation an integer code from 1 to 3 and a display name; the code is read through
 * getCode, and there is no lookup from code.
 */
package com.calvatro.finance.model.enums;

/**
 * Operations logged on a merchant charge rule.
 */
public enum RetailMerchantChargeOperateEnum {

    add_merchant(1, "新增商家"),
    import_merchant(2, "导入商家"),
    modify_rule(3, "修改规则");

    private final Integer code;
    private final String name;

    RetailMerchantChargeOperateEnum(Integer code, String name) {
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
