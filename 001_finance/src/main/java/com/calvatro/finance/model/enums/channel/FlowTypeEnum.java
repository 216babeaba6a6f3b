package com.calvatro.finance.model.enums.channel;

/**
 * Kind of flow data a channel task handles; the name is the data task type.
 */
public enum FlowTypeEnum {

    ACTUAL_PAY_FLOW(1, "actualPayFlow"),
    IMPORT_DATA(2, "importData"),
    ANALYSIS_FLOW(3, "analysisFlow"),
    IMPORT_FLOW(4, "importFlow");

    private final Integer key;
    private final String name;

    FlowTypeEnum(Integer key, String name) {
        this.key = key;
        this.name = name;
    }

    public Integer getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public static String getTaskType(Integer key) {
        for (FlowTypeEnum item : values()) {
            if (item.getKey().equals(key)) {
                return item.getName();
            }
        }
        return null;
    }
}
