/*
 * Maps value 1 to ONLINE_ERP and value 2 to OFFLINE_ERP with display names; no method turns a
 * value back into a constant.
 */
package com.calvatro.finance.model.enums.b2c;

/**
 * Where an ERP bill came from.
 */
public enum ErpSourceTypeEnum {

    ONLINE_ERP(1, "线上ERP"),
    OFFLINE_ERP(2, "线下ERP");

    private final Integer value;
    private final String name;

    ErpSourceTypeEnum(Integer value, String name) {
        this.value = value;
        this.name = name;
    }

    public Integer getValue() {
        return value;
    }

    public String getName() {
        return name;
    }
}
