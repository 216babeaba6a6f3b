/*
 * Holds a single channel with its string code and name; getByCode finds it by that code.
 */
package com.calvatro.finance.model.enums.b2b;

/**
 * B2B sales channels.
 */
public enum B2BChannelEnum {

    B2B("110002", "示例云自建B2B");

    private final String code;
    private final String name;

    B2BChannelEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * Uses exact String equals, so only "110002" matches; null or " 110002" with a leading space
     * returns null.
     */
    public static B2BChannelEnum getByCode(String code) {
        for (B2BChannelEnum item : values()) {
            if (item.getCode().equals(code)) {
                return item;
            }
        }
        return null;
    }
}
