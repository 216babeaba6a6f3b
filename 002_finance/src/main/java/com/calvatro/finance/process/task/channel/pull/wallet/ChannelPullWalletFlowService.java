/*
 * Contract for pulling wallet flow records for the subjects and dates held in a channel parameter
 * object.
 */
package com.calvatro.finance.process.task.channel.pull.wallet;

import com.calvatro.finance.model.enums.channel.ChannelBaseParamDTO;

/**
 * 根据主体 + 日期去拉去钱包流水
 *
 */
public interface ChannelPullWalletFlowService {

    void pull(ChannelBaseParamDTO channelBaseParamDTO) throws Exception;
}
