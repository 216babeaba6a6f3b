/*
 * Deletes the check-pool rows whose check type is CURRENT for the channel parameters in the
 * request, as the step registered with sort 1 in the snapshot chain.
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
@Chain(type = "channelChainTypeCheckSnapshot",sort = 1)
public class DelCurrentPoolDataChainHandler extends CheckProcessChainHandler {

    @Resource
    private ChannelCheckPoolService channelCheckPoolService;

    @Override
    @MethodLog
    public String handle(ChannelCheckParamDTO channelCheckParamDTO) throws Exception {
        try {
            // The check type is passed as the enum key rather than the enum itself, and the status
            // argument is null, so only the check type and channel parameters are supplied to
            // select the rows to delete.
            channelCheckPoolService.delPoolDataByCheckTypeAndCheckStatus(CheckTypeEnum.CURRENT.getKey(), null,channelCheckParamDTO.getChannelParamDTO());
        } catch (Exception e) {
            String localeErrMessage = " 删除核对池的当期标识的数据出现异常:" + e.getMessage();
            Exception ex = new Exception(localeErrMessage);
            ex.setStackTrace(e.getStackTrace());
            throw ex;
        }
       return null;
    }
}
