package com.calvatro.finance.model.enums.channel;

/**
 * Flow a channel settlement is built from.
 */
public enum SettlementFlowTypeEnum {

    ONLINE_FLOW,
    OFFLINE_FLOW;
}
