/*
 * Defines the four bookkeeping types, sales revenue and cost carry-over for the company and for
 * its subsidiaries, keyed by codes 1 to 4. BookkeepingBusinessEnum assigns one of these types to
 * every business line.
 */
package com.calvatro.finance.model.enums.erp;

import java.util.Arrays;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * 记账类型
 *
 */
public enum BookkeepingTypeEnum {
    SALES_REVENUE(1, "销售收入记账"),
    CARRY_OVER_COST(2, "结转成本记账"),
    CONSTITUENT_COMPANY_SALES_REVENUE(3, "分子公司销售收入记账"),
    CONSTITUENT_COMPANY_CARRY_OVER_COST(4, "分子公司结转成本记账");

    private Integer code;
    private String name;

    BookkeepingTypeEnum(Integer code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Returns code to name for all four types in a map with no guaranteed order.
     */
    public static Map<Integer, String> queryAllEnums() {
        return Arrays.stream(BookkeepingTypeEnum.values()).collect(Collectors.toMap(BookkeepingTypeEnum::getCode, BookkeepingTypeEnum::getName));
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
