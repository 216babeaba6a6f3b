/*
 * Follows a task row from key 0 waiting, through 1 running, to 2 success or 3 failure, each key
 * with a display name.
 */
package com.calvatro.finance.model.enums.retail;

/**
 * Status of a task row.
 */
public enum TaskStatusEnum {

    TODO(0, "待执行"),
    DOING(1, "执行中"),
    SUCCESS(2, "成功"),
    FAIL(3, "失败");

    private final Integer key;
    private final String name;

    TaskStatusEnum(Integer key, String name) {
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
