/*
 * Gives a pool row's manual processing state an integer key, 0 for UNDO or 1 for DONE, with a
 * display name.
 */
package com.calvatro.finance.model.enums.channel;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Manual processing status of a pool row.
 */
public enum ManualProcessingStatusEnum {

    UNDO(0, "未处理"),
    DONE(1, "已处理");

    private final Integer key;
    private final String name;

    ManualProcessingStatusEnum(Integer key, String name) {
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
     * Returns a new insertion-ordered map from key to name, 0 then 1, rebuilt on each call.
     */
    public static Map<Integer, String> getManualProcessingStatusEnumMap() {
        Map<Integer, String> map = new LinkedHashMap<>();
        for (ManualProcessingStatusEnum item : values()) {
            map.put(item.getKey(), item.getName());
        }
        return map;
    }
}
