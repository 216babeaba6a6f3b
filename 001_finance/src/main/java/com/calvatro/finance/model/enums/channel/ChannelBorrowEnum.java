/*
 * Defines the two bookkeeping directions, DEBIT with key 1 and CREDIT with key 2, each with a
 * display name; there is no lookup by key.
 */
package com.calvatro.finance.model.enums.channel;

/**
 * Bookkeeping direction: debit or credit.
 */
public enum ChannelBorrowEnum {

    DEBIT(1, "借"),
    CREDIT(2, "贷");

    private final Integer key;
    private final String name;

    ChannelBorrowEnum(Integer key, String name) {
        this.key = key;
        this.name = name;
    }

    public Integer getKey() {
        return key;
    }

    public String getName() {
        return name;
    }
}
