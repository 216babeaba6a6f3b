/*
 * Gives the two detail row levels of the channel collection report an integer key, 1 or 2, and a
 * display name; callers compare getKey() against stored values because no lookup exists.
 */
package com.calvatro.finance.model.enums.channel;

/**
 * Level of a channel collection report detail row.
 */
public enum ChannelCollectionDetailType {

    STORE_DETAIL(1, "门店汇总"),
    COST_DETAIL(2, "费用明细");

    private final Integer key;
    private final String name;

    ChannelCollectionDetailType(Integer key, String name) {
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
