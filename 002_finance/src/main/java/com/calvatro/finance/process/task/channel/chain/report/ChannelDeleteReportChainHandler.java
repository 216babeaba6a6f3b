/*
 * Clears previously generated channel report data for the report chain. The same
 * ChannelReportParamDTO goes to the delete methods of four services in this order: day detail, day
 * summary, month detail, month summary. Unlike the two create handlers, it declares no sort value
 * and does not override support.
 */
package com.calvatro.finance.process.task.channel.chain.report;

import com.calvatro.finance.model.annotation.Chain;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.common.IHandler;
import com.calvatro.finance.model.dto.b2c.ChannelReportParamDTO;
import com.calvatro.finance.service.channel.ChannelDayReportDetailService;
import com.calvatro.finance.service.channel.ChannelDayReportService;
import com.calvatro.finance.service.channel.ChannelMonthReportDetailService;
import com.calvatro.finance.service.channel.ChannelMonthReportService;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
@Chain(type = "channelChainTypeReport")
public class ChannelDeleteReportChainHandler implements IHandler<ChannelReportParamDTO, String> {
    @Resource
    private ChannelDayReportDetailService channelDayReportDetailService;
    @Resource
    private ChannelDayReportService channelDayReportService;
    @Resource
    private ChannelMonthReportDetailService channelMonthReportDetailService;
    @Resource
    private ChannelMonthReportService channelMonthReportService;

    @Override
    @MethodLog
    public String handle(ChannelReportParamDTO channelReportParamDTO) throws Exception {
        try {

            // The four deletes run one after another, and this method opens no transaction of its
            // own. An exception from a later service therefore leaves the earlier deletions in
            // place unless a caller's transaction rolls them back.
            channelDayReportDetailService.deleteByParams(channelReportParamDTO);
            channelDayReportService.deleteByParams(channelReportParamDTO);
            channelMonthReportDetailService.deleteByParams(channelReportParamDTO);
            channelMonthReportService.deleteByParams(channelReportParamDTO);

        } catch (Exception e) {
            String localeErrMessage = "渠道报表删除数据出现异常:" + e.getMessage();
            // Wrapped with a prefix meaning "exception while deleting channel report data"; only
            // the message and stack trace carry over.
            Exception ex = new Exception(localeErrMessage);
            ex.setStackTrace(e.getStackTrace());
            throw ex;
        }
        return null;
    }
}
