/*
 * Declares the single entry point that runs bookkeeping for a channel settlement parameter.
 */
package com.calvatro.finance.process.task.channel;

public interface BookkeepingProcess {

    /**
     * 记账主流程
     */
    void bookkeeping(ChannelSettlementParamDTO paramDTO);

}
