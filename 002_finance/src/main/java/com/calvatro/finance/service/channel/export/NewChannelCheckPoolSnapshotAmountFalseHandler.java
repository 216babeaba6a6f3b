/*
 * Exports rolling-check snapshot rows whose channel check status is the amount-mismatch code, as
 * Excel rows. listExportData copies the caller's parameters into a new map and adds count, maxId
 * and the two fixed filters. It then calls the snapshot mapper's page query and turns each
 * snapshot view into an Excel row by property copy. The export is registered under its own type
 * string, and its task type comes from the request unless that is blank.
 */
package com.calvatro.finance.service.channel.export;

import com.calvatro.finance.business.mapper.channel.ChannelCheckPoolSnapshotMapper;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.IDataExportHandlerCustom;
import com.calvatro.finance.model.enums.channel.ChannelCheckStatusEnum;
import com.calvatro.finance.model.enums.channel.CheckTypeEnum;
import com.calvatro.finance.model.vo.channel.ChannelCheckPoolSnapshotAmountFalsetExcelVO;
import com.calvatro.finance.model.vo.channel.ChannelCheckPoolSnapshotVO;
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
public class NewChannelCheckPoolSnapshotAmountFalseHandler extends IDataExportHandlerCustom<ChannelCheckPoolSnapshotAmountFalsetExcelVO> {

    @Resource
    private ChannelCheckPoolSnapshotMapper mapper;
    @Override
    protected List<ChannelCheckPoolSnapshotAmountFalsetExcelVO> listExportData(ChannelCheckPoolSnapshotAmountFalsetExcelVO ExcelVO, DataExportParamCustom param) {
        // maxId comes from the row argument when one is given; otherwise it is 0.
        Long id = 0L;
        if (ExcelVO != null) {
            id = ExcelVO.getId();
        }
        Map<String, Object> map = new HashMap<>();
        // Copying into a fresh map keeps the additions below out of the map returned by
        // getParameters. Because they are put afterwards, they win over same-named caller keys.
        map.putAll(param.getParameters());
        map.put("count", param.getBigDataThreshold());
        map.put("maxId", id);
        map.put("checkStatus", ChannelCheckStatusEnum.AMOUNT_NOT_MATCH.getKey());
        map.put("checkType", CheckTypeEnum.ROLLING.getKey());
        // An empty query result gives an empty list. Each result yields exactly one row, in the
        // mapper's order.
        List<ChannelCheckPoolSnapshotVO> vos = mapper.selectPage(map);
        List<ChannelCheckPoolSnapshotAmountFalsetExcelVO> excelVOS = new ArrayList<>();
        vos.forEach(v -> {
            ChannelCheckPoolSnapshotAmountFalsetExcelVO ExcelVOReturn = new ChannelCheckPoolSnapshotAmountFalsetExcelVO();
            BeanUtils.copyProperties(v, ExcelVOReturn);
            excelVOS.add(ExcelVOReturn);
        });
        return excelVOS;
    }

    @Override
    public String getExportType() {
        return "channelCheckPoolSnapshotAmountFalseExport";
    }

    @Override
    public String getTaskType(DataExportParam param) {
        String taskType = (String)param.getParameters().get("taskType");
        // Example: taskType "" gives "channelCheckPoolSnapshotAmountFalseExport", while taskType
        // "x" gives "x".
        return StringUtils.isEmpty(taskType) ? this.getExportType() : taskType;
    }
}
