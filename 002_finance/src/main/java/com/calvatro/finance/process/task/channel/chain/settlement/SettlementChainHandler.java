/*
 * Base for settlement chain steps: it fixes the IHandler types to ChannelSettlementParamDTO in and
 * String out, gives each subclass a logger named after its concrete class, and accepts every
 * parameter unless support is overridden.
 */
package com.calvatro.finance.process.task.channel.chain.settlement;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.model.common.IHandler;
import com.calvatro.finance.process.task.channel.ChannelSettlementParamDTO;

import org.slf4j.Logger;

public abstract class SettlementChainHandler implements IHandler<ChannelSettlementParamDTO,String> {

    protected final Logger logger = LogUtils.getLogger(getClass());

    @Override
    public boolean support(ChannelSettlementParamDTO settlementParamDTO) {
        return true;
    }

}
