/*
 * Starts the current-period check for one request. It draws a new check code from the
 * CHANNEL_CHECK_CODE sequence, stores the code on the shared parameter DTO, and then runs the
 * channelChainTypeCheckCurrent handler chain with that same DTO, so the handlers in that sub-chain
 * can read the code.
 */
package com.calvatro.finance.process.task.channel.chain.check;

import com.calvatro.finance.model.annotation.Chain;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.common.HandleChainManager;
import com.calvatro.finance.process.task.channel.ChannelCheckParamDTO;
import com.calvatro.finance.process.task.channel.chain.CheckProcessChainHandler;
import com.calvatro.finance.utils.SequenceUtil;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * 当期核对
 */
@Component
@Chain(type = "channelChainTypeCheck", sort = 1)
public class CurrentCheckChainHandler extends CheckProcessChainHandler {

    @Resource
    private HandleChainManager handleChainManager;

    @Override
    @MethodLog
    public String handle(ChannelCheckParamDTO channelCheckParamDTO) throws Exception {
        // The sequence call is inside the try, so a failure to get a code is wrapped the same way
        // as a failure in the sub-chain.
        try {
            //生成核对编码
            String checkCode = SequenceUtil.getSeqNo("CHANNEL_CHECK_CODE", "");
            channelCheckParamDTO.setCheckCode(checkCode);

            handleChainManager.executeHandle("channelChainTypeCheckCurrent", channelCheckParamDTO);
        } catch (Exception e) {
            String localeErrMessage = " 当期核对出现异常:" + e.getMessage();
            // The new Exception copies the stack trace but has no cause set, so only the message
            // text of the original exception is carried forward.
            Exception ex = new Exception(localeErrMessage);
            ex.setStackTrace(e.getStackTrace());
            throw ex;
        }

        return null;
    }
}
