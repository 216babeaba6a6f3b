/*
 * Holds the parameter keys for an ERP payment chain, each read as a string through getName.
 */
package com.calvatro.finance.model.enums.b2c;

public enum ErpPaymentChainParamsEnum {

    PLATFORM_CODE("platformCode"),
    CHANNEL_CODE("channelCode"),
    MERCHANT_ACCOUNT_NO("merchantAccountNo"),
    STORE_ID("storeId"),
    CHAIN("chain"),
    DATE("date"),
    START_DATE("startDate"),
    END_DATE("endDate"),

    DO_HISTORY_FLAG("history"),
    /**
     * Unlike the other constants, this one holds a number as text, so callers must parse it before
     * use.
     */
    MAX_DATE_LIST_SIZE("365");

    ErpPaymentChainParamsEnum(String name) {
        this.name = name;
    }

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
