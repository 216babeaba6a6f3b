/*
 * Generates a statistics number from the CHANNEL_STATISTICS_NO sequence, stores it on the request,
 * and runs the channelChainTypeCheckSnapshot chain. It extends LocateDiffReasonChainHandler, so it
 * inherits that class's support gate: the last day of the month, with no snapshot found from the
 * first day.
 */
package com.calvatro.finance.process.task.channel.chain.check;

import com.calvatro.finance.model.annotation.Chain;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.common.HandleChainManager;
import com.calvatro.finance.process.task.channel.ChannelCheckParamDTO;
import com.calvatro.finance.utils.SequenceUtil;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * 生成快照
 */
@Component
@Chain(type = "channelChainTypeCheck", sort = 5)
public class SnapshotChainHandler extends LocateDiffReasonChainHandler {

    @Resource
    private HandleChainManager handleChainManager;

    @Override
    @MethodLog
    public String handle(ChannelCheckParamDTO channelCheckParamDTO) throws Exception {

        //生成快照单号
        String statisticsNo = SequenceUtil.getSeqNo("CHANNEL_STATISTICS_NO", "");
        // StatisticsChainHandler reads this value back from the DTO. The sequence call sits
        // outside the try, so its failures are not wrapped.
        channelCheckParamDTO.setStatisticsNo(statisticsNo);

        try {
            handleChainManager.executeHandle("channelChainTypeCheckSnapshot", channelCheckParamDTO);
        } catch (Exception e) {
            String localeErrMessage = " 快照出现异常:" + e.getMessage();
            Exception ex = new Exception(localeErrMessage);
            ex.setStackTrace(e.getStackTrace());
            throw ex;
        }
        return null;
    }
}
