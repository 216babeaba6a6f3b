/*
 * Reads one page of check-pool records filtered to the actual-unilateral check status, the rolling
 * check type and the normal order-code flag, and copies each into a refund-unilateral Excel row.
 * The big-data threshold sets the page size, and the passed row's id is sent as maxId, with 0 used
 * when no row is given. The task type comes from the request parameters, or from the export type
 * when that entry is missing or empty.
 */
package com.calvatro.finance.service.channel.export.snapshot.roll.board;

import com.calvatro.finance.business.mapper.channel.ChannelCheckPoolMapper;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.IDataExportHandlerCustom;
import com.calvatro.finance.model.enums.channel.CheckTypeEnum;
import com.calvatro.finance.model.enums.fin.merchant.FinCommonEnum;
import com.calvatro.finance.model.enums.merchant.MerchantCheckStatusEnum;
import com.calvatro.finance.model.vo.channel.ChannelCheckPoolRefundUnilateralExcelVO;
import com.calvatro.finance.model.vo.channel.ChannelCheckPoolVO;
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
public class ChannelRollSnapshotStatisticsBoardHandler extends IDataExportHandlerCustom<ChannelCheckPoolRefundUnilateralExcelVO> {

    @Resource
    private ChannelCheckPoolMapper mapper;

    @Override
    protected List<ChannelCheckPoolRefundUnilateralExcelVO> listExportData(ChannelCheckPoolRefundUnilateralExcelVO ExcelVO, DataExportParamCustom param) {
        // With no row the bound is 0; a row that carries a null id sends a null maxId.
        Long id = 0L;
        if (ExcelVO != null) {
            id = ExcelVO.getId();
        }

        Map<String, Object> map = new HashMap();
        // The request parameters are copied before the fixed entries, so count, maxId and the
        // three filter keys always hold the values set here, even if the caller supplied the same
        // keys.
        map.putAll(param.getParameters());
        map.put("count", param.getBigDataThreshold());
        map.put("maxId", id);
        map.put("checkStatus", MerchantCheckStatusEnum.ACTUAL_UNILATERAL.getKey());
        map.put("checkType", CheckTypeEnum.ROLLING.getKey());
        map.put("orderCodeFlag", FinCommonEnum.NORMAL.getKey());
        List<ChannelCheckPoolVO> vos = mapper.selectPage(map);

        final List<ChannelCheckPoolRefundUnilateralExcelVO> excelVOS = new ArrayList<>();
        vos.forEach(v -> {
            ChannelCheckPoolRefundUnilateralExcelVO ExcelVOReturn = new ChannelCheckPoolRefundUnilateralExcelVO();
            // Only properties with matching names and assignable types are copied; all other
            // fields of the new row are left unset.
            BeanUtils.copyProperties(v, ExcelVOReturn);
            excelVOS.add(ExcelVOReturn);

        });

        return excelVOS;
    }

    public String getExportType() {
        return "channelCheckPoolRefundUnilateralExport";
    }

    public String getTaskType(DataExportParam param) {
        // A missing entry and an empty string both count as empty and yield the export type; a
        // value that is not a String makes the cast throw ClassCastException.
        String taskType = (String) param.getParameters().get("taskType");
        if (StringUtils.isEmpty(taskType)) {
            taskType = getExportType();
        }
        return taskType;
    }

}
