/*
 * Per-channel pre-pull contract on the shared parameter DTO, with an init step and a prePull
 * request step.
 */
package com.calvatro.finance.process.task.channel.pull.pre;

import com.calvatro.finance.model.enums.channel.ChannelBaseParamDTO;

public interface ChannelPrePullActualFlowService {


    void prePull(ChannelBaseParamDTO channelBaseParamDTO) throws Exception;


    void init(ChannelBaseParamDTO channelBaseParamDTO);
}
