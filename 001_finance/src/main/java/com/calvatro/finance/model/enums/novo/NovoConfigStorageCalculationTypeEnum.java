/*
 * Ways a storage fee is computed: 1 monthly; 2 month-start quantity times daily unit price times
 * days in the month; 3 daily unit price times days in the month.
 */
package com.calvatro.finance.model.enums.novo;

import java.util.Arrays;

public enum NovoConfigStorageCalculationTypeEnum {
    ON_MONTH(1, "按月结算"),
    ON_MONTH_BEGIN_NUM(2, "按月初数量*天单价*月天数计算"),
    ON_DAY_PRICE(3, "按天单价*月天数计算");

    private final Integer type;
    private final String name;

    private NovoConfigStorageCalculationTypeEnum(Integer type, String name) {
        this.type = type;
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public Integer getType() {
        return this.type;
    }

    /**
     * Matches the argument against type and returns null for null or unknown values; getName(3)
     * gives the third label.
     */
    public static String getName(Integer code){
        return Arrays.stream(values()).filter((i) -> {
            return i.getType().equals(code);
        }).findFirst().map(NovoConfigStorageCalculationTypeEnum::getName).orElse(null);
    }

}
