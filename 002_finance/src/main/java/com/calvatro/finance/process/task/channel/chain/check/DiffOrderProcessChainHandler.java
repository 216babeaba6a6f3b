/*
 * Processes the difference orders written after difference location, and only for bill dates that
 * fall on the last day of their month. Each run builds a fresh ChannelDiffOrderImportProcess with
 * new, not through injection, and lets its deepPagination walk the request. Any failure is
 * rethrown with a prefixed message and the original stack trace.
 */
package com.calvatro.finance.process.task.channel.chain.check;

import com.calvatro.finance.model.annotation.Chain;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.process.task.channel.ChannelCheckParamDTO;
import com.calvatro.finance.process.task.channel.chain.CheckProcessChainHandler;
import com.calvatro.finance.process.task.channel.check.ChannelDiffOrderImportProcess;
import com.calvatro.finance.utils.DateUtils;

import java.util.Date;

import org.springframework.stereotype.Component;

/**
 * 处理 差异定位之后写入的 差异订单
 */
@Component
@Chain(type = "channelChainTypeCheck", sort = 8)
public class DiffOrderProcessChainHandler extends CheckProcessChainHandler {

    @Override
    @MethodLog
    public boolean support(ChannelCheckParamDTO channelCheckParamDTO) {
        Date billDate = channelCheckParamDTO.getBillDate();
        Date date = DateUtils.getLastDayOfMonth(billDate);
        // Date.equals compares exact millisecond instants, so the bill date must match the
        // returned last-day value including its time part. For example, the 15th of a month
        // returns false.
        if (!date.equals(billDate)) {
            return false;
        }
        return true;
    }

    @Override
    @MethodLog
    public String handle(ChannelCheckParamDTO channelCheckParamDTO) throws Exception {


        try{

            ChannelDiffOrderImportProcess channelDiffOrderImportProcess = new ChannelDiffOrderImportProcess();
            channelDiffOrderImportProcess.deepPagination(channelCheckParamDTO);
        }catch (Exception e){
            String localeErrMessage = " 处理导入的已处理数据出现异常:"+e.getMessage();
            Exception ex  = new Exception(localeErrMessage);
            ex.setStackTrace(e.getStackTrace());
            throw ex;
        }

        return null;
    }
}
