package com.calvatro.finance.model.enums.b2b;

/**
 * Keys of the ERP/OMS chain parameter string. MAX_DATE_LIST_SIZE holds the number "365" as its name.
 */
public enum ErpOmsChainParamsEnum {

    CHANNEL_CODE("channelCode"),
    CHAIN("chain"),
    DATE("date"),
    START_DATE("startDate"),
    END_DATE("endDate"),
    MAX_DATE_LIST_SIZE("365"),
    CONFIG_ID("configId"),
    DO_HISTORY_FLAG("history");

    private final String name;

    ErpOmsChainParamsEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
