/*
 * Has a single constant, key 1, with a display name; nothing maps a key back, so a stored key is
 * recognised by comparing it with getKey().
 */
package com.calvatro.finance.model.enums.b2b;

/**
 * Source of a processed-pool import.
 */
public enum CheckProcessedImportSouceEnum {

    UPLOAD_UPDATE_DIFFERENCES(1, "上传更新差异");

    private final Integer key;
    private final String name;

    CheckProcessedImportSouceEnum(Integer key, String name) {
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
