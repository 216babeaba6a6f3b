/*
 * Builds a ChannelBookkeeping. Each build method sets one step on the single instance created with
 * the builder and returns the builder for chaining. build hands back that same instance, so build
 * calls made after it still change the object, and a builder reused for two payment types shares
 * one object.
 */
package com.calvatro.finance.process.task.channel.bookkeeping;

import com.calvatro.finance.process.task.AmountCompute;
import com.calvatro.finance.process.task.MergeProcess;

import java.util.List;

/**
 * Fills one ChannelBookkeeping step by step; build returns it.
 */
public class ChannelBookkeepingBuilder {

    private ChannelBookkeeping channelBookkeeping = new ChannelBookkeeping();

    public ChannelBookkeepingBuilder buildMergeProcess(List<MergeProcess> mergeProcessList) {
        channelBookkeeping.setMergeProcessList(mergeProcessList);
        return this;
    }

    public ChannelBookkeepingBuilder buildTaxDetailBatchProcess(BaseChannelBookkeepingTaxDetailBatchProcess taxDetailBatchProcess) {
        channelBookkeeping.setTaxDetailBatchProcess(taxDetailBatchProcess);
        return this;
    }

    public ChannelBookkeepingBuilder buildAmountCompute(AmountCompute amountCompute) {
        channelBookkeeping.setAmountCompute(amountCompute);
        return this;
    }

    public ChannelBookkeeping build() {
        return channelBookkeeping;
    }
}
