/*
 * Configuration categories with integer types 0 to 5, from the ERP order flag through the fee
 * rules. The two predicates split them into bill settings (1 to 4) and base settings (0 and 5), so
 * every defined type falls in exactly one group.
 */
package com.calvatro.finance.model.enums.novo;

import java.util.Arrays;
import java.util.List;

public enum NovoConfigTypeEnum {
    ORDER_FLAG(0, "ERP订单标识"),
    BULK_PURCHASE(1, "批采商品/0元商品维护"),
    LOGISTICS_FEE(2, "物流费用规则"),
    STORAGE_FEE(3, "仓储费用规则"),
    PACKAGE_FEE(4, "打包费用规则"),
    TECHNICAL_SERVICE_FEE(5, "技术服务费规则");

    private final Integer type;
    private final String name;

    private NovoConfigTypeEnum(Integer type, String name) {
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
     * Null for an unknown or null type; getName(4) gives "打包费用规则".
     */
    public static String getName(Integer code){
        return Arrays.stream(values()).filter((i) -> {
            return i.getType().equals(code);
        }).findFirst().map(NovoConfigTypeEnum::getName).orElse(null);
    }

    /**
     * 是否是与账单设置有关的类型
     */
    public static boolean isBillConfigType(Integer type) {
        // The list is rebuilt on each call. A null type returns false, isBillConfigType(3) is
        // true, and isBillConfigType(5) is false.
        List<Integer> list = Arrays.asList(BULK_PURCHASE.getType(),
                LOGISTICS_FEE.getType(),
                STORAGE_FEE.getType(),
                PACKAGE_FEE.getType());
        return list.contains(type);
    }

    /**
     * 是否是与基础设置相关的类型
     */
    public static boolean isBaseConfigType(Integer type) {
        // Only 0 and 5 pass, so isBaseConfigType(5) is true and isBaseConfigType(2) is false.
        List<Integer> list = Arrays.asList(ORDER_FLAG.getType(),
                TECHNICAL_SERVICE_FEE.getType());
        return list.contains(type);
    }

}
