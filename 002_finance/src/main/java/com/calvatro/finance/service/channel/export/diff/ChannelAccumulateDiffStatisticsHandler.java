/*
 * Produces one batch of rolling-account difference statistics for an export. Paging values are
 * written onto the typed query DTO carried by the export parameters, the mapper is queried with
 * that DTO, and each result is copied into an Excel row. The bill month and update time are turned
 * into separate string columns.
 */
package com.calvatro.finance.service.channel.export.diff;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.finance.business.mapper.channel.ChannelAccumulateDiffStaticsMapper;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.IDataExportHandlerCustom;
import com.calvatro.finance.model.dto.channel.ChannelAccumulateDiffStaticsQueryDTO;
import com.calvatro.finance.model.vo.channel.ChannelAccumulateDiffStaticsExcelVO;
import com.calvatro.finance.model.vo.channel.ChannelAccumulateDiffStaticsVO;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Component;

/**
 * @description:滚存账差额统计-导出
 **/
@Component
public class ChannelAccumulateDiffStatisticsHandler extends IDataExportHandlerCustom<ChannelAccumulateDiffStaticsExcelVO> {
    @Resource
    private ChannelAccumulateDiffStaticsMapper channelAccumulateDiffStaticsMapper;
    @Override
    public List<ChannelAccumulateDiffStaticsExcelVO> listExportData(ChannelAccumulateDiffStaticsExcelVO vo, DataExportParamCustom<?> param) {
        // 每次查询的最大id
        Long id = 0L;
        if (vo != null) {
            id = vo.getId();
        }
        // The cast requires the query data to be a ChannelAccumulateDiffStaticsQueryDTO. The count
        // and maxId setters then change that same object, so it keeps the values from the latest
        // call.
        ChannelAccumulateDiffStaticsQueryDTO queryData = (ChannelAccumulateDiffStaticsQueryDTO) param.getQueryData();
        queryData.setCount(param.getBigDataThreshold());
        queryData.setMaxId(id);
        List<ChannelAccumulateDiffStaticsVO> channelAccumulateDiffStaticsVOS = channelAccumulateDiffStaticsMapper.selectPage(queryData);
        List<ChannelAccumulateDiffStaticsExcelVO> excelVOS = new ArrayList<>();
        channelAccumulateDiffStaticsVOS.forEach(v->{
            ChannelAccumulateDiffStaticsExcelVO channelAccumulateDiffStaticsExcelVO = new ChannelAccumulateDiffStaticsExcelVO();
            // Fields with matching names and types are copied; billMonthStr and updateTimeStr are
            // only filled by the steps below, and stay null when their source value is null.
            BeanUtils.copyProperties(v,channelAccumulateDiffStaticsExcelVO);
            if(ObjectUtil.isNotEmpty(v.getBillMonth())){
                // The bill month keeps only year and month, while the update time below keeps the
                // full time down to seconds.
                channelAccumulateDiffStaticsExcelVO.setBillMonthStr(DateFormatUtils.format(v.getBillMonth(),"yyyy-MM"));
            }
            if(ObjectUtil.isNotEmpty(v.getUpdateTime())){
                channelAccumulateDiffStaticsExcelVO.setUpdateTimeStr(DateFormatUtils.format(v.getUpdateTime(),"yyyy-MM-dd HH:mm:ss"));
            }
            excelVOS.add(channelAccumulateDiffStaticsExcelVO);
        });
        return excelVOS;
    }

    /**
     * Fixed key that identifies this export.
     */
    public String getExportType() {
        return "channelAccumulateDiffStatisticsExport";
    }
}
