/*
 * Exports rolling-check channel pool rows with the unilateral status taken from the merchant check
 * status enum and a normal order code flag, as Excel rows. listExportData merges the caller's
 * parameters with paging values and these fixed filters, runs the pool mapper's page query and
 * copies each result into a row object. getExportType and getTaskType give the names this export
 * is registered and tracked under.
 */
package com.calvatro.finance.service.channel.export;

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
public class NewChannelCheckPoolRefundUnilateralHandler extends IDataExportHandlerCustom<ChannelCheckPoolRefundUnilateralExcelVO> {

    @Resource
    private ChannelCheckPoolMapper mapper;
    @Override
    protected List<ChannelCheckPoolRefundUnilateralExcelVO> listExportData(ChannelCheckPoolRefundUnilateralExcelVO ExcelVO, DataExportParamCustom param) {
        // With no row passed in, maxId stays 0. A passed row whose id is null sends null as maxId.
        Long id = 0L;
        if (ExcelVO != null) {
            id = ExcelVO.getId();
        }
        Map<String, Object> map = new HashMap<>();
        // The fixed keys below are put after the caller's parameters, so a caller value for count,
        // maxId, checkStatus, checkType or orderCodeFlag is overwritten here.
        map.putAll(param.getParameters());
        map.put("count", param.getBigDataThreshold());
        map.put("maxId", id);
        map.put("checkStatus", MerchantCheckStatusEnum.ACTUAL_UNILATERAL.getKey());
        map.put("checkType", CheckTypeEnum.ROLLING.getKey());
        map.put("orderCodeFlag", FinCommonEnum.NORMAL.getKey());
        List<ChannelCheckPoolVO> vos = mapper.selectPage(map);
        List<ChannelCheckPoolRefundUnilateralExcelVO> excelVOS = new ArrayList<>();
        vos.forEach(v -> {
            ChannelCheckPoolRefundUnilateralExcelVO ExcelVOReturn = new ChannelCheckPoolRefundUnilateralExcelVO();
            // Spring copies properties matched by name and compatible type. Pool view fields with
            // no counterpart on the Excel row are dropped.
            BeanUtils.copyProperties(v, ExcelVOReturn);
            excelVOS.add(ExcelVOReturn);
        });
        return excelVOS;
    }

    @Override
    public String getExportType() {
        return "channelCheckPoolRefundUnilateralExport";
    }

    @Override
    public String getTaskType(DataExportParam param) {
        String taskType = (String)param.getParameters().get("taskType");
        // StringUtils.isEmpty is true for null and "", so a missing or blank taskType falls back
        // to the export type. A non-String value fails the cast with ClassCastException.
        return StringUtils.isEmpty(taskType) ? this.getExportType() : taskType;
    }
}
