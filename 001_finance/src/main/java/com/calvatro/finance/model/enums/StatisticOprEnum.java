/*
 * Maps codes 1, 2 and 3 to WITH_TAX, WITHOUT_TAX and CONUT with display names; nothing maps a code
 * back to a constant.
 */
package com.calvatro.finance.model.enums;

/**
 * Statistic type of the invoicing reports.
 */
public enum StatisticOprEnum {

    WITH_TAX(1, "含税金额"),
    WITHOUT_TAX(2, "不含税金额"),
    CONUT(3, "数量");

    private final Integer code;
    private final String name;

    StatisticOprEnum(Integer code, String name) {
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
