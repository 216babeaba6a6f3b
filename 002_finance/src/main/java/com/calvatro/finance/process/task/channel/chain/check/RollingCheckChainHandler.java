/*
 * Runs the rolling check by passing the request to the channelChainTypeCheckRolling handler chain.
 * Any failure is rethrown with a prefixed message and the original stack trace. Whether the step
 * runs depends on the request's history flag and bill date.
 */
package com.calvatro.finance.process.task.channel.chain.check;

import com.calvatro.finance.model.annotation.Chain;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.common.HandleChainManager;
import com.calvatro.finance.process.task.channel.ChannelCheckParamDTO;
import com.calvatro.finance.process.task.channel.chain.CheckProcessChainHandler;
import com.calvatro.finance.utils.DateUtils;

import java.util.Date;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * 滚动核对
 */
@Component
@Chain(type = "channelChainTypeCheck", sort = 2)
public class RollingCheckChainHandler extends CheckProcessChainHandler {

    @Resource
    private HandleChainManager handleChainManager;


    /**
     * 历史核对 则只跑月底那一天
     */
    @Override
    public boolean support(ChannelCheckParamDTO channelCheckParamDTO) {
        Date billDate = channelCheckParamDTO.getBillDate();
        Date date = DateUtils.getLastDayOfMonth(billDate);
        Boolean doHistoryFlag = channelCheckParamDTO.getDoHistoryFlag();
        // The Boolean flag is unboxed here, so a null doHistoryFlag throws NullPointerException.
        // Example: a mid-month bill date returns false when the flag is true and true when it is
        // false. The month's last day returns true either way.
        if(doHistoryFlag && !date.equals(billDate)){
            return false;
        }else{
            return true;
        }
    }

    @Override
    @MethodLog
    public String handle(ChannelCheckParamDTO channelCheckParamDTO) throws Exception {
        try {
            // The same DTO object is passed on, so values the sub-chain sets on it stay visible to
            // later handlers.
            handleChainManager.executeHandle("channelChainTypeCheckRolling", channelCheckParamDTO);
        } catch (Exception e) {
            String localeErrMessage = " 滚动核对出现异常:" + e.getMessage();
            Exception ex = new Exception(localeErrMessage);
            ex.setStackTrace(e.getStackTrace());
            throw ex;
        }

        return null;
    }
}
