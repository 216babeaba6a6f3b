package com.calvatro.finance.model.enums.channel;

/**
 * Detail source a bookkeeping amount is split by.
 */
public enum SplitDetailTypeEnum {

    ERP,
    ERP_HIS,
    ERP_NOT_OPEN;
}
