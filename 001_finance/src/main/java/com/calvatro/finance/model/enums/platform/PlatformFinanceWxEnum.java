/*
 * Gives each finance type an integer key and a display value; keys run 1 to 4 with 99 set apart
 * for UNKNOWN, so a new type can take 5 without colliding.
 */
package com.calvatro.finance.model.enums.platform;

/**
 * Finance types of the WeChat platform flow.
 */
public enum PlatformFinanceWxEnum {

    TRADE(1, "交易"),
    RECHARGE(2, "充值"),
    WITHDRAWAL(3, "提现"),
    TRANSFER_ACCOUNTS(4, "转账"),
    UNKNOWN(99, "未知");

    private final Integer key;
    private final String value;

    PlatformFinanceWxEnum(Integer key, String value) {
        this.key = key;
        this.value = value;
    }

    public Integer getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
