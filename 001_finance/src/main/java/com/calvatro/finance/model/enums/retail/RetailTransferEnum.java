/*
 * Names the two retail transfer kinds, key 1 for settlement and 2 for liquidation, and offers a
 * key lookup and a key-to-name map.
 */
package com.calvatro.finance.model.enums.retail;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Transfer of retail orders: settlement or liquidation.
 */
public enum RetailTransferEnum {

    SETTLEMENT(1, "结算"),
    LIQUIDATION(2, "清算");

    private final Integer key;
    private final String name;

    RetailTransferEnum(Integer key, String name) {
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
     * Returns null for a null or unmatched key, for example getEnum(3), so callers must check the
     * result.
     */
    public static RetailTransferEnum getEnum(Integer key) {
        for (RetailTransferEnum item : values()) {
            if (item.getKey().equals(key)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Builds a new LinkedHashMap on each call, so the order is 1 then 2 and a caller may modify
     * its own map without affecting others.
     */
    public static Map<Integer, String> getAllTypes() {
        Map<Integer, String> map = new LinkedHashMap<>();
        for (RetailTransferEnum item : values()) {
            map.put(item.getKey(), item.getName());
        }
        return map;
    }
}
