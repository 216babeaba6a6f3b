/*
 * Handler tagged with chain type "channelCheck" and sort 0, selected by instruction "erpBill". It
 * prints a marker and returns a fixed acknowledgement.
 */
package com.calvatro.finance.process.task.channel.instruction;

import com.calvatro.finance.model.annotation.Chain;
import com.calvatro.finance.process.task.channel.ChannelBaseParamDTO;

import org.springframework.stereotype.Component;

@Component
@Chain(type="channelCheck",sort = 0)
public class ErpBillChainHandler extends ChannelCheckChainHandler{
    @Override
    public String handle(ChannelBaseParamDTO channelBaseParamDTO) {
        System.out.println("ErpBillChainHandler");
        return "ErpBillChainHandler ok";
    }




}
