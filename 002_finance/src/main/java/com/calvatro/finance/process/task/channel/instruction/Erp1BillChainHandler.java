/*
 * Handler tagged with chain type "channelCheck1" and sort 0. It runs for instruction "erp1Bill" or
 * when no instructions are given.
 */
package com.calvatro.finance.process.task.channel.instruction;

import com.calvatro.finance.model.annotation.Chain;
import com.calvatro.finance.process.task.channel.ChannelBaseParamDTO;

import org.springframework.stereotype.Component;

@Component
@Chain(type="channelCheck1",sort = 0)
public class Erp1BillChainHandler extends ChannelCheckChainHandler{
    @Override
    public String handle(ChannelBaseParamDTO channelBaseParamDTO) {
        // It only prints a marker and returns a fixed acknowledgement string.
        System.out.println("ErpBillChainHandler1");
        return "ErpBillChainHandler1 ok";
    }

}
