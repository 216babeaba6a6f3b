/*
 * Lists the bookkeeping business lines, each tying a unique code to a display group, a name, a
 * BookkeepingTypeEnum type, a RuleConfigTypeEnum entry and a base rule id. The first four lines
 * each form their own group. The rest come in sales-revenue and carry-over-cost pairs for one
 * company, and each pair shares groupCode, name and base rule id. getEnum and queryAllEnums work
 * by code, while queryShowEnums and queryCodeByGroupCode work by group, so a list can show one
 * entry per group and then expand a chosen group back to its codes.
 */
package com.calvatro.finance.model.enums.erp;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * 分公司业务枚举
 *
 */
public enum BookkeepingBusinessEnum {

    SELF_A(1, 1, "示例企业销售给A类客户(含调拨)", BookkeepingTypeEnum.SALES_REVENUE, RuleConfigTypeEnum.SELF_A, 1L),
    SELF_B(2, 2, "示例企业销售给B类客户", BookkeepingTypeEnum.SALES_REVENUE, RuleConfigTypeEnum.SELF_B, 1L),
    SUBSIDIARY_B(3, 3, "示例企业委托分子公司出库", BookkeepingTypeEnum.SALES_REVENUE, RuleConfigTypeEnum.SUBSIDIARY_B, 1L),
    SELF_CARRY_OVER_COST(4, 4, "示例企业结转成本", BookkeepingTypeEnum.CARRY_OVER_COST, RuleConfigTypeEnum.SELF_CARRY_OVER_COST, 1L),
    SHANGHAI_HYS_SALES_REVENUE(5, 5, "示例企业甲", BookkeepingTypeEnum.CONSTITUENT_COMPANY_SALES_REVENUE, RuleConfigTypeEnum.CONSTITUENT_COMPANY_SALES_REVENUE, 3L),
    /**
     * Pairs with the line above: it has the same groupCode 5, name and base rule id, but code 6
     * and the cost bookkeeping type.
     */
    SHANGHAI_HYS_CARRY_OVER_COST(6, 5, "示例企业甲", BookkeepingTypeEnum.CONSTITUENT_COMPANY_CARRY_OVER_COST, RuleConfigTypeEnum.CONSTITUENT_COMPANY_CARRY_OVER_COST, 3L),
    WUHAN_BEIJING_HYS_SALES_REVENUE(7, 7, "示例企业乙", BookkeepingTypeEnum.CONSTITUENT_COMPANY_SALES_REVENUE, RuleConfigTypeEnum.CONSTITUENT_COMPANY_SALES_REVENUE, 4L),
    WUHAN_BEIJING_HYS_CARRY_OVER_COST(8, 7, "示例企业乙", BookkeepingTypeEnum.CONSTITUENT_COMPANY_CARRY_OVER_COST, RuleConfigTypeEnum.CONSTITUENT_COMPANY_CARRY_OVER_COST, 4L),
    ONLINE_HYS_SALES_REVENUE(9, 9, "示例企业丙", BookkeepingTypeEnum.CONSTITUENT_COMPANY_SALES_REVENUE, RuleConfigTypeEnum.CONSTITUENT_COMPANY_SALES_REVENUE, 5L),
    ONLINE_HYS_CARRY_OVER_COST(10, 9, "示例企业丙", BookkeepingTypeEnum.CONSTITUENT_COMPANY_CARRY_OVER_COST, RuleConfigTypeEnum.CONSTITUENT_COMPANY_CARRY_OVER_COST, 5L),
    ZHONGSHAN_HYS_SALES_REVENUE(11, 11, "示例企业丁", BookkeepingTypeEnum.CONSTITUENT_COMPANY_SALES_REVENUE, RuleConfigTypeEnum.CONSTITUENT_COMPANY_SALES_REVENUE, 6L),
    ZHONGSHAN_HYS_CARRY_OVER_COST(12, 11, "示例企业丁", BookkeepingTypeEnum.CONSTITUENT_COMPANY_CARRY_OVER_COST, RuleConfigTypeEnum.CONSTITUENT_COMPANY_CARRY_OVER_COST, 6L),
    HEINAN_HYS_SALES_REVENUE(13, 13, "示例企业戊", BookkeepingTypeEnum.CONSTITUENT_COMPANY_SALES_REVENUE, RuleConfigTypeEnum.CONSTITUENT_COMPANY_SALES_REVENUE, 7L),
    HEINAN_HYS_CARRY_OVER_COST(14, 13, "示例企业戊", BookkeepingTypeEnum.CONSTITUENT_COMPANY_CARRY_OVER_COST, RuleConfigTypeEnum.CONSTITUENT_COMPANY_CARRY_OVER_COST, 7L),
    JINAN_BEIJING_HYS_SALES_REVENUE(15, 15, "示例企业己", BookkeepingTypeEnum.CONSTITUENT_COMPANY_SALES_REVENUE, RuleConfigTypeEnum.CONSTITUENT_COMPANY_SALES_REVENUE, 8L),
    JINAN_BEIJING_HYS_CARRY_OVER_COST(16, 15, "示例企业己", BookkeepingTypeEnum.CONSTITUENT_COMPANY_CARRY_OVER_COST, RuleConfigTypeEnum.CONSTITUENT_COMPANY_CARRY_OVER_COST, 8L);

