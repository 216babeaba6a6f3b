package com.calvatro.finance.model.enums.channel;

/**
 * Amount kind of a bookkeeping row; the key is stored as the row amount type.
 */
public enum AmountTypeEnum {

    NOT_INCLUDE_TAX("1", "不含税金额"),
    TAX("2", "税额"),
    TB_COMMISSION("3", "淘宝客佣金"),
    INNER_OUT_TOTAL("4", "内外合计");

    private final String key;
    private final String value;

    AmountTypeEnum(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
