/*
 * Takes the monthly snapshot of the check pool for the ROLLING check type, keyed by the first day
 * of the bill date's month and the statistics number, as the step registered with sort 2 in the
 * snapshot chain. It mirrors the CURRENT snapshot handler, differing only in the check type, the
 * sort value and the error message.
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
 * 月滚动快照
 */
@Component
@Chain(type = "channelChainTypeCheckSnapshot",sort = 2)
public class RollingSnapshotChainHandler extends CheckProcessChainHandler {

    @Resource
    private ChannelCheckPoolService channelCheckPoolService;


    @Override
    @MethodLog
    public String handle(ChannelCheckParamDTO channelCheckParamDTO) throws Exception {
        Date billDate = channelCheckParamDTO.getBillDate();
        // For a bill date of the 31st, getFirstDayOfMonth yields the 1st of that month, so all
        // bill dates in one month share one snapshot date.
        Date firstDayOfMonth = DateUtils.getFirstDayOfMonth(billDate);
        String statisticsNo = channelCheckParamDTO.getStatisticsNo();
        ChannelParamDTO channelParamDTO = channelCheckParamDTO.getChannelParamDTO();

        try {
            channelCheckPoolService.checkPoolSnapshot(firstDayOfMonth, CheckTypeEnum.ROLLING,statisticsNo, channelParamDTO);
        } catch (Exception e) {
            String localeErrMessage = " 月滚动快照出现异常:" + e.getMessage();
            Exception ex = new Exception(localeErrMessage);
            ex.setStackTrace(e.getStackTrace());
            throw ex;
        }
       return null;
    }
}
