/*
 * Exports check difference statistics in batches. listExportData writes a starting id and a batch
 * size into the export parameters, fetches a page through
 * ChannelCheckDiffStatisticsMapper.selectPage, and copies each PO into a DTO with no further
 * conversion.
 */
package com.calvatro.finance.service.channel.export.snapshot.roll;

import com.calvatro.finance.business.mapper.channel.ChannelCheckDiffStatisticsMapper;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.IDataExportHandlerCustom;
import com.calvatro.finance.model.po.channel.ChannelCheckDiffStatisticsPO;
import com.calvatro.finance.model.vo.channel.ChannelCheckDiffStatisticsDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Component;

@Component
public class ChannelRollSnapshotStatisticsHandler extends IDataExportHandlerCustom<ChannelCheckDiffStatisticsDTO> {

    @Resource
    private ChannelCheckDiffStatisticsMapper channelCheckDiffStatisticsMapper;

    public String getExportType() {
        return "ChannelCheckDiffStatisticsExport";
    }

    @Override
    public List<ChannelCheckDiffStatisticsDTO> listExportData(ChannelCheckDiffStatisticsDTO dto, DataExportParamCustom<?> param) {
        Map<String, Object> parameters = param.getParameters();
        // A null previous DTO means the first batch and starts the query at id 0. Otherwise that
        // DTO's id becomes maxId for the query.
        Long maxId = 0L;
        if (dto != null) {
            maxId = dto.getId();
        }
        parameters.put("maxId", maxId);
        // count carries the export's big-data threshold as the batch size for the mapper.
        parameters.put("count", param.getBigDataThreshold());

        List<ChannelCheckDiffStatisticsPO> pos = channelCheckDiffStatisticsMapper.selectPage(parameters);
        List<ChannelCheckDiffStatisticsDTO> excelVOS = new ArrayList<>();
        pos.forEach(v -> {
            ChannelCheckDiffStatisticsDTO excelVOReturn = new ChannelCheckDiffStatisticsDTO();
            // Spring's BeanUtils copies only properties with matching names and assignable types.
            // Fields that exist only in the DTO keep their default values.
            BeanUtils.copyProperties(v, excelVOReturn);
            excelVOS.add(excelVOReturn);
        });
        return excelVOS;
    }


}
