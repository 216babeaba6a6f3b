/*
 * Pulls OMS bills for a channel by passing the whole DTO to ChannelOmsBillService.pull.
 */
package com.calvatro.finance.process.task.channel.instruction;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.model.enums.channel.ChannelBaseParamDTO;
import com.calvatro.finance.process.task.BaseInstruction;
import com.calvatro.finance.service.channel.ChannelOmsBillService;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.springframework.stereotype.Component;

/**
 * 渠道 Oms 账单拉取
 *
 */
@Component
public class PullChannelOmsBillInstruction extends BaseInstruction<ChannelBaseParamDTO> {

    protected final Logger logger = LogUtils.getLogger(this.getClass());

    @Resource
    private ChannelOmsBillService channelOmsBillService;

    @Override
    public void process(ChannelBaseParamDTO dto) throws RuntimeException {
        // No handling here: any exception from pull propagates unchanged to the runner.
        channelOmsBillService.pull(dto);
    }
}
