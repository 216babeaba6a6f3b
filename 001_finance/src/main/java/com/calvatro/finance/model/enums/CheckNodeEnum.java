/*
 * Maps six integer keys to node constants with text labels; getByKey turns a stored key back into
 * its constant.
 */
package com.calvatro.finance.model.enums;

/**
 * Type of a top check node; the key is stored as the node type.
 */
public enum CheckNodeEnum {

    B2C(1, "B2C对账"),
    B2B(2, "B2B对账"),
    ERP(3, "ERP销售出库结算"),
    DHAG_SETTLEMENT(4, "大华结算"),
    NOVO_SETTLEMENT(5, "诺和结算"),
    ERP_PURCHASE(6, "ERP采购结算");

    private final Integer key;
    private final String value;

    CheckNodeEnum(Integer key, String value) {
        this.key = key;
        this.value = value;
    }

    public Integer getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    /**
     * Scans values() in order and compares with equals, so getByKey(4) gives DHAG_SETTLEMENT and a
     * null or unknown key gives null rather than an exception.
     */
    public static CheckNodeEnum getByKey(Integer key) {
        for (CheckNodeEnum item : values()) {
            if (item.getKey().equals(key)) {
                return item;
            }
        }
        return null;
    }
}
