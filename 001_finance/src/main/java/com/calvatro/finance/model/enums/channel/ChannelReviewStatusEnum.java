/*
 * Lists the four review states of a settlement bill, keyed 0 to 3, and offers two lookups: one
 * from a key to its name, and one returning the full key-to-name map.
 */
package com.calvatro.finance.model.enums.channel;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Review status of a settlement bill.
 */
public enum ChannelReviewStatusEnum {

    NOT_REVIEWED(0, "未复核"),
    REVIEWING(1, "复核中"),
    REVIEWED(2, "已复核"),
    REVIEW_FAILED(3, "复核失败");

    private final Integer key;
    private final String name;

    ChannelReviewStatusEnum(Integer key, String name) {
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
     * Scans the values in order, so key 2 gives REVIEWED's name; an unknown key or null gives
     * null.
     */
    public static String getName(Integer key) {
        for (ChannelReviewStatusEnum item : values()) {
            if (item.getKey().equals(key)) {
                return item.getName();
            }
        }
        return null;
    }

    /**
     * Builds a new LinkedHashMap on every call, so entries follow declaration order (0, 1, 2, 3)
     * and callers may modify the result without affecting later calls.
     */
    public static Map<Integer, String> getAllTypes() {
        Map<Integer, String> map = new LinkedHashMap<>();
        for (ChannelReviewStatusEnum item : values()) {
            map.put(item.getKey(), item.getName());
        }
        return map;
    }
}
