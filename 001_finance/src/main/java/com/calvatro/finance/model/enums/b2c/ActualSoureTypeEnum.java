/*
 * Enumerates the sources of payment-collection data as integer keys 1 to 5 with display text. It
 * offers no lookup method, so callers read getKey and getValue directly.
 */
package com.calvatro.finance.model.enums.b2c;

/**
 * 回款数据来源
 */
public enum ActualSoureTypeEnum {

    ONLINE_ACTUAL(1,"线上回款"),
    ONLINE_WALLET(2,"线上钱包"),
    FREIGHT(3,"运费"),
    OFFLINE_ACTUAL(4,"线下回款"),
    OFFLINE_WALLET(5,"线下钱包");

    private Integer key;

    private String value;

    public Integer getKey() {
        return key;
    }

    public void setKey(Integer key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    ActualSoureTypeEnum() {
    }

    ActualSoureTypeEnum(Integer key, String value) {
        this.key = key;
        this.value = value;
    }
}
