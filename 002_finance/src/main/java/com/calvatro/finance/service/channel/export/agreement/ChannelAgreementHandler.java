/*
 * Exports the channel check agreement list. Each call fetches one page of agreement rows through
 * the mapper, converts them to Excel rows and writes the minimum sale-out date as text. The page
 * is bounded by a count taken from the big-data threshold and by a maxId taken from the id of the
 * row passed in. getTaskType returns the taskType request parameter, or the fixed export type when
 * that parameter is null or empty.
 */
package com.calvatro.finance.service.channel.export.agreement;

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
import org.apache.commons.lang3.time.DateFormatUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Component;

@Component
public class ChannelAgreementHandler extends IDataExportHandlerCustom<ChannelCheckAgreementExcelVO> {

    @Resource
    private ChannelCheckAgreementMapper mapper;

    @Override
    protected List<ChannelCheckAgreementExcelVO> listExportData(ChannelCheckAgreementExcelVO ExcelVO, DataExportParamCustom param) {
        Long id = 0L;
        if(ExcelVO != null){
            id = ExcelVO.getId();
        }
        Map<String,Object> map = new HashMap<>();
        // Request parameters go in first, so the count and maxId written after them win over any
        // request keys with the same names.
        map.putAll(param.getParameters());
        map.put("count",param.getBigDataThreshold());
        map.put("maxId",id);

        List<ChannelCheckAgreementVO> vos = mapper.selectPage(map);

        List<ChannelCheckAgreementExcelVO> excelVOS = new ArrayList<>();
        vos.forEach(v-> {
            ChannelCheckAgreementExcelVO ExcelVOReturn = new ChannelCheckAgreementExcelVO();
            BeanUtils.copyProperties(v,ExcelVOReturn);
            // The Excel field receives the date as yyyy-MM-dd text, and only when the source date
            // is non-null; otherwise this step leaves it unset.
            if(v.getMinSaleOutDate() != null){
                String minSaleOutDate = DateFormatUtils.format(v.getMinSaleOutDate(),"yyyy-MM-dd");
                ExcelVOReturn.setMinSaleOutDate(minSaleOutDate);
            }

            excelVOS.add(ExcelVOReturn);
        });

        return excelVOS;
    }

    public String getExportType() {
        return "ChannelCheckPoolExport";
    }

    public String getTaskType(DataExportParam param) {
        String taskType = (String)param.getParameters().get("taskType");
        if (StringUtils.isEmpty(taskType)) {
            taskType = getExportType();
        }
        return taskType;
    }

}
