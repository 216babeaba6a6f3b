/*
 * Walks a transfer through values 0 to 6: pending review, rejected, waiting, in progress,
 * succeeded, failed, or succeeded offline. Both static methods build a value-to-name map in
 * declaration order.
 */
package com.calvatro.finance.model.enums.trade.transfer;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Status of a transfer.
 */
public enum TransferStatusEnum {

    TOBEREVIEWED(0, "待审核"),
    AUDITREJECT(1, "审核驳回"),
    TOBETRANSFERRED(2, "待转账"),
    INTRANSFER(3, "转账中"),
    TRANSFERSUCCEEDED(4, "转账成功"),
    TRANSFERFAILED(5, "转账失败"),
    OFFLINETRANSFERSUCCEEDED(6, "线下转账成功");

    private final Integer value;
    private final String name;

    TransferStatusEnum(Integer value, String name) {
        this.value = value;
        this.name = name;
    }

    public Integer getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns a new LinkedHashMap keyed 0 to 6 on each call, so callers can change it without
     * touching what other callers receive.
     */
    public static Map<Integer, String> getTransferStatusMap() {
        Map<Integer, String> map = new LinkedHashMap<>();
        for (TransferStatusEnum item : values()) {
            map.put(item.getValue(), item.getName());
        }
        return map;
    }

    /**
     * Produces the same contents as getTransferStatusMap, keyed 0 to 6 in declaration order.
     */
    public static Map<Integer, String> getAllStatus() {
        Map<Integer, String> map = new LinkedHashMap<>();
        for (TransferStatusEnum item : values()) {
            map.put(item.getValue(), item.getName());
        }
        return map;
    }
}
