/*
 * Handler tagged with chain type "channelCheck" and sort 1, selected by instruction "omsBill" or
 * when the instruction list is empty.
 */
package com.calvatro.finance.process.task.channel.instruction;

import com.calvatro.finance.model.annotation.Chain;
import com.calvatro.finance.process.task.channel.ChannelBaseParamDTO;

import org.springframework.stereotype.Component;

@Component
@Chain(type="channelCheck",sort = 1)
public class OmsBillChainHandler extends ChannelCheckChainHandler {

    @Override
    public String handle(ChannelBaseParamDTO channelBaseParamDTO) {
        // It prints a marker and returns a fixed acknowledgement string.
        System.out.println("OmsBillChainHandler");
        return "OmsBillChainHandler ok";
    }
}
