/*
 * Per-channel bean, resolved by ChannelBeanFactory, that exposes its settlement configuration.
 */
package com.calvatro.finance.process.task.channel;

import com.calvatro.finance.process.task.channel.bookkeeping.SettlementConfig;

public interface ChannelSettlement {

    SettlementConfig getSettlementConfig();

}
