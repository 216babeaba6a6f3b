/*
 * Turns rows from the ERP bill mapper into Excel rows for a data export. listExportData builds a
 * query map that holds a row limit and a starting id, asks the mapper for one page, and copies
 * each result into a new Excel object by matching property names. getTaskType reads the task type
 * from the request parameters and falls back to the fixed export type when it is null or empty.
 */
package com.calvatro.finance.service.channel.export;

import com.calvatro.finance.business.mapper.channel.ChannelErpBillMapper;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.IDataExportHandlerCustom;
import com.calvatro.finance.model.vo.channel.ChannelErpBillExcelVO;
import com.calvatro.finance.model.vo.channel.ChannelErpBillVO;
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
public class ExportErpBillHandler extends IDataExportHandlerCustom<ChannelErpBillExcelVO> {

    @Resource
    private ChannelErpBillMapper channelErpBillMapper;

    @Override
    protected List<ChannelErpBillExcelVO> listExportData(ChannelErpBillExcelVO channelErpBillVO, DataExportParamCustom param) {
        // With no row given, the starting id is 0. A given row whose id is null puts null into
        // maxId.
        Long id = 0L;
        if(channelErpBillVO != null){
            id = channelErpBillVO.getId();
        }

        Map<String,Object> map = new HashMap<>();
        map.put("count",param.getBigDataThreshold());
        map.put("maxId",id);
        // Request parameters are added last, so a caller-supplied count or maxId replaces the
        // values set above.
        map.putAll(param.getParameters());

        List<ChannelErpBillVO> vos = channelErpBillMapper.selectPage(map);

        List<ChannelErpBillExcelVO> excelVOS = new ArrayList<>();
        vos.forEach(v-> {
            ChannelErpBillExcelVO channelErpBillExcelVO = new ChannelErpBillExcelVO();
            BeanUtils.copyProperties(v,channelErpBillExcelVO);
            excelVOS.add(channelErpBillExcelVO);
        });

        return excelVOS;
    }

    public String getExportType() {
        return "ChannelSnapshotCurrentAgreementExport";
    }

    public String getTaskType(DataExportParam param) {
        String taskType = (String)param.getParameters().get("taskType");
        if (StringUtils.isEmpty(taskType)) {
            taskType = getExportType();
        }
        return taskType;
    }
}
