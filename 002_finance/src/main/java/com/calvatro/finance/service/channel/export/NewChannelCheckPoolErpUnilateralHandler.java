/*
 * Exports rolling-check pool rows whose status is the receivable-unilateral key, in batches. Each
 * listExportData call copies the caller's parameters into a new map, sets maxId and count, and
 * fixes checkStatus and checkType. It then queries selectPage and copies each ChannelCheckPoolVO
 * into an ERP-unilateral Excel VO. getTaskType uses the caller's taskType when it is non-empty and
 * the export type otherwise.
 */
package com.calvatro.finance.service.channel.export;

import com.calvatro.finance.business.mapper.channel.ChannelCheckPoolMapper;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.IDataExportHandlerCustom;
import com.calvatro.finance.model.enums.channel.CheckTypeEnum;
import com.calvatro.finance.model.enums.merchant.MerchantCheckStatusEnum;
import com.calvatro.finance.model.vo.channel.ChannelCheckPoolErpUnilateralExcelVO;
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
public class NewChannelCheckPoolErpUnilateralHandler extends IDataExportHandlerCustom<ChannelCheckPoolErpUnilateralExcelVO> {

    @Resource    private ChannelCheckPoolMapper mapper;

    @Override
    protected List<ChannelCheckPoolErpUnilateralExcelVO> listExportData(ChannelCheckPoolErpUnilateralExcelVO ExcelVO, DataExportParamCustom param) {
        // When no Excel VO is passed, id is 0. When one is passed, its id is sent as maxId.
        Long id=0L;
        if(ExcelVO!=null){
            id=ExcelVO.getId();
        }
        // Because a fresh HashMap is used, the caller's parameter map is left unchanged.
        Map<String, Object> map = new HashMap<>();
        map.putAll(param.getParameters());
        map.put("count",param.getBigDataThreshold());
        map.put("maxId",id);
        // These puts follow putAll, so they replace any checkStatus or checkType from the caller.
        // The query is always for receivable-unilateral rows with the rolling check type.
        map.put("checkStatus", MerchantCheckStatusEnum.RECEIVABLE_UNILATERAL.getKey());
        map.put("checkType", CheckTypeEnum.ROLLING.getKey());
        List<ChannelCheckPoolVO> vos=this.mapper.selectPage(map);
        List<ChannelCheckPoolErpUnilateralExcelVO> excelVOS=new ArrayList<>();
        vos.forEach(v->{
            ChannelCheckPoolErpUnilateralExcelVO ExcelVOReturn = new ChannelCheckPoolErpUnilateralExcelVO();
            // Only same-named properties are copied, and the rest of the Excel VO keeps its
            // defaults.
            BeanUtils.copyProperties(v,ExcelVOReturn);
            excelVOS.add(ExcelVOReturn);
        });
        return excelVOS;
    }

    @Override
    public String getExportType() {
        return "channelCheckPoolErpUnilateralExport";
    }

    @Override
    public String getTaskType(DataExportParam param) {
        // StringUtils.isEmpty catches null and "". In either case the result is
        // channelCheckPoolErpUnilateralExport. Otherwise the caller's string is returned
        // unchanged.
        String taskType = (String) param.getParameters().get("taskType");
        if(StringUtils.isEmpty(taskType)){
            taskType = getExportType();
        }
        return taskType;
    }
}
