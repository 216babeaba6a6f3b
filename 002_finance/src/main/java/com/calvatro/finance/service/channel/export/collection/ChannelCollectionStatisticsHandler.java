/*
 * Exports the channel monthly report list page by page. Each call writes the big-data threshold as
 * count and the passed row's id as maxId into the request's query DTO, then runs the mapper's page
 * query with it. Each result is copied into an Excel row, and the bill month, the start and end
 * dates and the update time are turned into text.
 */
package com.calvatro.finance.service.channel.export.collection;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.finance.business.mapper.channel.ChannelMonthReportMapper;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.IDataExportHandlerCustom;
import com.calvatro.finance.model.dto.channel.ChannelCollectionStatisticsQueryDTO;
import com.calvatro.finance.model.vo.channel.ChannelMonthReportExcelVO;
import com.calvatro.finance.model.vo.channel.ChannelMonthReportVO;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Component;

@Component
public class ChannelCollectionStatisticsHandler extends IDataExportHandlerCustom<ChannelMonthReportExcelVO> {

    @Resource
    private ChannelMonthReportMapper channelMonthReportMapper;


    @Override
    public List<ChannelMonthReportExcelVO> listExportData(ChannelMonthReportExcelVO vo, DataExportParamCustom<?> param) {
        // A null row starts from id 0; otherwise its id becomes the next maxId.
        Long id = 0L;
        if (vo != null) {
            id = vo.getId();
        }
        ChannelCollectionStatisticsQueryDTO queryData = (ChannelCollectionStatisticsQueryDTO) param.getQueryData();
        // The query DTO from the request is changed in place, so each call overwrites the count
        // and maxId left by the previous one.
        queryData.setCount(param.getBigDataThreshold());
        queryData.setMaxId(id);
        List<ChannelMonthReportVO> channelMonthReportVOS = channelMonthReportMapper.selectPage(queryData);
        List<ChannelMonthReportExcelVO> excelVOS = new ArrayList<>();
        channelMonthReportVOS.forEach(v -> {
            ChannelMonthReportExcelVO channelMonthReportExcelVO = new ChannelMonthReportExcelVO();
            BeanUtils.copyProperties(v, channelMonthReportExcelVO);
            // Each date field is formatted only when present. The bill month keeps only the year
            // and month, as yyyy-MM, and the update time adds the time of day, as yyyy-MM-dd
            // HH:mm:ss.
            if (ObjectUtil.isNotEmpty(v.getBillMonth())) {
                channelMonthReportExcelVO.setBillMonth(DateFormatUtils.format(v.getBillMonth(), "yyyy-MM"));
            }
            if (ObjectUtil.isNotEmpty(v.getStartDate())) {
                channelMonthReportExcelVO.setStartDate(DateFormatUtils.format(v.getStartDate(), "yyyy-MM-dd"));
            }
            if (ObjectUtil.isNotEmpty(v.getEndDate())) {
                channelMonthReportExcelVO.setEndDate(DateFormatUtils.format(v.getEndDate(), "yyyy-MM-dd"));
            }
            if (ObjectUtil.isNotEmpty(v.getUpdateTime())) {
                channelMonthReportExcelVO.setUpdateTime(DateFormatUtils.format(v.getUpdateTime(), "yyyy-MM-dd HH:mm:ss"));
            }
            excelVOS.add(channelMonthReportExcelVO);
        });
        return excelVOS;
    }

    public String getExportType() {
        return "channelCollectionStatisticsExport";
    }

}
