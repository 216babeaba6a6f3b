/*
 * Holds one transfer business type, value 1 for customer-service work-order payouts, and exports
 * the type list as a value-to-name map.
 */
package com.calvatro.finance.model.enums.trade.transfer;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Business type of a transfer.
 */
public enum TransferBusinessTypeEnum {

    KF_WORK_RECEIVER(1, "客服工单打款");

    private final Integer value;
    private final String name;

    TransferBusinessTypeEnum(Integer value, String name) {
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
     * With one constant the map has a single entry keyed 1; any constant added later appends after
     * it in declaration order.
     */
    public static Map<Integer, String> getAllTypes() {
        Map<Integer, String> map = new LinkedHashMap<>();
        for (TransferBusinessTypeEnum item : values()) {
            map.put(item.getValue(), item.getName());
        }
        return map;
    }
}
