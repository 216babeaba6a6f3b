/*
 * Maps the integer rule-configuration codes 1 to 6 to display names. It can find a constant by its
 * code or build a code-to-name map of every constant.
 */
package com.calvatro.finance.model.enums.erp;

import java.util.Arrays;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * @Description: 规则配置内容枚举类
 */
public enum RuleConfigTypeEnum {
    SELF_A(1,"示例医药公司销售给A类客户(含调拨)"),
    SELF_B(2, "示例医药公司销售给B类客户"),
    SUBSIDIARY_B(3, "示例医药公司委托分子公司出库"),
    SELF_CARRY_OVER_COST(4, "示例医药公司结转成本"),
    CONSTITUENT_COMPANY_SALES_REVENUE(5, "分子公司销售收入记账"),
    CONSTITUENT_COMPANY_CARRY_OVER_COST(6, "分子公司结转成本记账");
    private Integer code;
    private String name;

    RuleConfigTypeEnum(Integer code, String name) {
        this.code = code;
        this.name = name;
    }

    public Integer getCode() {
        return code;
    }

    /**
     * Enum constants are single shared instances, so this setter changes the code that getEnum and
     * queryAllEnums see for every caller.
     */
    public void setCode(Integer code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Scans the constants in declaration order and returns null for an unknown or null code,
     * because equals(null) is false.
     */
    public static RuleConfigTypeEnum getEnum(Integer code) {
        return Arrays.stream(RuleConfigTypeEnum.values())
                .filter(ruleConfigTypeEnum -> ruleConfigTypeEnum.getCode().equals(code))
                .findFirst()
                .orElse(null);
    }

    /**
     * Collectors.toMap would throw on a repeated code, but the six codes are distinct, so each
     * maps once; no key order is promised.
     */
    public static Map<Integer,String> queryAllEnums() {
        return Arrays.stream(RuleConfigTypeEnum.values())
                .collect(Collectors.toMap(RuleConfigTypeEnum::getCode, RuleConfigTypeEnum::getName));
    }
}
