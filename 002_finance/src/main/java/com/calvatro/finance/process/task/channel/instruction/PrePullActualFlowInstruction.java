/*
 * Pre-pulls actual channel flow. It resolves the channel-specific ChannelPrePullActualFlowService
 * from the DTO's channel code, then calls init and prePull on it with the same DTO.
 */
package com.calvatro.finance.process.task.channel.instruction;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.model.enums.channel.ChannelBaseParamDTO;
import com.calvatro.finance.process.task.BaseInstruction;
import com.calvatro.finance.process.task.channel.ChannelBeanFactory;
import com.calvatro.finance.process.task.channel.pull.pre.ChannelPrePullActualFlowService;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.springframework.stereotype.Component;

/**
 * 实际流水预拉取
 */
@Component
public class PrePullActualFlowInstruction extends BaseInstruction<ChannelBaseParamDTO> {
    protected final Logger logger = LogUtils.getLogger(this.getClass());

    @Resource
    private ChannelBeanFactory channelBeanFactory;

    @Override
    public void process(ChannelBaseParamDTO dto) throws RuntimeException {
        logger.info("-----PrePullActualFlowInstruction pull begin, {}-----", dto);
        ChannelPrePullActualFlowService channelPrePullActualFlowService = channelBeanFactory.createChannelPrePullActualFlowService(dto.getChannelCode());
        // init runs outside the try block, so its exceptions propagate unwrapped and are not
        // logged here.
        channelPrePullActualFlowService.init(dto);
        try {
            channelPrePullActualFlowService.prePull(dto);
        } catch (Exception e) {
            logger.error("prePull error", e);
            // prePull failures are logged and rethrown wrapped in a RuntimeException, matching
            // process's signature.
            throw new RuntimeException(e);
        }
    }
}
