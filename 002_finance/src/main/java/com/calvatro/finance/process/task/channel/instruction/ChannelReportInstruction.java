/*
 * Builds channel reports one bill date at a time by sending a ChannelReportParamDTO through the
 * "channelChainTypeReport" handler chain. Both paths end in loopDateReport. process and
 * generateReport use the dates from the task parameter. refreshByChannelAndDate derives its dates
 * from the start of a given date's month up to the latest report end date found for the channel.
 * Reports are built per channel, not per store, because only the first entry's code and name are
 * used. Any failure ends the run and is reported through the robot.
 */
package com.calvatro.finance.process.task.channel.instruction;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.dubbo.common.utils.CollectionUtils;
import com.calvatro.finance.business.common.utils.DateUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.common.utils.WxRobotManager;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.common.HandleChainManager;
import com.calvatro.finance.model.dto.b2c.ChannelReportParamDTO;
import com.calvatro.finance.model.dto.channel.ChannelParamDTO;
import com.calvatro.finance.model.enums.channel.ChannelBaseParamDTO;
import com.calvatro.finance.process.task.BaseInstruction;
import com.calvatro.finance.process.task.channel.ChannelBaseHandler;
import com.calvatro.finance.service.channel.ChannelMonthReportService;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * @description 生成渠道报表
 */
@Component
public class ChannelReportInstruction extends BaseInstruction<ChannelBaseParamDTO> {

    @Resource
    private WxRobotManager wxRobotManager;

    @Resource
    private HandleChainManager handleChainManager;

    @Resource
    private ChannelBaseHandler channelBaseHandler;

    @Resource
    private ChannelMonthReportService channelMonthReportService;

    @MethodLog
    public void generateReport(ChannelBaseParamDTO dto) throws RuntimeException {
        List<Date> dateList = dto.getDates();
        List<ChannelParamDTO> channelParamDTOS = dto.getChannelParamList();
        if (CollectionUtils.isEmpty(channelParamDTOS)) {
            logger.warn("no channel to generateReport");
            return;
        }
        // Kept for the failure message, since the channel is identified by the first entry alone.
        ChannelParamDTO channelParamDTOFirst = channelParamDTOS.get(0); //渠道配置信息

        // One try surrounds all dates, so a failure on any date skips every later date of the run.
        try {
            loopDateReport(dateList, channelParamDTOS);
        } catch (Exception e) {
            String stackMessage = "生成报表失败,渠道:【" + channelParamDTOFirst.getChannelName() + "(" + channelParamDTOFirst.getChannelCode() + ")】";
            stackMessage += wxRobotManager.getStackMessage(e);
            wxRobotManager.sendRobotMessage(stackMessage);
        }
    }

    /**
     * Dates are used as given, without the formatDate step the other instructions apply.
     * Exceptions propagate to the caller, which reports them.
     */
    public void loopDateReport(List<Date> dateList, List<ChannelParamDTO> channelParamDTOS) throws Exception {
        for (Date currentBillDate : dateList) {
            ChannelReportParamDTO channelReportParamDTO = new ChannelReportParamDTO();
            channelReportParamDTO.setBillDate(currentBillDate);
            // Every entry after the first is ignored here; the list must be non-empty or get(0)
            // throws.
            channelReportParamDTO.setChannelCode(channelParamDTOS.get(0).getChannelCode());
            channelReportParamDTO.setChannelName(channelParamDTOS.get(0).getChannelName());
            handleChainManager.executeHandle("channelChainTypeReport", channelReportParamDTO);
        }
    }

    /**
     * 刷新一个时间段，以及该时间段的汇总报表数据
     *
     * @param startDate
     * @param endDate
     * @param channelCode
     */
    @MethodLog
    public void refreshByChannelAndDate(Date startDate, Date endDate, String channelCode) {
        // Channel parameters are built from the code alone, with null as the second argument. They
        // supply the name and code for both the reports and the alert.
        List<ChannelParamDTO> channelParamDTOS = channelBaseHandler.buildChannelParam(channelCode, null);
        Map<String, Object> params = new HashMap<>();
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        params.put("channelCode", channelCode);
        // The service derives the end date from the map's three keys. An empty result means no
        // report needs refreshing, so the method returns.
        Date lastDate = channelMonthReportService.getEndDateByParams(params);
        if (ObjectUtil.isEmpty(lastDate)) {
            logger.warn("没有需要更新的报表");
            return;
        }
        // The range starts at the first day of startDate's month, so a mid-month start still
        // refreshes the whole month up to lastDate. endDate only affects the query above.
        List<Date> dates = DateUtils.getDatesBetweenDays(FinDateUtils.getStartTimeOfMonth(startDate), lastDate);
        try {
            loopDateReport(dates, channelParamDTOS);
        } catch (Exception e) {
            String stackMessage = "刷新报表失败,渠道:【" + channelParamDTOS.get(0).getChannelName() + "(" + channelParamDTOS.get(0).getChannelCode() + ")】";
            stackMessage += wxRobotManager.getStackMessage(e);
            wxRobotManager.sendRobotMessage(stackMessage);
        }
    }

    /**
     * Task entry point; delegates to generateReport.
     */
    @Override
    public void process(ChannelBaseParamDTO channelBaseParamDTO) throws RuntimeException {
        generateReport(channelBaseParamDTO);
    }
}
