/*
 * Ways a logistics fee is computed: 1 per order, 2 per goods quantity.
 */
package com.calvatro.finance.model.enums.novo;

import java.util.Arrays;

public enum NovoConfigLogisticsCalculationTypeEnum {
    ON_ORDER(1, "按单计算"),
    ON_GOODS_NUM(2, "按商品数量计算");

    private final Integer type;
    private final String name;

    private NovoConfigLogisticsCalculationTypeEnum(Integer type, String name) {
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
     * Although the parameter is named code, this matches on type. getName(2) gives "按商品数量计算", and
     * a null or unknown value gives null.
     */
    public static String getName(Integer code){
        return Arrays.stream(values()).filter((i) -> {
            return i.getType().equals(code);
        }).findFirst().map(NovoConfigLogisticsCalculationTypeEnum::getName).orElse(null);
    }

}
