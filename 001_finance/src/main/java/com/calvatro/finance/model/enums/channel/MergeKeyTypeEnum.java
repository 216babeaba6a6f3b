package com.calvatro.finance.model.enums.channel;

/**
 * Key that bookkeeping rows are merged by.
 */
public enum MergeKeyTypeEnum {

    ORDER_BUSINESS_TYPE,
    ORDER_CHANNEL_PAYMENT_TYPE;
}
