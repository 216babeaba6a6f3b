/*
 * Synchronises offline actual bills by passing the channel parameter DTO unchanged to
 * OfflineActualBillService.sync, with no logging or error handling of its own.
 */
package com.calvatro.finance.process.task.channel.instruction;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.model.enums.channel.ChannelBaseParamDTO;
import com.calvatro.finance.process.task.BaseInstruction;
import com.calvatro.finance.service.channel.OfflineActualBillService;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.springframework.stereotype.Component;

/**
 * 同步线下流水指令
 */
@Component
public class SyncOfflineActualBillInstruction extends BaseInstruction<ChannelBaseParamDTO> {

    protected final Logger logger = LogUtils.getLogger(this.getClass());

    @Resource
    private OfflineActualBillService offlineActualBillService;

    @Override
    public void process(final ChannelBaseParamDTO dto) throws RuntimeException {
        // Exceptions from sync propagate to whatever runs the instruction.
        offlineActualBillService.sync(dto);
    }
}
