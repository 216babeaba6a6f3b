package com.calvatro.finance.model.enums.channel;

/**
 * Check type of a pool row: current period, rolling, or source data.
 */
public enum CheckTypeEnum {

    CURRENT(1, "当期核对"),
    ROLLING(2, "滚动核对"),
    SOURCE(3, "源数据");

    private final Integer key;
    private final String name;

    CheckTypeEnum(Integer key, String name) {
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
