package com.calvatro.finance.model.enums;

/**
 * Which part of the channel task runs: the check only, the settlement only, or all steps.
 */
public enum ChannelTaskTypeEnum {

    CHECK,
    SETTLEMENT,
    All;
}
