/*
 * Exports rolling-check snapshot rows whose channel check status is the actual-unilateral code, as
 * Excel rows. listExportData copies the request parameters into a new map and adds count from the
 * big-data threshold and maxId from the given row's id. It also fixes the status and check type
 * filters, queries the snapshot mapper for a page and copies each view into a new Excel row. The
 * export type string names this export, and getTaskType returns it unless the request carries a
 * non-empty taskType.
 */
package com.calvatro.finance.service.channel.export;

import com.calvatro.finance.business.mapper.channel.ChannelCheckPoolSnapshotMapper;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.IDataExportHandlerCustom;
import com.calvatro.finance.model.enums.channel.ChannelCheckStatusEnum;
import com.calvatro.finance.model.enums.channel.CheckTypeEnum;
import com.calvatro.finance.model.vo.channel.ChannelCheckPoolSnapshotRefundUnilateralExcelVO;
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
public class NewChannelCheckPoolSnapshotRefundUnilateralHandler extends IDataExportHandlerCustom<ChannelCheckPoolSnapshotRefundUnilateralExcelVO> {

    @Resource
    private ChannelCheckPoolSnapshotMapper mapper;
    @Override
    protected List<ChannelCheckPoolSnapshotRefundUnilateralExcelVO> listExportData(ChannelCheckPoolSnapshotRefundUnilateralExcelVO ExcelVO, DataExportParamCustom param) {
        // maxId defaults to 0 when no row is given and becomes null if the given row has no id.
        Long id = 0L;
        if (ExcelVO != null) {
            id = ExcelVO.getId();
        }
        Map<String, Object> map = new HashMap<>();
        map.putAll(param.getParameters());
        map.put("count", param.getBigDataThreshold());
        map.put("maxId", id);
        // This status comes from ChannelCheckStatusEnum and is set after putAll, so it replaces
        // any checkStatus the caller sent. checkType is overwritten the same way.
        map.put("checkStatus", ChannelCheckStatusEnum.ACTUAL_UNILATERAL.getKey());
        map.put("checkType", CheckTypeEnum.ROLLING.getKey());
        List<ChannelCheckPoolSnapshotVO> vos = mapper.selectPage(map);
        List<ChannelCheckPoolSnapshotRefundUnilateralExcelVO> excelVOS = new ArrayList<>();
        vos.forEach(v -> {
            ChannelCheckPoolSnapshotRefundUnilateralExcelVO ExcelVOReturn = new ChannelCheckPoolSnapshotRefundUnilateralExcelVO();
            // One Excel row is built per snapshot view, copying same-named compatible properties.
            // No results give an empty list.
            BeanUtils.copyProperties(v, ExcelVOReturn);
            excelVOS.add(ExcelVOReturn);
        });
        return excelVOS;
    }

    @Override
    public String getExportType() {
        return "channelCheckPoolSnapshotRefundUnilateralExport";
    }

    @Override
    public String getTaskType(DataExportParam param) {
        String taskType = (String)param.getParameters().get("taskType");
        return StringUtils.isEmpty(taskType) ? this.getExportType() : taskType;
    }
}
