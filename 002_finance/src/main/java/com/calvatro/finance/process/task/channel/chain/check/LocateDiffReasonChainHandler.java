/*
 * Locates difference reasons through the ChannelCheck carried on the request, behind a gate. The
 * gate lets the step run only on the last day of a month, and only when the snapshot service finds
 * no pool snapshot from the month's first day for the request's channel code and store. The
 * snapshot query is the only external lookup in the gate. handle itself only delegates to
 * locateDiffReason and wraps failures with a prefixed message and the original stack trace.
 */
package com.calvatro.finance.process.task.channel.chain.check;

import com.calvatro.finance.business.common.utils.FinDateTimeUtils;
import com.calvatro.finance.model.annotation.Chain;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.dto.channel.ChannelParamDTO;
import com.calvatro.finance.process.task.channel.ChannelCheck;
import com.calvatro.finance.process.task.channel.ChannelCheckParamDTO;
import com.calvatro.finance.process.task.channel.chain.CheckProcessChainHandler;
import com.calvatro.finance.service.channel.ChannelCheckPoolSnapshotService;
import com.calvatro.finance.utils.DateUtils;

import java.util.Date;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * 差异原因定位
 */
@Component
@Chain(type = "channelChainTypeCheck", sort = 4)
public class LocateDiffReasonChainHandler extends CheckProcessChainHandler {

    @Resource
    private ChannelCheckPoolSnapshotService channelCheckPoolSnapshotService;

    @Override
    @MethodLog
    public boolean support(ChannelCheckParamDTO channelCheckParamDTO) {
        Date billDate = channelCheckParamDTO.getBillDate();
        Date date = DateUtils.getLastDayOfMonth(billDate);
        // The date check comes first, so the snapshot query runs only on month-end dates.
        // Date.equals needs an exact instant match, time part included.
        if(!date.equals(billDate)){
            return false;
        }

        //查询月首如果有值则不走差异原因定位
        Date firstDayOfMonth = DateUtils.getFirstDayOfMonth(billDate);
        ChannelParamDTO channelParamDTO = channelCheckParamDTO.getChannelParamDTO();
        String channelCode = channelParamDTO.getChannelCode();
        Long storeId = channelParamDTO.getStoreId();
        // Example: for a bill date on the last day of March, the query uses March 1. A snapshot
        // found there makes support return false and logs a warning through the inherited logger.
        boolean hasDateSnapShot = channelCheckPoolSnapshotService.existsWithDate(firstDayOfMonth, channelCode, storeId);
        if(hasDateSnapShot){
            logger.warn("{}日期之后已经存在快照",FinDateTimeUtils.transferDateStr(firstDayOfMonth));
            return false;
        }
        return true;
    }

    @Override
    @MethodLog
    public String handle(ChannelCheckParamDTO channelCheckParamDTO) throws Exception {

        ChannelCheck channelCheck = channelCheckParamDTO.getChannelCheck();
        try {
            channelCheck.locateDiffReason(channelCheckParamDTO);
        } catch (Exception e) {
            String localeErrMessage = " 差异原因定位出现异常:" + e.getMessage();
            Exception ex = new Exception(localeErrMessage);
            ex.setStackTrace(e.getStackTrace());
            throw ex;
        }
        return null;
    }
}
