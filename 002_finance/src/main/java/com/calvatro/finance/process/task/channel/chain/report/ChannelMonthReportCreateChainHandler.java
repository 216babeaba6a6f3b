/*
 * Generates the channel monthly report in the same way as the daily handler. It assigns a new
 * sequence number as the month code on the shared DTO, then runs the month detail build by store
 * and business type, then the month summary build by channel code.
 */
package com.calvatro.finance.process.task.channel.chain.report;

import com.calvatro.finance.model.annotation.Chain;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.common.IHandler;
import com.calvatro.finance.model.dto.b2c.ChannelReportParamDTO;
import com.calvatro.finance.service.channel.ChannelMonthReportDetailService;
import com.calvatro.finance.service.channel.ChannelMonthReportService;
import com.calvatro.finance.utils.SequenceUtil;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
@Chain(type = "channelChainTypeReport", sort = 2)
public class ChannelMonthReportCreateChainHandler implements IHandler<ChannelReportParamDTO, String> {

    @Resource
    private ChannelMonthReportDetailService channelMonthReportDetailService;
    @Resource
    private ChannelMonthReportService channelMonthReportService;

    @Override
    @MethodLog
    public boolean support(ChannelReportParamDTO channelReportParamDTO) {
        return true;
    }

    @Override
    @MethodLog
    public String handle(ChannelReportParamDTO channelReportParamDTO) throws Exception {
        try {
            // Requests a number with the same CHANNEL_REPORT key as the daily handler but stores
            // it as monthCode. Any dayCode already set on the same DTO is left untouched.
            String monthCode = SequenceUtil.getSeqNo("CHANNEL_REPORT", "");
            channelReportParamDTO.setMonthCode(monthCode);
            channelMonthReportDetailService.reportByStoreAndBusinessType(channelReportParamDTO);
            channelMonthReportService.reportByChannelCode(channelReportParamDTO);
        } catch (Exception e) {
            String localeErrMessage = "渠道报表月报表生成出现异常:" + e.getMessage();
            // Wrapped as a plain Exception whose prefix means "exception while generating the
            // channel monthly report".
            Exception ex = new Exception(localeErrMessage);
            ex.setStackTrace(e.getStackTrace());
            throw ex;
        }
        return null;
    }
}
