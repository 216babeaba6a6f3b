package com.calvatro.finance.model.enums.novo;

/**
 * Keys of the novo settlement chain parameter string. MAX_DATE_LIST_SIZE holds the number "365" as its name.
 */
public enum NovoSettlementChainParamsEnum {

    CHAIN("chain"),
    DATE("date"),
    START_DATE("startDate"),
    END_DATE("endDate"),
    MAX_DATE_LIST_SIZE("365"),
    STORE_ID("storeId"),
    DO_HISTORY_FLAG("history");

    private final String name;

    NovoSettlementChainParamsEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
