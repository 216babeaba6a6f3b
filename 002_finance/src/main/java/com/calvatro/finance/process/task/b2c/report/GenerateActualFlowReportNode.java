/*
 * Rebuilds the channel day and month reports for each bill date in the request; platform codes are
 * skipped entirely. For each date, one ChannelReportParamDTO carries the date, channel code and
 * name through four steps in a fixed order: delete the old day reports, generate day reports,
 * delete the old month reports, generate month reports. Deleting before generating means a rerun
 * for a date replaces the earlier rows. Each generate step stamps a fresh sequence code onto the
 * shared parameter object before calling the services.
 */
package com.calvatro.finance.process.task.b2c.report;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.finance.model.dto.b2c.ChannelReportParamDTO;
import com.calvatro.finance.model.dto.b2c.ErpPaymentChainDTO;
import com.calvatro.finance.service.channel.ChannelDayReportDetailService;
import com.calvatro.finance.service.channel.ChannelDayReportService;
import com.calvatro.finance.service.channel.ChannelMonthReportDetailService;
import com.calvatro.finance.service.channel.ChannelMonthReportService;
import com.calvatro.finance.utils.SequenceUtil;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeComponent;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @description GenerateActualFlowReportNode 生成渠道日报、月报
 */
@LiteflowComponent("generateActualFlowReportNode")
public class GenerateActualFlowReportNode extends NodeComponent {
    protected Logger logger = LoggerFactory.getLogger(this.getClass());

    @Resource
    private ChannelDayReportDetailService channelDayReportDetailService;
    @Resource
    private ChannelDayReportService channelDayReportService;
    @Resource
    private ChannelMonthReportDetailService channelMonthReportDetailService;
    @Resource
    private ChannelMonthReportService channelMonthReportService;

    @Override
    public void process() throws Exception {//任务开始
        logger.info("generateActualFlowReportComponent 业务处理");
        ErpPaymentChainDTO dto = this.getRequestData();
        logger.info("GenerateActualFlowReportComponent process ErpPaymentChainDTO:{}", JSONObject.toJSONString(dto));
        //getIsPlatform如果是平台码则不需要生成渠道报表
        if (dto.getPlatformCodeEnum().getIsPlatform()) {
            return;
        }
        // An empty date list produces no reports. The month steps run once for each date in the
        // list rather than once per month.
        List<Date> dateList = dto.getDateList();
        for (Date currentBillDate : dateList) {
            //准备报表参数
            ChannelReportParamDTO channelReportParamDTO = new ChannelReportParamDTO();
            channelReportParamDTO.setBillDate(currentBillDate);
            // On this path the code is not a platform, so the enum's code and name are used as the
            // channel code and channel name.
            channelReportParamDTO.setChannelCode(dto.getPlatformCodeEnum().getCode());
            channelReportParamDTO.setChannelName(dto.getPlatformCodeEnum().getName());
            //先删除上一版日报
            deleteDayReport(channelReportParamDTO);
            //再生成日报
            generateDayReport(channelReportParamDTO);
            //先删除上一版月报
            deleteMonthReport(channelReportParamDTO);
            //再生成月报
            generateMonthReport(channelReportParamDTO);
        }
    }

    /**
     * 删除上个版本的渠道日报明细， 渠道日报
     *
     * @param channelReportParamDTO
     */
    private void deleteDayReport(ChannelReportParamDTO channelReportParamDTO) {
        //删除上个版本的渠道日报明细
        channelDayReportDetailService.deleteByParams(channelReportParamDTO);
        //删除上个版本的渠道日报
        channelDayReportService.deleteByParams(channelReportParamDTO);
    }

    /**
     * 生成渠道日报
     *
     * @param channelReportParamDTO
     */
    private void generateDayReport(ChannelReportParamDTO channelReportParamDTO) {
        //生成渠道日报明细, 再生成渠道日报
        String dayCode = SequenceUtil.getSeqNo("CHANNEL_REPORT", "");
        // A new sequence number is drawn on every call and set on the shared parameter, so the
        // detail rows and the summary made in the next two calls share the same dayCode.
        channelReportParamDTO.setDayCode(dayCode);
        channelDayReportDetailService.reportByStoreAndBusinessType(channelReportParamDTO);
        channelDayReportService.reportByChannelCode(channelReportParamDTO);
    }

    /**
     * 删除上个版本的渠道月报明细， 渠道月报
     *
     * @param channelReportParamDTO
     */
    private void deleteMonthReport(ChannelReportParamDTO channelReportParamDTO) {
        //删除上个版本的渠道月报明细
        channelMonthReportDetailService.deleteByParams(channelReportParamDTO);
        //删除上个版本的渠道月报
        channelMonthReportService.deleteByParams(channelReportParamDTO);
    }

    /**
     * 生成渠道月报
     *
     * @param channelReportParamDTO
     */
    private void generateMonthReport(ChannelReportParamDTO channelReportParamDTO) {
        //生成渠道月报明细, 再生成月报
        String monthCode = SequenceUtil.getSeqNo("CHANNEL_REPORT", "");
        // Drawn separately from dayCode, so one bill date ends up with two distinct codes. The
        // dayCode set earlier stays on the same parameter object.
        channelReportParamDTO.setMonthCode(monthCode);
        channelMonthReportDetailService.reportByStoreAndBusinessType(channelReportParamDTO);
        channelMonthReportService.reportByChannelCode(channelReportParamDTO);
    }
}
