/*
 * Lists the company accounts a transfer can be paid from, keys 1 and 2, and exports them as a
 * key-to-name map.
 */
package com.calvatro.finance.model.enums.trade.transfer;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Accounts a transfer is paid from.
 */
public enum PayAccountEnum {

    COMPANY_ALIPAY(1, "公司支付宝账户"),
    COMPANY_WX(2, "公司微信账户");

    private final Integer key;
    private final String name;

    PayAccountEnum(Integer key, String name) {
        this.key = key;
        this.name = name;
    }

    public Integer getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    /**
     * Each call returns a fresh LinkedHashMap in declaration order, keys 1 then 2, with no lookup
     * from key back to constant.
     */
    public static Map<Integer, String> getAllTypes() {
        Map<Integer, String> map = new LinkedHashMap<>();
        for (PayAccountEnum item : values()) {
            map.put(item.getKey(), item.getName());
        }
        return map;
    }
}
