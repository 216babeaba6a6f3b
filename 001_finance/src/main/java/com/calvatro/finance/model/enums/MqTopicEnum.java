/*
 * Pairs each constant with a topic code and a tag, read through getCode and getTag; there is no
 * lookup by code, so callers pick constants by name.
 */
package com.calvatro.finance.model.enums;

/**
 * MQ topics and tags this program sends to.
 */
public enum MqTopicEnum {

    DHAG_CLAIM("finance_dhag_claim", "dhag_claim"),
    TRANSFER_TO_CUSTOMER("finance_transfer_to_customer", "transfer");

    private final String code;
    private final String tag;

    MqTopicEnum(String code, String tag) {
        this.code = code;
        this.tag = tag;
    }

    public String getCode() {
        return code;
    }

    public String getTag() {
        return tag;
    }
}
