/*
 * Copies order codes back to the check pool by calling syncOrderCodeToPool on the ChannelCheck
 * held by the request. Failures are rethrown with a prefixed message and the original stack trace.
 */
package com.calvatro.finance.process.task.channel.chain.check;

import com.calvatro.finance.model.annotation.Chain;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.process.task.channel.ChannelCheckParamDTO;
import com.calvatro.finance.process.task.channel.chain.CheckProcessChainHandler;

import org.springframework.stereotype.Component;

/**
 * 同步订单号返回到核对池
 */
@Component
@Chain(type = "channelChainTypeCheck")
public class SyncOrderCodeToPoolChainHandler extends CheckProcessChainHandler {

    @Override
    @MethodLog
    public String handle(ChannelCheckParamDTO channelCheckParamDTO) throws Exception {
        // @Chain gives no sort here, so this handler's position comes from the annotation's
        // default. With no support override, the inherited gate decides when it runs.
        try {
            channelCheckParamDTO.getChannelCheck().syncOrderCodeToPool(channelCheckParamDTO);
        } catch (Exception e) {
            String localeErrMessage =" 同步订单号到核对池出现异常:"+e.getMessage();
            Exception ex  = new Exception(localeErrMessage);
            ex.setStackTrace(e.getStackTrace());
            throw ex;
        }
        return null;
    }
}
