/*
 * Names the three settlement bill operations by integer key and display name; getOperateName
 * converts a stored key back to its name.
 */
package com.calvatro.finance.model.enums.channel;

/**
 * Operations on a settlement bill, written to the config log.
 */
public enum ChanelSettleBillOperate {

    REGENERATE(1, "重新生成"),
    REVIEW(2, "复核"),
    CANCEL_REVIEW(3, "取消复核");

    private final Integer key;
    private final String name;

    ChanelSettleBillOperate(Integer key, String name) {
        this.key = key;
        this.name = name;
    }

    public Integer getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the name of the first constant whose key equals the argument, so 3 gives
     * CANCEL_REVIEW's name; an unmatched or null key gives null.
     */
    public static String getOperateName(Integer key) {
        for (ChanelSettleBillOperate item : values()) {
            if (item.getKey().equals(key)) {
                return item.getName();
            }
        }
        return null;
    }
}
