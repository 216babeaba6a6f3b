/*
 * Hands difference-amount statistics for a check request to DiffStaticsProcessBean and returns
 * null.
 */
package com.calvatro.finance.process.task.channel.chain.check;

import com.calvatro.finance.model.annotation.Chain;
import com.calvatro.finance.process.task.channel.ChannelCheckParamDTO;
import com.calvatro.finance.process.task.channel.bean.diffprocess.DiffStaticsProcessBean;
import com.calvatro.finance.process.task.channel.chain.CheckProcessChainHandler;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

/**
 * 差异金额统计
 */
@Component
@Chain(type = "channelChainTypeCheck", sort = 7)
public class DiffStatisticsChainHandler extends CheckProcessChainHandler {

    @Lazy // @Async bean in an injection cycle: a lazy proxy instead of the raw instance
    @Resource
    private DiffStaticsProcessBean diffStaticsProcessBean;

    /**
     * Unlike the sibling handlers, this method has no try/catch, so exceptions from statics reach
     * the caller unwrapped. There is also no support override, so the inherited gate decides when
     * this step runs.
     */
    @Override
    public String handle(ChannelCheckParamDTO channelCheckParamDTO) throws Exception {

        diffStaticsProcessBean.statics(channelCheckParamDTO);
        return null;
    }
}