    private Integer code;
    /**
     * Not unique: a cost line takes its sales line's code as its group code, so 6, 8, 10, 12, 14
     * and 16 never appear as groups.
     */
    private Integer groupCode;
    private RuleConfigTypeEnum ruleConfigTypeEnum;
    private String name;
    /**
     * Set to 1 for each of the first four lines and to 3 through 8 for the six pairs, with one id
     * shared within each pair.
     */
    private Long companyBookkeepingBaseRuleId;
    private BookkeepingTypeEnum typeEnum;

    BookkeepingBusinessEnum(Integer code, Integer groupCode, String name, BookkeepingTypeEnum typeEnum, RuleConfigTypeEnum ruleConfigTypeEnum, Long companyBookkeepingBaseRuleId) {
        this.code = code;
        this.groupCode = groupCode;
        this.name = name;
        this.typeEnum = typeEnum;
        this.ruleConfigTypeEnum = ruleConfigTypeEnum;
        this.companyBookkeepingBaseRuleId = companyBookkeepingBaseRuleId;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public Integer getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(Integer groupCode) {
        this.groupCode = groupCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BookkeepingTypeEnum getTypeEnum() {
        return typeEnum;
    }

    public void setTypeEnum(BookkeepingTypeEnum typeEnum) {
        this.typeEnum = typeEnum;
    }

    public RuleConfigTypeEnum getRuleConfigTypeEnum() {
        return ruleConfigTypeEnum;
    }

    public void setRuleConfigTypeEnum(RuleConfigTypeEnum ruleConfigTypeEnum) {
        this.ruleConfigTypeEnum = ruleConfigTypeEnum;
    }

    public Long getCompanyBookkeepingBaseRuleId() {
        return companyBookkeepingBaseRuleId;
    }

    public void setCompanyBookkeepingBaseRuleId(Long companyBookkeepingBaseRuleId) {
        this.companyBookkeepingBaseRuleId = companyBookkeepingBaseRuleId;
    }

    /**
     * Linear scan by code that returns null for an unknown or null code.
     */
    public static BookkeepingBusinessEnum getEnum(Integer code) {
        return Arrays.stream(BookkeepingBusinessEnum.values()).filter(enumValue -> enumValue.getCode().equals(code)).findFirst().orElse(null);
    }

    /**
     * Codes are unique, so toMap never meets a duplicate key; it would throw IllegalStateException
     * if two constants shared a code. The map has no guaranteed order.
     */
    public static Map<Integer, String> queryAllEnums() {
        return Arrays.stream(BookkeepingBusinessEnum.values()).collect(Collectors.toMap(BookkeepingBusinessEnum::getCode, BookkeepingBusinessEnum::getName));
    }

    public static Map<Integer, String> queryShowEnums() {
        // Keeps the first constant met for each group code, which is the sales line of a pair.
        // Both lines of a pair carry the same name, so the result has ten entries, for example 5
        // maps to 示例企业甲.
        return Arrays.stream(BookkeepingBusinessEnum.values()).collect(Collectors.toMap(BookkeepingBusinessEnum::getGroupCode, BookkeepingBusinessEnum::getName, (o1, o2) -> o1));
    }

    /**
     * Expands a group to its member codes in declaration order: 5 gives [5, 6] and 1 gives [1]. A
     * non-group code such as 6, or null, gives an empty list.
     */
    public static List<Integer> queryCodeByGroupCode(Integer groupCode) {
        return Arrays.stream(BookkeepingBusinessEnum.values()).filter(p -> p.getGroupCode().equals(groupCode)).map(BookkeepingBusinessEnum::getCode).collect(Collectors.toList());
    }
}
