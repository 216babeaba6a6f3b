/*
 * Numbers the three sub types of a sale-out range config, 1 to 3, each with a display name; only
 * the two getters are offered, with no lookup.
 */
package com.calvatro.finance.model.enums.erp;

/**
 * Sub type of a sale-out range config.
 */
public enum RuleConfigSubTypeEnum {

    SETTLEMENT_PROJECT_CODE(1, "结算项目编码"),
    ERP_DATA_RANGE(2, "ERP数据范围"),
    ZERO_TAX_RATE(3, "零税率");

    private final Integer code;
    private final String name;

    RuleConfigSubTypeEnum(Integer code, String name) {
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
