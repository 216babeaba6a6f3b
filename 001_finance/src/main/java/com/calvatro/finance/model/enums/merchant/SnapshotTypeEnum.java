/*
 * Keys a merchant check pool snapshot as CURRENT 1 or DIFF 2 with display names, and offers no
 * lookup.
 */
package com.calvatro.finance.model.enums.merchant;

/**
 * Snapshot type of a merchant check pool row.
 */
public enum SnapshotTypeEnum {

    CURRENT(1, "当期"),
    DIFF(2, "差异");

    private final Integer key;
    private final String name;

    SnapshotTypeEnum(Integer key, String name) {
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
