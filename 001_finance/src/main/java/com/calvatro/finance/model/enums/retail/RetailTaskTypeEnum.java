/*
 * Numbers the retail task kinds: key 0 is the parent task and keys 1 to 7 name the other kinds,
 * from OMS and third-party bill sync through charging, checks and settlement.
 */
package com.calvatro.finance.model.enums.retail;

/**
 * Types of the retail task rows.
 */
public enum RetailTaskTypeEnum {

    PARENT(0, "父任务"),
    SYNC_OMS(1, "同步OMS订单"),
    SYNC_THIRD_AND_CHARGE(2, "同步三方账单并计费"),
    OMS_CHARGE(3, "OMS订单计费"),
    MATCH_CHECK(4, "匹配核对"),
    RETURN_CHECK(5, "退货核对"),
    SETTLEMENT(6, "结算"),
    SYNC_JDJK(7, "同步京东健康");

    private final Integer key;
    private final String name;

    RetailTaskTypeEnum(Integer key, String name) {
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
