/*
 * Bill types, each with an integer type, a Chinese label and a string code. The lookups resolve
 * the label from the type, or the constant from the code.
 */
package com.calvatro.finance.model.enums.novo;

import java.util.Arrays;

public enum NovoBillTypeEnum {
    SALE_OUT(1, "销售出库", "4szcn61oa8b0tz79"),
    SALE_RETURN(2, "销售退回", "1w8bnrjr7c7no0bj"),
    /**
     * Both replenish constants use their Chinese label as their code, so getEnumsByCode("补发出库")
     * returns REPLENISH_OUT.
     */
    REPLENISH_OUT(3, "补发出库", "补发出库"),
    REPLENISH_RETURN(4, "补发退回", "补发退回");

    private final Integer type;
    private final String name;
    private final String code;

    private NovoBillTypeEnum(Integer type, String name, String code) {
        this.type = type;
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return this.name;
    }

    public Integer getType() {
        return this.type;
    }

    public String getCode() {
        return this.code;
    }

    /**
     * Returns null for an unknown or null type; getName(2) gives "销售退回".
     */
    public static String getName(Integer type) {
        return Arrays.stream(values()).filter(i -> i.getType().equals(type)).findFirst()
                .map(NovoBillTypeEnum::getName).orElse(null);
    }

    /**
     * Exact match on code, returning null when no constant matches.
     */
    public static NovoBillTypeEnum getEnumsByCode(String code) {
        return Arrays.stream(values()).filter((i) -> {
            return i.getCode().equals(code);
        }).findFirst().orElse(null);
    }
}
