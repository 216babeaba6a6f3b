/*
 * Takes the monthly snapshot of the check pool for the CURRENT check type, keyed by the first day
 * of the bill date's month and the statistics number. It belongs to the snapshot chain without an
 * explicit sort value, and errors come back as a plain Exception with a step-specific message and
 * the original stack trace.
 */
package com.calvatro.finance.process.task.channel.chain.check.snapshot;

import com.calvatro.finance.model.annotation.Chain;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.dto.channel.ChannelParamDTO;
import com.calvatro.finance.model.enums.channel.CheckTypeEnum;
import com.calvatro.finance.process.task.channel.ChannelCheckParamDTO;
import com.calvatro.finance.process.task.channel.chain.CheckProcessChainHandler;
import com.calvatro.finance.service.channel.ChannelCheckPoolService;
import com.calvatro.finance.utils.DateUtils;

import java.util.Date;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * 月当期快照
 */
@Component
@Chain(type = "channelChainTypeCheckSnapshot")
public class CurrentSnapshotChainHandler extends CheckProcessChainHandler {

    @Resource
    private ChannelCheckPoolService channelCheckPoolService;


    @Override
    @MethodLog
    public String handle(ChannelCheckParamDTO channelCheckParamDTO) throws Exception {
        Date billDate = channelCheckParamDTO.getBillDate();
        // Normalises the bill date to its month start, so a bill date of the 17th and one of the
        // 30th in the same month both snapshot under that month's first day.
        Date firstDayOfMonth = DateUtils.getFirstDayOfMonth(billDate);
        String statisticsNo = channelCheckParamDTO.getStatisticsNo();
        ChannelParamDTO channelParamDTO = channelCheckParamDTO.getChannelParamDTO();

        try {
            channelCheckPoolService.checkPoolSnapshot(firstDayOfMonth, CheckTypeEnum.CURRENT,statisticsNo, channelParamDTO);
        } catch (Exception e) {
            String localeErrMessage = " 月当期快照出现异常:" + e.getMessage();
            Exception ex = new Exception(localeErrMessage);
            ex.setStackTrace(e.getStackTrace());
            throw ex;
        }
       return null;
    }
}
