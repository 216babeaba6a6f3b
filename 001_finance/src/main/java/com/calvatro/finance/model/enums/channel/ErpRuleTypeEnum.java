/*
 * Ties each ERP bill rule id to a bill type number and a rule name; lookups find a constant by
 * Long or String rule id, and getAllTypes exposes type-to-name pairs.
 */
package com.calvatro.finance.model.enums.channel;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * ERP bill rule types: the rule id, the bill type stored on the bill and its name.
 */
public enum ErpRuleTypeEnum {

    SALE_OUT(1L, 1, "销售出库"),
    SALE_RETURN(2L, 2, "销售退货"),
    SALE_REFUND(3L, 3, "销售退款");

    private final Long ruleId;
    private final Integer type;
    private final String ruleName;

    ErpRuleTypeEnum(Long ruleId, Integer type, String ruleName) {
        this.ruleId = ruleId;
        this.type = type;
        this.ruleName = ruleName;
    }

    public Long getRuleId() {
        return ruleId;
    }

    public Integer getType() {
        return type;
    }

    public String getRuleName() {
        return ruleName;
    }

    /**
     * Matches by Long equality, so 2L finds SALE_RETURN; null or an id outside 1 to 3 returns
     * null.
     */
    public static ErpRuleTypeEnum getEnumById(Long ruleId) {
        for (ErpRuleTypeEnum item : values()) {
            if (item.getRuleId().equals(ruleId)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Compares against the decimal text of each id, so "3" finds SALE_REFUND, while "03", " 3" or
     * null returns null.
     */
    public static ErpRuleTypeEnum getEnumById(String ruleId) {
        for (ErpRuleTypeEnum item : values()) {
            if (item.getRuleId().toString().equals(ruleId)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Keys the fresh map by type, not by rule id, in declaration order; the two numbers are equal
     * for all three constants.
     */
    public static Map<Integer, String> getAllTypes() {
        Map<Integer, String> map = new LinkedHashMap<>();
        for (ErpRuleTypeEnum item : values()) {
            map.put(item.getType(), item.getRuleName());
        }
        return map;
    }
}
