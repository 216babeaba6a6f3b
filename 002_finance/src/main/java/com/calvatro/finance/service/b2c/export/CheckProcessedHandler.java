/*
 * Exports processed check-pool rows using a parameter map instead of a typed query object.
 * listExportData writes the paging values into the export's parameter map and clears isOrderCode
 * unless the check status is the actual-unilateral one. It also resolves the platform code from
 * the channel code. It then queries the mapper and fills two time strings on the returned DTOs in
 * place before returning them.
 */
package com.calvatro.finance.service.b2c.export;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.finance.business.mapper.b2c.CheckPoolProcessedMapper;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.IDataExportHandlerCustom;
import com.calvatro.finance.model.enums.b2c.PlatformCodeEnum;
import com.calvatro.finance.model.enums.channel.ChannelCheckStatusEnum;
import com.calvatro.finance.model.vo.b2c.CheckPoolProcessedDTO;
import com.calvatro.util.value.ValueUtils;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.springframework.stereotype.Component;

@Component
public class CheckProcessedHandler extends IDataExportHandlerCustom<CheckPoolProcessedDTO> {

    @Resource
    private CheckPoolProcessedMapper checkPoolProcessedMapper;

    @Override
    public List<CheckPoolProcessedDTO> listExportData(CheckPoolProcessedDTO dto, DataExportParamCustom<?> param) {
        // The map from the parameter is written to directly, so the keys added here stay on it
        // after the call.
        Map<String,Object> parameters = param.getParameters();
        Long maxId = 0L;
        if (dto != null) {
            maxId = dto.getId();
        }
        // maxId is 0 when no row is passed in; otherwise it is the passed row's id.
        parameters.put("maxId", maxId);
        parameters.put("count", param.getBigDataThreshold());
        //非单边销售不能查询isOrderCode
        Integer checkStatus = (Integer)parameters.get("checkStatus");
        if(!checkStatus.equals(ChannelCheckStatusEnum.ACTUAL_UNILATERAL.getKey())){
            parameters.put("isOrderCode",null);
        }

        String channelCode = ValueUtils.convert(parameters.get("channelCode"), String.class);
        // The channel code read from the map is converted to a String and matched to a
        // PlatformCodeEnum, and that enum's code is sent to the mapper.
        PlatformCodeEnum tableFlagByChannelCode = PlatformCodeEnum.getTableFlagByChannelCode(channelCode);
        parameters.put("platformCode",tableFlagByChannelCode.getCode());

        List<CheckPoolProcessedDTO> ExcelDTOS = checkPoolProcessedMapper.selectPage(parameters);

        // The mapper already returns the export DTOs, so only the time strings are filled in; a
        // null time leaves its string unset.
        for (CheckPoolProcessedDTO excelDTOS : ExcelDTOS) {
            if (ObjectUtil.isNotEmpty(excelDTOS.getManualProcessingTime())) {
                excelDTOS.setManualProcessingTimeStr(DateFormatUtils.format(excelDTOS.getManualProcessingTime(), "yyyy-MM-dd HH:mm:ss"));
            }
            if (ObjectUtil.isNotEmpty(excelDTOS.getUpdateTime())) {
                excelDTOS.setUpdateTimeStr(DateFormatUtils.format(excelDTOS.getUpdateTime(), "yyyy-MM-dd HH:mm:ss"));
            }
        }

        return ExcelDTOS;
    }

    public String getExportType() {
        return "CheckPoolProcessedExport";
    }
}
