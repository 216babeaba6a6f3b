/*
 * Encodes the refund state as key 1 for success or 2 for failure, each with a display name; no
 * reverse lookup exists here.
 */
package com.calvatro.finance.model.enums.retail;

/**
 * Refund state reported to the receiver.
 */
public enum ReceiverRefundStateEnum {

    SUCCESS(1, "成功"),
    FAIL(2, "失败");

    private final Integer key;
    private final String name;

    ReceiverRefundStateEnum(Integer key, String name) {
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
