/*
 * Produces one batch of check-pool snapshot statistics for an export. It merges the caller's query
 * parameters with paging values, queries the mapper, and copies each result into an Excel row
 * unchanged. getTaskType lets a request pick its own task type, falling back to the export key.
 */
package com.calvatro.finance.service.channel.export.diff;

import com.calvatro.finance.business.mapper.channel.ChannelCheckPoolSnapshotStatisticsMapper;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.IDataExportHandlerCustom;
import com.calvatro.finance.model.vo.channel.ChannelCheckPoolSnapshotStatisticsExcelVO;
import com.calvatro.finance.model.vo.channel.ChannelCheckPoolSnapshotStatisticsVO;
import com.calvatro.project.support.data.model.DataExportParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Component;

/**
 * @description:对账池快照统计-导出
 **/
@Component
public class ChannelCheckPoolSnapshotStatisticsHandler extends IDataExportHandlerCustom<ChannelCheckPoolSnapshotStatisticsExcelVO> {
    @Resource
    private ChannelCheckPoolSnapshotStatisticsMapper mapper;
    @Override
    protected List<ChannelCheckPoolSnapshotStatisticsExcelVO> listExportData(ChannelCheckPoolSnapshotStatisticsExcelVO ExcelVO, DataExportParamCustom param) {
        Long id = 0L;//上一次导出的最大id，初始为0
        if(ExcelVO!=null) {
            id = ExcelVO.getId();
        }

        Map<String, Object> map = new HashMap<>();
        // Caller parameters go in first, so the count and maxId put next take precedence over any
        // keys with the same names.
        map.putAll(param.getParameters());//实际条件
        map.put("count",param.getBigDataThreshold());
        map.put("maxId", id);

        //用mybatis查询数据
        List<ChannelCheckPoolSnapshotStatisticsVO> vos = mapper.selectPage(map);

        //转换dto
        List<ChannelCheckPoolSnapshotStatisticsExcelVO> excelVOS = new ArrayList<>();
        vos.forEach(v ->{
            ChannelCheckPoolSnapshotStatisticsExcelVO ExcelVOReturn = new ChannelCheckPoolSnapshotStatisticsExcelVO();
            // Rows are copied by matching property name only; no field is formatted or converted
            // in this handler.
            BeanUtils.copyProperties(v, ExcelVOReturn);
            excelVOS.add(ExcelVOReturn);
        });
        return excelVOS;
    }

    public String getExportType() {
        return "ChannelCheckPoolSnapshotStatisticsExport";
    }

    /**
     * Uses the taskType parameter when it is a non-empty string. A null value or "" falls back to
     * getExportType, and a non-String value makes the cast fail.
     */
    public String getTaskType(DataExportParam param) {
        String taskType = (String)param.getParameters().get("taskType");
        if (StringUtils.isEmpty(taskType)) {
            taskType = this.getExportType();
        }
        return taskType;
    }

}
