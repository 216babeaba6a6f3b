/*
 * Base for check-chain handlers that take a ChannelCheckParamDTO and yield a String. The handler
 * accepts every request unless a subclass overrides support.
 */
package com.calvatro.finance.process.task.channel.chain;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.model.common.IHandler;
import com.calvatro.finance.process.task.channel.ChannelCheckParamDTO;

import org.slf4j.Logger;

public abstract class CheckProcessChainHandler implements IHandler<ChannelCheckParamDTO, String> {
    /**
     * Created with getClass(), so log lines carry the concrete subclass name.
     */
    protected final Logger logger = LogUtils.getLogger(getClass());

    @Override
    public boolean support(ChannelCheckParamDTO channelCheckParamDTO) {
        return true;
    }
}
