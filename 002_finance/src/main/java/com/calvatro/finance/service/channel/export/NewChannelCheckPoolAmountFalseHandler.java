/*
 * Exports rolling-check pool rows whose status is the amount-not-match key, one batch per
 * listExportData call. The caller's parameters are copied into a new map, paging keys and two
 * fixed filters are added, and the mapper's ChannelCheckPoolVO rows are copied into
 * amount-mismatch Excel VOs. getTaskType returns the caller's taskType when one is given and the
 * export type otherwise.
 */
package com.calvatro.finance.service.channel.export;

import com.calvatro.finance.business.mapper.channel.ChannelCheckPoolMapper;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.IDataExportHandlerCustom;
import com.calvatro.finance.model.enums.channel.CheckTypeEnum;
import com.calvatro.finance.model.enums.merchant.MerchantCheckStatusEnum;
import com.calvatro.finance.model.vo.channel.ChannelCheckPoolAmountFalseExcelVO;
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
public class NewChannelCheckPoolAmountFalseHandler extends IDataExportHandlerCustom<ChannelCheckPoolAmountFalseExcelVO> {
    @Resource
    private ChannelCheckPoolMapper mapper;

    @Override
    protected List<ChannelCheckPoolAmountFalseExcelVO> listExportData(ChannelCheckPoolAmountFalseExcelVO ExcelVO, DataExportParamCustom param) {
        // id defaults to 0 and is replaced by the given Excel VO's id when one is passed.
        Long id=0L;
        if(ExcelVO!=null){
            id=ExcelVO.getId();
        }
        // The copy isolates the caller's map from the keys set here.
        Map<String, Object> map = new HashMap<>();
        map.putAll(param.getParameters());
        map.put("count",param.getBigDataThreshold());
        map.put("maxId",id);
        // Both filters are written after putAll, so a caller-supplied checkStatus or checkType is
        // replaced. This export always asks for amount-not-match rows with the rolling check type.
        map.put("checkStatus", MerchantCheckStatusEnum.AMOUNT_NOT_MATCH.getKey());
        map.put("checkType", CheckTypeEnum.ROLLING.getKey());
        List<ChannelCheckPoolVO> vos=this.mapper.selectPage(map);
        List<ChannelCheckPoolAmountFalseExcelVO> excelVOS=new ArrayList<>();
        vos.forEach(v->{
            ChannelCheckPoolAmountFalseExcelVO ExcelVOReturn = new ChannelCheckPoolAmountFalseExcelVO();
            // Properties are copied by matching name, and unmatched Excel VO fields stay unset.
            BeanUtils.copyProperties(v,ExcelVOReturn);
            excelVOS.add(ExcelVOReturn);
        });
        return excelVOS;
    }

    @Override
    public String getExportType() {
        return "channelCheckPoolAmountFalseExport";
    }

    @Override
    public String getTaskType(DataExportParam param) {
        // Null or empty taskType values fall back to the export type. For example, an empty string
        // yields channelCheckPoolAmountFalseExport.
        String taskType = (String) param.getParameters().get("taskType");
        if(StringUtils.isEmpty(taskType)){
            taskType = getExportType();
        }
        return taskType;
    }
}
