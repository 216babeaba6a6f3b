/*
 * Exports snapshot statistics rows as Excel rows using the statistics mapper's page query.
 * listExportData passes the caller's parameters plus count (the big-data threshold) and maxId (the
 * given row's id, or 0). It adds no status or check type filter, so any filtering comes only from
 * the caller's parameters. Each statistics view is copied into a new Excel row, and getTaskType
 * falls back to the export type string when taskType is blank.
 */
package com.calvatro.finance.service.channel.export;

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

@Component
public class NewChannelCheckPoolSnapshotStatisticsHandler extends IDataExportHandlerCustom<ChannelCheckPoolSnapshotStatisticsExcelVO> {

    @Resource
    private ChannelCheckPoolSnapshotStatisticsMapper mapper;

    @Override
    protected List<ChannelCheckPoolSnapshotStatisticsExcelVO> listExportData(ChannelCheckPoolSnapshotStatisticsExcelVO ExcelVO, DataExportParamCustom param) {
        // With no row, maxId is 0. A row whose id is null passes null.
        Long id = 0L;
        if (ExcelVO != null) {
            id = ExcelVO.getId();
        }
        Map<String, Object> map = new HashMap<>();
        map.putAll(param.getParameters());
        map.put("count", param.getBigDataThreshold());
        // Only count and maxId are forced here; every other caller key, including any checkStatus
        // or checkType, reaches the mapper unchanged.
        map.put("maxId", id);
        List<ChannelCheckPoolSnapshotStatisticsVO> vos = mapper.selectPage(map);
        List<ChannelCheckPoolSnapshotStatisticsExcelVO> excelVOS = new ArrayList<>();
        vos.forEach(v -> {
            ChannelCheckPoolSnapshotStatisticsExcelVO ExcelVOReturn = new ChannelCheckPoolSnapshotStatisticsExcelVO();
            // Properties are copied by name and compatible type. An empty result gives an empty
            // list.
            BeanUtils.copyProperties(v, ExcelVOReturn);
            excelVOS.add(ExcelVOReturn);
        });
        return excelVOS;
    }

    @Override
    public String getExportType() {
        return "ChannelCheckPoolSnapshotStatisticsExport";
    }

    @Override
    public String getTaskType(DataExportParam param) {
        String taskType = (String)param.getParameters().get("taskType");
        // Example: no taskType gives "ChannelCheckPoolSnapshotStatisticsExport". Note that the
        // export type string here begins with an upper-case letter.
        return StringUtils.isEmpty(taskType) ? this.getExportType() : taskType;
    }
}
