/*
 * Merges freight settlement documents per order by handing the whole request to an
 * OrderFreightMergeProcess, as a step of the freight chain registered without an explicit sort
 * value.
 */
package com.calvatro.finance.process.task.channel.chain.freightbill;

import com.calvatro.finance.model.annotation.Chain;
import com.calvatro.finance.process.task.channel.ChannelCheckParamDTO;
import com.calvatro.finance.process.task.channel.bean.diffprocess.OrderFreightMergeProcess;
import com.calvatro.finance.process.task.channel.chain.CheckProcessChainHandler;

import org.springframework.stereotype.Component;

/**
 * 运费单以订单为维度 合并结算单
 */
@Component
@Chain(type = "channelChainTypeCheckFreight")
public class OrderMergeChainHandler extends CheckProcessChainHandler {

    @Override
    public String handle(ChannelCheckParamDTO channelCheckParamDTO) throws Exception {
        // A fresh process object is built on each call instead of being injected.
        OrderFreightMergeProcess orderFreightMergeProcess = new OrderFreightMergeProcess();
        orderFreightMergeProcess.merge(channelCheckParamDTO);
        return null;
    }
}
