/*
 * Types the account that receives a transfer with keys 1 to 3, the third being a bank card, and
 * exports them as a key-to-name map.
 */
package com.calvatro.finance.model.enums.trade.transfer;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Type of the receiving account of a transfer.
 */
public enum PayAccountTypeEnum {

    ALIPAY(1, "支付宝"),
    WX(2, "微信"),
    BANK_CARD(3, "银行卡");

    private final Integer key;
    private final String name;

    PayAccountTypeEnum(Integer key, String name) {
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
     * Builds a new insertion-ordered map per call, giving keys 1, 2, 3 in declaration order so a
     * UI list keeps that order.
     */
    public static Map<Integer, String> getAllTypes() {
        Map<Integer, String> map = new LinkedHashMap<>();
        for (PayAccountTypeEnum item : values()) {
            map.put(item.getKey(), item.getName());
        }
        return map;
    }
}
