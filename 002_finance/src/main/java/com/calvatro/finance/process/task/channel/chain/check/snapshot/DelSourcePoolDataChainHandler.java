/*
 * Deletes the check-pool rows whose check type is SOURCE for the channel parameters in the
 * request, registered with sort 4 in the snapshot chain, one below the rolling-to-source copy
 * handler at sort 5.
 */
package com.calvatro.finance.process.task.channel.chain.check.snapshot;

import com.calvatro.finance.model.annotation.Chain;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.enums.channel.CheckTypeEnum;
import com.calvatro.finance.process.task.channel.ChannelCheckParamDTO;
import com.calvatro.finance.process.task.channel.chain.CheckProcessChainHandler;
import com.calvatro.finance.service.channel.ChannelCheckPoolService;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * 根据 checkType和checkStatus 删除池子中的数据
 */
@Component
@Chain(type = "channelChainTypeCheckSnapshot",sort = 4)
public class DelSourcePoolDataChainHandler extends CheckProcessChainHandler {

    @Resource
    private ChannelCheckPoolService channelCheckPoolService;

    @Override
    @MethodLog
    public String handle(ChannelCheckParamDTO channelCheckParamDTO) throws Exception {
        try {
            // This is the same call as in the CURRENT delete handler but with the SOURCE key, and
            // the status argument is null, so only the check type is supplied.
            channelCheckPoolService.delPoolDataByCheckTypeAndCheckStatus(CheckTypeEnum.SOURCE.getKey(), null,channelCheckParamDTO.getChannelParamDTO());
        } catch (Exception e) {
            String localeErrMessage = " 删除核对池的源标识的数据出现异常:" + e.getMessage();
            Exception ex = new Exception(localeErrMessage);
            ex.setStackTrace(e.getStackTrace());
            throw ex;
        }
       return null;
    }
}
