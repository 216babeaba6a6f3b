/*
 * Exports rolling-check pool rows whose status is the actual-unilateral key and whose order-code
 * flag is the abnormal key, in batches. listExportData copies the caller's parameters into a new
 * map, adds paging keys and the fixed filters, and converts each ChannelCheckPoolVO into the
 * refund-unilateral Excel VO. getTaskType lets the caller override the task type and otherwise
 * falls back to the export type.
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
public class NewActualPayBillRefundUnilateralHandler extends IDataExportHandlerCustom<ChannelCheckPoolRefundUnilateralExcelVO> {
    @Resource
    private ChannelCheckPoolMapper mapper;

    @Override
    protected List<ChannelCheckPoolRefundUnilateralExcelVO> listExportData(ChannelCheckPoolRefundUnilateralExcelVO ExcelVO, DataExportParamCustom param) {
        // id stays 0 unless a previous Excel VO is passed in, in which case its id becomes maxId.
        Long id=0L;
        if(ExcelVO!=null){
            id=ExcelVO.getId();
        }
        // A new HashMap is filled from the caller's parameters, so the puts below never change the
        // caller's map.
        Map<String, Object> map = new HashMap<>();
        map.putAll(param.getParameters());
        map.put("count",param.getBigDataThreshold());
        map.put("maxId",id);
        // These three puts come after putAll, so they replace any checkStatus, checkType or
        // orderCodeFlag the caller sent. The filters are therefore fixed for this export.
        map.put("checkStatus", MerchantCheckStatusEnum.ACTUAL_UNILATERAL.getKey());
        map.put("checkType", CheckTypeEnum.ROLLING.getKey());
        map.put("orderCodeFlag", FinCommonEnum.ABNORMAL.getKey());
        List<ChannelCheckPoolVO> vos=this.mapper.selectPage(map);
        List<ChannelCheckPoolRefundUnilateralExcelVO> excelVOS=new ArrayList<>();
        vos.forEach(v->{
            ChannelCheckPoolRefundUnilateralExcelVO ExcelVOReturn = new ChannelCheckPoolRefundUnilateralExcelVO();
            // Only properties with matching names reach the Excel VO.
            BeanUtils.copyProperties(v,ExcelVOReturn);
            excelVOS.add(ExcelVOReturn);
        });
        return excelVOS;
    }

    @Override
    public String getExportType() {
        return "actualPayBillRefundUnilateralExport";
    }

    @Override
    public String getTaskType(DataExportParam param) {
        // taskType is cast to String from the parameters. StringUtils.isEmpty treats both null and
        // "" as missing. For example, with no taskType key the result is
        // actualPayBillRefundUnilateralExport.
        String taskType = (String) param.getParameters().get("taskType");
        if(StringUtils.isEmpty(taskType)){
            taskType = getExportType();
        }
        return taskType;
    }
}
