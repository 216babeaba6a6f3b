/*
 * Generates the channel daily report as one step of the report chain: it stamps a fresh day code
 * onto the shared ChannelReportParamDTO, then has the detail service build rows by store and
 * business type, then has the summary service build rows by channel code. Any failure is rethrown
 * as a plain Exception with a prefixed message.
 */
package com.calvatro.finance.process.task.channel.chain.report;

import com.calvatro.finance.model.annotation.Chain;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.common.IHandler;
import com.calvatro.finance.model.dto.b2c.ChannelReportParamDTO;
import com.calvatro.finance.service.channel.ChannelDayReportDetailService;
import com.calvatro.finance.service.channel.ChannelDayReportService;
import com.calvatro.finance.utils.SequenceUtil;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
@Chain(type = "channelChainTypeReport", sort = 1)
public class ChannelDayReportCreateChainHandler implements IHandler<ChannelReportParamDTO, String> {

    @Resource
    private ChannelDayReportDetailService channelDayReportDetailService;
    @Resource
    private ChannelDayReportService channelDayReportService;

    @Override
    @MethodLog
    public boolean support(ChannelReportParamDTO channelReportParamDTO) {
        return true;
    }

    @Override
    @MethodLog
    public String handle(ChannelReportParamDTO channelReportParamDTO) throws Exception {
        try {
            // The code is written onto the DTO before either service runs, so both services
            // receive the same dayCode.
            String dayCode = SequenceUtil.getSeqNo("CHANNEL_REPORT", "");
            channelReportParamDTO.setDayCode(dayCode);
            channelDayReportDetailService.reportByStoreAndBusinessType(channelReportParamDTO);
            channelDayReportService.reportByChannelCode(channelReportParamDTO);
        } catch (Exception e) {
            String localeErrMessage = "渠道报表日报表生成出现异常:" + e.getMessage();
            // The prefix means "exception while generating the channel daily report". Copying the
            // stack trace keeps the original failure site, but the original exception is not
            // attached as the cause.
            Exception ex = new Exception(localeErrMessage);
            ex.setStackTrace(e.getStackTrace());
            throw ex;
        }
        return null;
    }
}
