/*
 * Holds the key strings, such as "chain" and "startDate", used for a sale-out settlement chain
 * parameter string; getName returns the exact key.
 */
package com.calvatro.finance.model.enums.erp;

/**
 * Keys of the sale-out settlement chain parameter string.
 */
public enum SaleOutSettlementChainParamsEnum {

    CHAIN("chain"),
    DATE("date"),
    START_DATE("startDate"),
    END_DATE("endDate"),
    BUSINESS_CODE("businessCode");

    private final String name;

    SaleOutSettlementChainParamsEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
