/*
 * Assigns each task log type an integer key from 1 to 5 with a display name; keys are read through
 * getKey, and there is no reverse lookup.
 */
package com.calvatro.finance.model.enums;

/**
 * Type of a task log row.
 */
public enum TaskLogTypeEnum {

    CHANNEL_B2C_CHECK(1, "渠道B2C对账"),
    PLATFORM_PAYMENT_CHECK(2, "平台支付对账"),
    RETAIL_CHECK(3, "零售对账"),
    TRANSFER_PAYMENT(4, "转账打款"),
    ERP_SALE_OUT_BOOKKEEPING(5, "ERP销售出库记账");

    private final Integer key;
    private final String name;

    TaskLogTypeEnum(Integer key, String name) {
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
