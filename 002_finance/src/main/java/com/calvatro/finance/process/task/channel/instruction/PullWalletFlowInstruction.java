/*
 * Pulls wallet flow for one channel: the factory picks the ChannelPullWalletFlowService
 * implementation from the DTO's channel code, and that service's pull receives the whole DTO.
 */
package com.calvatro.finance.process.task.channel.instruction;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.model.enums.channel.ChannelBaseParamDTO;
import com.calvatro.finance.process.task.BaseInstruction;
import com.calvatro.finance.process.task.channel.ChannelBeanFactory;
import com.calvatro.finance.process.task.channel.pull.wallet.ChannelPullWalletFlowService;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.springframework.stereotype.Component;

/**
 * 钱包流水拉取指令
 *
 */
@Component
public class PullWalletFlowInstruction extends BaseInstruction<ChannelBaseParamDTO> {

    protected final Logger logger = LogUtils.getLogger(this.getClass());

    @Resource
    private ChannelBeanFactory channelBeanFactory;

    @Override
    public void process(ChannelBaseParamDTO dto) throws RuntimeException {
        logger.info("-----PullWalletFlowInstruction pull begin, {}-----", dto);
        // Resolved on each call, so the channel code in the DTO alone decides which implementation
        // runs.
        ChannelPullWalletFlowService pullWalletFlowService = channelBeanFactory.createChannelPullWalletFlowService(dto.getChannelCode());
        try {
            pullWalletFlowService.pull(dto);
        } catch (Exception e) {
            logger.error("pullWalletFlowService pull error", e);
            // Any exception, checked ones included, is logged and rethrown inside a
            // RuntimeException, so the instruction fails.
            throw new RuntimeException(e);
        }
    }
}
