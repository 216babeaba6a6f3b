/*
 * Exports channel-check agreement rows in batches. listExportData copies the caller's parameters
 * into a new map, adds maxId and count, queries selectPage, and copies each
 * ChannelCheckAgreementVO into a ChannelCheckAgreementExcelVO. Unlike the pool handlers, it adds
 * no fixed status filter, so the caller's parameters alone shape the query. getTaskType prefers a
 * caller-supplied taskType.
 */
package com.calvatro.finance.service.channel.export;

import com.calvatro.finance.business.mapper.channel.ChannelCheckAgreementMapper;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.IDataExportHandlerCustom;
import com.calvatro.finance.model.vo.channel.ChannelCheckAgreementExcelVO;
import com.calvatro.finance.model.vo.channel.ChannelCheckAgreementVO;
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
public class NewChannelCheckAgreementHandler extends IDataExportHandlerCustom<ChannelCheckAgreementExcelVO> {
    @Resource
    private ChannelCheckAgreementMapper mapper;

    @Override
    protected List<ChannelCheckAgreementExcelVO> listExportData(ChannelCheckAgreementExcelVO ExcelVO, DataExportParamCustom param) {
        // With no Excel VO given, id is 0. Otherwise the given row's id is used.
        Long id=0L;
        if(ExcelVO!=null){
            id=ExcelVO.getId();
        }
        // Working on a copy keeps count and maxId out of the caller's parameter map.
        Map<String, Object> map = new HashMap<>();
        map.putAll(param.getParameters());
        // count and maxId are put after putAll, so they replace any keys of the same name from the
        // caller.
        map.put("count",param.getBigDataThreshold());
        map.put("maxId",id);
        List<ChannelCheckAgreementVO> vos=this.mapper.selectPage(map);
        List<ChannelCheckAgreementExcelVO> excelVOS=new ArrayList<>();
        vos.forEach(v->{
            ChannelCheckAgreementExcelVO ExcelVOReturn = new ChannelCheckAgreementExcelVO();
            BeanUtils.copyProperties(v,ExcelVOReturn);
            excelVOS.add(ExcelVOReturn);
        });
        return excelVOS;
    }

    @Override
    public String getExportType() {
        // This handler registers under ChannelCheckPoolExport, which getTaskType also falls back
        // to.
        return "ChannelCheckPoolExport";
    }

    @Override
    public String getTaskType(DataExportParam param) {
        // A null or empty taskType falls back to getExportType. Any non-empty value is returned as
        // given.
        String taskType = (String) param.getParameters().get("taskType");
        if(StringUtils.isEmpty(taskType)){
            taskType = getExportType();
        }
        return taskType;
    }
}
