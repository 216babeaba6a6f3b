package com.calvatro.finance.model.enums.merchant;

/**
 * Whether an actual pay bill still waits for its order to be synced.
 */
public enum SyncOrderFlagEnum {

    UNDO(0, "待同步"),
    TODO(1, "已同步");

    private final Integer key;
    private final String name;

    SyncOrderFlagEnum(Integer key, String name) {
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
