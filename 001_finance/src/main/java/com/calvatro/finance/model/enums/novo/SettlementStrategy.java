/*
 * Defines settlement strategies by integer code 1 to 3, each described by how it computes a
 * month's amount, and resolves one from a code passed as text.
 */
package com.calvatro.finance.model.enums.novo;

/**
 * 结算策略枚举
 */
public enum SettlementStrategy {
    MONTHLY_SETTLEMENT(1, "按月结算"),
    QUANTITY_PRICE_MONTH(2, "按月初数量*天单价*月天数计算"),
    DAILY_PRICE_MONTH(3, "按天单价*月天数计算");

    private final Integer code;
    private final String description;

    SettlementStrategy(Integer code, String description) {
        this.code = code;
        this.description = description;
    }

    public Integer getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    // 通过code获取枚举
    public static SettlementStrategy fromCode(String code) {
        for (SettlementStrategy strategy : SettlementStrategy.values()) {
            // Matching is on the decimal string, so "2" finds QUANTITY_PRICE_MONTH but "02" or
            // null finds nothing and the loop ends with null.
            if (String.valueOf(strategy.getCode()).equals(code)) {
                return strategy;
            }
        }
        return null;
    }
}
