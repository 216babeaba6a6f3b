/*
 * On month-end bill dates, asks ChannelCheckPoolSnapshotService to compute statistics from the
 * first day of the bill month. The call uses the statistics number stored on the request and the
 * request's channel parameters. Failures are rethrown with a prefixed message and the original
 * stack trace.
 */
package com.calvatro.finance.process.task.channel.chain.check;

import com.calvatro.finance.model.annotation.Chain;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.dto.channel.ChannelParamDTO;
import com.calvatro.finance.process.task.channel.ChannelCheckParamDTO;
import com.calvatro.finance.process.task.channel.chain.CheckProcessChainHandler;
import com.calvatro.finance.service.channel.ChannelCheckPoolSnapshotService;
import com.calvatro.finance.utils.DateUtils;

import java.util.Date;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
@Chain(type = "channelChainTypeCheck", sort = 6)
public class StatisticsChainHandler extends CheckProcessChainHandler {

    @Resource
    private ChannelCheckPoolSnapshotService channelCheckPoolSnapshotService;



    @Override
    @MethodLog
    public boolean support(ChannelCheckParamDTO channelCheckParamDTO) {
        Date billDate = channelCheckParamDTO.getBillDate();
        // This gate does not check for an existing snapshot, unlike the gate SnapshotChainHandler
        // inherits. So this step does not depend on whether the snapshot step ran, and handle uses
        // whatever statistics number the DTO holds.
        if(!DateUtils.isMonthEnd(billDate)){
            return false;
        }
        return true;
    }

    @Override
    @MethodLog
    public String handle(ChannelCheckParamDTO channelCheckParamDTO) throws Exception {
        Date billDate = channelCheckParamDTO.getBillDate();
        //统计从月初开始的数据
        Date firstDayOfMonth = DateUtils.getFirstDayOfMonth(billDate);

        //根据核对时间和快照单号进行统计
        String statisticsNo = channelCheckParamDTO.getStatisticsNo();
        ChannelParamDTO channelParamDTO = channelCheckParamDTO.getChannelParamDTO();
        try {
            // Example: a bill date of 30 April gives a start date of 1 April for the statistics.
            channelCheckPoolSnapshotService.statistics(firstDayOfMonth, statisticsNo, channelParamDTO);
        } catch (Exception e) {
            String localeErrMessage = " 统计出现异常:"+e.getMessage();
            Exception ex  = new Exception(localeErrMessage);
            ex.setStackTrace(e.getStackTrace());
            throw ex;
        }
        return null;
    }
}
