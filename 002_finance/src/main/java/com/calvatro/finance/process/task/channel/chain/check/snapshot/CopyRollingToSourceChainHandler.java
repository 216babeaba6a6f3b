/*
 * Copies the rolling-pool data for one check code into the source data through
 * ChannelCheckPoolService, as the step registered with sort 5 in the snapshot chain. Failures are
 * rethrown as a plain Exception carrying a step-specific message prefix and the original stack
 * trace.
 */
package com.calvatro.finance.process.task.channel.chain.check.snapshot;

import com.calvatro.finance.model.annotation.Chain;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.dto.channel.ChannelParamDTO;
import com.calvatro.finance.process.task.channel.ChannelCheckParamDTO;
import com.calvatro.finance.process.task.channel.chain.CheckProcessChainHandler;
import com.calvatro.finance.service.channel.ChannelCheckPoolService;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * 将滚动库数据复制到源数据库
 */
@Component
@Chain(type = "channelChainTypeCheckSnapshot",sort = 5)
public class CopyRollingToSourceChainHandler extends CheckProcessChainHandler {

    @Resource
    private ChannelCheckPoolService channelCheckPoolService;

    @Override
    @MethodLog
    public String handle(ChannelCheckParamDTO channelCheckParamDTO) throws Exception {
        String checkCode = channelCheckParamDTO.getCheckCode();
        ChannelParamDTO channelParamDTO = channelCheckParamDTO.getChannelParamDTO();

        try {
            channelCheckPoolService.copyRollingDataToSourceData(checkCode,channelParamDTO);
        } catch (Exception e) {
            String localeErrMessage = " 将滚动数据复制变更为源数据出现异常:" + e.getMessage();
            Exception ex = new Exception(localeErrMessage);
            // Copying the stack trace keeps the failing frames visible, but the original exception
            // type and cause are not kept, only its message text.
            ex.setStackTrace(e.getStackTrace());
            throw ex;
        }
       return null;
    }
}
